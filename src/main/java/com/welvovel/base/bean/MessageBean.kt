/*
 * Groups four message summaries (fans, comment, up and notice), each a nested holder with a num
 * count, an add_time and text fields.
 */
package com.welvovel.base.bean

class MessageBean {
    /**
     * Every property here and in the nested classes is a read-only val with a fixed default, so an
     * instance built through its constructor holds only these values.
     */
    val fans = FansBaen()
    val comment = CommentBean()
    val up = UpBean()
    val notice = NoticeBean()

    class FansBaen {
        val content: String = ""
        val num: Int = 0
        val add_time: Int = 0
    }

    class CommentBean {
        val num: Int = 0
        val content: String = ""
        val add_time: Int = 0
        val user_nick_name: String = ""
    }

    class UpBean {
        val user_nick_name: String = ""
        val action: String = ""
        val type: String = ""
        val num: Int = 0
        val add_time: Int = 0
    }

    class NoticeBean {
        val content: String = ""
        /**
         * Unlike the other nested classes, this num starts at 1 instead of 0.
         */
        val num: Int = 1
        val add_time: Int = 0
    }
}
