/*
 * Shows one video's detail page: it plays the video in an AvVideoView steered by an
 * AvVideoController, swaps detail panels into fl_detail_container, and reacts to PlayerViewModel
 * LiveData through one observer object per field registered in observe(). While isHandelIng is
 * true, progressHandler uploads progress every progressDelaySeconds; onStop clears the flag and
 * onResume restarts the chain. Player state callbacks resume from history, skip heads and tails
 * using second values kept in preferences, and advance to the next selection. Casting runs through
 * the ControlManager and ClingManager singletons, with EventBus updates registered in onStart and
 * unregistered in onStop, alongside native start ads and a cached full-screen interstitial.
 */
package cn.talroro

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.annotation.RequiresApi

import app.callbacks.CastDeviceTitleObserver
import app.callbacks.CastProgressObserver
import app.callbacks.CastToggleObserver
import app.callbacks.DanmakuListObserver
import app.callbacks.DanmakuSendObserver
import app.callbacks.DanmuSwitchObserver
import app.callbacks.DownloadVisibilityObserver
import app.callbacks.FullScreenCallback
import app.callbacks.ParserViewObserver
import app.callbacks.PipPlayerSetupObserver
import app.callbacks.PlaybackSpeedObserver
import app.callbacks.PlayStateObserver
import app.callbacks.PlayUrlObserver
import app.callbacks.PlayerControllerClickListener
import app.callbacks.StartAdFinishListener
import app.callbacks.VideoDetailsCastObserver
import app.callbacks.VideoDetailsDiscussObserver
import app.callbacks.VideoDetailsErrorObserver
import app.callbacks.VideoDetailsPlayListObserver
import app.callbacks.VideoDetailsReleaseObserver
import app.callbacks.VideoDetailsSummaryObserver
import app.callbacks.VideoDetailsVideoViewObserver
import app.callbacks.VodPlayStateObserver
import app.callbacks.CastTypeRunnable
import app.callbacks.AdPlayClickListener

import cn.talroro.cast.CastControlView
import cn.talroro.cast.CastDLNAFragment
import cn.talroro.cast.CastUpdateBean
import cn.talroro.normal.AvVideoController
import cn.talroro.normal.AvVideoView
import cn.talroro.normal.ControllerPlayIngLisenter
import cn.talroro.pip.PIPManager

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADNativeExpressAd
import com.welvovel.base.AppConfig
import com.welvovel.base.ext.showToast
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.ui.ComfirmDialogFragment
import com.welvovel.base.util.AdConfig
import com.welvovel.base.util.isGranted
import com.welvovel.base.util.PlayerUtils
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.UIUtils
import com.wc.basead.listener.MyGMInterstitialFullAdListener
import com.yanbo.lib_screen.callback.ControlCallback
import com.yanbo.lib_screen.entity.RemoteItem
import com.yanbo.lib_screen.event.ControlEvent
import com.yanbo.lib_screen.event.DeviceEvent
import com.yanbo.lib_screen.manager.ClingManager
import com.yanbo.lib_screen.manager.ControlManager
import com.yanbo.lib_screen.manager.DeviceManager
import com.yanbo.lib_screen.utils.VMDate

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xyz.doikki.videoplayer.ad.VideoPlayADView
import xyz.doikki.videoplayer.ad.VideoStartADView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

class VideoDetailsActivity : BaseVmActivity<PlayerViewModel>() {

    companion object {
        const val DEFAULT_INT = 0

    }

    /**
     * Dereferenced with !! by initListener, startPlay, destroy, the progress handler and
     * PipStartListener, so it must be assigned before any of them runs; onPause alone tolerates
     * null and returns early.
     */
    var controller: AvVideoController? = null
    /**
     * startPlay replaces this with whatever MyPlayerManager.checktFactory returns, so a reference
     * taken earlier may point at an older instance; onPause checks isInitialized before reading
     * it.
     */
    lateinit var videoView: AvVideoView
    lateinit var castControlView: CastControlView;
    lateinit var videoStartADView: VideoStartADView;
    lateinit var videoPlayADView: VideoPlayADView;

    /**
     * Added in initView with commitNow, so it is attached before the rest of initView runs.
     */
    private lateinit var mVideoInfoFragment: VideoInfoFragment
    var isNormal: Boolean = false;

    override fun getLightMode() = true

    /**
     * Rebuilt on every showErrorDataDialog(true) call; the previous instance is simply dropped
     * from this field.
     */
    var comfitmDialog: ComfirmDialogFragment? = null

