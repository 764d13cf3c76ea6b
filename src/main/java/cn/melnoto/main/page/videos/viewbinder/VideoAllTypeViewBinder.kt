/*
 * Renders a VideoAllTypeBean as a horizontal strip of type names and highlights the one equal to
 * item.type. Each bind creates a new LinearLayoutManager and MyAdapter. Item clicks go to a
 * VideoTypeItemClickListener that receives the adapter, the bean and this binder, which carries
 * the OnListener given at construction. The row reuses the binder_video_all_list layout and only
 * needs its recycler view.
 */
package cn.melnoto.main.page.videos.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.listeners.VideoTypeItemClickListener
import cn.melnoto.main.R
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.welvovel.base.bean.VideoAllTypeBean

class VideoAllTypeViewBinder(
    val context: Context,
    val onListener: OnListener,
) :
    ItemViewBinder<VideoAllTypeBean, VideoAllTypeViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: VideoAllTypeBean) {
        holder.recyclerZzz.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The selected type is passed in as aaType, and aaType is a var, so the highlight can
        // change after the adapter is built.
        val adapter = MyAdapter(item.typeList, item.type)
        holder.recyclerZzz.adapter = adapter
        adapter.setOnItemClickListener(VideoTypeItemClickListener(adapter, item, this))

    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.binder_video_all_list, parent, false)
        return ViewHolder(root)
    }


    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val recyclerZzz: androidx.recyclerview.widget.RecyclerView = rootView.findViewById(R.id.recycler)
    }

    class MyAdapter(list: List<String>, var aaType: String) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vod_all_type, list) {

        public override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(R.id.text, item)
            // The selection is matched by string equality; with typeList ["A","B","C"] and type
            // "B", only "B" gets shape_video_type and the main colour.
            if (aaType == item) {
                helper.setBackgroundRes(R.id.rl, R.drawable.shape_video_type)
                helper.setTextColor(R.id.text, ColorUtils.getColor(R.color.main))
            } else {
                helper.setBackgroundRes(R.id.rl, R.color.white)
                helper.setTextColor(R.id.text, ColorUtils.getColor(R.color.black))
            }

        }


    }

    /**
     * Callback contract for a chosen type: a numeric id and its display title.
     */
    interface OnListener {
        fun onClick(id: Int, title: String)

    }
}
