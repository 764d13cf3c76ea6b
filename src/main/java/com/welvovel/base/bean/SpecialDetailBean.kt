/*
 * Holds one topic detail as read-only data: the outer object carries a code, a message and an
 * optional InfoBean, which in turn carries topic fields and an optional list of DataBean entries.
 * Every field is private and exposed only through a getter, and nothing in these classes assigns a
 * value, so any value other than the declared default must be written into the fields from outside
 * these classes. Callers reach the entries by calling getInfo() and then getVod_list(), and must
 * null-check both steps.
 */
package com.welvovel.base.bean

class SpecialDetailBean {
    private var code: Int = 0
    private val msg: String = ""

    /**
     * Null until it is filled in, so when no info is present getInfo() returns null.
     */
    private var info: InfoBean? = null

    fun getCode(): Int {
        return code
    }

    fun getInfo(): InfoBean? {
        return info
    }

    fun getMsg(): String {
        return msg
    }

    /**
     * A nested class, not an inner one, so an InfoBean holds no reference to its outer
     * SpecialDetailBean.
     */
    class InfoBean {

        private var topic_id: Int = 0
        private val topic_name: String = ""
        private val topic_sub: String = ""
        private val topic_pic_slide: String = ""
        private var topic_favs: Int = 0
        private val topic_rel_vod: String = ""
        private val topic_blurb: String = ""
        /**
         * Stays null when no list is filled in, so getVod_list() returns null rather than an empty
         * list in that case.
         */
        private var vod_list: List<DataBean>? = null
        private var topic_is_fav: Int = 0

        fun getTopic_id(): Int {
            return topic_id
        }

        fun getTopic_name(): String {
            return topic_name
        }

        fun getTopic_sub(): String {
            return topic_sub
        }

        fun getTopic_pic_slide(): String {
            return topic_pic_slide
        }

        fun getTopic_favs(): Int {
            return topic_favs
        }

        fun getTopic_rel_vod(): String {
            return topic_rel_vod
        }

        fun getTopic_blurb(): String {
            return topic_blurb
        }

        fun getTopic_is_fav(): Int {
            return topic_is_fav
        }


        fun getVod_list(): List<DataBean>? {
            return vod_list
        }

        /**
         * One entry of vod_list; when unset, the ids stay 0 and the text fields stay the empty
         * string.
         */
        class DataBean {

            private var vod_id: Int = 0
            private var type_id: Int = 0
            private val vod_name: String = ""
            private val vod_class: String = ""
            private val vod_pic: String = ""
            private val vod_actor: String = ""
            private val vod_director: String = ""
            private val vod_remarks: String = ""
            private val vod_area: String = ""
            private val vod_year: String = ""

            fun getVod_id(): Int {
                return vod_id
            }

            fun getType_id(): Int {
                return type_id
            }

            fun getVod_name(): String {
                return vod_name
            }

            fun getVod_class(): String {
                return vod_class
            }

            fun getVod_pic(): String {
                return vod_pic
            }

            fun getVod_actor(): String {
                return vod_actor
            }

            fun getVod_director(): String {
                return vod_director
            }

            fun getVod_remarks(): String {
                return vod_remarks
            }

            fun getVod_area(): String {
                return vod_area
            }

            fun getVod_year(): String {
                return vod_year
            }
        }
    }
}
