package com.welvovel.base.util

import android.content.Context

/**
 * Receiver form of dpToPx(context, dp); kept in its own file, as both compile to the same JVM
 * signature.
 */
fun Context.dpToPx(dp: Float): Float {
    return dpToPx(this, dp)
}
