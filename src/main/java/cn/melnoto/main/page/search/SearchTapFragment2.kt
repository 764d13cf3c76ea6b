/*
 * Shows a ranked list for one type id. newInstance stores the id under "type_id", and initView
 * reads it back, attaches RankingAdapter and asks SearchTapViewMpdel to load that type. observe
 * routes the view model's hotsearch updates to SearchTapHotDataObserver, which gets this fragment.
 * Taps go to HotRankItemClickListener. Each row shows a cover, name, a year · remarks · area line,
 * actor, score and a numbered rank whose color sets the first three apart.
 */
package cn.melnoto.main.page.search

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.listener.HotRankItemClickListener
import app.search.listener.SearchTapHotDataObserver
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.RankingBean
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.GlideUtil

class SearchTapFragment2(private val layoutId: Int = R.layout.fragment_search_tap2) : BaseVmFragment<SearchTapViewMpdel>() {

    var mHotAdapter: RankingAdapter = RankingAdapter()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        view?.findViewById<RecyclerView>(R.id.listview)!!
            .layoutManager = LinearLayoutManager(mContext)
        // The id falls back to 1 when the key is absent. The !! below needs arguments to be set,
        // as newInstance does.
        val intArr = arguments?.getInt("type_id", 1)
        view?.findViewById<RecyclerView>(R.id.listview)!!.adapter = mHotAdapter
        mViewModel.getData(intArr!!)
        mHotAdapter.setOnItemClickListener(HotRankItemClickListener(this))
    }

    override fun observe() {
        mViewModel.hotsearch.observe(this, SearchTapHotDataObserver(this))
    }

    override fun viewModelClass() = SearchTapViewMpdel::class.java

    class RankingAdapter : BaseQuickAdapter<RankingBean, BaseViewHolder>(R.layout.item_ranking) {

        override fun convert(helper: BaseViewHolder, item: RankingBean) {
            item.apply {
                val imgIcon = helper.getView<ImageView>(R.id.image)
                // The cover is loaded with the shared corner-rounding option used for video
                // covers.
                GlideUtil.loadImage(mContext, vod_pic, imgIcon, GlideUtil.videoCoverCornerOption)
                helper.setText(R.id.tv_vod_name, vod_name)
                helper.setText(
                    R.id.tv_vod_remarks,
                    vod_year + " · " + vod_remarks + " · " + vod_area
                )
                helper.setText(R.id.tv_vod_msg, vod_actor)
                helper.setText(R.id.tv_vod_score, vod_score)
                // The rank is the row's layout position plus one, so the first row shows 1 and the
                // tenth row shows 10.
                helper.setText(R.id.rank, String.format("%s", helper.layoutPosition + 1))
                // Positions 0, 1 and 2 each get their own rank color, and every later row shares a
                // fourth color.
                if (helper.layoutPosition == 0) {
                    helper.setTextColor(R.id.rank,Color.parseColor("#FFF6295A"))
                } else if (helper.layoutPosition == 1) {
                    helper.setTextColor(R.id.rank,Color.parseColor("#FFFB7F00"))
                } else if (helper.layoutPosition == 2) {
                    helper.setTextColor(R.id.rank,Color.parseColor("#FFFFC005"))
                } else {
                    helper.setTextColor(R.id.rank,Color.parseColor("#FF9BA0B0"))
                }
            }
        }


    }

    override fun isActivityMode(): Boolean {
        return false
    }

    companion object {
        fun newInstance(type_id : Int): SearchTapFragment2 {
            val fragment = SearchTapFragment2()
            val args = Bundle()
            // Keeping the id in the arguments lets it survive fragment recreation, where a
            // constructor parameter would be lost.
            args.putInt("type_id", type_id)
            fragment.arguments = args
            return fragment
        }
    }
}
