/*
 * Logs each drama home item click and forwards it to an optional delegate, after the base listener
 * has handled it.
 */
package cn.melnoto.main.page.main.drama

import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
import com.bytedance.sdk.djx.model.DJXDrama

class DefaultDramaHomeListener(
    @JvmField val delegate: IDJXDramaHomeListener? = null
) : IDJXDramaHomeListener() {
    override fun onItemClick(drama: DJXDrama?, extraData: Map<String, Any>?) {
        super.onItemClick(drama, extraData)
        LogUtils.d("onItemClick: $drama, $extraData")
        // With a null delegate the click is only logged.
        delegate?.onItemClick(drama, extraData)
    }
}
