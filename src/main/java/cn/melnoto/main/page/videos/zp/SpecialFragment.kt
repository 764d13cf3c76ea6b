/*
 * Shows a paged list of topics from MainViewModel in a pull-to-refresh RecyclerView, and tapping a
 * row opens SpecialDetailActivity. Refresh and load-more both call getSpecialList with the page
 * counter pg, and the specialListBean observer replaces or appends the rows based on pg, then ends
 * the refresh or load animation. isGet works as a trigger: setting it to true asks for the current
 * page. The no-network panel is shown only while the device is offline and no list has arrived
 * yet.
 */
package cn.melnoto.main.page.videos.zp

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.SpecialListBean
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.bus.Bus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SpecialFragment : BaseVmFragment<MainViewModel>() {
    /**
     * Page number of the latest request; 1 means the rows are replaced, and any higher value means
     * they are appended.
     */
    var pg = 1
    val dataList: ArrayList<SpecialListBean.DataBean> = ArrayList()
    val adapter = MyAdapter(dataList)
    override fun getLayoutId(): Int {
        return R.layout.fragment_special
    }

    override fun initView() {
        setHeadBackVisible(false)
        setHeadTitle("专题")
        setHeadTitleColor(R.color.text_color)
        val rvSpecial = requireView().findViewById<RecyclerView>(R.id.rv_special)
        rvSpecial.layoutManager = LinearLayoutManager(mContext)
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pg is raised before the request and lowered again if the request fails.
                pg++
                mViewModel.getSpecialList(pg)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pg = 1
                // A refresh starts paging again from page 1, so load-more is switched back on
                // here.
                refreshLayout.setEnableLoadMore(true)
                mViewModel.getSpecialList(pg)
            }

        })
        rvSpecial.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as SpecialListBean.DataBean
            SpecialDetailActivity.start(requireActivity(), item.getTopic_name(), item.getTopic_id().toString(), item.getTopic_pic_slide())
        }
        // A fetch is triggered only when the ViewModel holds no list yet. A list it already holds
        // reaches the screen through the observer without a new request.
        if (mViewModel.specialListBean.value == null) {
            mViewModel.isGet.value = true
        }
        val rlNoNetwork = requireView().findViewById<RelativeLayout>(R.id.rl_no_network)
        if (!AppConfig.network && mViewModel.specialListBean.value == null) {
            rlNoNetwork.visibility = View.VISIBLE
        } else {
            rlNoNetwork.visibility = View.GONE
        }
        // The bus reports network changes and applies the same panel rule as above.
        Bus.observe<Boolean>("network", this) {
            val noNetworkView = requireView().findViewById<RelativeLayout>(R.id.rl_no_network)
            if (!it && mViewModel.specialListBean.value == null) {
                noNetworkView.visibility = View.VISIBLE
            } else {
                noNetworkView.visibility = View.GONE
            }
        }
        rlNoNetwork.setOnClickListener {
            mViewModel.isGet.value = true
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
    }

    override fun observe() {
        mViewModel.apply {
            specialListBean.observe(this@SpecialFragment) {
                it?.apply {
                    val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                    // On a non-200 code, pg is rolled back. For example, a failed request for page
                    // 3 leaves pg at 2, so the next load-more asks for 3 again. Both finish calls
                    // end whichever animation is running.
                    if (getCode() != 200) {
                        if (pg > 1) {
                            pg--
                        }
                        refreshLayout.finishLoadMore(false)
                        refreshLayout.finishRefresh(false)
                        return@observe
                    }
                    //展示
                    val rlNoNetwork = requireView().findViewById<RelativeLayout>(R.id.rl_no_network)
                    rlNoNetwork.visibility = View.GONE
                    // pg is 1 on the first load and after a pull-to-refresh.
                    if (pg == 1) {
                        adapter.replaceData(getList().orEmpty())
                        refreshLayout.finishRefresh()
                    } else {
                        adapter.addData(getList().orEmpty())
                        refreshLayout.finishLoadMore()
                        // A page of fewer than 20 rows is treated as the last one: 12 rows
                        // appended ends paging. This check runs only for pages after the first.
                        if (getList().orEmpty().size < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData()//将不会再次触发加载更多事件
                        }
                    }
                }
            }
            // Requests page pg as it stands, not page 1, and is skipped while the host activity is
            // finishing or destroyed.
            isGet.observe(this@SpecialFragment) {
                if (it != true) {
                    return@observe
                }
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    mViewModel.getSpecialList(pg)
                }
            }
        }

    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back into view with still no list starts the load again.
        if (!hidden && mViewModel.specialListBean.value == null) {
            mViewModel.isGet.value = true
        }
    }

    @SuppressLint("SetTextI18n")
    class MyAdapter(list: ArrayList<SpecialListBean.DataBean>) :
        BaseQuickAdapter<SpecialListBean.DataBean, BaseViewHolder>(R.layout.item_special, list) {
        override fun convert(helper: BaseViewHolder, item: SpecialListBean.DataBean) {
            Glide.with(helper.itemView).load(item.getTopic_pic_slide()).into(helper.getView<ImageView>(R.id.iv_special))
            helper.setText(R.id.tv_special_content, item.getTopic_name())
            // The count label puts getTotal between two fixed strings.
            helper.setText(R.id.tv_special_num, StringBuilder().append('共').append(item.getTotal()).append("部影片").toString())
        }

    }

    companion object {
        /**
         * Arguments are set to an empty Bundle.
         */
        fun newInstance(): SpecialFragment {
            return SpecialFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
