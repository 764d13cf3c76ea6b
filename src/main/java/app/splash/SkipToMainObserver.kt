/*
 * Sends the splash activity to the main screen when the observed value is true; false is ignored.
 */
package app.splash

import androidx.lifecycle.Observer
import com.fn.fengniao.SplashActivity

class SkipToMainObserver( private val activity : SplashActivity): Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            activity.skip2Main()
        }
    }

}
