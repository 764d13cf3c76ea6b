/*
 * Shows the same feedback layout as FeedbackActivity, fixed to the content error title with the
 * type picker hidden, and sends feedback together with vod_id read from the "name" extra. Its
 * fields are public so VideoFeedbackSubmitListener, VideoFeedbackTypeListener and the ad listeners
 * can read or change them. There are two reward ad paths: FeedbackVideoActivityAdListener for
 * ADRewardVideoAd, and the inline mMyRewardAdInteractionListener. Both clear submitting on close,
 * and both submit checkType, the content box text and vod_id once a reward arrives. An
 * ADRewardVideoAd held in adRewardVideoAd is released in onDestroy.
 */
package cn.melnoto.main.page.feedback

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import app.feedback.listener.VideoFeedbackClearObserver
import app.feedback.listener.VideoFeedbackSubmitListener
import app.feedback.listener.VideoFeedbackTypeListener
import cn.melnoto.main.R
import com.cat.sdk.ad.ADRewardVideoAd
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity
import com.wc.basead.listener.MyRewardAdInteractionListener

class FeedbackVideoActivity : BaseVmActivity<FeedbackViewModel>() {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Starts at 0, the type_id that FeedbackListActivity labels 内容报错, the same text as this
     * screen's title. With the radio group hidden, the user cannot pick another type here.
     */
    var checkType = 0
    var adRewardVideoAd: ADRewardVideoAd? = null
    var isShowAd = true
    var vod_id = ""

    // Gives the reward ad listener access to the protected view model
    fun feedbackViewModel(): FeedbackViewModel = mViewModel

    override fun observe() {
        super.observe()
        mViewModel.feedbackSuccess.observe(this, VideoFeedbackClearObserver(this))
    }

    override fun getLightMode(): Boolean = true

    override fun initData() {

    }

    override fun initView() {
        // An empty id from AppConfig.getAdId(6) turns isShowAd off before any listener reads it.
        if (TextUtils.isEmpty(AppConfig.getAdId(6))){
            isShowAd = false
        }
        // Here the "name" extra holds the value passed as the third argument of gbookMessage, not
        // text for the content box.
        vod_id = intent.getStringExtra("name")
        // Every type value takes the single else branch, so the extra has no effect on what the
        // screen shows.
        when (intent.getIntExtra("type", defaultValue)) {
            else -> {
                setHeadTitle("内容报错")
                findViewById<RadioGroup>(R.id.radio_group).visibility = View.GONE
                findViewById<TextView>(R.id.tv_radio_group_title).visibility = View.GONE
            }
        }
        setBackVisible(true)
        setBackIsWhite(false)
        setHeadTitleColor(R.color.text_color)
        setHeadRightText("列表")
        setHeadRightTextSize(14f)
        setHeadRightTextColor(R.color.text_color)
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener(VideoFeedbackTypeListener(this))
        findViewById<TextView>(R.id.tv_download_url).text = buildString {
            append("如出现无法播放、闪退等情况。请点击\n")
            append(AppConfig.getConfigInfo()?.download_url)
            append("下载最新版本")
        }
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(VideoFeedbackSubmitListener(this))
        findViewById<EditText>(R.id.et_content).apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    this@FeedbackVideoActivity.findViewById<TextView>(R.id.tv_submit).isSelected = this@FeedbackVideoActivity.findViewById<EditText>(R.id.et_content).text.toString().isNotEmpty()
                }

            })
        }
        // Sets submit's selected state once at start, since the watcher above only fires on later
        // edits.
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

    override fun onDestroy() {
        super.onDestroy()
        adRewardVideoAd?.destory()
    }

    /**
     * This listener is a property of the activity itself, so it reaches mViewModel directly rather
     * than through feedbackViewModel().
     */
    var mMyRewardAdInteractionListener: MyRewardAdInteractionListener = object : MyRewardAdInteractionListener() {
        override fun onAdClose() {
            super.onAdClose()
            mViewModel.submitting.value = false
        }

        // On reward it clears submitting, sets isShowAd false and submits checkType, the box text
        // and vod_id, the same steps as FeedbackVideoActivityAdListener.onADReward.
        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            super.onRewardArrived(isRewardValid, rewardType, extraInfo)
            mViewModel.submitting.value = false
            isShowAd = false
            mViewModel.gbookMessage(
                checkType,
                findViewById<EditText>(R.id.et_content).text.toString(),
                vod_id
            )
        }
    }
}
