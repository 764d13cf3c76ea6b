/*
 * Immutable pair of two score values, both kept as text rather than numbers.
 */
package com.welvovel.base.bean

data class SignBean(val score: String, val ad_score: String)
