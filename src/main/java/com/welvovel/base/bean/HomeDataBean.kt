/*
 * Holds a home page payload made of four optional sections (follow items, grouped lists, banners,
 * liked items) plus two condition strings, with a nested item type for each section. Nearly every
 * property is a val or has a private setter, so outside code only reads them. The only publicly
 * settable properties are LikeDTO.isOne and ListDTO.index, which track view state.
 */
package com.welvovel.base.bean

class HomeDataBean {
    val condition1=""
    val condition2=""
    class LikeDTO {
        val vod_color: String="ff1924"
        val vod_blurb: String=""
        val vod_pic_screenshot: String=""
        val vod_sub: String=""
        val vod_pic_thumb: String=""
        val vod_score: String=""
        val vod_content: String=""
        val vod_remarks: String=""
        val vod_pic: String=""
        val vod_name: String=""
        var vod_id: Int=0
            private set
        var type_id: Int=0
            private set
        var is_follow: Int=0
            private set
        var isOne: Boolean=false
    }

    class ZhuiDTO {
        var vod_score: String?=null
            private set
        var vod_content: String?=null
            private set
        var vod_pic: String?=null
            private set
        var vod_remarks: String?=null
            private set
        var vod_name: String?=null
            private set
        var vod_id: Int=0
            private set

    }

    class ListDTO {
        val year: String=""
        val area: String=""
        val classes: String=""
        var title: String?=null
            private set
        val list = arrayListOf<LikeDTO>()
        val type_id: String=""
        val to_type_id: String=""
        /**
         * One-based page of six items currently shown from this group; addIndex cycles it.
         */
        var index: Int=1

        // Advances to the next page of six items, wrapping back to the first
        fun addIndex() {
            // Page count is list.size divided by 6, rounded up: for 13 items, per is 2 and the
            // remainder is 1, so yu is 3.
            val per = list.size / 6
            val yu = (if (list.size % 6 > 0) {
                per + 1
            } else {
                per
            })
            index++
            if (index > yu) {
                index = 1
            }
        }
    }

    class BannerDTO {
        val vod_jumpurl: String=""
        var vod_pic_slide: String?=null
            private set
        var vod_jump_type: Int = 0
            private set
        var vod_id: Int = 0
            private set
        var vod_name: String?=null
            private set
    }

    var zhui: List<ZhuiDTO>?=null
        private set
    var list: List<ListDTO>?=null
        private set
    var banner: ArrayList<BannerDTO>?=null
        private set
    var like: List<LikeDTO>?=null
        private set
}
