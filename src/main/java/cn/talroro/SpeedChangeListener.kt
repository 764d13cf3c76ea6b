/*
 * Forwards a chosen speed index to the view model's changeSpeed.
 */
package cn.talroro

class SpeedChangeListener(private val activity: VideoDetailsActivity) : OnSourceChangedListener {
    override fun onChanged(index: Int) {
        activity.playerViewModel().changeSpeed(index)
    }
}
