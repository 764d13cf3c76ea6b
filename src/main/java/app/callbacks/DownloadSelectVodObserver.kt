/*
 * Observes the video detail and copies its id, name and picture into the download selection
 * fragment. The grid is built only while the list has no layout manager, so later values update
 * these fields but keep the first span count and adapter.
 */
package app.callbacks

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talroro.DownloadSelectFragment
import cn.talroro.R
import com.welvovel.base.bean.VodBean

/**
 * 影片的详情观察者
 */
class DownloadSelectVodObserver(private val fragment: DownloadSelectFragment) : Observer<VodBean?> {

    override fun onChanged(value: VodBean?) {
        // A null value throws here.
        fragment.mId = value!!.vod_id
        fragment.mName = value.vod_name
        fragment.mPic = value.vod_pic
        //只在初始化RecyclerView
        if (fragment.view?.findViewById<RecyclerView>(R.id.rv_downloadlist)!!.layoutManager == null) {
            // Type 3 gets a 3-column grid; any other type gets 5.
            fragment.spanCount = if (value.type_id == 3) 3 else 5
            fragment.view?.findViewById<RecyclerView>(R.id.rv_downloadlist)!!.layoutManager =
                GridLayoutManager(fragment.mContext, fragment.spanCount, RecyclerView.VERTICAL, false)
            fragment.view?.findViewById<RecyclerView>(R.id.rv_downloadlist)!!.adapter = fragment.mAdapter
        }
    }

}
