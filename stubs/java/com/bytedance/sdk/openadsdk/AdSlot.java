// Stand-in for the Pangle (CSJ) open ad SDK: an ad request (code id, orientation, user id).
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    private String codeId;
    private int orientation;
    private String userID;

    private AdSlot() {
    }

    String getCodeId() {
        return codeId;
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

        public AdSlot build() {
            return slot;
        }
    }
}
