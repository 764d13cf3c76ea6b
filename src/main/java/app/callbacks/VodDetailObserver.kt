/*
 * Fills the episode panel when video detail arrives: it writes vod_remarks to tv_watch2 and, the
 * first time only, sets up rv_downloadlist as a vertical grid bound to the fragment's selection
 * adapter.
 */
package app.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talroro.PlayListFragment
import cn.talroro.R
import com.welvovel.base.bean.VodBean

/**
 * 视频详情数据加载完成观察者：映射 [PlayListFragment] 中的匿名 Observer 对象。
 *
 * @property fragment PlayListFragment
 */
class VodDetailObserver(
    private val fragment: PlayListFragment
) : Observer<VodBean?> {

    override fun onChanged(bean: VodBean?) {
        // The detail is cleared (null) while an automatic source search runs.
        if (bean == null) return
        fragment.view!!.findViewById<TextView>(R.id.tv_watch2).text = bean.vod_remarks
        // The layout manager doubles as a set-up-once flag, so later detail updates leave the grid
        // and adapter untouched.
        if (fragment.view!!.findViewById<RecyclerView>(R.id.rv_downloadlist).layoutManager == null) {
            // type_id 3 gets 3 columns and any other type gets 5; the count is kept on the
            // fragment.
            fragment.mColumnCount = if (bean.type_id != 3) 5 else 3
            fragment.view!!.findViewById<RecyclerView>(R.id.rv_downloadlist).apply {
                layoutManager =
                    GridLayoutManager(
                        fragment.mContext,
                        fragment.mColumnCount,
                        RecyclerView.VERTICAL,
                        false
                    )
                adapter = fragment.selectionAdapter
            }
        }
    }
}
