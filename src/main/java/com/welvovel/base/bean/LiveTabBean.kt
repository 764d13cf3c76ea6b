/*
 * Immutable record of an integer id, a type name, content text and an integer status.
 */
package com.welvovel.base.bean

data class LiveTabBean(val id: Int, val type_name: String, val content: String, val status: Int)
