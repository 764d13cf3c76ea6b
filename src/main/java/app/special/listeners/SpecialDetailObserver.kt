/*
 * Each non-null bean appends its vod list to dataList, refreshes the adapter and stores the topic
 * id in isCollageId, which the collage click listener later reads.
 */
package app.special.listeners

import androidx.lifecycle.Observer
import cn.melnoto.main.page.videos.zp.SpecialDetailActivity
import com.welvovel.base.bean.SpecialDetailBean

class SpecialDetailObserver(val activity: SpecialDetailActivity): Observer<Any> {
    override fun onChanged(p0: Any?) {
        val bean: SpecialDetailBean? = p0 as SpecialDetailBean?
        if (bean != null) {
            // A null info or vod list throws here through !!, and each emission adds rows rather
            // than replacing them.
            activity.dataList.addAll(bean.getInfo()!!.getVod_list()!!)
            activity.adapter.notifyDataSetChanged()
            activity.isCollageId = bean.getInfo()!!.getTopic_id().toString()
        }
    }
}
