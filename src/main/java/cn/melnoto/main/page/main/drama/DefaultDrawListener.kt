package cn.melnoto.main.page.main.drama

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener

/**
 * 短剧信息流监听，持有调用方的 listener（可为 null），同 DefaultDramaHomeListener。IDJXDrawListener has no callback
 * the app handles, so nothing is overridden.
 */
class DefaultDrawListener(
    @JvmField val delegate: IDJXDrawListener? = null
) : IDJXDrawListener()
