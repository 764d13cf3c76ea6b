package com.welvovel.base.util

import android.content.Context

/**
 * dp to px, by the screen density of context.
 */
fun dpToPx(context: Context, dp: Float): Float {
    return dp * context.resources.displayMetrics.density
}

fun dpToPx(context: Context, dp: Int): Float {
    return dpToPx(context, dp.toFloat())
}

/**
 * px to dp, by the screen density of context.
 */
fun pxToDp(context: Context, px: Float): Float {
    return px / context.resources.displayMetrics.density
}

fun pxToDp(context: Context, px: Int): Float {
    return pxToDp(context, px.toFloat())
}
