// Stand-in for the Pangle short-drama SDK (DJX): the episode-unlock flow the app drives.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    default void showCustomAd(DJXDrama drama, CustomAdCallback adCallback) {
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback unlockCallback, Map<String, Object> extraData);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errorStatus, Map<String, Object> extraData);

    interface CustomAdCallback {
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo unlockInfo);
    }

    /**
     * This stub's enum declares no constants, so the only status that can reach unlockFlowEnd here
     * is null, unlike the SDK's enum, which names the ways an unlock can fail.
     */
    enum UnlockErrorStatus {
    }
}
