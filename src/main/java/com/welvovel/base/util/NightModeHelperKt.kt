package com.welvovel.base.util

import androidx.appcompat.app.AppCompatDelegate

/**
 * Switches the whole app between night and day themes.
 */
fun setNightMode(night: Boolean) {
    AppCompatDelegate.setDefaultNightMode(
        if (night) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
    )
}
