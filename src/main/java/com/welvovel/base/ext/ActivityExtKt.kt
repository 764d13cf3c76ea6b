/*
 * Extension helpers that let an Activity draw under transparent system bars, and set its status
 * bar colour, navigation bar colour and window brightness, all through the Activity's window.
 */
package com.welvovel.base.ext

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

fun Activity.immersiveSystemUi(light: Boolean = true) {
    with(this.window) {
        // Sticky immersive hides the navigation bar until a swipe; light=true asks for dark status
        // bar icons, while light=false adds LAYOUT_STABLE instead.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or if (light) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        })
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
    }
}

//设置系统UI颜色
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color
}

//设置导航栏颜色
fun Activity.setNavigationBarColor(@ColorInt color: Int) {
    window.navigationBarColor = color
}

//设置亮度
fun Activity.setBrightness(brightness: Float) {
    val lp = window.attributes
    lp.screenBrightness = brightness
    // The changed attributes are assigned back to the window so the new brightness is applied.
    window.attributes = lp
}

/**
 * A value of -1 means no override, so the system brightness is used.
 */
val Activity.brightness: Float
    get() = window.attributes.screenBrightness
