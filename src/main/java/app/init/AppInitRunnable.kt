/*
 * Hands the app's application context to PushHelper.init when run.
 */
package app.init

import com.welvovel.base.BaseApp
import com.welvovel.base.PushHelper

class AppInitRunnable(private val app: BaseApp) : Runnable {
    override fun run() {
        PushHelper.init(app.applicationContext)
    }
}
