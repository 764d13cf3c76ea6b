/*
 * Handles a type entry tap by either posting to the "changeTab" event channel or opening the full
 * video list with the entry's filters.
 */
package app.home.listener2

import android.view.View
import cn.melnoto.main.page.main.home.viewbinder.TypeViewBinder
import cn.melnoto.main.page.videos.VideoAllActivity
import com.welvovel.base.bean.HomeDataBean
import com.jeremyliao.liveeventbus.LiveEventBus

class TypeEntryAltClickListener(val item: HomeDataBean.ListDTO, val binder: TypeViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type id "20" posts to_type_id, and every other id passes classes, area, year and the
        // binder's type_name.
        if ("20" == item.type_id) {
            LiveEventBus.get<String>("changeTab").post(item.to_type_id)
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
