/*
 * Immutable holder of invite details; all fields are non-null, and invite_num is the only integer
 * among them.
 */
package com.welvovel.base.bean

data class InviteBean(
    val title: String,
    val invite_code: String,
    val invite_num: Int,
    val link: String,
    val tip: String,
    val explain_title: String,
    val explain_desc: String,
    val rule: String,
    val rule_desc: String,
    val question: String,
    val answer: String
)
