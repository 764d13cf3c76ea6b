/*
 * Immutable record of numeric and text properties, compared, hashed and copied field by field as a
 * data class.
 */
package com.welvovel.base.bean

import java.io.Serializable

/**
 * Serializable for Java object streams; only result_link_prefix may be omitted at construction.
 */
data class BookSiteBean(
    val id: Int,
    val type: Int,
    val title: String,
    val host: String,
    val charset: String,
    val name_rule: String,
    val author_rule: String,
    val img_rule: String,
    val desc_rule: String,
    val search_rule: String,
    val listpage_rule: String,
    val list_rule: String,
    val content_rule: String,
    val threads: String,
    val result_img_prefix: String,
    val result_link_prefix: String = "",
    val is_detail_prefix: Int,
    val status: Int
) : Serializable
