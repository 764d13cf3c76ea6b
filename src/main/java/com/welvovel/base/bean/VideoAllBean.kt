/*
 * Holds one category's data: a ClassesBean describing the type, with its nested TypeExtendBean,
 * plus a list of ListBean entries. Every field has a non-null default, so a fresh instance is
 * usable while empty, and ListBean reports a view type for multi-item lists.
 */
package com.welvovel.base.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.util.ArrayList

class VideoAllBean {
    var classes: ClassesBean = ClassesBean()
    /**
     * Starts as an empty list, never null, so callers can iterate without a null check.
     */
    var list: ArrayList<ListBean> = arrayListOf()


    class ClassesBean {
        var type_id: Int = 0
        var type_mid: Int = 0
        var type_pid: Int = 0
        var type_sort: Int = 0
        var type_status: Int = 0
        var type_name: String = ""
        var type_en: String = ""
        var type_tpl: String = ""
        var type_tpl_list: String = ""
        var type_tpl_detail: String = ""
        var type_tpl_play: String = ""
        var type_tpl_down: String = ""
        var type_key: String = ""
        var type_des: String = ""
        var type_title: String = ""
        var type_union: String = ""
        var type_extend: TypeExtendBean = TypeExtendBean()
        var type_logo: String = ""
        var type_pic: String = ""
        var type_jumpurl: String = ""
        var childids: String = ""

        class TypeExtendBean {
            var area: String = ""
            var lang: String = ""
            var year: String = ""
            var star: String = ""
            var director: String = ""
            var state: String = ""
            var version: String = ""
            var classes: String = ""
        }

    }


    class ListBean : MultiItemEntity {
        var vod_id: Int = 0
        var vod_name: String = ""
        var vod_pic: String = ""
        var vod_remarks: String = ""
        var vod_score: String = ""
        val vod_content: String = ""
        override fun getItemType(): Int {
            // Entries whose vod_id is still the default 0 report 111, and any other id reports
            // 222. For example, vod_id 0 gives 111 and vod_id 5 gives 222, which lets a multi-item
            // adapter pick a layout per entry.
            return if (vod_id == 0) 111 else 222
        }

    }
}
