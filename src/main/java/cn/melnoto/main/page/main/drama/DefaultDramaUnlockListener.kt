/*
 * Answers each unlock request from the SDK by confirming an ad-based unlock of lockSet episodes
 * for the requested drama straight away. The start and end of each flow are logged and passed on
 * to an optional delegate.
 */
package cn.melnoto.main.page.main.drama

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod

class DefaultDramaUnlockListener(
    @JvmField val lockSet: Int,
    @JvmField val delegate: IDJXDramaUnlockListener? = null
) : IDJXDramaUnlockListener {
    override fun showCustomAd(drama: DJXDrama, adCallback: IDJXDramaUnlockListener.CustomAdCallback) {
        super.showCustomAd(drama, adCallback)
    }

    override fun unlockFlowEnd(drama: DJXDrama, errorCode: IDJXDramaUnlockListener.UnlockErrorStatus?, extraData: Map<String, Any>?) {
        LogUtils.d("unlockFlowEnd: $drama")
        // errorCode may be null and is forwarded unchanged.
        delegate?.unlockFlowEnd(drama, errorCode, extraData)
    }

    override fun unlockFlowStart(drama: DJXDrama, unlockCallback: IDJXDramaUnlockListener.UnlockCallback, extraData: Map<String, Any>?) {
        val unlockInfo = DJXDramaUnlockInfo(
            drama.id,  // 当前短剧id
            lockSet,  // 解锁集数
            DJXDramaUnlockMethod.METHOD_AD,  // 解锁方式
            false
        )
        // The unlock is confirmed before the delegate is told, so the delegate only sees the
        // request after the unlock info has already been sent; with lockSet 1, each flow asks for
        // one episode.
        unlockCallback.onConfirm(unlockInfo)
        LogUtils.d("unlockFlowStart: $drama")
        delegate?.unlockFlowStart(drama, unlockCallback, extraData)
    }
}
