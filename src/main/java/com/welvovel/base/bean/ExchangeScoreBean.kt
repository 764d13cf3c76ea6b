/*
 * Immutable wrapper around one Int, free_time, with data class equality and copy.
 */
package com.welvovel.base.bean

data class ExchangeScoreBean(
    val free_time: Int
)
