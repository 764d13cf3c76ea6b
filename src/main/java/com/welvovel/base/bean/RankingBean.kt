/*
 * Holder whose fields callers can only read; vod_id defaults to 0 and every string to empty.
 */
package com.welvovel.base.bean

class RankingBean {
    var vod_id: Int = 0
        private set
    val vod_name: String = ""
    val vod_pic: String = ""
    val vod_remarks: String = ""
    val vod_content: String = ""
    val vod_score: String = ""
    val vod_year: String = ""
    val vod_area: String = ""
    val vod_actor: String = ""
}
