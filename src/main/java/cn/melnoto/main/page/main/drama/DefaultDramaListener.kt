package cn.melnoto.main.page.main.drama

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener

/**
 * 短剧播放监听，持有调用方的 listener（可为 null），同 DefaultDramaHomeListener。IDJXDramaListener has no callback
 * the app handles, so nothing is overridden.
 */
class DefaultDramaListener(
    @JvmField val delegate: IDJXDramaListener? = null
) : IDJXDramaListener()
