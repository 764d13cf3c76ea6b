/*
 * Wraps one response value; apiData returns data only when code is 1, otherwise throws
 * ApiException.
 */
package com.welvovel.base.bean

/**
 * <p>
 * API返回实体封装
 */
data class ApiResult<out T>(
    val code: Int,
    val msg: String,
    val random: String,
    val data: T
){
    fun apiData(): T {
        when (code) {
            1 -> return data
            else -> throw ApiException(code, msg)
        }
    }
}
