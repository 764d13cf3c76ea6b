package cn.melnoto.main.page.main.found.book.novel

import android.app.Activity
import android.view.WindowManager

/**
 * Brightness of the reader's window only; the system setting is left as is.
 */
object BrightUtil {

    /**
     * Seek bar progress (0..255) to a brightness value, never 0 so the screen does not go dark.
     */
    fun progressToBright(progress: Int): Int {
        return progress.coerceIn(1, 255)
    }

    /**
     * Sets the window to brightness (0..255).
     */
    fun setBrightness(activity: Activity, brightness: Int) {
        val lp = activity.window.attributes
        lp.screenBrightness = brightness / 255f
        activity.window.attributes = lp
    }

    /**
     * Gives the window back to the system brightness.
     */
    fun followSystemBright(activity: Activity) {
        val lp = activity.window.attributes
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = lp
    }
}
