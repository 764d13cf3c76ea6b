/*
 * Handles a type entry tap by either posting to the "changeTab" channel or opening the full video
 * list with the entry's classes, area and year.
 */
package app.home.listener2

import android.view.View
import cn.melnoto.main.page.main.home.viewbinder.TypeViewBinder
import cn.melnoto.main.page.videos.VideoAllActivity
import com.welvovel.base.bean.HomeDataBean
import com.jeremyliao.liveeventbus.LiveEventBus

class TypeEntryTwoAltClickListener(val item: HomeDataBean.ListDTO, val binder: TypeViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type id "20" only posts to_type_id, and nothing is opened here.
        if ("20" == item.type_id) {
            LiveEventBus.get<String>("changeTab").post(item.to_type_id)
        } else {
            // Binder type names "美剧" and "韩剧" are both sent as "电视剧". Any other name passes
            // through unchanged, so "电影" is sent as "电影".
            if ("美剧" == binder.type_name || "韩剧" == binder.type_name) {
                VideoAllActivity.start(
                    binder.context,
                    item.classes,
                    item.area,
                    item.year,
                    "电视剧"
                )
            } else {
                VideoAllActivity.start(
                    binder.context,
                    item.classes,
                    item.area,
                    item.year,
                    binder.type_name
                )
            }
        }
    }
}
