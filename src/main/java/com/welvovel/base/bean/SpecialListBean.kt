/*
 * Holds one page of a topic listing: paging fields at the top and an optional list of DataBean
 * summaries. Every field is private with only a getter, and no member assigns one, so a read
 * returns either what was filled in from outside or the declared default. page and limit are kept
 * as String while total and pagecount are Int, so callers comparing them must convert first.
 */
package com.welvovel.base.bean

class SpecialListBean {

    private var code: Int = 0
    private val msg: String = ""
    private val page: String = ""
    private val limit: String = ""
    private var total: Int = 0
    private var pagecount: Int = 0
    /**
     * Null, not empty, when no list is present.
     */
    private var list: List<DataBean>? = null

    fun getCode(): Int {
        return code
    }

    fun getMsg(): String {
        return msg
    }

    fun getPage(): String {
        return page
    }

    fun getLimit(): String {
        return limit
    }

    fun getList(): List<DataBean>? {
        return list
    }

    fun getTotal(): Int {
        return total
    }

    fun getPagecount(): Int {
        return pagecount
    }


    class DataBean {

        private var topic_id: Int = 0
        private var total: Int = 0
        private val topic_name: String = ""
        private val topic_rel_vod: String = ""
        private val topic_sub: String = ""
        private val topic_pic_slide: String = ""

        fun getTopic_id(): Int {
            return topic_id
        }

        fun getTotal(): Int {
            return total
        }

        fun getTopic_name(): String {
            return topic_name
        }


        fun getTopic_rel_vod(): String {
            return topic_rel_vod
        }


        fun getTopic_sub(): String {
            return topic_sub
        }


        fun getTopic_pic_slide(): String {
            return topic_pic_slide
        }

    }
}
