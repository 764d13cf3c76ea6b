/*
 * Immutable record of an item with its name, link, picture, remark and a Type.
 */
package com.welvovel.base.bean

data class Data(
    val content: String,
    val id: Int,
    val total: Int,
    val link: String,
    val name: String,
    val pic: String,
    val remark: String,
    val type: Type
)
