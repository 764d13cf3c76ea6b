/*
 * Paged response of avatar entries, each with an id, image url and sort value.
 */
package com.welvovel.base.bean

class AvatarListBean {
    var code = 0
    val msg: String = ""
    var limit = 0
        private set
    var page = 0
        private set
    var pagecount = 0
        private set
    var total = 0
        private set
    /**
     * The list starts null, so readers must handle a missing list.
     */
    var list: List<ListDTO>? = null
        private set

    class ListDTO {
        var id = 0
        var img_url: String? = null
        var sort  = 0
    }
}
