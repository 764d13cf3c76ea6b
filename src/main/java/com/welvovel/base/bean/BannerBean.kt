package com.welvovel.base.bean

/**
 * <p>
 * 轮播图
 */
data class BannerBean(
    val vod_id: String,
    val vod_name: String,
    val vod_pic_slide: String
)
