/*
 * Immutable record pairing a description and integer score with a Long add_time.
 */
package com.welvovel.base.bean

data class ScoreInfoBean(
    val desc: String,
    val score: Int,
    val add_time: Long
)
