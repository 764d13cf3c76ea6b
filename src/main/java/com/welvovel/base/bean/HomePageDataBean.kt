/*
 * Paged response holder with a status code, message, page number, page count, limit and total,
 * plus a list of item summaries. Every property here and in ListDTO has a private setter, so
 * callers only read them. The limit is a nullable string, while page and total are ints.
 */
package com.welvovel.base.bean

class HomePageDataBean {
    var code: Int = 0
        private set
    var page: Int = 0
        private set
    var pagecount: Int = 0
        private set
    var limit: String? = null
        private set
    var total: Int = 0
        private set
    var msg: String? = null
        private set
    var list: ArrayList<ListDTO>? = null
        private set

    class ListDTO {
        var vod_id: Int = 0
            private set
        var type_id: Int = 0
            private set
        var vod_name: String? = null
            private set
        var vod_content: String? = null
            private set
        var vod_score: String? = null
            private set
        var vod_pic: String? = null
            private set
        var vod_remarks: String? = null
            private set
    }
}
