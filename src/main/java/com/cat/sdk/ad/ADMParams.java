/*
 * Immutable set of ad request settings (slot id, width, height, show flag and container), created
 * only through its Builder.
 */
package com.cat.sdk.ad;

import android.widget.FrameLayout;

public class ADMParams {
    private String slotId;
    private int width;
    private int height;
    private int show;
    private FrameLayout layout;

    /**
     * Private, so instances come only from Builder.build, which copies the builder's values at
     * that moment. Later builder calls do not change an instance already built.
     */
    private ADMParams(Builder builder) {
        this.slotId = builder.slotId;
        this.width = builder.width;
        this.height = builder.height;
        this.show = builder.show;
        this.layout = builder.layout;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getShow() {
        return show;
    }

    public FrameLayout getLayout() {
        return layout;
    }

    /**
     * Fields left unset stay null or 0. For example, new Builder().slotId("1").build() has width,
     * height and show 0 and a null layout.
     */
    public static class Builder {
        private String slotId;
        private int width;
        private int height;
        private int show;
        private FrameLayout layout;

        public Builder slotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder show(int show) {
            this.show = show;
            return this;
        }

        public Builder layout(FrameLayout layout) {
            this.layout = layout;
            return this;
        }

        public ADMParams build() {
            return new ADMParams(this);
        }

    }
}
