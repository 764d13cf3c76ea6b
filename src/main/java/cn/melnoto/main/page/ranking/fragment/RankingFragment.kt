/*
 * Shows one ranking category as a refreshable list. newInstance puts the type id into the fragment
 * arguments. initLayoutManager copies that id into the view model, which uses it to fetch pages,
 * and sets the click listener on the adapter. The adapter is created lazily, so initAdapter and
 * initLayoutManager both work on the same instance.
 */
package cn.melnoto.main.page.ranking.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ranking.fragment.listener.RankingFragmentItemClickListener
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.RankingBean
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.util.GlideUtil

class RankingFragment :
    BaseRefreshFragment<RankingBean, RankingFragmentViewModel>() {


    companion object {
        /**
         * The id is stored under the key "typeId", and initLayoutManager reads it back with that
         * same key.
         */
        fun newInstance(typeId: String): RankingFragment {
            val fragment = RankingFragment()
            val bundle = Bundle()
            bundle.putString("typeId", typeId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Because the adapter is lazy, the first call from either initAdapter or initLayoutManager
     * creates it, and later calls reuse it. setHeaderAndEmpty(true) lets a header and the empty
     * view show at the same time.
     */
    private val adapterLazy = lazy {
        RankingAdapter().apply {
            setHeaderAndEmpty(true)
        }
    }
    fun getRankingAdapter() = adapterLazy.value

    override fun getLayoutId(): Int {
        return R.layout.base_refresh_recyclerview
    }

    override fun initAdapter() {
        adapter = getRankingAdapter()
    }

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
        // If the arguments or the "typeId" entry are missing, calling toString on null gives the
        // text "null", so type_id is never left null.
        mViewModel.type_id = arguments?.getString("typeId").toString()
        getRankingAdapter().setOnItemClickListener(RankingFragmentItemClickListener(this))
    }

    class RankingAdapter :
        BaseQuickAdapter<RankingBean, BaseViewHolder>(R.layout.item_vod_rank) {
        override fun convert(helper: BaseViewHolder, item: RankingBean) {
            val imageView = helper.getView<ImageView>(R.id.image)
            GlideUtil.loadImage(
                mContext,
                item.vod_pic,
                imageView,
                GlideUtil.videoCoverCornerOption
            )
            helper.setText(R.id.tv_vod_name, item.vod_name)
            // Joins year, remarks and area with " | ". For example, year 2020, remarks "HD" and
            // area "US" give "2020 | HD | US".
            helper.setText(
                R.id.tv_vod_remarks,
                item.vod_year.toString() + " | " + item.vod_remarks + " | " + item.vod_area
            )
            helper.setText(R.id.tv_vod_msg, item.vod_actor)
            helper.setText(R.id.tv_vod_score, item.vod_score)
        }

    }

    override fun isActivityMode(): Boolean = false


    override fun viewModelClass(): Class<RankingFragmentViewModel> {
        return RankingFragmentViewModel::class.java
    }


}
