/*
 * Shows the ranking list for one category, passed in as typeId. Pages load through
 * RankingFragmentViewModel, sorted by the order held in AppConfig.order. RankingFragment builds
 * one instance per category and calls initData when the user picks a new order. This fragment also
 * reloads by itself each time it becomes the shown page. RankingAdapter draws each row and numbers
 * it by its list position.
 */
package cn.melnoto.main.page.main.ranking

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.RankingBean
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.util.GlideUtil
import cn.talroro.PlayerActivityConfig

class RankingChildFragment : BaseRefreshFragment<RankingBean, RankingFragmentViewModel>() {

    companion object {
        /**
         * The category id travels in the arguments bundle under "typeId" so it survives fragment
         * recreation; initLayoutManager reads it back before the first load.
         */
        fun newInstance(typeId: String): RankingChildFragment {
            val fragment = RankingChildFragment()
            val bundle = Bundle()
            bundle.putString("typeId", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Lazy so that one adapter instance is both handed to the base class in initAdapter and given
     * its click listener in initLayoutManager; header and empty view are set to show together.
     */
    val rankingAdapter by lazy {
        RankingAdapter().apply {
            setHeaderAndEmpty(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ranking_child
    }

    override fun initAdapter() {
        // Assigned only once, so a repeated call keeps the existing adapter and the rows it
        // already holds.
        if (adapter == null) {
            adapter = rankingAdapter
        }
    }

    /**
     * Sets the new order and reloads from the first page; RankingFragment calls this only for the
     * page currently on screen.
     */
    fun initData(type: String) {
        mViewModel.order = type
        mViewModel.refresh()
    }

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
        // Seeds the order with the one last chosen in RankingFragment, which stores it in
        // AppConfig.order, and sets the category before any load runs.
        mViewModel.order = AppConfig.order
        mViewModel.type_id = arguments?.getString("typeId").toString()
        rankingAdapter.setOnItemClickListener { adapter, _, position ->
            PlayerActivityConfig.startBySearchResult((adapter.data[position] as RankingBean).vod_id.toString())
        }
    }

    override fun observe() {
        super.observe()
    }

    override fun isActivityMode(): Boolean {
        return false
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Each time this page becomes the shown one it rereads AppConfig.order and reloads, so an
        // order picked while another tab was on screen still applies here.
        if (menuVisible) {
            mViewModel.order = AppConfig.order
            mViewModel.refresh()
        }
    }

    class RankingAdapter : BaseQuickAdapter<RankingBean, BaseViewHolder>(R.layout.item_ranking) {
        override fun convert(holder: BaseViewHolder, item: RankingBean) {
            val imageView: ImageView = holder.getView(R.id.image)
            GlideUtil.loadImage(mContext, item.vod_pic, imageView, GlideUtil.videoCoverCornerOption)
            holder.setText(R.id.tv_vod_name, item.vod_name)
            holder.setText(R.id.tv_vod_remarks, "${item.vod_year} | ${item.vod_remarks} | ${item.vod_area}")
            holder.setText(R.id.tv_vod_msg, item.vod_actor)
            holder.setText(R.id.tv_vod_score, item.vod_score)
            // The rank is the position plus one, so the top row reads "1"; rows 0, 1 and 2 each
            // get their own colour and every later row shares one.
            holder.setText(R.id.rank, String.format("%s", holder.layoutPosition + 1))
            when (holder.layoutPosition) {
                0 -> {
                    holder.setTextColor(R.id.rank, Color.parseColor("#FFF6295A"))
                }
                1 -> {
                    holder.setTextColor(R.id.rank, Color.parseColor("#FFFB7F00"))
                }
                2 -> {
                    holder.setTextColor(R.id.rank, Color.parseColor("#FFFFC005"))
                }
                else -> holder.setTextColor(R.id.rank, Color.parseColor("#FF9BA0B0"))
            }
        }
    }

    override fun viewModelClass(): Class<RankingFragmentViewModel> {
        return RankingFragmentViewModel::class.java
    }
}
