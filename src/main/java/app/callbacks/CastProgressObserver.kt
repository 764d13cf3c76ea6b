/*
 * Mirrors cast progress into the cast control seek bar and moves to the next selection near the
 * end.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity
import cn.talroro.cast.CastUpdateBean

class CastProgressObserver(
    private val activity: VideoDetailsActivity
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val castUpdateBean = t as CastUpdateBean?
        if (castUpdateBean != null) {
            // The check is an exact match: with vLengths 600 only a date of 590 triggers it, while
            // 589 or 591 do not.
            if (castUpdateBean.vLengths.toInt() > 0 && castUpdateBean.vLengths.toInt() - 10 == castUpdateBean.date.toInt()) {
                activity.mViewModel.toastStr.value = "准备播放下一集"
                activity.mViewModel.changeNextSelection()
            }
            activity.castControlView.setSbCast(
                castUpdateBean.vLengths.toInt(),
                castUpdateBean.date.toInt()
            )
        }
    }
}
