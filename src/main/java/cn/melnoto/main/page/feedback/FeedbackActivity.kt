/*
 * Shows a feedback form whose layout depends on the "type" extra, keeps the submit button's
 * selected state in step with the content box, and hands submission to
 * FeedbackSubmitClickListener. The fields checkType, isShowAd and adRewardVideoAd are public so
 * that helper listeners built with this activity can read or change them. FeedbackTypeListener on
 * the radio group and FeedbackClearObserver on feedbackSuccess are also built with this activity.
 * checkType starts at 1, and isShowAd starts true until initView finds no ad id. A reward ad
 * stored in adRewardVideoAd is released in onDestroy.
 */
package cn.melnoto.main.page.feedback

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import app.feedback.listener.FeedbackClearObserver
import app.feedback.listener.FeedbackSubmitClickListener
import app.feedback.listener.FeedbackTypeListener
import cn.melnoto.main.R
import com.cat.sdk.ad.ADRewardVideoAd
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity

class FeedbackActivity : BaseVmActivity<FeedbackViewModel>() {
    companion object {
        const val defaultValue = 0
    }

    var checkType = 1
    var adRewardVideoAd: ADRewardVideoAd? = null
    var isShowAd = true

    // Gives the reward ad listener access to the protected view model
    fun feedbackViewModel(): FeedbackViewModel = mViewModel

    override fun observe() {
        super.observe()
        mViewModel.feedbackSuccess.observe(this, FeedbackClearObserver(this))
    }

    override fun getLightMode(): Boolean = true

    override fun initData() {

    }

    override fun initView() {
        // An empty id from AppConfig.getAdId(6) turns isShowAd off before any listener reads it.
        if (TextUtils.isEmpty(AppConfig.getAdId(6))){
            isShowAd = false
        }
        val name = intent.getStringExtra("name")
        // Type 1 hides the type picker and puts the name extra into the box as is. Any other
        // value, including the default 0 when the extra is missing, shows the picker. In that case
        // it prefills "<name>无播放地址", so a name of "Foo" becomes "Foo无播放地址", or it leaves the box
        // empty when name is null or empty.
        when (intent.getIntExtra("type", defaultValue)) {
            1 -> {
                //求更新
                findViewById<RadioGroup>(R.id.radio_group).visibility = View.GONE
                findViewById<EditText>(R.id.et_content).setText(name)
                setHeadTitle("催更新")
            }
            else -> {
                setHeadTitle("意见反馈")
                findViewById<RadioGroup>(R.id.radio_group).visibility = View.VISIBLE
                if (!TextUtils.isEmpty(name) && name != null) {
                    findViewById<EditText>(R.id.et_content).setText("${name}无播放地址")
                }
            }
        }
        setBackVisible(true)
        setBackIsWhite(false)
        setHeadTitleColor(R.color.text_color)
        setHeadRightText("列表")
        setHeadRightTextSize(14f)
        setHeadRightTextColor(R.color.text_color)
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(FeedbackTypeListener(this))
        findViewById<TextView>(R.id.tv_download_url).text = buildString {
            append("如出现无法播放、闪退等情况。请点击\n")
            append(AppConfig.getConfigInfo()?.download_url)
            append("下载最新版本")
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(FeedbackSubmitClickListener(this))
        findViewById<EditText>(R.id.et_content).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The watcher reads the box again rather than using s, and marks submit selected
                // only while the content is non-empty.
                override fun afterTextChanged(s: Editable?) {
                    this@FeedbackActivity.findViewById<TextView>(R.id.tv_submit).isSelected = this@FeedbackActivity.findViewById<EditText>(R.id.et_content).text.toString().isNotEmpty()
                }

            })
        }
        // The text set in the when block was set before the watcher was attached, so the watcher
        // never saw it. This line brings submit's state in line with any prefilled text.
        findViewById<TextView>(R.id.tv_submit).isSelected = findViewById<EditText>(R.id.et_content).text.toString().isNotEmpty()

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }

    override fun onActionClick() {
        startActivity(Intent(this, FeedbackListActivity::class.java))
    }

    override fun viewModelClass(): Class<FeedbackViewModel> {
        return FeedbackViewModel::class.java
    }

    /**
     * adRewardVideoAd stays null unless something assigns an ad, so the ?. call skips the release
     * when no ad was ever stored.
     */
    override fun onDestroy() {
        super.onDestroy()
        adRewardVideoAd?.destory()
    }
}
