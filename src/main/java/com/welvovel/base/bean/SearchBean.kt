/*
 * Immutable pair of a vod_name and an integer status, with equality comparing both.
 */
package com.welvovel.base.bean

data class SearchBean(
    val vod_name: String,
    val status: Int
)
