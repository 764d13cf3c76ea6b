/*
 * Keeps watch history as HisBean entries matched by vod_id. The HisBean addData moves a matching
 * entry to the front, so recent views lead. The VlogListBean addData appends only when the id is
 * absent and keeps the source's time. getList filters by type_id, and removeAll drops checked
 * entries.
 */
package com.welvovel.base.bean

import java.util.ArrayList

class VideoHisBean {
    var save_his: Boolean = false
    val hisList: ArrayList<HisBean> = arrayListOf()
    data class HisBean(
        var vod_id: String,
        var type_id: Int = 0,
        var vod_name: String,
        var vod_pic: String,
        var sourceIndex: Int = 0,
        var numIndex: Int = 0,
        var view_second: Float = 0f,
        var proportion: Float = 0f
    ) {
        var isChecked: Boolean = false
        var last_view_time = System.currentTimeMillis()
    }

    fun addData(hisBean: HisBean) {
        var items: HisBean? =null
        hisList.forEach {
            if (it.vod_id == hisBean.vod_id) {
                items = it
            }
        }

        // Removing the existing match before inserting at index 0 moves a re-watched item to the
        // front instead of duplicating it.
        if (items != null) {
            hisList.remove(items)
        }
        hisList.add(0, hisBean)
    }

    fun getItem(vod_id: String): HisBean? {
        hisList.forEach {
            if (it.vod_id == vod_id) {
                return it
            }
        }
        return null
    }

    fun getList(type_id: Int = 0): ArrayList<HisBean> {
        var list: ArrayList<HisBean> = arrayListOf()
        hisList.forEach {
            // The default type_id 0 matches only entries stored with type 0, not every entry.
            if (type_id == it.type_id) {
                list.add(it)
            }
        }
        return list
    }

    fun removeAll(list: List<HisBean>) {
        var newList = arrayListOf<HisBean>()
        list.forEach {
            if (it.isChecked) {
                newList.add(it)
            }
        }
        // Only entries flagged isChecked in the given list are removed. Matching uses data-class
        // equals, so equal entries in hisList go too.
        hisList.removeAll(newList)
    }

    fun addData(hisBean: VlogListBean) {
        hisList.forEach {
            if (it.vod_id == hisBean.vod_id) {
                return
            }
        }
        val bean = (HisBean(
            hisBean.vod_id,
            hisBean.type_id,
            hisBean.vod_name,
            hisBean.vod_pic,
            hisBean.sourceIndex,
            hisBean.numIndex,
            hisBean.view_second.toFloat(),
            hisBean.percent.toFloat()
        ))
        bean.last_view_time = hisBean.last_view_time
        hisList.add(bean)
    }


}
