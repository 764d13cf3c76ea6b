/*
 * Shows one live tab as a three-column grid of items parsed from the content string passed in
 * through newInstance, and opens LivePlayerActivity with the tapped item. The adapter is built
 * lazily on first use in initView and shares mList, so the items parsed into mList are what the
 * grid shows and what a click position looks up.
 */
package cn.melnoto.main.page.main.found.live

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.talroro.live.LivePlayerActivity
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.LiveItemBean
import com.welvovel.base.ui.BaseVmFragment

class LiveMainFragment : BaseVmFragment<LiveMainViewModel>() {

    companion object {
        /**
         * The string goes into the arguments Bundle under "content", where initView reads it back
         * with !!, so the fragment must be created through this method.
         */
        fun newInstance(content: String): LiveMainFragment {
            val bundle = Bundle()
            bundle.putString("content", content)
            val liveMainFragment = LiveMainFragment()
            liveMainFragment.arguments = bundle
            return liveMainFragment
        }
    }
    var mList: MutableList<LiveItemBean> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_main
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(mContext, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        // Entries are separated by "#"; each entry is "title$source$source..."
        var content: String = requireArguments().getString("content")!!
        var itempot = content.split("#")
        // For example, "A$u1$u2#B$u3" gives two beans: title A with sources [u1, u2] and title B
        // with [u3]. An entry with no "$" gets an empty source list.
        for (item in itempot) {
            var itemlist = item.split("$")
            var itembean = LiveItemBean(itemlist[0], itemlist.subList(1, itemlist.size) )
            mList.add(itembean)
        }
    }

    override fun observe() {

    }

    override fun viewModelClass(): Class<LiveMainViewModel> {
        return LiveMainViewModel::class.java
    }

    val mAdapter: FunctionAdapter by lazy {
        FunctionAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val bean = mList[position];
                startActivity(Intent(mContext, LivePlayerActivity::class.java).apply {
                    putExtra("bean", bean)
                })
            }
        }
    }
    inner class FunctionAdapter : BaseQuickAdapter<LiveItemBean, BaseViewHolder>(
        R.layout.item_live_item, mList
    ) {
        override fun convert(helper: BaseViewHolder, item: LiveItemBean) {
            helper.setText(R.id.title, item.title)
        }
    }
}
