/*
 * Forwards a chosen play-source index to the view model's changePlaySource.
 */
package cn.talroro

class PlaySourceChangeListener(private val activity: VideoDetailsActivity) : OnSourceChangedListener {
    override fun onChanged(index: Int) {
        activity.playerViewModel().changePlaySource(index)
    }
}
