/*
 * Mutable detail record with flags, counters, author fields and a list of AddFIlmBean entries.
 */
package com.welvovel.base.bean

import java.util.ArrayList

class FilmDetailBean {

    var is_up = 0
    var is_self = 0
    var is_fav = 0
    var status = 0
    var lists_id = 0
    var medal_id = 0
    var hits = 0
    var user_id = 0
    var add_time = 0
    var title = ""
    var intro = ""
    var user_nick_name = ""
    var user_portrait = ""
    var tags = ""
    /**
     * Starts as an empty ArrayList rather than null, so it can be iterated without a null check.
     */
    var vod_list = ArrayList<AddFIlmBean>()

}
