/*
 * Mutable paged response made of a code, a msg, paging counters and a nullable list of nested
 * ListBean entries.
 */
package com.welvovel.base.bean

class FeedbackListBean {

    var code = 0
    var limit = 0
    var total = 0
    /**
     * page is a String while limit and total are Ints.
     */
    var page = ""
    var msg = ""
    /**
     * Null until assigned, so readers must tell a missing list apart from an empty one.
     */
    var list: List<ListBean>? = null

    class ListBean {
        var id = 0
        var status = 0
        var user_id = 0
        var rid = 0
        var type_id = 0
        var ip = 0
        var name = ""
        var time = ""
        var content = ""
        var reply = ""
        var reply_time = ""
        var user_portrait = ""
    }
}
