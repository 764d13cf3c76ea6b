/*
 * Response carrying a url beside code, msg and random; nothing checks code here.
 */
package com.welvovel.base.bean

data class ApiResult2(
    val code: Int,
    val msg: String,
    val random: String,
    val url: String,
)
