/*
 * Opens TopicDetailsActivity for the topic clicked in the fragment's list.
 */
package app.topic.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.topic.TopicDetailsActivity
import cn.melnoto.main.page.main.topic.TopicFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class TopicFragmentItemClickListener(val adapter: TopicFragment.MyAdapter,val fragment: TopicFragment) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val intent = Intent(fragment.mContext, TopicDetailsActivity::class.java)

        // The item is read from the adapter passed to the constructor, not the baseAdapter
        // argument; its topic_id is stored under the key topic_id.
        intent.putExtra("topic_id", adapter.getItem(position)?.topic_id)

        // Starts the activity through fragment.mContext, the same context used to build the
        // intent.
        fragment.mContext.startActivity(intent)

    }


}
