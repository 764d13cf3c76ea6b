package com.welvovel.base.bean

//专题
data class TopicBean(
    val topic_id: Int = 0,
    val topic_name: String = "",
    val topic_sub: String = "",
    val topic_pic_slide: String = "",//专题大图
    val topic_rel_vod: String = "",
    val total: Int = 0
)
