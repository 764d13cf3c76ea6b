// Stand-in for the Pangle (CSJ) open ad SDK: an ad request (code id, orientation, user id, express view size, ad count, media extra).
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private String codeId;
    private int orientation;
    private String userID;
    private float expressViewWidth;
    private float expressViewHeight;
    private int adCount;
    private String mediaExtra;

    private AdSlot() {
    }

    String getCodeId() {
        return codeId;
    }

    float getExpressViewWidth() {
        return expressViewWidth;
    }

    float getExpressViewHeight() {
        return expressViewHeight;
    }

    int getAdCount() {
        return adCount;
    }

    String getMediaExtra() {
        return mediaExtra;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userID) {
            slot.userID = userID;
            return this;
        }

        /** The size (dp) the express ad is rendered at; 0 for the height lets it fit its content. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        /** Passed back with the reward (server-side verification data). */
        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
