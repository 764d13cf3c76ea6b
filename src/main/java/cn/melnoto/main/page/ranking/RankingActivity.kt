package cn.melnoto.main.page.ranking

import app.ranking.listener2.RankingObserver
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class RankingActivity : BaseVmActivity<RankingViewModel>() {
    override fun viewModelClass(): Class<RankingViewModel> = RankingViewModel::class.java


    override val lightMode: Boolean
        get() = true
    override val layoutId: Int
        get() = R.layout.activity_ranking

    override fun initView() {

    }

    /**
     * The type list arrives later through rankType, which observe() watches.
     */
    override fun initData() {
        mViewModel.getHomeVodTypeData()
    }

    override fun observe() {
        super.observe()
        // RankingObserver gets the activity itself and runs on every new type list.
        mViewModel.rankType.observe(this, RankingObserver(this))
    }

    companion object {
        const val defaultIndex = 0
    }
}
