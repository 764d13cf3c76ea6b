/*
 * Immutable value holder of four strings and an integer encryption field.
 */
package com.welvovel.base.bean

data class ParserBean(
    val code: String,
    val success: String,
    val type: String,
    val player: String,
    val encryption: Int
)
