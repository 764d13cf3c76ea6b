/*
 * Drives a video detail and playback screen by keeping player state in LiveData fields that the
 * view observes, while view actions call its methods to change those fields. initPage must run
 * first to set pipManager and mVodId. getVideoDetail then decrypts the detail response and picks a
 * source and episode from picture-in-picture data or watch history. It calls parseData, whose
 * parser listener publishes a playable address into mPlayUrl. Source and episode switches update
 * mPlaySourceIndex, mUrlIndex, mPlayFrom and mPlayList, then run parseData again; comments,
 * danmaku, favourites, feedback and progress are separate network calls started through the base
 * class's launch helper.
 */
package cn.talroro

import com.google.gson.JsonElement
import com.welvovel.base.AppConfig
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.VodBean
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import cn.talroro.cast.CastUpdateBean
import cn.talroro.parser.DataSourceURLParser
import cn.talroro.parser.DataSourceURLParserListener
import cn.talroro.pip.PIPManager
import cn.talroro.pip.PipMsgBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.welvovel.base.BaseApp
import com.welvovel.base.api.ApiService
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.CommentBean
import com.welvovel.base.bean.DanmuBean
import com.welvovel.base.bean.VideoHisBean
import com.welvovel.base.ui.BaseRefreshViewModel
import com.wc.mycode.JniUtils
import com.yanbo.lib_screen.entity.ClingDevice
import com.yanbo.lib_screen.manager.DeviceManager
import xyz.doikki.videoplayer.player.VideoViewManager

// Error handlers below intentionally ignore the exception.
private suspend fun PlayerViewModel.onAddFLogError(e: Exception) {

}


private suspend fun PlayerViewModel.onChangeFavStatusError(e: Exception) {

}


/**
 * Sends an action for a comment on the current video; mVodId must already be set because the !!
 * throws otherwise, and the server message always becomes the toast.
 */
internal suspend fun PlayerViewModel.commentUp(id: String, user: String, action: Int) {
    toastStr.value = RetrofitClient.apiService().commentUp(id, mVodId!!, user, action).msg
}

/**
 * Reports a playback problem for the given video; source is "all" when autoPlay is true, otherwise
 * the current source's from value; position is the current episode index.
 */
internal suspend fun PlayerViewModel.feedback(
    vod: VodBean,
    autoPlay: Boolean,
    nodata: Boolean,
    reason: Int
) {
    val msg = RetrofitClient.apiService().reqUpdate(
        token = AppConfig.token,
        content = vod.vod_name,
        vod_id = vod.vod_id,
        source = if (autoPlay) "all" else mPlayFrom.from,
        position = mUrlIndex,
        hand_report = if (nodata) 0 else 1,
        type = reason
    )
    // With nodata set, hand_report is 0 and the report stays silent; otherwise hand_report is 1
    // and the server message is shown.
    if (!nodata) {
        toastStr.value = msg.msg
    }
}

private suspend fun PlayerViewModel.onGetChildListError(e: Exception) {

}




private suspend fun PlayerViewModel.onInitDMError(e: Exception) {

}
/**
 * Reports the video with fixed values: source "all", position 0, hand_report 0 and type 0,
 * whatever episode is playing.
 */
internal suspend fun PlayerViewModel.noData(vod: VodBean) {
    RetrofitClient.apiService()
        .reqUpdate(AppConfig.token, vod.vod_name, "$mVodId", "all", 0, 0, 0)
}

/**
 * The comment list refresh is signalled only after apiData() returns for the send request.
 */
internal suspend fun PlayerViewModel.sendComment(user: String, text: String, rid: String) {
    RetrofitClient.apiService().sendComment(user, "$mVodId", text, rid).apiData()
    mCommentRefresh.value = true
}

private suspend fun PlayerViewModel.onSendCommentError(e: Exception) {

}


private suspend fun PlayerViewModel.onSendDMError(e: Exception) {

}


private suspend fun PlayerViewModel.onShowHintError(e: Exception) {

}

class PlayerViewModel : BaseRefreshViewModel<CommentBean>() {

