/*
 * Delayed callback that marks the ad delay as over, shows the ad only if the activity is in front
 * and showing, then removes mRunnable from mHandler.
 */
package app.ui.listener

import cn.melnoto.main.page.main.MainActivity

class AdDelayRunnable(private val runnable: MainActivity.MyRunnable) : Runnable {

    override fun run() {
        runnable.mainActivity.isDelayMillis = true
        if (runnable.mainActivity.isFront && runnable.mainActivity.isShowActivity) {
            runnable.mainActivity.isShow = true
            runnable.mainActivity.showAd()
        }
        runnable.mainActivity.mHandler.removeCallbacks(runnable.mainActivity.mRunnable!!)
    }
}
