/*
 * Calls the splash activity's getData() only when the observed value is true; false is ignored.
 */
package app.splash

import androidx.lifecycle.Observer
import com.fn.fengniao.SplashActivity

class DataLoadObserver(private val activity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(isGranted: Boolean) {
        if (isGranted) {
            activity.getData()
        }
    }

}
