/*
 * Runs the points shop screen: initData asks the view model for the day packages, and observe
 * hands its three LiveData fields to listener classes that take this activity. onResume reloads
 * the user profile each time the screen returns, refreshing loginDataBean. The ad-free end label
 * is set once in initView from AppConfig. MyAdapter binds each ScoreDaysBean row and registers its
 * buy button as a child click.
 */
package cn.melnoto.main.page.main.user.score

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.scoretask.listeners.ScoreShopListObserver
import app.scoretask.listeners.ScoreShopPointObserver
import app.scoretask.listeners.ScoreShopToastObserver
import app.scoretask.listeners.ShopInfoClickListener
import app.scoretask.listeners.ScoreTaskClickListener
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.ScoreDaysBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.BaseVmActivity

/**
 *  积分商城
 */
@SuppressLint("SetTextI18n")
class ScoreShopActivity(
    private val layoutId: Int = R.layout.activity_score_shop,
    private val lightMode: Boolean = true
) : BaseVmActivity<ScoreShopViewModel>() {
    /**
     * Both values come from constructor parameters whose defaults also give Kotlin the no-argument
     * constructor the system uses to create the activity.
     */
    override fun getLayoutId() = layoutId
    override fun getLightMode() = lightMode


    override fun viewModelClass(): Class<ScoreShopViewModel> = ScoreShopViewModel::class.java

    override fun initData() = mViewModel.getScoreDays()


    override fun initView() {

        setHeadTitle("积分商城")

        findViewById<LinearLayout>(R.id.tv_to_task).setOnClickListener(ScoreTaskClickListener(this))
        findViewById<TextView>(R.id.tv_score_shop_info).setOnClickListener(ShopInfoClickListener(this))

        // free_time is in seconds
        if (System.currentTimeMillis() > (AppConfig.configInfo?.free_time!! * 1000)) {
            // free_time is scaled to milliseconds (100 becomes 100000) and compared with the
            // clock; once passed, INVISIBLE keeps the label's space in the layout.
            findViewById<TextView>(R.id.tv_time).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.tv_time).text =
                "免广告至：" + (AppConfig.configInfo?.free_time!! * 1000).toDateTime()
            findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
        }

    }


    @Suppress("UNCHECKED_CAST")
    override fun observe() {
        super.observe()
        mViewModel.run {
            mScoreDaysBean.observe(this@ScoreShopActivity, ScoreShopListObserver(this@ScoreShopActivity))
            loginDataBean.observe(this@ScoreShopActivity, ScoreShopPointObserver(this@ScoreShopActivity))
            apiResult.observe(this@ScoreShopActivity, ScoreShopToastObserver(this@ScoreShopActivity))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a non-null result with request code 999 and result code 1 is passed on: this screen
        // replies with result 1 and its own starting intent, then closes.
        if (data != null && requestCode == 999 && resultCode == 1) {
            setResult(1, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getUserProfile()
    }

    class MyAdapter : BaseQuickAdapter<ScoreDaysBean, BaseViewHolder>(R.layout.item_score_shop) {
        override fun convert(helper: BaseViewHolder, item: ScoreDaysBean) {
            helper.setText(R.id.tv_days, StringBuilder("免广告").append(item.days).append("天").toString())
            helper.setText(R.id.tv_score, "${item.score}积分")
            helper.addOnClickListener(R.id.tv_bay)
        }
    }

}
