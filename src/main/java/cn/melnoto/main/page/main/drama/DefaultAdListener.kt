package cn.melnoto.main.page.main.drama

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener

/**
 * 广告监听，持有调用方的 listener（可为 null），同 DefaultDramaHomeListener。IDJXAdListener has no callback
 * the app handles, so nothing is overridden.
 */
class DefaultAdListener(
    @JvmField val delegate: IDJXAdListener? = null
) : IDJXAdListener()
