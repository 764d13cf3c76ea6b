/*
 * Passes a selected speed index straight to the view model's changeSpeed.
 */
package cn.talroro

class SpeedChangeListener2(private val activity: VideoDetailsActivity) : OnSourceChangedListener {
    override fun onChanged(index: Int) {
        activity.playerViewModel().changeSpeed(index)
    }
}
