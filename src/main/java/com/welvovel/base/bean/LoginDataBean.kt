/*
 * Carries a user's login token plus account and profile fields; the first seven must be supplied,
 * while the rest fall back to their declared defaults when omitted.
 */
package com.welvovel.base.bean

/**
 * As a data class, equals, hashCode and copy cover every field, defaults included.
 */
data class LoginDataBean(
    var user_id: Int,
    val token: String,
    var user_nick_name: String,
    var user_portrait: String,
    var user_phone:String,
    var phone:String,
    var password:String,
    var user_reg_time:Int = 0,//加入时间
    var user_birthday: String = "1992-02-02",//生日
    var user_city:String = "濮阳市",//城市
    var user_sign:String = "",//个性签名
    var days:Int = 0,//在榜天数
    var medal_num:Int = 0,//勋章数量
    var follow:Int = 0,//关注数量
    var fans:Int = 0,//粉丝数量
    var point:Int = 0,//积分
    var up_num:Int = 0,
    var message_num:Int = 0,
    var follow_status:Int = 0,
    var user_sex:String = "",//性别
    var user_province:String = "",//省份
)
