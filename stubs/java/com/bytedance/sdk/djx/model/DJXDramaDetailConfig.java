// Stand-in for the Pangle short-drama SDK (DJX): the drama detail page settings (free episodes, unlock, listeners).
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    private final DJXDramaUnlockAdMode mode;
    private final int freeSet;
    private final IDJXDramaUnlockListener unlockListener;
    private IDJXDramaListener listener;
    /**
     * In this stub the drama and ad listeners are only stored; nothing calls them, unlike the SDK,
     * which reports playback and ad events to them.
     */
    private IDJXAdListener adListener;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.mode = mode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode mode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(mode, freeSet, unlockListener);
    }

    public int getFreeSet() {
        return freeSet;
    }

    public IDJXDramaUnlockListener getUnlockListener() {
        return unlockListener;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }
}