    /**
     * Set by initPage or changeVideo; most requests below force it with !!, so they must not run
     * before it is set.
     */
    var mVodId: String? = null
    var type_id: String? = null
    /**
     * Created lazily in parseData for the current mPlayFrom, reused across episode changes, and
     * released and nulled when the source or video changes so the next parse builds a new one.
     */
    private var urlParser: DataSourceURLParser? = null
    /**
     * Request wrapper used by commentUp, noData, feedback, uploadProgress and sendComment; it
     * receives this view model.
     */
    private val ApiRes = ApiRes(this)
    /**
     * Zero-based episode index into mPlayList; requests that need an episode number send mUrlIndex
     * + 1, so index 0 is sent as "1".
     */
    var mUrlIndex: Int = 0
    var mPlaySourceIndex: Int = 0
    /**
     * Set to false by parseData and to true by the first onSuccess, so only the first resolved
     * address of each parse reaches mPlayUrl.
     */
    var isPlay: Boolean = false
    /**
     * True when the next playback should seek to curProgressHistory; set on detail load and source
     * change, cleared by a manual episode change.
     */
    var isSeekToHistory: Boolean = false
    var isSectionAutoScroll: Boolean = false
    /**
     * Resume position in milliseconds, taken from PiP data or watch history and reset to 0 on
     * episode change.
     */
    var curProgressHistory: Long = 0
    /**
     * Assigned in initPage; getVideoDetail, startPIP and destory throw if they run before it.
     */
    lateinit var pipManager: PIPManager

    var mVideoHead: MutableLiveData<Int> = MutableLiveData(0)//跳过头部
    var mVideoEnd: MutableLiveData<Int> = MutableLiveData(0)//跳过尾部

    var mPlaying = MutableLiveData(false)

    var mVodBean = MutableLiveData<VodBean?>()//视频详情

    var mEnterFromPip = MutableLiveData<Boolean>()//画中画返回

    var mInitError = MutableLiveData<Boolean>()//初始化错误

    var mVideoError = MutableLiveData<Boolean>()//视频错误

    var mPlayerRelease = MutableLiveData<Boolean>()//播放器释放

    var mPlayUrl = MutableLiveData<String>()//播放地址

    var mSourceName = MutableLiveData<String>()//当前播放源名称

    var mSectionRefresh = MutableLiveData<Boolean>()//刷新选集列表

    var mCommentRefresh = MutableLiveData<Boolean>()//刷新评论列表

    var mFavStatus = MutableLiveData<Int>()//收藏状态0未收藏1已收藏

    var mShowDownloadFrag = MutableLiveData<Boolean>()//显示隐藏下载弹窗

    var mDownloadSourceId = MutableLiveData<Int>()//显示下载选集列表source

    var mShowSummaryFrag = MutableLiveData<Boolean>()//显示隐藏简介弹窗

    var mShowPlayListFrag = MutableLiveData<Boolean>()//显示隐藏选集弹窗

    var mShowCast = MutableLiveData<Boolean>()//显示隐藏投屏列表弹窗

    var mShowParserView = MutableLiveData<Boolean>()//显示隐藏解析

    /**
     * Starts as an empty list so observers never get null before initLelinkServiceInfoList runs.
     */
    var lelinkServiceInfoList = MutableLiveData<List<ClingDevice>>(mutableListOf())

    var castType = MutableLiveData<Int>()

    var mDevice = MutableLiveData<ClingDevice>()

    var mCastUpdateBean = MutableLiveData<CastUpdateBean>()

    var mDMContent = MutableLiveData<String>()//弹幕

    var mDMOpen = MutableLiveData<Boolean>(true)//弹幕显示隐藏

    var mDMList = MutableLiveData<MutableList<DanmuBean>?>()//弹幕列表

    var mSpeedIndex = MutableLiveData<Int>()

    var mRecommentPid = MutableLiveData<String>()
    /**
     * mPlayFrom, mPlayFromList and mPlayList are first set in getVideoDetail; isPlayFromListLoaded
     * lets callers check before using them.
     */
    lateinit var mPlayFrom: VodBean.PlayFromBean
    lateinit var mPlayFromList: List<VodBean.PlayFromBean>
    lateinit var mPlayList: List<VodBean.UrlBean>


    var mStartAd = MutableLiveData(0)//开始广告页
    var mPauseAd = MutableLiveData(true)//暂停广告页

    var showLoading = MutableLiveData<Boolean>()//显示loading

    var mShowFromPlayAd = MutableLiveData(0)

    var mShowDownloadAD = MutableLiveData(0)//显示广告隐藏去广告is_hint
    var mVideoPause = MutableLiveData<Boolean>()//视频播放停止

