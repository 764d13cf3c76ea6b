/*
 * Binds a VideoAllBean row to a nested grid that shows the bean's list in three columns. Each bind
 * gives the row a new GridLayoutManager and MyAdapter over item.list. The adapter's convert loads
 * the cover with Glide and fills the name, remarks and content texts. Item clicks go to a
 * VideoItemPlayClickListener built from the whole bound bean.
 */
package cn.melnoto.main.page.videos.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.listeners.VideoItemPlayClickListener
import cn.melnoto.main.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.VideoAllBean

class VideoAllListViewBinder(val context: Context) :
    ItemViewBinder<VideoAllBean, VideoAllListViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: VideoAllBean) {
        // The layout manager and adapter are replaced on every bind, so a recycled holder never
        // keeps the previous row's entries; for example, 7 entries lay out as rows of 3, 3 and 1.
        holder.recyclerZzz.layoutManager = GridLayoutManager(context, 3)
        val adapter = MyAdapter((item.list))
        holder.recyclerZzz.adapter = adapter
        // The listener is built from the whole bean rather than one entry, so each row's clicks
        // are tied to that row's data.
        adapter.setOnItemClickListener(VideoItemPlayClickListener(item))


    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.binder_video_all_list, parent, false)
        return ViewHolder(root)
    }


    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val recyclerZzz: androidx.recyclerview.widget.RecyclerView = rootView.findViewById(R.id.recycler)
        val ad_fagment: FrameLayout = rootView.findViewById(R.id.ad_fagment)
    }

    /**
     * The list is handed to BaseQuickAdapter as given, so the grid shows exactly item.list in its
     * order.
     */
    class MyAdapter(
        list: ArrayList<VideoAllBean.ListBean>
    ) :
        BaseQuickAdapter<VideoAllBean.ListBean, BaseViewHolder>(R.layout.item_vod_v2, list) {

        public override fun convert(helper: BaseViewHolder, item: VideoAllBean.ListBean) {
            // Glide.with(itemView) ties the load to the item view, and into() replaces any earlier
            // request on the same ImageView when the holder is reused.
            Glide.with(helper.itemView)
                .load(item.vod_pic)
                .into(helper.getView<ImageView>(R.id.image))
            helper.setText(R.id.tv_vod_name, item.vod_name)
            helper.setText(R.id.tv_vod_remarks, item.vod_remarks)
            helper.setText(R.id.tv_vod_msg, item.vod_content)

        }

    }
}
