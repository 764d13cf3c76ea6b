/*
 * Declares plain mutable data holders for one video item, with no behaviour of their own. VodBean
 * nests lists of PlayFromBean, each carrying a PlayerInfoBean and a list of UrlBean entries, plus
 * an optional TypeBean that may hold an ExtendBean. Every field has a default, so a freshly built
 * object can be read before anything is filled: strings start empty, numbers at zero, and nullable
 * lists and references at null. Only PlayFromBean, UrlBean and PlayerInfoBean implement
 * Serializable, so only those can go through Java serialization as they stand.
 */
package com.welvovel.base.bean

import java.io.Serializable

/**
 * VodBean does not implement Serializable, even though its play lists hold Serializable
 * PlayFromBean entries.
 */
class VodBean {
    var vod_id: String = ""                     //视频id
    var type_id: Int = 0                        //分类id
    var sourceIndex:Int = 0                     //播放源索引
    var numIndex:Int = 0                        //播放剧集索引
    var vod_name: String = ""                   //视频名称
    var vod_class: String = ""                  //视频类型

    var vod_pic: String = ""                    //视频图片
    var vod_actor: String = ""                  //视频主演
    var vod_director: String = ""               //视频导演
    var vod_blurb: String = ""                  //视频简介
    var vod_remarks: String = ""                //视频备注
    var vod_pubdate: String = ""                //视频上映日期
    var vod_total: Int = 0                      //视频总集数
    var vod_time: Int = 0                       //视频时间
    var vod_area: String = ""                   //视频地区
    var vod_lang: String = ""                   //视频语言
    var vod_year: String = ""                   //视频年代
    var vod_score: String = ""                  //视频评分
    var vod_hits: Int = 0                       //视频点击量

    var vod_content: String = ""                //视频内容
    var vod_tag: String = ""                    //视频标签
    var vod_status: Int = 0                     //视频状态
    var vod_play_from: String = ""              //播放源
    var vod_play_server: String = ""            //播放服务器
    var vod_play_note: String = ""              //播放器备注
    /**
     * These four lists stay null until assigned, so readers must null-check them and can tell a
     * missing list from an empty one.
     */
    var vod_play_list: List<PlayFromBean>? = null//剧集播放列表
    var vod_down_list: List<PlayFromBean>? = null
    var vod_plot_list: List<PlayFromBean>? = null
    var vod_pic_screenshot_list: List<PlayFromBean>? = null
    var share_url: String = ""                  //分享链接
    var before_play_reset: Int = 0              //是否重置播放源
    var vod_tpl: String = ""                    //视频的模板
    var comment_num: Int = 0                    //评论数量
    var is_fav: Int = 0                         //是否是收藏
    var is_follow: Int = 0                      //关注作者
    var follow_id: Int = 0                      //用户id
    var view_second: Int = 0                    //用户已播放的时间单位s
    /**
     * Each related VodBean has its own about list, so items can nest to any depth; the nested
     * lists default to null.
     */
    var about:List<VodBean>? = null             //相关作品
    /**
     * Null until assigned; a TypeBean's own type_extend is also null by default.
     */
    var type:TypeBean? = null                   //分类详细信息
    var update_tip:Int = 0                      //更新提示

    /**
     * No field of VodBean holds a PlayInfoBean. Its vod_idX is an Int while VodBean.vod_id is a
     * String, so matching the two needs a conversion.
     */
    class PlayInfoBean {//播放信息
        var vod_idX: Int = 0                    //视频id
        var source: String? = null              //源
        var nid: String? = null                 //索引
        var curProgress: Long = 0               //播放进度
        var playSourceIndex: Int = 0            //播放源索引
        var urlIndex: Int = 0                   //播放地址索引
    }

    class PlayFromBean:Serializable {
        var from: String = ""                   //播放源
        var server: String? = null              //源服务器
        var note: String? = null                //源说明
        var sid: Int = 0                        //源id
        /**
         * Non-nullable and created eagerly, so every PlayFromBean has its own PlayerInfoBean even
         * before one is assigned.
         */
        var player_info: PlayerInfoBean = PlayerInfoBean()  //详细信息
        var url: String? = null                 //url播放地址
        var url_count: Int = 0                  //数量
        /**
         * Null until assigned; url_count is a separate field and is not derived from this list's
         * size.
         */
        var urls: List<UrlBean>? = null         //多条url
    }

    class UrlBean:Serializable {
        var nid: Int = 0
        var from: String? = null
        var name: String? = null                //剧集名称
        var url: String? = null                 //剧集url链接
    }

    /**
     * Serializing a PlayFromBean also writes this object and its UrlBean list, because both are
     * Serializable as well.
     */
    class PlayerInfoBean:Serializable {
        var ps: String? = null
        var sort: String? = null                //排序
        var parse2: String? = null
        var target: String? = null              //目标
        var des:  String? = null
        var id: String? = null                  //播放器ID
        var from: String? = null
        var show: String = ""
        var tip: String? = null
        var status:String? = null
        var player_ad: Int = 0
        var headers: String = ""
        var features: String = ""
        var issethead: String = ""
        var kernel: String = ""
    }

    class TypeBean {//分类信息
        var typeId:Int = 0
        var type_pid:Int = 0
        var type_name:String = ""
        var type_en:String = ""
        var type_sort:Int = 0
        var type_status:Int = 0
        var type_mid:Int = 0
        var type_tpl:String = ""
        var type_tpl_list:String = ""
        var type_tpl_detail:String = ""
        var type_tpl_play:String = ""
        var type_tpl_down:String = ""
        var type_key:String = ""
        var type_des:String = ""
        var type_title:String = ""
        var type_union:String = ""
        var type_extend:ExtendBean? = null
    }

    /**
     * Only clazz is a var. The other seven fields are val and initialised to an empty string, so
     * Kotlin code cannot change them after construction.
     */
    class ExtendBean {//扩展信息
        var clazz:String = ""
        val area:String = ""
        val lang:String = ""
        val year:String = ""
        val star:String = ""
        val director:String = ""
        val state:String = ""
        val version:String = ""
    }
}
