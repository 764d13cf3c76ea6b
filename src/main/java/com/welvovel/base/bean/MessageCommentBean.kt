/*
 * Holds one comment with its author details; all fields are read-only except isChecked, which can
 * change in place.
 */
package com.welvovel.base.bean

data class MessageCommentBean(
    val id: Int,
    val content: String,
    val user_id: Int,
    val recommend_id: Int,
    val status: Int,
    val add_time: Int,
    val up_num: Int,
    val user_nick_name: String,
    val user_portrait: String,
    val medal: String,
    val is_up: Int,
    var isChecked:Boolean
    )
