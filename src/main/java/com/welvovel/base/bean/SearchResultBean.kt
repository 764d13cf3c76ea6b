/*
 * Immutable record of nine string fields, including vod_id as a String, compared field by field in
 * equals.
 */
package com.welvovel.base.bean

data class SearchResultBean(
    val vod_id: String,
    val vod_name: String,
    val vod_pic: String,
    val vod_remarks: String,
    val vod_score: String,
    val vod_actor: String,
    val type_name: String,
    val vod_area: String,
    val vod_year: String
)