    /**
     * The download, summary, play list and discuss fields are non-null only between their showHide
     * call with true and the removal with false; a hide call while the field is null does nothing.
     */
    var downloadFragment: DownloadSelectFragment? = null
    var summaryFragment: SummaryFragment? = null
    var playListFragment: PlayListFragment? = null
    var videoDiscussDetail: VideoDiscussDetailFragment? = null
    var castFragment: CastDLNAFragment? = null
    /**
     * getStartViewAd destroys the current instance before replacing it, and onDestroy destroys
     * whatever is left.
     */
    var adexpressnativAd: ADNativeExpressAd? = null
    /**
     * Holds a loaded interstitial; null means none is ready, and showInterstitialAd then requests
     * one instead of showing.
     */
    var adSlotInterstitial: TTFullScreenVideoAd? = null

    // 定时上传播放进度，每次间隔 progressDelaySeconds 秒
    private val progressHandler: Handler = object : Handler(Looper.myLooper()!!) {
        // Each message reposts itself, so one chain of uploads runs; the handler binds to the
        // looper of the constructing thread, and the !! throws if that thread has none.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Returning without reposting ends the chain; onResume clears pending messages and
            // starts a new one.
            if (!isHandelIng) {
                return
            }
            // Progress is divided by 1000 before the Float conversion, so an integer value loses
            // its fraction: 65432 becomes 65.0.
            mViewModel.uploadProgress(
                (controller!!.getCurProgress() / 1000).toFloat(),
                controller!!.getPercentage()
            )
            // With the default of 30 this schedules the next upload 30000 ms later.
            sendEmptyMessageDelayed(0, progressDelaySeconds * 1000)
        }
    }

    /**
     * Seconds between uploads; multiplied by 1000 wherever a delay is scheduled.
     */
    private var progressDelaySeconds: Long = 30L

    /**
     * Set by onPause when not finishing; onResume resumes PIP playback only when it is false, so
     * the initial true skips that on the first resume.
     */
    var isPause = true//进入后台前是否已处于暂停状态
    /**
     * Cleared in onStop so the next handler message ends the upload chain; onResume sets it back
     * and restarts uploads after one second.
     */
    var isHandelIng = true//是否否允许  播放 进度 上传
    var isOneStartClingService = true
    var isPlayPaused = false


    /**
     * Handed to videoStartADView.startAd once the native start ad view arrives in getStartViewAd.
     */
    var onStartADView: VideoStartADView.OnFinishAdListener = StartAdFinishListener(this);

    /**
     * On close the shown ad is dropped and showInterstitialAd runs with nothing cached, so it
     * requests a fresh ad and stores it for a later call rather than showing it now.
     */
    var mMyGMInterstitialFullAdListener: MyGMInterstitialFullAdListener = object : MyGMInterstitialFullAdListener("视频暂停插屏广告") {
        override fun onAdClose() {
            super.onAdClose()
            adSlotInterstitial = null;
            showInterstitialAd();
        }
    };
    /**
     * onPlaySource opens the play-source dialog; onShowAd writes 2 to mShowFromPlayAd, which
     * VodPlayStateObserver receives.
     */
    var onPlayADListener: VideoPlayADView.OnPlayADListener = object : VideoPlayADView.OnPlayADListener {
        override fun onPlaySource() {
            showChangeSourceDialog()
        }

        override fun onShowAd() {
            mViewModel.mShowFromPlayAd.value = 2
        }
    }

    // 供画中画、倍速、选集等独立监听类访问 ViewModel
    internal fun playerViewModel(): PlayerViewModel = mViewModel

    override fun viewModelClass() = PlayerViewModel::class.java

    override fun getLayoutId() = R.layout.activity_player

    /**
     * The vod id comes from the KEY_VOD_ID extra and is passed on as is, null when the extra is
     * absent.
     */
    override fun initData() {
        val vodId = intent.getStringExtra("KEY_VOD_ID")
        mViewModel.initPage(vodId)
    }

    /**
     * Both videoView and controller must be set before this call, since it registers on them
     * directly and dereferences controller with !!.
     */
    fun initListener() {

        videoView.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                LogUtils.e("当前播放状态=$playState")
                // mPlaying is refreshed on every state change before the state-specific branch
                // runs.
                mViewModel.mPlaying.value = videoView.isPlaying;
                when (playState) {
                    // Setting isSeekToHistory makes the next PREPARED state seek to
                    // curProgressHistory when it is positive, so playback after parseData resumes
                    // from the saved position.
                    VideoView.STATE_ERROR -> {//播放错误
                        mViewModel.isSeekToHistory = true
                        mViewModel.feedback();//发送记录

                        mViewModel.parseData()
                    }
                    VideoView.STATE_PLAYING -> {
                        //开始播放中

                    }
                    VideoView.STATE_PAUSED -> {
                        //暂停播放中
                    }
                    VideoView.STATE_BUFFERING -> {//缓冲中
                    }

                    VideoView.STATE_PREPARED ->//  准备开始播放
                    {
                        // Duration is compared in milliseconds with the head and end values and
                        // with the history position.
                        val currentDuration = controller!!.getDuration()
                        // A history seek after an error takes priority over head skipping; a zero
                        // history falls through to the else branch.
                        if (mViewModel.isSeekToHistory && mViewModel.curProgressHistory > 0L) {
                            //继续上次播放
                            videoView.seekTo(mViewModel.curProgressHistory)
                        } else {
                            // Head and end are kept in seconds (loaded from preferences in
                            // initView) and converted to milliseconds; !! throws if either
                            // LiveData is still null.
                            val videoEnd = mViewModel.mVideoEnd.value!! * 1000L
                            val videoHead = mViewModel.mVideoHead.value!! * 1000L
                            // The head is skipped only when it is non-zero, shorter than the
                            // video, and head plus end leave content: with duration 2700000, head
                            // 90 and end 120 seconds, 210000 < 2700000, so playback seeks to
                            // 90000.
                            if (mViewModel.curProgressHistory == 0L) {
                                //从头开始播放
                                if (currentDuration > videoHead && videoHead != 0L && (videoEnd + videoHead) < currentDuration) {
                                    Toast.makeText(this@VideoDetailsActivity, "自动跳过片头。", Toast.LENGTH_SHORT).show()

                                    videoView.seekTo(videoHead)
                                }
                            } else {
                                // A saved position beyond the current duration is ignored and
                                // playback starts from zero.
                                if (currentDuration > mViewModel.curProgressHistory) {
                                    //继续上次播放
                                    videoView.seekTo(mViewModel.curProgressHistory)
                                }
                            }


                        }


                    }
                    VideoView.STATE_BUFFERED -> {//缓冲完成
                    }


                    /**
                     * 播放完成
                     */
                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        // Completion advances to the next selection, the same call tail skipping
                        // makes.
                        mViewModel.changeNextSelection()
                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
                when (playerState) {
                    //全屏显示UI

                    VideoView.PLAYER_FULL_SCREEN -> {
                        if (controller!!.isPlayStopAd) {
                        }
                    }
                    //竖屏显示UI
                    VideoView.PLAYER_NORMAL -> {
                        if (controller!!.isPlayStopAd) {
                        }
                    }
                }
            }
        })
        // Tail skipping treats curPosition and allTime as seconds while end is in milliseconds.
        // With allTime 2700, end 120 and head 90: 120000 < 2580000 and 210000 < 2700000, so at
        // curPosition 2590 the remaining 110 s gives 110000 <= 120000 and the next selection
        // starts. A zero duration or zero end never skips.
        controller!!.setControllerPlayIngLisenter(object : ControllerPlayIngLisenter {
            override fun onPlayIng(curPosition: Int, allTime: Int) {
                val videoEnd = mViewModel.mVideoEnd.value!! * 1000L
                val videoHead = mViewModel.mVideoHead.value!! * 1000L
                val all = allTime * 1000
                if (videoEnd < all - videoEnd) {
                    if ((allTime != 0) && (videoEnd != 0L)) {
                        if ((videoHead + videoEnd) < all) {
                            var cur = allTime - curPosition
                            if (cur * 1000 <= videoEnd) {
                                showToast("自动跳过片尾。")
                                mViewModel.changeNextSelection()
                            }
                        }
                    }
                }
            }

            override fun playPrepared() {
            }

        });
        // Clicks are handled by separate listener classes that keep a reference to this activity.
        controller!!.setControllerPlayClickListener(AdPlayClickListener(this))

        controller!!.setControllerClickListener(PlayerControllerClickListener(this))

    }

    /**
     * Clearing all handler messages first keeps a pending upload from calling into the controller
     * after it is destroyed; controller!! throws if it was never set.
     */
    override fun destroy() {
        LogUtils.e("onDestroy")
        progressHandler.removeCallbacksAndMessages(null)
        mViewModel.destory()
        controller!!.onDestroy()
    }


    /**
     * The info fragment is committed synchronously, then the first upload is scheduled 30 seconds
     * out. Head and end default to 0, which disables both skips. The video container gets top
     * padding equal to the portrait status bar height.
     */
    override fun initView() {
        mVideoInfoFragment = VideoInfoFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_detail_container, mVideoInfoFragment)
            .commitNowAllowingStateLoss()
        progressHandler.sendEmptyMessageDelayed(0, progressDelaySeconds * 1000L)

        mViewModel.mVideoHead.value = getSpValue(this, "mVideoHead", 0)//获取本地储存的片头片尾对应 时间
        mViewModel.mVideoEnd.value = getSpValue(this, "mVideoEnd", 0)

        var statusBarHeight1 = PlayerUtils.getStatusBarHeightPortrait(this@VideoDetailsActivity)
        findViewById<FrameLayout>(R.id.fl_video_container).setPadding(0, statusBarHeight1.toInt(), 0, 0);
        // An interstitial is preloaded only when an ad id is configured and the current time in
        // seconds is past free_time; getConfigInfo()!! throws when no config is present, and the
        // inner if belongs to the outer one even without braces.
        val spValue = AppConfig.getAdId(28);
        if (!TextUtils.isEmpty(spValue)) {
            val now = System.currentTimeMillis() / 1000;
            if (now > AppConfig.getConfigInfo()!!.free_time)
                if (adSlotInterstitial == null)
                    showInterstitialAd();
        }
        // Playback history is loaded once, when AppConfig does not yet hold it.
        if (AppConfig.mVideoHisBean == null) {
            initHisBean()
        }

    }

    fun getStartViewAd() {
        // The slot size is screen width by the video view's measured height, which is 0 if the
        // view has not been laid out yet.
        val adSlot = ADMParams.Builder().slotId(AdConfig.testnative).width(UIUtils.getScreenWidthInPx(this)).height(videoView.measuredHeight)
            .build()

        adexpressnativAd?.destory()
        adexpressnativAd = ADNativeExpressAd(
            this,
            adSlot,
            object : ADNativeExpressAd.NativeExpressAdListener {

                // Both a load failure and a close write 4 to mStartAd, which PlayStateObserver
                // receives.
                override fun onADLoadedFail(code: Int, error: String) {
                    mViewModel.mStartAd.value = 4;
                }

                override fun onADClose() {
                    videoStartADView.getADViewGroup().removeAllViews();
                    mViewModel.mStartAd.value = 4;
                }

                override fun onADLoadStart() {

                }

                override fun onADLoadSuccess() {

                }

                override fun onADShow() {
                }

                override fun onADClick() {
                }

                // Any old view is removed before the new one is added, and the countdown length
                // comes from AppConfig.getAdData(3).seconds; !! throws when that is null.
                override fun onGetAdView(adView: View?) {
                    videoStartADView.getADViewGroup().removeAllViews();
                    videoStartADView.getADViewGroup().addView(adView);

                    videoStartADView.startAd(AppConfig.getAdData(3)?.seconds!!, onStartADView);
                }

            })
        adexpressnativAd!!.loadAD()
    }

    /**
     * Adds a CastControlView over the video container and maps its events onto ControlManager
     * calls.
     */
    fun initCastView() {
        castControlView = CastControlView(mContext!!);
        findViewById<FrameLayout>(R.id.fl_video_container).addView(castControlView);


        castControlView.setCastControlChangeListener(object : CastControlView.CastControlChangeListener {
            override fun onProgressChanged(progress: Int) {

                // The slider progress is turned into a time string by VMDate because seekCast
                // takes that text form.
                val str = VMDate.toTimeString(progress)
                ControlManager.getInstance().seekCast(str, object : ControlCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(code: Int, msg: String) {
                        showToast(String.format("Seek cast failed %s", msg))
                    }
                })
            }

            // Click codes: 1 opens the source dialog, 3 shows the cast fragment, 2 stops casting,
            // 4 toggles play and pause, 5 moves to the next selection; other values do nothing.
            override fun onClickListener(type: Int) {
                when (type) {
                    1 -> {
                        showChangeSourceDialog()
                    }
                    3 -> {
                        mViewModel.showHideCastFragment(true)
                    }
                    2 -> {
                        // Callbacks are detached before stopping, and the view is hidden and
                        // castType set to 0 at once without waiting for the result; the state
                        // becomes STOPED only when the stop succeeds.
                        ControlManager.getInstance().unInitScreenCastCallback();
                        ControlManager.getInstance().stopCast(object : ControlCallback {
                            override fun onError(code: Int, msg: String) {
                                showToast(String.format(("Stop cast failed %s"), msg))
                            }

                            override fun onSuccess() {
                                ControlManager.getInstance().state = ControlManager.CastState.STOPED

                            }

                        })
                        castControlView?.visibility = View.GONE;
                        mViewModel.castType.postValue(0)

                    }
                    // Toggling is ignored once stopped; PAUSED resumes, PLAYING pauses through
                    // pauseCast2, and any other state such as TRANSITIONING only shows a toast.
                    4 -> {
                        // 根据投屏状态切换播放与暂停
                        if (ControlManager.getInstance().state != ControlManager.CastState.STOPED) {
                            if (ControlManager.getInstance().state == ControlManager.CastState.PAUSED) {
                                ControlManager.getInstance().playCast(object : ControlCallback {
                                    override fun onSuccess() {
                                        ControlManager.getInstance().state = ControlManager.CastState.PLAYING
                                    }

                                    override fun onError(code: Int, msg: String) {
                                        showToast(String.format(("Play cast failed %s"), msg))
                                    }
                                })
                            } else if (ControlManager.getInstance().state == ControlManager.CastState.PLAYING) {
                                pauseCast2()
                            } else {
                                Toast.makeText(baseContext, "正在连接设备，稍后操作", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    5 -> {
                        mViewModel.changeNextSelection()
                    }
                }
            }
        })
    }

    /**
     * The PAUSED state is set inside the success callback, and the UI follow-up goes through
     * runOnUiThread since that callback is not assumed to run on the main thread.
     */
    fun pauseCast2() {
        ControlManager.getInstance().pauseCast(object : ControlCallback {
            override fun onSuccess() {
                ControlManager.getInstance().state = ControlManager.CastState.PAUSED
                runOnUiThread(CastTypeRunnable(this@VideoDetailsActivity))
            }

            override fun onError(code: Int, msg: String) {
                showToast(String.format(("Pause cast failed %s"), msg))
            }
        })
    }

    /**
     * Acts on the current castType: 1 to 3 pause the cast, 4 resumes it, 6 reposts the current
     * play URL so mPlayUrl observers run again, and 5, null or other values do nothing. LiveData
     * notifies observers even when the posted value is unchanged.
     */
    fun castPause() {
        val value = mViewModel.castType.value
        when (value) {
            1 -> {
                pauseCast2()
            }
            2 -> {
                pauseCast2()
            }
            3 -> {
                pauseCast2()
            }
            4 -> {
                ControlManager.getInstance().playCast(object : ControlCallback {
                    override fun onSuccess() {
                        ControlManager.getInstance().state = ControlManager.CastState.PLAYING
                    }

                    override fun onError(code: Int, msg: String) {
                        showToast(String.format(("Play cast failed %s"), msg))
                    }
                })
            }
            5 -> {

            }
            6 -> {
                // 重新提交当前播放地址
                mViewModel.mPlayUrl.postValue(mViewModel.mPlayUrl.value)
            }
            else -> {

            }
        }

    }

    override fun observe() {
        super.observe()
        // castType is posted -1 before the observers are added; postValue delivers on a later
        // main-thread pass, so VideoDetailsCastObserver still receives it. Every observer uses
        // this activity as lifecycle owner and is removed when it is destroyed.
        mViewModel.castType.postValue(-1);

        mViewModel.run {
            mInitError.observe(this@VideoDetailsActivity, VideoDetailsErrorObserver(this@VideoDetailsActivity))
            mEnterFromPip.observe(this@VideoDetailsActivity, PipPlayerSetupObserver(this@VideoDetailsActivity))
            mPlayerRelease.observe(this@VideoDetailsActivity, VideoDetailsReleaseObserver(this@VideoDetailsActivity))
            mPlayUrl.observe(this@VideoDetailsActivity, PlayUrlObserver(mViewModel, this@VideoDetailsActivity))
            mShowFromPlayAd.observe(this@VideoDetailsActivity, VodPlayStateObserver(this@VideoDetailsActivity, mViewModel))
            mStartAd.observe(this@VideoDetailsActivity, PlayStateObserver(this@VideoDetailsActivity, mViewModel))
            mVideoError.observe(this@VideoDetailsActivity, VideoDetailsVideoViewObserver(this@VideoDetailsActivity))
            mShowDownloadFrag.observe(this@VideoDetailsActivity, DownloadVisibilityObserver(this@VideoDetailsActivity))
            mShowSummaryFrag.observe(this@VideoDetailsActivity, VideoDetailsSummaryObserver(this@VideoDetailsActivity))
            mShowPlayListFrag.observe(this@VideoDetailsActivity, VideoDetailsPlayListObserver(this@VideoDetailsActivity))
            mShowCast.observe(this@VideoDetailsActivity, CastToggleObserver(this@VideoDetailsActivity))
            mDMContent.observe(this@VideoDetailsActivity, DanmakuSendObserver(this@VideoDetailsActivity))
            mDMList.observe(this@VideoDetailsActivity, DanmakuListObserver(this@VideoDetailsActivity))
            mDMOpen.observe(this@VideoDetailsActivity, DanmuSwitchObserver(this@VideoDetailsActivity))
            mSpeedIndex.observe(this@VideoDetailsActivity, PlaybackSpeedObserver(this@VideoDetailsActivity))
            mRecommentPid.observe(this@VideoDetailsActivity, VideoDetailsDiscussObserver(this@VideoDetailsActivity))
            castType.observe(this@VideoDetailsActivity, VideoDetailsCastObserver(this@VideoDetailsActivity))
            mDevice.observe(this@VideoDetailsActivity, CastDeviceTitleObserver(this@VideoDetailsActivity))
            mCastUpdateBean.observe(this@VideoDetailsActivity, CastProgressObserver(this@VideoDetailsActivity))
            mShowParserView.observe(this@VideoDetailsActivity, ParserViewObserver(this@VideoDetailsActivity))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (this.adexpressnativAd != null) {
            this.adexpressnativAd!!.destory()
        }
        // The try catches the exception thrown when videoStartADView was never initialized, so
        // teardown continues to ClingManager.
        try {
            videoStartADView.StopCountDown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ClingManager.getInstance().destroy()

        // Within onDestroy, destroy() runs only when isNullViewModel is true.
        if (isNullViewModel) {
            destroy()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the subscription lives from start to stop and
        // is not registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed() {
        // PIPManager.onBackPress returning true consumes the back press; otherwise default
        // handling runs and the activity finishes.
        if (!PIPManager.getInstance().onBackPress()) {
            super.onBackPressed()
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        if (controller == null) {
            return
        }

        // When finishing, a final progress upload is made; otherwise the paused state is recorded,
        // and a playing video is paused through PIPManager with isPause false so onResume resumes
        // it.
        if (isFinishing) {
            //退出前保存 播放进度 并上传
            mViewModel.uploadProgress(
                (controller!!.getCurProgress() / 1000).toFloat(),
                (controller!!.getPercentage())
            )
        } else {
            if (::videoView.isInitialized) {
                if (videoView.currentPlayState == VideoView.STATE_PAUSED) {
                    isPause = true
                } else {
                    isPause = false
                    PIPManager.getInstance().pause()
                }
            }
        }

    }


    //-----------------------------------------广告----------------------

    /**
     * 展示插屏广告，尚未加载时先加载
     */
    fun showInterstitialAd() {
        // A cached ad is shown with the shared close listener. Without one, a new ad is requested
        // only when an ad id is configured, and the load callbacks just store it, so showing waits
        // for a later call.
        if (adSlotInterstitial != null) {
            adSlotInterstitial?.setFullScreenVideoAdInteractionListener(mMyGMInterstitialFullAdListener);
            adSlotInterstitial?.showFullScreenVideoAd(this)
        } else {
            val spValue = AppConfig.getAdId(28);
            if (!TextUtils.isEmpty(spValue)) {
                val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
                val adSlot = AdSlot.Builder()
                    .setCodeId(spValue)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .setUserID("user123")
                    .build();
                mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
                    override fun onError(code: Int, message: String?) {
                        // On error only a log line is written; adSlotInterstitial stays null, so
                        // the next call requests again.
                        LogUtils.e("详情暂停插屏广告onError code = " + code + " msg = " + message);
                    }

                    override fun onFullScreenVideoAdLoad(mTTFullScreenVideoAd: TTFullScreenVideoAd?) {
                        adSlotInterstitial = mTTFullScreenVideoAd;
                    }

                    override fun onFullScreenVideoCached() {

                    }

                    // Both the load callback and this cached callback store the ad, so whichever
                    // runs later sets the field.
                    override fun onFullScreenVideoCached(mTTFullScreenVideoAd: TTFullScreenVideoAd?) {
                        adSlotInterstitial = mTTFullScreenVideoAd;
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback paused by onPause is resumed only when it was not already paused before going
        // to the background.
        if (!isPause) {
            PIPManager.getInstance().resume()
        }
        if (!isHandelIng) {
            // Pending messages are removed before reposting so only one upload chain runs; the
            // restart fires after one second rather than the full interval.
            isHandelIng = true;

            progressHandler.removeMessages(0)
            progressHandler.sendEmptyMessageDelayed(0, 1000L)
        }
        // A start ad in state 1 resumes its countdown.
        if (mViewModel.mStartAd.value != null && mViewModel.mStartAd.value == 1) {
            videoStartADView.startAd();
        }


    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val decorView = window.decorView
        // Assigning replaces all previous system UI flags with only the layout-hide-navigation
        // flag, and this runs on every focus change.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
    }

    override fun onStop() {
        super.onStop()
        // Clearing the flag ends the upload chain on its next message. The start-ad countdown
        // stops for states 1 to 3, and device and cast callback handling are torn down along with
        // the EventBus subscription.
        isHandelIng = false;
        if (mViewModel.mStartAd.value == 1 || mViewModel.mStartAd.value == 2 || mViewModel.mStartAd.value == 3) {
            videoStartADView.StopCountDown()

        }
        EventBus.getDefault().unregister(this)
        DeviceManager.getInstance().destroy();
        ControlManager.getInstance().unInitScreenCastCallback();
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
    }

    fun startPlay(url: String) {
        // The player kernel falls back to "0" when none is given; the factory may hand back a
        // different view, which replaces videoView before the URL and its headers are set.
        videoView = MyPlayerManager.checktFactory(mViewModel.mPlayFrom.player_info?.kernel ?: "0", videoView)
        videoView.setUrl(url, mViewModel.getHeader(url))
        videoView.clearDisappearingChildren()

        controller!!.setTitle(mViewModel.title)
        controller!!.setPlayFrom(mViewModel.formTitle)

        //允许移动网络下播放
        VideoViewManager.instance().setPlayOnMobileNetwork(true)
        // Mobile-network playback is enabled on the shared VideoViewManager above; playback starts
        // only when the controller is not showing its hint.
        if (!controller!!.isShowHint) {
            controller!!.startPlay()
        }
    }

    /**
     * A device event only refreshes the device list, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: DeviceEvent?) {
        mViewModel.initLelinkServiceInfoList()
    }

    /**
     * Nothing happens without a chosen device. The remote item carries the vod name, id, fixed
     * placeholder metadata and the URL; the state is TRANSITIONING until the callback sets PLAYING
     * and attaches cast callbacks, or STOPED with a toast on failure.
     */
    fun startCast(url: String) {
        if (mViewModel.mDevice.value != null) {
            ClingManager.getInstance()
                .setRemoteItem(
                    RemoteItem(
                        mViewModel.mVodBean.value?.vod_name,
                        mViewModel.mVodId,
                        "佚名",
                        107362668,
                        "00:00:00",
                        "1280x720",
                        url
                    )
                )
            ControlManager.getInstance().state = ControlManager.CastState.TRANSITIONING;
            ControlManager.getInstance()
                .newPlayCast(ClingManager.getInstance().getRemoteItem(), object : ControlCallback {
                    override fun onSuccess() {
                        ControlManager.getInstance().state = ControlManager.CastState.PLAYING
                        ControlManager.getInstance().initScreenCastCallback()
                    }

                    override fun onError(code: Int, msg: String) {
                        ControlManager.getInstance().state = ControlManager.CastState.STOPED
                        toast("播放失败")
                    }
                })
        }
    }


    /**
     * Maps the renderer's transport state text onto CastState, with any unrecognised text counting
     * as STOPED and empty text leaving the state alone; PLAYING and PAUSED_PLAYBACK also swap the
     * control icon. Duration and position are parsed from time strings and posted whenever info is
     * present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: ControlEvent) {
        val info = event.avtInfo
        if (info != null) {
            if (!TextUtils.isEmpty(info.state)) {
                if (info.state == "TRANSITIONING") {
                    ControlManager.getInstance().state = ControlManager.CastState.TRANSITIONING
                } else if (info.state == "PLAYING") {
                    ControlManager.getInstance().state = ControlManager.CastState.PLAYING
                    castControlView.setImageResource(R.mipmap.ic_av_pause2);
                } else if (info.state == "PAUSED_PLAYBACK") {
                    ControlManager.getInstance().state = ControlManager.CastState.PAUSED
                    castControlView.setImageResource(R.mipmap.ic_av_play2);
                } else if (info.state == "STOPPED") {
                    ControlManager.getInstance().state = ControlManager.CastState.STOPED
                } else {
                    ControlManager.getInstance().state = ControlManager.CastState.STOPED
                }
            }
            mViewModel.mCastUpdateBean.postValue(
                CastUpdateBean(
                    VMDate.fromTimeString(info.mediaDuration),
                    VMDate.fromTimeString(info.timePosition)
                )
            )
        }
    }

    fun showChangeSourceDialog() {
        // The chosen index goes to changePlaySource, as with PlaySourceChangeListener.
        PlaySourceDialogPortrait(mContext!!, mViewModel.mPlaySourceIndex, mViewModel.mPlayFromList, object : OnSourceChangedListener {
            override fun onChanged(position: Int) {
                mViewModel.changePlaySource(position)
            }
        }).show()
    }



    /**
     * 用户反馈 数据加载失败 页面 跳出
     */
    fun showErrorDataDialog(show: Boolean) {
        // Does nothing when show is false. Confirm sends a logged-out user to login and otherwise
        // opens feedback with the vod id and type 2; cancel finishes the activity.
        if (show) {
            comfitmDialog = ComfirmDialogFragment(
                "确定", "取消",
                "无播放地址,请联系客服添加或者反馈在留言求片里面"
            )
            if (!comfitmDialog!!.isAdded) {
                comfitmDialog!!.show(supportFragmentManager, "ComfirmDialogFragment")
            }
            comfitmDialog!!.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
                override fun onClick(i: Int, o: Any?, t: Any?) {
                    if (i == R.id.tv_enter) {
                        if (!AppConfig.isLogin()) {
                            AppConfig.toLogin()
                        } else {
                            if (mViewModel.title == null && TextUtils.isEmpty(mViewModel.title)) {
                                AppConfig.toFeedback(mViewModel.mVodId + "", 2)
                            } else {
                                AppConfig.toFeedback(mViewModel.mVodId + "", 2)
                            }
                            //跳转反馈与投诉界面
                        }
                    } else if (i == R.id.tv_cancel) {
                        finish()
                    }
                }
            })
        }
    }

    /**
     * 展示简介页面
     */
    fun showHideSummary(show: Boolean) {
        // Each show adds a new fragment instance to fl_detail_container; hide removes the held one
        // and clears the field. commitAllowingStateLoss lets this run after state has been saved.
        if (show) {
            summaryFragment = SummaryFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_detail_container, summaryFragment!!)
                .commitAllowingStateLoss()
        } else {
            if (summaryFragment != null) {
                supportFragmentManager.beginTransaction().remove(summaryFragment!!)
                    .commitAllowingStateLoss()
                summaryFragment = null
            }
        }
    }

    /**
     * 展示剧集页面
     */
    fun showHidePlayList(show: Boolean) {
        // Same show and hide pattern as the summary panel, using playListFragment.
        if (show) {
            playListFragment = PlayListFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_detail_container, playListFragment!!)
                .commitAllowingStateLoss()
        } else {
            if (playListFragment != null) {
                supportFragmentManager.beginTransaction().remove(playListFragment!!)
                    .commitAllowingStateLoss()
                playListFragment = null
            }
        }
    }

    /**
     * 展示评论 详情页面
     */
    fun showHideDiscussDetail(show: Boolean) {
        // Showing needs both mVodId and mRecommentPid set, as !! throws otherwise; hiding also
        // sets mCommentRefresh to true.
        if (show) {
            videoDiscussDetail =
                VideoDiscussDetailFragment(mViewModel.mVodId!!, mViewModel.mRecommentPid.value!!)
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_detail_container, videoDiscussDetail!!)
                .commitAllowingStateLoss()
        } else {
            if (videoDiscussDetail != null) {
                supportFragmentManager.beginTransaction().remove(videoDiscussDetail!!)
                    .commitAllowingStateLoss()
                videoDiscussDetail = null
                mViewModel.mCommentRefresh.value = true
            }
        }
    }

    /**
     * 展示下载页面
     */
    fun showHideDownload(show: Boolean) {
        // Without storage permission the panel is not added in this call; initPermission is
        // invoked instead.
        if (show) {
            if (isGranted()) {
                downloadFragment = DownloadSelectFragment()
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_detail_container, downloadFragment!!)
                    .commitAllowingStateLoss()
            } else {
                initPermission()
            }
        } else {
            if (downloadFragment != null) {
                supportFragmentManager.beginTransaction().remove(downloadFragment!!)
                    .commitAllowingStateLoss()
                downloadFragment = null
            }
        }
    }

    /**
     * 加载播放记录，未授权时先申请存储权限
     */
    fun initHisBean() {
        // With permission the history loads at once; otherwise permissions are requested and
        // onGranted loads it.
        if (isGranted()) {
            AppConfig.initVideoHis()
        } else {
            val permissions = permissions
            PermissionUtils.permission(*permissions)
                .callback(object : PermissionUtils.FullCallback {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    override fun onDenied(
                        permissionsDeniedForever: List<String>,
                        permissionsDenied: List<String>
                    ) {
                        // Only forever-denied permissions are handled: if storage is among them
                        // showDialog1 runs, otherwise initHisBean is called again and requests
                        // anew. Denials that are not forever do nothing here.
                        if (permissionsDeniedForever.size > 0) {
                            var read = false
                            if (permissionsDeniedForever.size > 0) {
                                for (i in permissionsDeniedForever.indices) {
                                    if (permissionsDeniedForever[i] == READ_EXTERNAL_STORAGE || permissionsDeniedForever[i] == WRITE_EXTERNAL_STORAGE) {
                                        read = true
                                    }
                                }
                            }
                            if (read) {
                                showDialog1()
                            } else {
                                initHisBean()
                            }
                        }
                    }

                    override fun onGranted(permissionsGranted: List<String>) {
                        AppConfig.initVideoHis()
                    }
                }).theme(FullScreenCallback.INSTANCE).request()
        }
    }


}
