/*
 * Fills the topic detail screen from an observed SpecialDetailBean: header title, slide image,
 * blurb text, and a new list adapter holding the topic's videos.
 */
package app.topic.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.topic.TopicDetailsActivity
import com.welvovel.base.bean.SpecialDetailBean
import com.welvovel.base.util.GlideUtil

class TopicDetailsObserver(private val activity: TopicDetailsActivity) : Observer<Any> {

    override fun onChanged(data: Any) {

        val specialDetailBean = data as SpecialDetailBean

        // When getInfo() returns null, nothing on the screen is changed.
        specialDetailBean.getInfo()?.apply {

            activity.setHeadTitle(getTopic_name())

            GlideUtil.loadImage(
                activity,
                getTopic_pic_slide(),
                activity.findViewById(R.id.img)
            )

            activity.findViewById<TextView>(R.id.tv_topic_blurb).text = getTopic_blurb()

            // A new adapter is built on every emission and replaces the one on the RecyclerView.
            val adapter = TopicDetailsActivity.MyAdapter()

            // Data is set before the adapter is attached to the RecyclerView.
            adapter.setNewData(getVod_list())

            activity.findViewById<RecyclerView>(R.id.recycler).adapter = adapter

            // The listener holds this same adapter, so clicks look up items in the data set just
            // above.
            adapter.onItemClickListener = TopicAdapterItemClickListener(adapter)


        }
    }
}
