/*
 * Mutable holder of integer counters, a task_type string and two lists of nested task entries.
 */
package com.welvovel.base.bean

class ScoreTaskBean {

    /**
     * Counters with private setters can change only inside this class, while callers can reassign
     * count_down and ten_score.
     */
    var vod_ad_num: Int = 0
        private set
    var point: Int = 0
        private set
    var ad_score: Int = 0
        private set
    var count_down: Int = 0
    var vod_ad_total: Int = 0
        private set
    var ten_score: Int = 0
    var id: Int = 0
        private set
    var sign_days: Int = 0
        private set
    var user_id: Int = 0
        private set
    var today_score: Int = 0
        private set
    val task_type: String = ""
    /**
     * Both lists start empty and the references are fixed, but items can still be added.
     */
    val everyday_task: ArrayList<EverydayTaskBean> = ArrayList()
    val new_task: ArrayList<EverydayTaskBean> = ArrayList()

    class EverydayTaskBean {
        var status: Int = 0
        var score: Int = 0
        var name: String = ""
        var desc: String = ""
        var type: String = ""
    }
}
