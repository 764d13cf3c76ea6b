/*
 * Handles a tap on a home list item. An item with type_id "20" posts its to_type_id on the
 * "changeTab" event bus channel instead of opening a screen. Every other item opens the full video
 * list, filtered by its classes, area and year.
 */
package app.home.listener

import android.view.View
import cn.melnoto.main.page.main.home.HomeChild22Fragment
import cn.melnoto.main.page.videos.VideoAllActivity
import com.welvovel.base.bean.HomeDataBean
import com.jeremyliao.liveeventbus.LiveEventBus

class HomeListItemClickListener(
    private val item: HomeDataBean.ListDTO,
    private val fragment: HomeChild22Fragment,
    private val adapter: HomeChild22Fragment.MyAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(item) {
            if ("20" == type_id) {
                LiveEventBus.get<String>("changeTab").post(to_type_id)
            } else {
                // Fragments typed "美剧" or "韩剧" pass "电视剧" as the type; all others pass their own
                // type_name unchanged.
                if ("美剧" == fragment.type_name || "韩剧" == fragment.type_name) {
                    VideoAllActivity.start(
                        adapter.mContext,
                        classes,
                        area,
                        year,
                        "电视剧"
                    )
                } else {
                    VideoAllActivity.start(
                        adapter.mContext,
                        classes,
                        area,
                        year,
                        fragment.type_name
                    )
                }
            }
        }
    }
}