    /**
     * Receives parser results for the current mPlayFrom and mUrlIndex.
     */
    private val mParserListener: DataSourceURLParserListener = object : DataSourceURLParserListener {

        override fun onSuccess(url: String, urlIndex: Int) {
            val urlTemp: String
            // A scheme-relative address beginning with // gets "https:" prepended; any other
            // address is used unchanged.
            if (url.startsWith("//")) {
                urlTemp = "https:$url"
            } else {
                urlTemp = url
            }
            // Later successes from the same parse are dropped until parseData clears isPlay again.
            if (!isPlay) {
                mShowParserView.value = false
                mPlayUrl.value = urlTemp
                isPlay = true
            }
        }

        override fun onProgressUpdate(msg: String?) {
        }

        override fun onError() {
            // With the episode index in range, a failed parse moves on to the next source through
            // changePlaySource, which stops with mVideoError once the sources run out.
            val c = mUrlIndex >= mPlayList.size
            if (c) {
                ToastUtils.showShort("数据异常")
            } else {
                changeNextPlaySouce()
            }

        }
    }

    /**
     * The failure block sets mShowDownloadAD to 2, the same value showHint uses on failure.
     */
    fun vodDownload_times() {
        launch({
            RetrofitClient.apiService().vodDownload_times().apiData()
        }, {
            mShowDownloadAD.value = 2
        })
    }

    /**
     * Loads one page of comments for the current video, using the base class's pageIndex.
     */
    override suspend fun getData(): ApiListResult<CommentBean> {
        return RetrofitClient.apiService().getCommentList(mVodId.toString(), pageIndex)
    }

    fun commentUp(comment_user_id: String, comment: String, type: Int) {
        launch({
            val apiResult = ApiRes.commentUpRequestApi(comment_user_id, comment, type)
            // Code 1 is treated as success and triggers a comment list refresh; the server message
            // is shown either way.
            if (apiResult.code == 1) {
                mCommentRefresh.value = true
            }
            toastStr.value = apiResult.msg
        }, {
            toastStr.value = "提交失败"
        })
    }

    fun noData(type: Int = 0, auto: Boolean = true, isAll: Boolean = false) {
        // Nothing is sent until the detail has loaded into mVodBean.
        val vodBean = mVodBean.value ?: return
        launch({
            val apiResult = ApiRes.noDataRequestApi(vodBean)
            if (apiResult.code == 1) {
                ToastUtils.showShort("感谢您的反馈,审核通过后可正常使用")
            } else {
                ToastUtils.showShort(apiResult.msg)
            }
        }, {
            toastStr.value = "提交失败"
        })
    }

    fun feedback(type: Int = 0, auto: Boolean = true, isAll: Boolean = false) {
        val vodBean = mVodBean.value ?: return
        launch({
            // The type, auto and isAll arguments go straight to the request wrapper.
            val apiResult = ApiRes.feedbackRequestApi(vodBean, isAll, auto, type)
            if (apiResult.code == 1) {
                if (auto) {
                    toastStr.value = "找播放源中，请稍后查看"
                    // Clearing mVodBean after an automatic report stops later calls that need a
                    // loaded video, such as noData, feedback, uploadProgress and startPIP, until
                    // the detail loads again.
                    mVodBean.value=null
                } else {
                    ToastUtils.showShort(apiResult.msg)
                }
            }
        }, {
            toastStr.value = "提交失败"
        })
    }


    /**
     * Reports watch progress; a percent of exactly 0 sends nothing, and a missing detail also
     * returns early.
     */
    fun uploadProgress(progress: Float, percent: Float) {
        LogUtils.d(percent)
        if (percent == 0f) {
            return
        }
        val vodBean = mVodBean.value ?: return
        launch({
            val apiResult = ApiRes.uploadProgressRequestApi(vodBean, progress, percent)
            // Only a non-success code produces a toast; failures of the call itself are silent.
            if (apiResult.code != 1) {
                ToastUtils.showShort(apiResult.msg)
            }
        }, {
        })
    }

    /**
     * The response is not used; only the failure block changes state, setting mShowDownloadAD to
     * 2.
     */
    fun showHint() {
        launch({
            RetrofitClient.apiService().showHint(mVodId!!)
        }, {
            mShowDownloadAD.value = 2
        })
    }

    fun videoPause(isPause: Boolean) {
        mVideoPause.value = isPause
    }

