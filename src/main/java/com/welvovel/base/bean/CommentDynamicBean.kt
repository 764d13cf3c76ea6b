/*
 * Comment record that also carries fields of a video; only comment_up and is_up are var, so the
 * rest are read-only in Kotlin code.
 */
package com.welvovel.base.bean

class CommentDynamicBean  {

  val comment_pid=0
     val comment_rid  = 0
     var comment_up  = 0
     var is_up  = 0
     val user_id  = ""
     val comment_name  = ""
     val comment_content  = ""
     val user_portrait  = ""
     val vod_pic  = ""
     val vod_id  = ""
     val comment_id  = ""
     val type_name  = ""
     val vod_name  = ""
     val vod_remarks = ""
  /**
   * Int here, while CommentBean keeps comment_time as a Long.
   */
  val comment_time = 0

}
