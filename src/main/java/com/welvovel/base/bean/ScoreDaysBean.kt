package com.welvovel.base.bean

/**
 * One offer of the score shop: days without ads for a number of points.
 */
data class ScoreDaysBean(val days: Int, val score: Int)
