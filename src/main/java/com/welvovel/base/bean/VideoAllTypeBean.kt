/*
 * Pairs a type id with option strings and a current type label.
 */
package com.welvovel.base.bean

import java.util.ArrayList

data class VideoAllTypeBean(
    val typeId: Int = 0,
    var typeList: ArrayList<String>,
    var type: String = "全部"
)
