/*
 * Immutable record of one viewing position: item, user, percent and seconds watched, episode and
 * source indices, and last view time.
 */
package com.welvovel.base.bean

data class HisBean(
    val id: Int,
    val vod_id: Int,
    val percent: Double,
    val user_id: Int,
    val view_second: Int,
    val numIndex: Int,
    val sourceIndex: Int,
    val last_view_time: Long,
    val uni_code: String,
    val name: String,
    val source: String
)
