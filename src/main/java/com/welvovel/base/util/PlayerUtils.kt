package com.welvovel.base.util

import android.app.Activity
import android.content.Context

/**
 * The player helpers the app uses, handed on to DKPlayer's own PlayerUtils.
 */
object PlayerUtils {

    /**
     * Status bar height in px in portrait.
     */
    @JvmStatic
    fun getStatusBarHeightPortrait(context: Context?): Double {
        return xyz.doikki.videoplayer.util.PlayerUtils.getStatusBarHeightPortrait(context)
    }

    /**
     * The Activity behind a (possibly wrapped) context, or null.
     */
    @JvmStatic
    fun scanForActivity(context: Context?): Activity? {
        return xyz.doikki.videoplayer.util.PlayerUtils.scanForActivity(context)
    }

    /**
     * Milliseconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    @JvmStatic
    fun stringForTime(timeMs: Int): String {
        return xyz.doikki.videoplayer.util.PlayerUtils.stringForTime(timeMs)
    }
}
