/*
 * Runs the score-task screen. It asks the view model for task and sign-in data, and observer
 * objects bound in observe() render that data into three lists and the sign-in area. Task rows are
 * drawn by EverydayTaskAdapter, which picks labels and counters from each item's type and status.
 * Rewarded video ads are loaded through showRewardVideoAd, and a reward calls checkAward, whose
 * result triggers the task and sign-in requests again. The fields dialog, adRewardVideoAd and
 * custom are public so that listener objects given this activity, such as SignRewardVideoListener,
 * can use them.
 */
package cn.melnoto.main.page.main.user.score

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scoretask.listeners.ClaimScoreClick
import app.scoretask.listeners.EverydayTaskItemClick
import app.scoretask.listeners.OpenScoreInfoClick
import app.scoretask.listeners.ScoreTaskItemClickListener
import app.scoretask.listeners.ScoreTaskObserver
import app.scoretask.listeners.SignInfoObserver
import app.scoretask.listeners.SignResultObserver
import app.scoretask.listeners.VideoItemClickListener
import cn.melnoto.main.R
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADRewardVideoAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.ScoreTaskBean
import com.welvovel.base.bean.SignInfoBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.AdConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that the Android framework needs to create an activity.
 */
class ScoreTaskActivity(
    private val layoutId: Int = R.layout.activity_score_task,
    private val lightMode: Boolean = true
) : BaseVmActivity<ScoreTaskViewModel>() {
    override fun getLayoutId() = layoutId
    override fun getLightMode() = lightMode

    var showVideoDialog: Boolean = false
    /**
     * Holds the current ad instance. showRewardVideoAd destroys it before replacing it, and
     * onDestroy destroys the last one.
     */
    var adRewardVideoAd: ADRewardVideoAd? = null
    /**
     * Dismissed and cleared when mIsGetScore emits, and dismissed by SignRewardVideoListener.
     * againRewardVideoAdDialog uses its own local dialog, not this field.
     */
    var dialog: AlertDialog? = null

    /**
     * Recomputed on each read and always Dispatchers.IO. The countdown runs in lifecycleScope
     * instead.
     */
    val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Used for both the daily and the newcomer task lists. It is an inner class because it reads
     * mViewModel.
     */
    inner class EverydayTaskAdapter :
        BaseQuickAdapter<ScoreTaskBean.EverydayTaskBean, BaseViewHolder>(
            R.layout.item_task_everyday
        ) {
        /**
         * Binds one task row. With this holder, setGone(id, true) shows a view and setGone(id,
         * false) sets it gone.
         */
        override fun convert(holder: BaseViewHolder, item: ScoreTaskBean.EverydayTaskBean) {
            holder.setText(R.id.tv_task_title, item.name)
            holder.setText(R.id.tv_wlq, "+${item.score}")

            // Rows are recycled, so tv_task_title2 is hidden first, and only the video-task branch
            // shows it again.
            holder.setGone(R.id.tv_task_title2, false)

            //判断是不是看视频
            if (item.type == mViewModel.mScoreTaskBean.value!!.task_type) {
                // A row counts as the video task when its type equals task_type of the current
                // task bean, which must already be set because it is read with !! on every bind.
                // The reward is random, so a placeholder replaces the score, and tv_wlq is the
                // only one of the three state labels shown, whatever the status.
                holder.setText(R.id.tv_wlq, "+？？")
                holder.setGone(R.id.tv_wlq, true)
                holder.setGone(R.id.tv_ylq, false)
                holder.setGone(R.id.tv_dlq, false)
                holder.setText(R.id.tv_task_title2, "(数量随机)")
                holder.setGone(R.id.tv_task_title2, true)

                // Shows the watched count against the daily limit. For example, vod_ad_num 3 and
                // vod_ad_total 10 put 3 in tv2 and /10 in tv3, after the limit sentence in tv1.
                mViewModel.mScoreTaskBean.value?.let {
                    holder.setText(R.id.tv1, "每日最多" + it.vod_ad_total + "次，已看")
                    holder.setText(R.id.tv2, "" + it.vod_ad_num)
                    holder.setText(R.id.tv3, "/" + it.vod_ad_total + "次")
                    holder.setGone(R.id.tv1, true)
                    holder.setGone(R.id.tv2, true)
                    holder.setGone(R.id.tv3, true)
                }
            } else {
                // The first_* types show a one-off completed counter.
                if ("first_comment".equals(item.type)) {
                    holder.setText(R.id.tv1, "已完成")
                    // tv2 is set to 1 only once status is above 0.
                    if (item.status > 0) {
                        holder.setText(R.id.tv2, "1")
                    }
                    holder.setGone(R.id.tv1, true)
                    holder.setGone(R.id.tv2, true)
                    holder.setGone(R.id.tv3, true)
                    // Exactly one state label is shown for each status: 0 shows tv_wlq, 1 shows
                    // tv_dlq and 2 shows tv_ylq. Any other status hides all three.
                    holder.setGone(R.id.tv_ylq, item.status == 2)
                    holder.setGone(R.id.tv_wlq, item.status == 0)
                    holder.setGone(R.id.tv_dlq, item.status == 1)
                } else if ("first_danmu".equals(item.type)) {
                    holder.setText(R.id.tv1, "已完成")
                    if (item.status > 0) {
                        holder.setText(R.id.tv2, "1")
                    }
                    holder.setGone(R.id.tv1, true)
                    holder.setGone(R.id.tv2, true)
                    holder.setGone(R.id.tv3, true)
                    holder.setGone(R.id.tv_ylq, item.status == 2)
                    holder.setGone(R.id.tv_wlq, item.status == 0)
                    holder.setGone(R.id.tv_dlq, item.status == 1)
                } else if ("first_up".equals(item.type)) {
                    holder.setText(R.id.tv1, "已完成")
                    if (item.status > 0) {
                        holder.setText(R.id.tv2, "1")
                    }
                    holder.setGone(R.id.tv1, true)
                    holder.setGone(R.id.tv2, true)
                    holder.setGone(R.id.tv3, true)
                    holder.setGone(R.id.tv_ylq, item.status == 2)
                    holder.setGone(R.id.tv_wlq, item.status == 0)
                    holder.setGone(R.id.tv_dlq, item.status == 1)
                } else if ("new_info".equals(item.type)) {
                    // The new_* types hide the counter and show only the status label.
                    holder.setGone(R.id.tv1, false)
                    holder.setGone(R.id.tv2, false)
                    holder.setGone(R.id.tv3, false)
                    holder.setGone(R.id.tv_ylq, item.status == 2)
                    holder.setGone(R.id.tv_wlq, item.status == 0)
                    holder.setGone(R.id.tv_dlq, item.status == 1)
                } else if ("new_comment".equals(item.type)) {
                    holder.setGone(R.id.tv1, false)
                    holder.setGone(R.id.tv2, false)
                    holder.setGone(R.id.tv3, false)
                    holder.setGone(R.id.tv_ylq, item.status == 2)
                    holder.setGone(R.id.tv_wlq, item.status == 0)
                    holder.setGone(R.id.tv_dlq, item.status == 1)
                } else if ("new_danmu".equals(item.type)) {
                    holder.setGone(R.id.tv1, false)
                    holder.setGone(R.id.tv2, false)
                    holder.setGone(R.id.tv3, false)
                    holder.setGone(R.id.tv_ylq, item.status == 2)
                    holder.setGone(R.id.tv_wlq, item.status == 0)
                    holder.setGone(R.id.tv_dlq, item.status == 1)
                } else if ("new_up".equals(item.type)) {
                    holder.setGone(R.id.tv1, false)
                    holder.setGone(R.id.tv2, false)
                    holder.setGone(R.id.tv3, false)
                    holder.setGone(R.id.tv_ylq, item.status == 2)
                    holder.setGone(R.id.tv_wlq, item.status == 0)
                    holder.setGone(R.id.tv_dlq, item.status == 1)
                } else {
                    // Any other type shows only the watch-task hint in tv1, plus its status label.
                    holder.setText(R.id.tv1, "完成观影任务可获得奖励")
                    holder.setGone(R.id.tv1, true)
                    holder.setGone(R.id.tv2, false)
                    holder.setGone(R.id.tv3, false)
                    holder.setGone(R.id.tv_ylq, item.status == 2)
                    holder.setGone(R.id.tv_wlq, item.status == 0)
                    holder.setGone(R.id.tv_dlq, item.status == 1)
                }
            }
        }
    }

    /**
     * Only one countdown runs at a time, because staCountDownCoroutines cancels this job before
     * starting another.
     */
    private var countDownJob: Job? = null //可以取消的任务
    /**
     * Backing list of the horizontal video strip. ShowVideoAdapter binds nothing, so only the
     * number of entries matters.
     */
    val mShowVideoList: ArrayList<Boolean> = arrayListOf()
    val showVideoAdapter: ShowVideoAdapter = ShowVideoAdapter(mShowVideoList)
    /**
     * There are two instances of the same adapter type, one per task list, and each gets a
     * different click listener in initView.
     */
    val everydayTaskAdapter: EverydayTaskAdapter = EverydayTaskAdapter()
    val newTaskAdapter: EverydayTaskAdapter = EverydayTaskAdapter()

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Shows a claimed-reward dialog with the earned score and an ad_score option. Tapping that
     * option closes the dialog and starts a rewarded video for the same custom value. The dialog
     * here is a local variable, so dismissing the dialog field in mIsGetScore's observer never
     * reaches it.
     */
    fun againRewardVideoAdDialog(score: Int, ad_score: String, custom: String) {
        val dialog = AlertDialog.Builder(this, R.style.DefaultDialogStyle).create()
        val view = View.inflate(mContext, R.layout.dialog_sign, null)
        view.findViewById<TextView>(R.id.tv_log_title).text = "领取成功"
        view.findViewById<TextView>(R.id.tv_ad_score).text = ad_score
        view.findViewById<TextView>(R.id.tv_score).text = score.toString()
        view.findViewById<View>(R.id.tv_close).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<View>(R.id.tv_ad_score).setOnClickListener {
            dialog.dismiss()
            //展示广告
            showRewardVideoAd(custom)
        }
        dialog.setView(view)
        dialog.show()
    }

    // 从 total 倒数到 0，每秒发射一次
    @ExperimentalCoroutinesApi
    fun countDownCoroutines(
        total: Int,
        scope: CoroutineScope,
        onTick: (Int) -> Unit,
        onStart: (() -> Unit)? = null,
        onFinish: (() -> Unit)? = null
    ): Job {
        // flowOn moves only the emitting loop onto the main thread. onStart, onEach and
        // onCompletion run in the context of the given scope. onFinish runs only on normal
        // completion: cancelling the job gives a non-null cause, so a cancelled countdown never
        // calls it.
        return flow {
            // Emits total+1 values ending at 0, with a one-second pause after each. For example,
            // total 3 emits 3, 2, 1 and 0 and finishes after about 4 seconds. A negative total
            // gives an empty range, so nothing is emitted and it finishes at once.
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }
            .flowOn(Dispatchers.Main)
            .onStart { onStart?.invoke() }
            .onCompletion { cause -> if (cause == null) onFinish?.invoke() }
            .onEach { onTick.invoke(it) }
            .launchIn(scope)
    }

    /**
     * Both results arrive through the LiveData bound in observe().
     */
    override fun initData() {
        //刷新任务
        mViewModel.scoreTask()
        mViewModel.getSingInfo()
    }

    /**
     * Sets up a horizontal video strip and two vertical task lists.
     */
    override fun initView() {
        setHeadTitle("任务中心")
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recycler2).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler3).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler4).layoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.recycler2).adapter = showVideoAdapter
        //日常任务列表
        findViewById<RecyclerView>(R.id.recycler3).adapter = everydayTaskAdapter
        findViewById<RecyclerView>(R.id.recycler4).adapter = newTaskAdapter
        // Click handling is passed to listener objects that receive this activity.
        showVideoAdapter.setOnItemClickListener(VideoItemClickListener(this))
        //日常任务每一个Item的点击事件
        everydayTaskAdapter.setOnItemClickListener(ScoreTaskItemClickListener(this))
        //新手任务每一个Item的点击事件
        newTaskAdapter.setOnItemClickListener(EverydayTaskItemClick(this))
        //签到点击事件
        findViewById<TextView>(R.id.tv_sign).setOnClickListener {
            // The sign-in result comes back through the sign LiveData and SignResultObserver.
            mViewModel.sign()
        }
        //倒计时
        findViewById<TextView>(R.id.tv_score_can_receive2).setOnClickListener(ClaimScoreClick(this))
        //积分收益的领取事件
        findViewById<ImageView>(R.id.iv_score_can_receive).setOnClickListener(ClaimScoreClick(this))

        // The total score and the daily score share the same kind of click handler.
        findViewById<TextView>(R.id.tv_my_score).setOnClickListener(OpenScoreInfoClick(this))
        findViewById<TextView>(R.id.tv_day_score).setOnClickListener(OpenScoreInfoClick(this))
    }

    /**
     * Binds each view-model stream to its handler. A finished award check refreshes both task and
     * sign-in data.
     */
    override fun observe() {
        super.observe()
        mViewModel.apply {
            mScoreTaskBean.observe(this@ScoreTaskActivity, ScoreTaskObserver(this@ScoreTaskActivity))
            signInfoBean.observe(this@ScoreTaskActivity, SignInfoObserver(this@ScoreTaskActivity))
            sign.observe(this@ScoreTaskActivity, SignResultObserver(this@ScoreTaskActivity))
            mCheckAward.observe(this@ScoreTaskActivity, Observer {
                scoreTask()
                getSingInfo()
            })

            // A finished score claim closes and clears the stored dialog, then refreshes sign-in
            // data only.
            mIsGetScore.observe(this@ScoreTaskActivity, Observer {
                dialog?.dismiss()
                dialog = null
                getSingInfo()
            })
        }
    }

    /**
     * Restarts the claim countdown in lifecycleScope, so it stops with the activity. Each tick
     * shows minutes and seconds as plain numbers, so 125 gives 125/60 = 2 and 125%60 = 5, shown as
     * 2:5. At the end the button switches to the claim text, and count_down of the current bean is
     * set to 0 in place, without posting a new value.
     */
    fun staCountDownCoroutines(timeTotal: Int) {
        countDownJob?.cancel()
        countDownJob = countDownCoroutines(
            timeTotal,
            lifecycleScope,
            onTick = {
                findViewById<TextView>(R.id.tv_score_can_receive2).text =
                    "${it / 60}:${it % 60}"
            },
            onStart = {
            },
            onFinish = {
                //开始按钮
                findViewById<TextView>(R.id.tv_score_can_receive2).text = "点击领取积分"
                mViewModel.mScoreTaskBean.value?.count_down = 0
            }
        )
    }

    /**
     * Opens the task info fragment under the tag TaskInFoFragment.
     */
    override fun onActionClick() {
        super.onActionClick()
        TaskInFoFragment().apply {
            if (!this.isAdded) {
                this.show(supportFragmentManager, "TaskInFoFragment")
            }
        }
    }

    override fun viewModelClass(): Class<ScoreTaskViewModel> =
        ScoreTaskViewModel::class.java

    override fun onDestroy() {
        super.onDestroy()
        adRewardVideoAd?.let {
            it.destory()
        }
    }

    /**
     * Holds the last custom value passed to showRewardVideoAd. The listener inside that method
     * uses the parameter, not this field.
     */
    var custom: String = ""

    /**
     * Marks the view model as submitting until the ad closes, fails to load or gives a reward. A
     * reward calls checkAward with custom, and its mCheckAward result refreshes the screen. Any
     * previous ad is destroyed first, so only one instance is held.
     */
    fun showRewardVideoAd(custom: String) {
        this.custom = custom
        mViewModel.submitting.value = true
        val admParams: ADMParams = ADMParams.Builder()
            .slotId(AdConfig.reward_viddeo_place_id)
            .build()
        adRewardVideoAd?.destory()
        adRewardVideoAd = ADRewardVideoAd(this, admParams, object : ADRewardVideoAd.ADRewardListener {
            override fun onADClose() {
                mViewModel.submitting.value = false
            }

            override fun onADLoadedFail(i: Int, s: String) {
                mViewModel.submitting.value = false
            }

            override fun onADReward() {
                mViewModel.submitting.value = false
                mViewModel.checkAward(custom)
            }

            override fun onADClick() {
            }

            override fun onADLoadStart() {
            }

            override fun onADLoadSuccess(s: String) {
            }

            override fun onADShow() {
            }

            override fun onADVideoPlayComplete() {
            }
        })
        // Loading starts only after the listener is attached.
        adRewardVideoAd!!.loadAD()
    }


    /**
     * Binds nothing, so each row is the bare item layout, and the row count follows the list
     * passed in.
     */
    class ShowVideoAdapter(mShowVideoList: ArrayList<Boolean>) :
        BaseQuickAdapter<Boolean, BaseViewHolder>(
            R.layout.item_task_show_video,
            mShowVideoList
        ) {
        override fun convert(holder: BaseViewHolder, item: Boolean) {
        }
    }


    /**
     * Draws the sign-in day cells. Status 0 uses grey text on one background, and any other status
     * uses white text on another.
     */
    class MyAdapter(like: MutableList<SignInfoBean.SignLiat>) :
        BaseQuickAdapter<SignInfoBean.SignLiat, BaseViewHolder>(R.layout.item_sign_info2, like) {
        override fun convert(holder: BaseViewHolder, item: SignInfoBean.SignLiat) {
            if (item.status == 0) {
                holder.setTextColor(R.id.tv_time, mContext.resources.getColor(R.color.text_color_999))
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.round_fef6eb)
                holder.setTextColor(R.id.tv_score, mContext.resources.getColor(R.color.text_color_999))
            } else {
                holder.setTextColor(R.id.tv_time, mContext.resources.getColor(R.color.white))
                holder.setBackgroundRes(R.id.rl_bg, R.drawable.round_fdb32b)
                holder.setTextColor(R.id.tv_score, mContext.resources.getColor(R.color.white))
            }
            // Position 6 is the seventh cell, and iv1 and view1 are shown only there.
            holder.setGone(R.id.iv1, holder.position == 6)
            holder.setGone(R.id.view1, holder.position == 6)
            holder.setText(R.id.tv_time, item.date)
            holder.setText(R.id.tv_score, "${item.score} 积分")
        }
    }

    /**
     * A reward listener that also dismisses the activity's dialog field when loading starts,
     * succeeds or fails. On reward it runs checkAward with the custom value it was built with.
     */
    class SignRewardVideoListener(val activity: ScoreTaskActivity, val custom: String) :
        ADRewardVideoAd.ADRewardListener {

        override fun onADClose() {
            activity.mViewModel.submitting.value = false
        }

        override fun onADLoadStart() {
            activity.dialog?.dismiss()
        }

        override fun onADLoadSuccess(s: String) {
            activity.dialog?.dismiss()
        }

        override fun onADLoadedFail(i: Int, s: String) {
            activity.mViewModel.submitting.value = false
            activity.dialog?.dismiss()
        }

        override fun onADReward() {
            activity.mViewModel.submitting.value = false
            activity.mViewModel.checkAward(custom)
        }

        override fun onADClick() {
        }

        override fun onADShow() {
        }

        override fun onADVideoPlayComplete() {
        }

    }

}
