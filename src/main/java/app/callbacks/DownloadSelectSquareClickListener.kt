/*
 * Handles a tap on a video source item. Finished items, already selected items and any tap while
 * the fragment is downloading only show a toast. Otherwise the parser, if set, starts on the
 * item's urlIndex.
 */
package app.callbacks

import android.view.View
import cn.talroro.DownloadSelectFragment
import cn.talroro.download.Square
import com.blankj.utilcode.util.ToastUtils

/**
 * 视频源item的点击事件监听
 */
class DownloadSelectSquareClickListener(private val fragment: DownloadSelectFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // The view's tag must hold a Square or this cast throws.
        val square: Square = v.tag as Square
        if (square.finished) {
            ToastUtils.showShort("当前节目已缓存完毕")
        } else if (square.isSelected) {
            ToastUtils.showShort("当前节目已在缓存列表")
        } else if (fragment.isDownloading) {
            ToastUtils.showLong("请等待上一个解析完在缓存")
        } else {
            fragment.mParser?.startParser(square.urlIndex)
        }
    }

}
