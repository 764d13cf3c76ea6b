package com.welvovel.base.bean

//分类小说推荐
class TypeBookListsBean {
    val title = "" //推荐部分标题
    val desc = "" //推荐部分描述
    /**
     * Null until filled, so readers must handle null, not only empty.
     */
    var list: List<NovelMianBean.BannerListBean>? = null //推荐部分列表
        private set
}
