/*
 * Shows the ranking screen: initData asks RankingViewModel to fetch the ranking types, and observe
 * attaches a RankingListObserver to rankType, so the screen reacts to each list the view model
 * posts.
 */
package cn.melnoto.main.page.ranking

import app.ranking.listener2.RankingListObserver
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class RankingActivity : BaseVmActivity<RankingViewModel>() {
    override fun viewModelClass(): Class<RankingViewModel> = RankingViewModel::class.java


    override fun getLightMode(): Boolean = true
    override fun getLayoutId(): Int = R.layout.activity_ranking

    override fun initView() {

    }

    override fun initData() {
        mViewModel.getHomeVodTypeData()
    }

    override fun observe() {
        super.observe()
        mViewModel.rankType.observe(this, RankingListObserver(this))
    }

    companion object {
        const val defaultIndex = 0
    }
}
