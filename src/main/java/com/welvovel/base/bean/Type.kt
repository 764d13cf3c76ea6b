package com.welvovel.base.bean

//分类
data class Type(
    val type_id: Int,
    val type_name: String
)
