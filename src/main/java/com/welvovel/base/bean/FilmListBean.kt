/*
 * Mutable holder for one list entry: integer counters and status, title and user text, a list of
 * picture strings, and a checked flag.
 */
package com.welvovel.base.bean

class FilmListBean {
    var isChecked = false
    var lists_id:Int=0
    var hits:Int=0
    var is_up:Int=0
    var status:Int=0
    var total:Int=0
    var title =""
    var user_portrait =""
    var user_nick_name =""
    var vod_pic =
        arrayListOf<String>()

}
