/*
 * Item-child click handler for the score shop grid that turns a tap on an entry's buy button into
 * an exchange request for that entry's number of days.
 */
package app.scoretask.listeners

import android.view.View
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreShopActivity
import cn.melnoto.main.page.main.user.score.ScoreShopActivity.MyAdapter
import cn.melnoto.main.page.main.user.score.ScoreShopViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.ScoreDaysBean

/**
 * 兑换免广告时长
 */
class ScoreShopItemClickListener(private val adapter: MyAdapter, private val activity: ScoreShopActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Only the view with id tv_bay reacts; taps on other child views of the item fall through.
        when (view.id) {
            R.id.tv_bay -> {
                // Reads from the adapter given at construction, not the callback's parameter; days
                // is sent as text, so 7 becomes "7".
                val bean: ScoreDaysBean? = this.adapter.getItem(position)
                activity.mViewModel.exchangeScore(bean!!.days.toString())
            }
        }
    }
}
