package com.welvovel.base.util

import android.content.Context

/**
 * Receiver forms of getSpValue/putSpValue (SpHelperKt.kt); kept in their own file, as each
 * compiles to the same JVM signature as its top-level twin.
 */
fun <T> Context.getSpValue(key: String, defaultVal: T, filename: String = "sp_bj"): T {
    return getSpValue(this, key, defaultVal, filename)
}

fun <T> Context.putSpValue(key: String, value: T, filename: String = "sp_bj") {
    putSpValue(this, key, value, filename)
}