    fun destory() {
        // Requires initPage to have run because pipManager is lateinit.
        pipManager.reset()
        urlParser?.release()
    }

    fun changeDownloadSource(sourceindex: Int) {
        mDownloadSourceId.value = sourceindex
    }

    fun changeSpeed(index: Int) {
        mSpeedIndex.value = index
    }

    fun showReCommentListFrag(pid: String) {
        mRecommentPid.value = pid
    }

    fun initDownloadSource() {
        // Starts the download source picker on the source that is playing.
        mDownloadSourceId.value = mPlaySourceIndex
    }

    fun showHideDownloadFragment(show: Boolean) {
        mShowDownloadFrag.value = show
    }

    fun showHideSummaryFragment(show: Boolean) {
        mShowSummaryFrag.value = show
    }

    fun showHidePlayListFragment(show: Boolean) {
        mShowPlayListFrag.value = show
    }

    fun showHideCastFragment(show: Boolean) {
        mShowCast.value = show
    }

    fun initLelinkServiceInfoList() {
        // Copies the device manager's current list once; later discoveries need another call.
        lelinkServiceInfoList.value = DeviceManager.getInstance().clingDeviceList
    }

    fun inDevice(device: ClingDevice) {
        // postValue delivers later on the main thread, so observers can see the new mDevice before
        // castType becomes 1.
        castType.postValue(1)
        mDevice.value = device
    }

    fun sendDM(content: String) {
        if (!AppConfig.isLogin()) {
            AppConfig.toLogin()
        } else {
            mDMContent.value = content
        }
    }

    fun switchDM() {
        // mDMOpen starts as true, so the first call hides danmaku.
        val boolean = mDMOpen.value!!
        mDMOpen.value = !boolean
    }

    fun initDM() {
        launch({
            // Fetches danmaku for the current episode, sending mUrlIndex + 1 as the episode
            // number; failures leave mDMList unchanged.
            mDMList.value = RetrofitClient.apiService().getDMList(mVodId!!, (mUrlIndex + 1).toString()).apiData().toMutableList()
        }, {

        })
    }

    /**
     * Decides where the screen's video comes from and must be called before getVideoDetail.
     */
    fun initPage(vodid: String?) {
        pipManager = PIPManager.getInstance()
        pipManager.setActClass(VideoDetailsActivity::class.java)
        val get = VideoViewManager.instance().get("pip")
        // Without a player registered under "pip" the page cannot start, so it reports an init
        // error.
        if (get == null) {
            mInitError.value = true
            return
        }
        // When a floating window is active, the video comes from that window's VodBean and the
        // window is stopped, so getVideoDetail can resume it.
        if (pipManager.isStartFloatWindow) {
            if (pipManager.vodBean == null) {
                mInitError.value = true

            } else {
                mEnterFromPip.value = true
                pipManager.stopFloatWindow()
                mVodId = (pipManager.vodBean as VodBean).vod_id
                type_id = (pipManager.vodBean as VodBean).type_id.toString()
            }
        } else {
            // With no floating window, an empty or null id is an init error; otherwise it becomes
            // mVodId.
            if (vodid.isNullOrEmpty()) {
                mInitError.value = true
            } else {
                mVodId = vodid
                mEnterFromPip.value = false
            }
        }
    }

    fun getChildList(comment: String, page: Int) {
        launch({
            // mChildId is recorded before the request, so it names the parent comment even if
            // loading fails.
            mChildId = comment
            val apiListResult = RetrofitClient.apiService().getSonCommentList(comment, page)
            mChildList.value = apiListResult.apiData().toMutableList()
        }, {

        })

    }

