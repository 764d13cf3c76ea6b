package com.welvovel.base.bean

//专题-详情
class TopicDetailsBean {
    /**
     * No constructor assigns these, so each keeps its default (id 1, empty strings) unless set by
     * reflection.
     */
    val topic_id = 1               //专题id
    val topic_name = ""            //专题名称
    val topic_sub = ""             //专题简介
    val topic_pic_slide = ""      //专题幻灯片
    val topic_rel_vod = ""         //专题关联
    val vod_list = arrayListOf<ListData>()

    class ListData {
        // Private setter: readable outside, never reassigned there.
        var type_id: Int = 0 // 分类id
            private set
        var vod_id: Int = 0 // 视频id
            private set
        val vod_name: String = "" // 视频名称
        val vod_class: String = "" // 视频分类
        val vod_pic: String = "" // 视频图片
        val vod_actor: String = "" // 演员
        val vod_director: String = ""  // 导演
        val vod_remarks: String = ""  // 备注
        val vod_area: String = "" // 地区
        val vod_year: String = ""  // 年份
    }
}
