/*
 * Wraps a paged list response and releases the list only on success.
 */
package com.welvovel.base.bean

/**
 * <p>
 * API返回实体封装包含集合
 */
data class ApiListResult<out T>(val code: Int, val msg: String, val total: Int, val pagecount: Int, val page: Int, val list: List<T>) {

    /**
     * Code 1 returns list; any other code, such as 0, throws ApiException with that code and msg.
     */
    fun apiData(): List<T> {
        when (code) {
            1 -> return list
            else -> throw ApiException(code, msg)
        }
    }
}
