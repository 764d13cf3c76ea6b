/*
 * Mutable comment record whose fields all start at zero or empty defaults, so an instance can be
 * built before any value is set.
 */
package com.welvovel.base.bean

class CommentBean () {
    var page = 0
    var is_reply = 0
    var comment_id = ""
    var comment_mid = ""
    var comment_rid = ""
    var comment_pid = ""
    var comment_up = 0
    var comment_down = 0
    var comment_reply = 0
    var user_id = ""
    var comment_name = ""
    var comment_ip = ""
    var comment_status : Int = 0
     var comment_time = 0L
    var comment_content= ""
    var nick_name = ""
    var user_portrait = ""
    var comment_report = 0
    var is_up = 0
 /**
  * Null until replies are assigned; each reply is itself a CommentBean, so replies can nest to any
  * depth.
  */
 var sub :ArrayList<CommentBean> ? = null

}
