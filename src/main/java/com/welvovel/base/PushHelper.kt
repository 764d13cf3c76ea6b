/*
 * Holds push setup hooks whose bodies are empty, so calls do nothing.
 */
package com.welvovel.base

import android.content.Context

object PushHelper {

    fun init(context: Context) {
    }

    fun preInit(context: Context) {
    }
}
