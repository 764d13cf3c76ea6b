/*
 * Wraps a single suggestion string in an immutable data class.
 */
package com.welvovel.base.bean

data class SearchListBean(
    val suggestion: String
)