    /**
     * Loads and decrypts the video detail; c true means it resumes from picture-in-picture, using
     * pipMsg and skipping a new parse.
     */
    fun getVideoDetail(c: Boolean) {
        // Without an id the load is refused at once.
        if (mVodId.isNullOrEmpty()) {
            mInitError.value = true
            return
        }
        // The parser view is shown before the request so the screen shows resolving while loading.
        mShowParserView.value = true
        launch({

            showLoading.value = true

            // 视频 id 经 RSA 公钥加密后请求
            val id = Base64.encodeToString(JniUtils.encryptByRSAPublicKey(BaseApp.getInstance(), mVodId!!.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
            val apiRes = RetrofitClient.apiService().getVideoDetail(id)
            if (apiRes.code == 1) {

                // The response carries a Base64 random value and Base64 data; both are decoded and
                // handed to the native routine, whose output is read as UTF-8 JSON for a VodBean.
                val random: ByteArray = android.util.Base64.decode(apiRes.random, android.util.Base64.NO_WRAP)
                //解密详情数据
                val data = apiRes.data
                val data1: ByteArray = android.util.Base64.decode(data, android.util.Base64.NO_WRAP)
                val dataBaseAES = JniUtils.encryptData(BaseApp.getInstance(), random, data1)

                val apiResult_Create = GsonUtils.fromJson(String(dataBaseAES, Charsets.UTF_8), VodBean::class.java)
                showLoading.value = false

                val vod_play_list = apiResult_Create.vod_play_list
                // A detail with no play sources is an init error and leaves mPlayFromList unset.
                if (vod_play_list.isNullOrEmpty()) {
                    mInitError.value = true
                } else {
                    mPlayFromList = vod_play_list
                    type_id = apiResult_Create.type_id.toString()

                    //设置播放参数
                    var hisBean = VideoHisBean.HisBean(
                            apiResult_Create.vod_id,
                            apiResult_Create.type_id,
                            apiResult_Create.vod_name,
                            apiResult_Create.vod_pic,
                            mPlaySourceIndex, mUrlIndex, 0f, 0f)

                    // A watch history entry for this video replaces the default history, which
                    // points at the current indices with zero progress.
                    if (AppConfig.mVideoHisBean != null) {
                        AppConfig.mVideoHisBean?.getItem(apiResult_Create.vod_id)?.let {
                            hisBean = it
                        }
                    }

                    // PiP resume only happens when c is true and pipMsg exists; otherwise history
                    // supplies the source, episode and position.
                    if (c && pipManager.pipMsg != null) {
                        // 画中画恢复：用 pipMsg 的参数
                        mPlaySourceIndex = pipManager.pipMsg.playSourceIndex
                        mUrlIndex = pipManager.pipMsg.urlIndex
                        curProgressHistory = pipManager.pipMsg.curPregress
                    } else {
                        // 否则用观看历史的参数
                        mPlaySourceIndex = hisBean.sourceIndex
                        mUrlIndex = hisBean.numIndex
                        // view_second is in seconds, so 12.5 gives a resume position of 12500 ms.
                        curProgressHistory = (hisBean.view_second * 1000).toLong()
                    }


                    // A stored source index past the end falls back to source 0; for example,
                    // index 3 with 3 sources becomes 0.
                    if (mPlaySourceIndex >= mPlayFromList.size) {
                        mPlaySourceIndex = 0
                    }
                    mPlayFrom = mPlayFromList[mPlaySourceIndex]
                    // 选择播放数据源
                    val urls = mPlayFrom.urls
                    // A chosen source with no episodes is an init error, and mPlayList is left
                    // unchanged.
                    if (urls.isNullOrEmpty()) {
                        mInitError.value = true
                    } else {
                        mPlayList = urls
                        // The episode index is clamped the same way, to 0 when out of range.
                        if (mUrlIndex >= mPlayList.size) {
                            mUrlIndex = 0
                        }
                        mVodBean.value = apiResult_Create
                        mFavStatus.value = apiResult_Create.is_fav
                        // On PiP return the player is already playing, so isPlay is set and no
                        // parse starts; otherwise parsing starts and seeks to history.
                        if (c) {//画中画返回
                            isPlay = true
                            mShowParserView.value = false
                        } else {
                            isSeekToHistory = true
                            parseData()
                        }

                        isSectionAutoScroll = true
                        mSectionRefresh.value = true//选集列表刷新
                        // -1 asks observers to refresh the speed setting rather than choose a
                        // speed.
                        mSpeedIndex.value = -1//播放速度刷新
                    }
                }
            } else {
                mInitError.value = true
                showLoading.value = false
            }
        },
                {
                    mInitError.value = true
                    showLoading.value = false
                }
        )
    }

    fun parseData() {
        // Tells the view to release the current player before a new address is resolved.
        mPlayerRelease.value = true
        mShowParserView.value = true
        isPlay = false
        // The existing parser is reused for another episode of the same source; changing source or
        // video nulls it first, so a new one is built here for the new mPlayFrom.
        if (urlParser == null) {
            urlParser = DataSourceURLParser(mPlayFrom)
            urlParser?.mListener = mParserListener
        }
        urlParser?.startParser(mUrlIndex)

    }

    // 以下大都是 view -> viewModel
// 按钮都出一个方法，然后点击按钮-》viewModel后-》切换livedata-》view变化
    fun startPIP(percent: String) {
        // Needs the loaded detail; the PiP message carries the current indices and progress for
        // getVideoDetail(true) to restore.
        val vodBean = mVodBean.value ?: return
        pipManager.setVodBean(vodBean)
        pipManager.startFloatWindow(getPipMsgBean(percent))
        pipManager.resume()
    }

    fun changeVideo(videoid: String) {
        mVodId = videoid
        // The old parser is released and dropped before the reload, so parseData builds one for
        // the new video's source.
        urlParser?.release()
        urlParser = null
        getVideoDetail(false)
        mCommentRefresh.value = true
    }

    /**
     * Lets callers check the lateinit list before calling the source-switching methods.
     */
    fun isPlayFromListLoaded() = ::mPlayFromList.isInitialized

    fun sendComment(comment: String, pid: String = "", user_id: String = "") {
        launch({
            val apiResult = ApiRes.sendCommentRequestApi(comment, pid, user_id)
            if (apiResult.code == 1) {
                // The success toast is skipped for an empty comment, but the list still refreshes.
                if (!TextUtils.isEmpty(comment)) {
                    ToastUtils.showShort("提交评论")
                }
                mCommentRefresh.value = true
            } else {
                ToastUtils.showShort(apiResult.msg)
            }
        }, {
            // Failures show the error's own message.
            ToastUtils.showShort(it.message)
        })
    }

    fun sendDM(content: String, v_time: String) {
        launch({
            // Sends danmaku at the given video time for episode mUrlIndex + 1; the server message
            // is always shown.
            val apiResult = RetrofitClient.apiService().sendDM(AppConfig.token, mVodId!!, content, (mUrlIndex + 1).toString(), v_time)

            toastStr.value = apiResult.msg
        }, {

        })
    }

    /**
     * Builds request headers for a play address from the current source's player_info.
     */
    fun getHeader(url: String): Map<String, String> {
        val headers: String = mPlayFrom.player_info?.headers ?: ""
        val issethead: String = mPlayFrom.player_info?.issethead ?: ""
        // issethead holds regex patterns separated by "||", and headers holds key=>value pairs
        // separated by "||".
        val playhead: List<String> = issethead.split("||")

        val header: List<String> = headers.split("||")
        val result = mutableMapOf<String, String>()

        var isstart = false
        playhead.forEach {
            // Regex.matches needs the whole address to match; an empty issethead gives one empty
            // pattern, which only matches an empty address.
            if (Regex(it).matches(url)) {
                isstart = true
            }
        }
        if (isstart) {
            header.forEach {
                val split = it.split("=>")
                // For example, "Referer=>a||UA=>b" gives two headers; an entry like "x" or
                // "a=>b=>c" does not split into exactly two parts and is skipped.
                if (split.size == 2) {
                    result[split[0]] = split[1]
                }
            }
        }
        return result

    }

    /**
     * 切换播放源
     */
    fun changePlaySource(sourceindex: Int) {
        // Marks the source-switch state for the ad view, then drops the old parser so the new
        // source gets its own.
        mShowFromPlayAd.value = 4
        urlParser?.release()
        urlParser = null
        // An index past the last source ends switching: the parser view closes and a video error
        // is raised.
        val c = sourceindex >= mPlayFromList.size
        if (c) {
            mShowParserView.value = false
            mVideoError.value = true
        } else {
            mPlaySourceIndex = sourceindex
            mPlayFrom = mPlayFromList[mPlaySourceIndex]
            val urls = mPlayFrom.urls
            mSourceName.value = mPlayFrom.from
            // A source with no episodes passes on to the next index, so empty sources are skipped
            // until one has episodes or the list ends.
            if (urls.isNullOrEmpty()) {
                changeNextPlaySouce()
            } else {
                mPlayList = urls
                // The episode index carries over to the new source when it fits; otherwise it
                // resets to 0.
                if (mUrlIndex >= mPlayList.size) {
                    mUrlIndex = 0
                }
                isSeekToHistory = true
                isSectionAutoScroll = false
                mSectionRefresh.value = true//选集列表刷新
                parseData()
            }
        }
    }

    fun changeNextPlaySouce() {
        changePlaySource(mPlaySourceIndex + 1)
    }

    fun changeNextSelection() {
        // Wraps around; with 5 episodes, index 4 becomes 5 and then 0.
        mUrlIndex++
        if (mUrlIndex >= mPlayFrom.urls!!.size) {
            mUrlIndex = 0
        }
        changeSelection(mUrlIndex, true)
    }

    fun changeSelection(position: Int, autoScroll: Boolean) {
        // An out-of-range position is ignored and nothing changes.
        if (position >= mPlayList.size) {
            return
        }
        mUrlIndex = position
        // A chosen episode starts from the beginning, not from history.
        curProgressHistory = 0
        isSeekToHistory = false
        isSectionAutoScroll = autoScroll
        mSectionRefresh.value = true//刷新选集列表
        parseData()
    }

    fun changeFavStatus() {
        if (!AppConfig.isLogin()) {
            AppConfig.toLogin()
            return
        }
        launch({
            // Only a status of exactly 0 adds a favourite; a null status goes to the delete
            // branch.
            if (mFavStatus.value == 0) {//未收藏
                RetrofitClient.apiService().addLog(AppConfig.token, ApiService.LOG_TYPE_FAV, mVodId!!, type_id!!, "1").apiData()

                mFavStatus.value = 1
            } else {
                RetrofitClient.apiService().delLog(AppConfig.token, mVodId!!).apiData()

                mFavStatus.value = 0
            }
        }, {

        })
    }

    /**
     * Reply list for the comment id in mChildId, filled by getChildList.
     */
    var mChildList = MutableLiveData<MutableList<CommentBean>>()
    var mChildId = ""


    /**
     * 获取当前播放标题
     */
    val title: String
        get() {
            // Any exception, such as reading mPlayList before it is set, makes the title an empty
            // string.
            try {
                val vodBean = mVodBean.value
                return if (vodBean != null) {
                    val vodName = vodBean.vod_name
                    // For type_id 2 the current episode name is appended after a space.
                    if (vodBean.type_id == 2 && mPlayList != null) {
                        "$vodName ${mPlayList[mUrlIndex].name}"
                    } else {
                        vodName
                    }
                } else {
                    ""
                }
            } catch (e: Exception) {
                // ignore
            }
            return ""
        }

    /**
     * 获取当前播放源描述
     */
    val formTitle: String
        get() {
            try {
                val vodBean = mVodBean.value
                if (vodBean != null) {
                    // Any missing link in this chain throws from !! and the title falls back to an
                    // empty string.
                    return vodBean.vod_play_list!![mPlaySourceIndex].player_info!!.tip!!
                }
            } catch (e: Exception) {
                // ignore
            }
            return ""
        }


    /**
     * Set to 1 when the add request returns the exact success message and to 0 otherwise.
     */
    var mFLogStatus = MutableLiveData<Int>()

    fun addFLog() {
        if (!AppConfig.isLogin()) {
            AppConfig.toLogin()
            return
        }
        launch({
            val addFLog = RetrofitClient.apiService().addFLog(AppConfig.token, mVodId!!)
            toastStr.value = addFLog.msg
            // Success is judged by comparing the message text, not a result code.
            if((addFLog.msg).equals("添加成功")){
                mFLogStatus.value = 1
            }
            else {
                mFLogStatus.value = 0
            }
        }, {

        })
    }

    /**
     * Collects the current video id, episode name, source label, progress and indices for the
     * floating window.
     */
    fun getPipMsgBean(percent: String): PipMsgBean {
        val vodId = mVodId.toString()
        val vodSelectedWorks = mPlayList[mUrlIndex].name
        val show = mPlayFrom.player_info!!.show
        // A source with an empty show value is labelled "默认".
        var playSource = if (StringUtils.isEmpty(show)) "默认" else show
        // A "NaN" percentage from the player is stored as "0.0".
        val percentNew = if (percent == "NaN") "0.0" else percent

        val pipMsgBean = PipMsgBean()
        pipMsgBean.voidid = vodId
        pipMsgBean.vodSelectedWorks = vodSelectedWorks!!
        pipMsgBean.playSource = playSource
        pipMsgBean.percentage = percentNew
        pipMsgBean.setUrlIndex(mUrlIndex)
        pipMsgBean.setCurPregress(curProgressHistory)
        pipMsgBean.setPlaySourceIndex(mPlaySourceIndex)

        return pipMsgBean
    }

}
