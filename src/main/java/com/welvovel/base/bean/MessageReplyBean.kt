/*
 * Holds one comment entry with the commenter's name and portrait; only isChecked can change after
 * construction.
 */
package com.welvovel.base.bean

data class MessageReplyBean(
    val comment_id: Int,
    val comment_rid: Int,
    val user_id: Int,
    val comment_name: String,
    val comment_time: Int,
    val comment_content: String,
    val user_portrait: String,
    var isChecked:Boolean

    )
