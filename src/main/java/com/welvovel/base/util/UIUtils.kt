/*
 * Reads the screen width from the display metrics, and falls back to BaseApp.instance when no
 * context is given.
 */
package com.welvovel.base.util

import android.content.Context

object UIUtils {

    /**
     * Screen width in px.
     */
    fun getScreenWidthInPx(context: Context?): Int {
        val ctx = context ?: com.welvovel.base.BaseApp.instance
        return ctx.resources.displayMetrics.widthPixels
    }

    /**
     * Screen width in dp.
     */
    fun getScreenWidthDp(context: Context?): Float {
        val ctx = context ?: com.welvovel.base.BaseApp.instance
        val metrics = ctx.resources.displayMetrics
        // Example: 1080 px at density 2.75 gives about 392.7 dp.
        return metrics.widthPixels / metrics.density
    }
}
