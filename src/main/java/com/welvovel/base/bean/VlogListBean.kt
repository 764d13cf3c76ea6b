/*
 * Data holder for one list entry: a mutable selection flag and id beside read-only fields, all
 * defaulting to empty or zero.
 */
package com.welvovel.base.bean

/**
 * As a data class, equals and hashCode include isChecked, so toggling the selection flag changes
 * equality between otherwise identical entries.
 */
data class VlogListBean(
    var isChecked: Boolean = false,  // false未选中，true选中
    var id: Int = 0,
    val uni_code: String = "",
    val vod_id: String = "",
    val name: String = "",
    val source: String = "",
    val percent: Double = 0.0,
    val last_view_time: Long = 0,
    val user_id: Int = 0,
    val view_second: Int = 0,
    val numIndex: Int = 0,
    val sourceIndex: Int = 0,
    val type_id: Int = 0,
    val vod_name: String = "",
    val vod_pic: String = "",
    val pic_thumb: String = ""
)
