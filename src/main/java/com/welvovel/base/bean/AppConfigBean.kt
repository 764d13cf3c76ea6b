/*
 * Holds application configuration as a Kotlin data class, including nested site, ad and screen-ad
 * data. Most fields are read-only, but several, such as message_num, free_time and screen_ad, are
 * var and can be changed on an existing instance.
 */
package com.welvovel.base.bean

/**
 * Being a data class, it compares and copies by its constructor fields. skip_seconds is the only
 * top-level field with a default, which is 5 when omitted.
 */
data class AppConfigBean(
    val download_url: String,
    var message_num: Int,
    val host: String,
    val window_status: String,
    val window_content: String,
    val adk_appid: String,
    val notice_content: String,
    val spread_title: String,
    val spread_link: String,
    val notice_title: String,
    val spread_status: Int,
    val register_status: Int,
    val before_seconds: Int,
    val xs_site_list: List<BookSiteBean>,
    val mh_site_list: List<BookSiteBean>,
    val ad_list: List<AdvertisementBean>,
    val vlog_seconds: Long,
    var free_time: Long,
    val cache_status: Int,
    val notice_status: Int,
    val skip_seconds:Int = 5,
    var ad_times: Int,
    var ad_download: Int,
    var download_times: Int,

    val mark_time: String,
    val again_in: Int,
    var screen_ad:ScreenAdBean
){

    /**
     * Every field is var and has a default, so ScreenAdBean() builds an instance with zeros and
     * empty strings.
     */
    data class ScreenAdBean(
        var status:Int = 0,
        var out_seconds:Int = 0,
        var skip_seconds:Int = 0,
        var jump_type:Int = 0,
        var title:String = "",
        var ad_img:String = "",
        var button:String = "",
        var link:String = ""
    )
}
