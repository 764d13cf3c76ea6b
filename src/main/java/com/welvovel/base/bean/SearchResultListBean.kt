/*
 * Immutable paged result record whose list is held as one String, not as parsed items.
 */
package com.welvovel.base.bean

data class SearchResultListBean(
    val code: Int,
    val msg: String,
    val total: Int,
    val pagecount: Int,
    val page: Int,
    val random: String,
    val list: String
)
