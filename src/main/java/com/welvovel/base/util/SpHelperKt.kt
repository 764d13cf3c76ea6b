/*
 * Reads, writes, removes and clears SharedPreferences values in a private file named sp_bj unless
 * another file name is given. The getter and the putter each pick the typed accessor from the
 * runtime type of the default or of the value, so any supported type needs a matching branch in
 * both. Writes use apply, which commits in the background.
 */
package com.welvovel.base.util

import android.content.Context

@Suppress("UNCHECKED_CAST")
@JvmOverloads
fun <T> getSpValue(context: Context,
               key: String, defaultVal: T, filename: String = "sp_bj"): T
{
    val sharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE)
    // The default's type decides the read: getSpValue(ctx, "n", 0) reads an Int. A value of
    // another type stored under that key makes the platform getter throw ClassCastException, and
    // an unsupported default type such as Double throws IllegalArgumentException.
    return when (defaultVal) {
        is String -> sharedPreferences.getString(key, defaultVal)
        is Long -> sharedPreferences.getLong(key, defaultVal)
        is Int -> sharedPreferences.getInt(key, defaultVal)
        is Float -> sharedPreferences.getFloat(key, defaultVal)
        is Set<*> -> sharedPreferences.getStringSet(key, defaultVal as Set<String>)
        is Boolean -> sharedPreferences.getBoolean(key, defaultVal)
        else -> throw IllegalArgumentException("Unrecognized default value $defaultVal")
    } as T
}

@Suppress("UNCHECKED_CAST")
@JvmOverloads
fun <T> putSpValue(context: Context,
                   key: String, value: T, filename: String = "sp_bj")
{
    val editor = context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit()
    // An unsupported type throws before apply is reached, so nothing is written.
    when(value) {
        is String -> editor.putString(key, value)
        is Long -> editor.putLong(key, value)
        is Int -> editor.putInt(key, value)
        is Float -> editor.putFloat(key, value)
        is Set<*> -> editor.putStringSet(key, value as Set<String>)
        is Boolean -> editor.putBoolean(key, value)
        else -> throw UnsupportedOperationException("Unrecognized value $value")
    }
    editor.apply()
}

/**
 * filename comes first, so Kotlin callers who rely on its default must name the later arguments.
 */
@JvmOverloads
fun removeSpValue(filename: String = "sp_bj", context: Context,
                  key: String)  = with(context) {
    getSharedPreferences(filename, Context.MODE_PRIVATE).edit().remove(key).apply()
    Unit
}

/**
 * 清除所有数据
 */
@JvmOverloads
fun clearSpValue(filename: String = "sp_bj", context: Context) = with(context) {
    getSharedPreferences(filename, Context.MODE_PRIVATE).edit().clear().apply()
    Unit
}
