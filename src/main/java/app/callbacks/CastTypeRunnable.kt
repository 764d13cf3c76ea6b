/*
 * Posts castType 4 to the view model, and postValue allows running off the main thread.
 */
package app.callbacks

import cn.talroro.VideoDetailsActivity

class CastTypeRunnable(
    private val activity: VideoDetailsActivity
) : Runnable {
    override fun run() {
        activity.mViewModel.castType.postValue(4)
    }
}
