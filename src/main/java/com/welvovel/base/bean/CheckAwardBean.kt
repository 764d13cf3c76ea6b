/*
 * Wraps a single success flag; equality compares just that flag.
 */
package com.welvovel.base.bean

data class CheckAwardBean(
    val success: Boolean
)
