/*
 * Record pairing a nested Data value with numeric and name fields; only isChecked is mutable.
 */
package com.welvovel.base.bean

/**
 * isChecked defaults to false and, being a constructor property, takes part in equals and
 * hashCode, so toggling it changes equality.
 */
data class CollectBean(
    var isChecked: Boolean = false,
    val data: Data,
    val ulog_id: Int,
    val ulog_mid: Int,
    val ulog_nid: Int,
    val ulog_points: Int,
    val ulog_rid: Int,
    val ulog_sid: Int,
    val ulog_time: Int,
    val ulog_type: Int,
    val user_id: Int,
    val user_name: String
)
