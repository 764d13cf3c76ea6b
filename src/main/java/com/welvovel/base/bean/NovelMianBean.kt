/*
 * Holds sections and banners; each ListBean section nests its own BannerListBean items, so banners
 * and section entries share one type.
 */
package com.welvovel.base.bean

class NovelMianBean{
    /**
     * Null until set, so readers must null-check.
     */
    var list: List<ListBean>? = null
    var banner_list:List<BannerListBean>? = null

    class ListBean{
        var name = ""
        var desc = ""
        var type = 0
        var cid = 0
        var list: List<BannerListBean>? = null
    }

    class BannerListBean{
        var image:String? = null
        var banner: String? = null
        var link: String? = null
        var author: String? = null
        var chapter_link: String? = null
        var host: String? = null
        var id = 0
        var name: String? = null
    }
}
