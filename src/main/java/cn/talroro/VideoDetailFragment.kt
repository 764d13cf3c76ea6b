/*
 * Runs a video detail screen: it fills a header and a horizontal episode strip from a VodBean,
 * shows a three-column recommendation grid, and manages one native banner ad and rewarded video
 * ads. observe() subscribes to PlayerViewModel LiveData, with each update handled by a separate
 * callback class that is handed this fragment, and then loads the banner ad. fillHeader needs the
 * fragment's view to exist and rebuilds selectionAdapter each time it runs. The unlock flow goes
 * cgx() prompt, then loadRewardAd(pos), then a reward callback that acts on the stored type;
 * mViewModel.submitting stays true until the ad fails, closes or rewards.
 */
package cn.talroro

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.AdTimesObserver
import app.callbacks.AdapterRefreshObserver
import app.callbacks.FragmentClickListener
import app.callbacks.ChangeSourceClickListener
import app.callbacks.DismissDialogListener
import app.callbacks.DownloadButtonClickListener
import app.callbacks.FavoriteIconObserver
import app.callbacks.PlayListObserver
import app.callbacks.RecommendItemClickListener
import app.callbacks.DialogDismissClickListener
import app.callbacks.VideoDetailFavClickListener
import app.callbacks.VideoDetailFlogClickListener
import app.callbacks.VideoDetailPlayListClickListener
import app.callbacks.VideoDetailQuitDialogClickListener
import app.callbacks.VideoDetailRewardAdObserver
import app.callbacks.VideoDetailScrollObserver
import app.callbacks.VideoDetailShareClickListener
import app.callbacks.VideoDetailSummaryClickListener
import app.callbacks.VideoDetailCommentClickListener
import app.callbacks.VideoDetailItemClickListener
import app.callbacks.VideoDetailZgIconObserver
import app.callbacks.VodDetailObserver2
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADNativeExpressAd
import com.cat.sdk.ad.ADRewardVideoAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.VodBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.AdConfig
import com.welvovel.base.util.GlideUtil
import com.welvovel.base.util.UIUtils
import com.wc.basead.listener.MyRewardAdInteractionListener

class VideoDetailFragment : BaseVmFragment<PlayerViewModel>() {
    /**
     * Built on first access, which initView triggers; item clicks go to
     * RecommendItemClickListener, which gets this fragment so it can reach the fragment's state.
     */
    val recommendAdapterLazy by lazy {
        RecommendAdapter().apply {
            setOnItemClickListener(RecommendItemClickListener(this@VideoDetailFragment))
        }
    }

    /**
     * Supplies the PlayerViewModel class to BaseVmFragment; every mViewModel access below relies
     * on that type.
     */
    override fun viewModelClass(): Class<PlayerViewModel> = PlayerViewModel::class.java

    /**
     * 剧集列表 适配器
     */
    var selectionAdapter: SelectionAdapter? = null

    //原生模板 定义 测试
    var adexpressnativAd: ADNativeExpressAd? = null
    /**
     * Set to true by cgx() just before the unlock prompt opens; nothing in this class sets it back
     * to false.
     */
    var isCGX: Boolean = false
    var isShowAd: Boolean = false
    /**
     * Holds the pos last passed to loadRewardAd; reward callbacks branch on it: 29 sets
     * mShowDownloadAD to 2, 6 opens the success dialog, and any other value only clears
     * submitting.
     */
    var type = 0
    var adRewardVideoAd: ADRewardVideoAd? = null
    /**
     * Read only by mMyRewardAdInteractionListener2: any non-zero value makes a reward post 3 to
     * mShowFromPlayAd.
     */
    var type2: Int = 0
    /**
     * Does the same reward dispatch on type as onADReward in loadRewardAd, then logs the extra
     * fields from the bundle when the reward came with server-side verification.
     */
    var mMyRewardAdInteractionListener1: MyRewardAdInteractionListener = object : MyRewardAdInteractionListener() {
        override fun onAdClose() {
            super.onAdClose()
            mViewModel.submitting.value = false
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            super.onRewardArrived(isRewardValid, rewardType, extraInfo)
            mViewModel.submitting.value = false
            if (type == 29) {
                mViewModel.mShowDownloadAD.value = 2
            } else if (type == 6) {
                showSuccessDialog()
            }
            // extraInfo!! throws a NullPointerException if the bundle is null, but only after
            // submitting has been cleared and the type branch has already run.
            val isGroMoreServerSideVerify = extraInfo!!.getBoolean("isGroMoreServerSideVerify")
            if (isGroMoreServerSideVerify) {  // 如果是服务器验证，那么去除调试可以check 一下看看参数是否正确
                extraInfo.getInt("reason") //失败原因，开发者不传时为空
                Log.d("Demo", "onRewardArrived，开发者服务器回传的reason，开发者不传时为空")
                val aThrowable =
                    extraInfo["errorCode"] as Int? //gromore服务端验证异常时的错误信息，未发生异常时为0或20000
                if (null != aThrowable) {
                    val variableMessage = extraInfo["errorMsg"] as String?
                    Log.d(
                        "Demo",
                        "onRewardArrived, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:$aThrowable, errMsg: $variableMessage"
                    )
                }
                val extra =
                    extraInfo["gromoreExtra"] as String? //开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空
                Log.d(
                    "Demo",
                    "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:$extra"
                )
                val transId =
                    extraInfo["transId"] as String? //gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid
                Log.d(
                    "Demo",
                    "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: $transId"
                )
            }
        }
    }
    /**
     * Unlike listener 1 it ignores type and checks type2 instead, and it never reads the extras
     * bundle.
     */
    var mMyRewardAdInteractionListener2: MyRewardAdInteractionListener = object : MyRewardAdInteractionListener() {
        override fun onAdClose() {
            super.onAdClose()
            mViewModel.submitting.value = false
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
            super.onRewardArrived(isRewardValid, rewardType, extraInfo)
            mViewModel.submitting.value = false
            if (type2 != 0) {
                // postValue hands the value to the main thread, so observers get 3 after this
                // callback returns rather than during it.
                mViewModel.mShowFromPlayAd.postValue(3)
            }
        }
    }

    /**
     * Sets up only the views that don't depend on video data; header content waits for fillHeader.
     */
    override fun initView() {
        val llRecommend = requireView().findViewById<RecyclerView>(R.id.rv_recommend)
        // Three columns per row, so for example seven recommendations fill two full rows plus one
        // card in a third row.
        llRecommend.layoutManager = GridLayoutManager(mContext, 3)
        llRecommend.adapter = recommendAdapterLazy
        requireView().findViewById<ImageView>(R.id.iv_vod_zg).setOnClickListener(
            VideoDetailFlogClickListener(
                this@VideoDetailFragment
            )
        )
        // Looks up the same rv_recommend view as above, so the decoration is added to the grid
        // that was just configured.
        requireView().findViewById<RecyclerView>(R.id.rv_recommend).addItemDecoration(
            VideoDetailItemDecoration()
        )
        requireView().findViewById<ImageView>(R.id.iv_hint).setOnClickListener(
            VideoDetailQuitDialogClickListener(
                this@VideoDetailFragment
            )
        )

    }

    /**
     * Uses requireView(), so it must only be called while the fragment has a view, or it throws
     * IllegalStateException; each call also replaces selectionAdapter, which sets the highlighted
     * urlIndex back to 0.
     */
    fun fillHeader(vodBean: VodBean) {
        // An update_tip of 0 hides the hint icon; any other value shows it, and initView has
        // already made it open the quit dialog.
        requireView().findViewById<ImageView>(R.id.iv_hint).visibility =
            if (vodBean.update_tip == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_vodname).text = vodBean.vod_name
        requireView().findViewById<TextView>(R.id.tv_score).text = "${vodBean.vod_score}分"
        val tvIntro = requireView().findViewById<TextView>(R.id.tv_intro)
        // The !! throws if the bean has no type, so the intro line can't be built without one.
        val typeBean = vodBean.type!!
        tvIntro.text = "·${vodBean.vod_year}·${typeBean.type_name}·${vodBean.vod_area}"
        // An empty or null vod_tpl leaves whatever text tv_vod_tpl already had, instead of
        // clearing it.
        if (!TextUtils.isEmpty(vodBean.vod_tpl)) {
            requireView().findViewById<TextView>(R.id.tv_vod_tpl).text = vodBean.vod_tpl
        }
        requireView().findViewById<LinearLayout>(R.id.ll_jj)
            .setOnClickListener(VideoDetailSummaryClickListener(this@VideoDetailFragment))
        requireView().findViewById<TextView>(R.id.tv_changesource)
            .setOnClickListener(ChangeSourceClickListener(this@VideoDetailFragment))
        requireView().findViewById<TextView>(R.id.tv_update)
            .setOnClickListener(VideoDetailCommentClickListener(this@VideoDetailFragment))
        requireView().findViewById<TextView>(R.id.tv_fav)
            .setOnClickListener(VideoDetailFavClickListener(this@VideoDetailFragment))
        requireView().findViewById<TextView>(R.id.tv_download)
            .setOnClickListener(DownloadButtonClickListener(this@VideoDetailFragment))
        requireView().findViewById<TextView>(R.id.tv_share)
            .setOnClickListener(VideoDetailShareClickListener(this@VideoDetailFragment))
        requireView().findViewById<TextView>(R.id.tv_current_update)
            .setOnClickListener(VideoDetailPlayListClickListener(this@VideoDetailFragment))
        // type_id 1 is handled as a single film: the section label is fixed and not clickable, and
        // the update date is hidden; every other type_id gets the shared FragmentClickListener and
        // a visible update date.
        if (vodBean.type_id == 1) {
            requireView().findViewById<TextView>(R.id.tv_all_section).text = "电影"
            requireView().findViewById<TextView>(R.id.tv_all_section).isClickable = false
            requireView().findViewById<TextView>(R.id.tv_current_update).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.tv_all_section).text = "剧集"
            requireView().findViewById<TextView>(R.id.tv_all_section)
                .setOnClickListener(FragmentClickListener.INSTANCE)
            requireView().findViewById<TextView>(R.id.tv_current_update).visibility = View.VISIBLE
            // vod_time is in seconds; multiplying by the 1000L literal gives milliseconds as a
            // Long, so 86400 becomes 86400000 without Int overflow before the MM/dd formatting.
            requireView().findViewById<TextView>(R.id.tv_current_update).text =
                "${(vodBean.vod_time * 1000L).toDateTime("MM/dd")}更新"
        }
        requireView().findViewById<RecyclerView>(R.id.rv_section).layoutManager =
            LinearLayoutManager(mContext).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        // type_id is passed in, but SelectionAdapter only uses it to choose a row size, and both
        // of its branches set the same size.
        selectionAdapter = SelectionAdapter(vodBean.type_id)
        selectionAdapter!!.setOnItemClickListener(VideoDetailItemClickListener(this@VideoDetailFragment))
        requireView().findViewById<RecyclerView>(R.id.rv_section).adapter = selectionAdapter
    }

    /**
     * Compares the current epoch seconds with the configured free_time; while now is earlier, the
     * ad container is hidden and no ad is requested. getConfigInfo()!! throws if no config is
     * loaded.
     */
    fun initAd() {
        if (System.currentTimeMillis() / 1000 < AppConfig.getConfigInfo()!!.free_time) {
            requireView().findViewById<FrameLayout>(R.id.express_ad_container).visibility = View.GONE
            return
        }
        // Releases the previous native ad before replacing it, because each observe() call runs
        // this method again.
        adexpressnativAd?.destory()
        adexpressnativAd = ADNativeExpressAd(
            activity,
            ADMParams.Builder()
                .slotId(AdConfig.testnative)
                .width(UIUtils.getScreenWidthInPx(activity))
                .build(),
            object : ADNativeExpressAd.NativeExpressAdListener {
                override fun onADClose() {
                    // view is null once the fragment's view is gone, so a late close callback does
                    // nothing.
                    view?.findViewById<FrameLayout>(R.id.express_ad_container)?.removeAllViews()
                }

                override fun onADClick() {
                }

                override fun onADLoadedFail(code: Int, error: String) {
                }

                override fun onADLoadSuccess() {
                }

                override fun onADLoadStart() {
                }

                // The parameter named view hides the fragment's view property, so the container is
                // reached through this@VideoDetailFragment; clearing it first leaves at most one
                // ad view inside.
                override fun onGetAdView(view: View) {
                    this@VideoDetailFragment.view?.findViewById<FrameLayout>(R.id.express_ad_container)?.removeAllViews()
                    this@VideoDetailFragment.view?.findViewById<FrameLayout>(R.id.express_ad_container)?.addView(view)
                }

                override fun onADShow() {
                }

            })
        // Only starts the request; the ad view arrives later through onGetAdView.
        adexpressnativAd!!.loadAD()
    }

    /**
     * Every observer is bound to the fragment as its lifecycle owner, so LiveData stops delivering
     * and drops them once the fragment is destroyed. VodDetailObserver2 also gets the view model,
     * which is this inside apply.
     */
    override fun observe() {
        mViewModel.apply {
            mShowDownloadAD.observe(
                this@VideoDetailFragment,
                AdTimesObserver(this@VideoDetailFragment)
            )
            mShowFromPlayAd.observe(
                this@VideoDetailFragment,
                VideoDetailRewardAdObserver(this@VideoDetailFragment)
            )
            mPlaying.observe(
                this@VideoDetailFragment,
                AdapterRefreshObserver(this@VideoDetailFragment)
            )
            mFLogStatus.observe(
                this@VideoDetailFragment,
                VideoDetailZgIconObserver(this@VideoDetailFragment)
            )
            mVodBean.observe(this@VideoDetailFragment, VodDetailObserver2(this@VideoDetailFragment,this))
            mSectionRefresh.observe(
                this@VideoDetailFragment,
                PlayListObserver(this@VideoDetailFragment)
            )
            mFavStatus.observe(
                this@VideoDetailFragment,
                FavoriteIconObserver(this@VideoDetailFragment)
            )
            this.showLoading.observe(
                this@VideoDetailFragment,
                VideoDetailScrollObserver(this@VideoDetailFragment)
            )
        }

        // Runs after all observers are registered, once per observe() call.
        initAd()
    }

    /**
     * Both ads are optional fields because either may never have been created; ?. skips the one
     * that wasn't.
     */
    override fun onDestroy() {
        super.onDestroy()
        adRewardVideoAd?.destory()
        adexpressnativAd?.destory()
    }

    /**
     * 解锁成功弹窗
     */
    fun showSuccessDialog() {
        mViewModel.feedback(4, false)
        // Cancelable, so back or an outside tap closes it, unlike the prompt dialog in cgx().
        val dialog = Dialog(mContext, R.style.CenterDialogStyle).apply {
            setCancelable(true)
        }
        var customView =
            View.inflate(activity, R.layout.dialog_cgx_success, null)
        // Holds the window's own attributes object so the same width and height settings can be
        // passed to both the window and the content view.
        var attributes: WindowManager.LayoutParams? = null
        dialog.window?.attributes?.apply {
            attributes = this
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog.window?.setAttributes(attributes)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.addContentView(customView, attributes)
        dialog.setContentView(customView, attributes)
        dialog.show()
    }

    /**
     * Checks three things in turn: the play list is non-null and mUrlIndex is below its size, the
     * user is logged in, and slot 6 has an ad id. With no ad id the success dialog opens right
     * away and no ad runs.
     */
    fun cgx() {
        // With 5 entries, mUrlIndex 5 fails this check and shows the toast; a negative index would
        // pass it.
        if (mViewModel.mPlayList != null && mViewModel.mUrlIndex < mViewModel.mPlayList!!.size) {
            if (AppConfig.isLogin()) {
                if (TextUtils.isEmpty(AppConfig.getAdId(6))) {
                    showSuccessDialog()
                    return
                }
                isCGX = true
                val dialog = Dialog(mContext, R.style.CenterDialogStyle)
                val customView =
                    View.inflate(mContext, R.layout.dialog_show_ad, null)
                // Not cancelable, so only the showAd and cancel buttons close the prompt; showAd
                // is handled by DialogDismissClickListener, which gets both this fragment and the
                // dialog.
                dialog.setCancelable(false)
                customView.findViewById<View>(R.id.showAd)
                    .setOnClickListener(DialogDismissClickListener(this@VideoDetailFragment, dialog))
                customView.findViewById<View>(R.id.cancel)
                    .setOnClickListener(DismissDialogListener(dialog))
                // 自定义布局应该在这里添加，要在dialog.show()的前面
                val attributes = dialog.window!!.attributes
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window!!.attributes = attributes
                dialog.window!!.setGravity(Gravity.CENTER)
                dialog.addContentView(customView, attributes)
                dialog.show()
            } else {
                AppConfig.toLogin()
            }
        } else {
            ToastUtils.showShort("选集为空")
        }
    }

    /**
     * Stores pos in type before loading so that onADReward can branch on it; submitting goes true
     * here and returns to false on load failure, close or reward.
     */
    fun loadRewardAd(pos: Int) {
        type = pos
        mViewModel.submitting.value = true
        val paramsBuilder =
            ADMParams.Builder().slotId(AdConfig.reward_viddeo_place_id).build()
        // Releases any earlier rewarded ad so only one instance is ever kept.
        adRewardVideoAd?.destory()
        adRewardVideoAd = ADRewardVideoAd(activity, paramsBuilder, object : ADRewardVideoAd.ADRewardListener {
            override fun onADLoadStart() {
            }

            override fun onADLoadedFail(i: Int, s: String) {
                mViewModel.submitting.value = false
            }

            override fun onADLoadSuccess(s: String) {
            }

            override fun onADShow() {
            }


            override fun onADClose() {
                mViewModel.submitting.value = false
            }

            override fun onADVideoPlayComplete() {
            }

            override fun onADClick() {
            }

            // Uses the same dispatch as listener 1: 29 triggers AdTimesObserver through
            // mShowDownloadAD, 6 opens the unlock success dialog.
            override fun onADReward() {
                mViewModel.submitting.value = false
                if (type == 29) {
                    mViewModel.mShowDownloadAD.value = 2
                } else if (type == 6) {
                    showSuccessDialog()
                }
            }
        })
        adRewardVideoAd!!.loadAD()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_detail
    }

    /**
     * Binds each recommended VodBean to a card; vod_remarks goes into both tv_tip and tv_intro,
     * and with this library's setGone, false hides tv_intro.
     */
    class RecommendAdapter :
        BaseQuickAdapter<VodBean, BaseViewHolder>(R.layout.item_recommend_card) {

        override fun convert(holder: BaseViewHolder, item: VodBean) {
            GlideUtil.loadThumbImage(
                this.mContext, item.vod_pic, holder.getView(
                    R.id.iv_cover
                )
            )
            holder.setText(R.id.tv_score, item.vod_score)
                .setText(R.id.tv_tip, item.vod_remarks)
                .setText(R.id.tv_title, item.vod_name)
                .setText(R.id.tv_intro, item.vod_remarks).setGone(R.id.tv_intro, false)
        }
    }

    /**
     * Declared inner so that convert can read mViewModel.mPlaying when drawing the current
     * episode.
     */
    inner class SelectionAdapter(val type: Int) :
        BaseQuickAdapter<VodBean.UrlBean, BaseViewHolder>(R.layout.item_video_source) {
        /**
         * Adapter position of the highlighted episode; changing it does not redraw anything by
         * itself, since rows only rebind when the adapter is notified.
         */
        var urlIndex: Int = 0

        override fun convert(holder: BaseViewHolder, item: VodBean.UrlBean) {
            // Both branches give each row WRAP_CONTENT width and a 50dp height, so the type value
            // doesn't change the layout.
            if (type == 3) {
                holder.itemView.apply {
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ConvertUtils.dp2px(50f)
                    }
                }

            } else {
                holder.itemView.apply {
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ConvertUtils.dp2px(50f)
                    }
                }

            }
            // The current row gets the highlighted background, a visible play or stop icon chosen
            // by mPlaying, and empty text; other rows hide the icon.
            if (holder.layoutPosition == urlIndex) {
                holder
                    .setBackgroundRes(R.id.tv, R.drawable.bg_video_source)
                    .setGone(R.id.iv_ispaly, true)
                if (mViewModel.mPlaying.value == true) {
                    holder.setImageResource(R.id.iv_ispaly, R.mipmap.icon_source_play)
                } else {
                    holder.setImageResource(R.id.iv_ispaly, R.mipmap.icon_source_stop)
                }
                holder.setText(R.id.tv, "")
            } else {
                holder
                    .setBackgroundRes(R.id.tv, R.drawable.bg_video_source2)
                    .setGone(R.id.iv_ispaly, false)
                    .setText(
                        R.id.tv, item.name?.replace("第", "")?.replace("集", "")
                    )
            }
        }

    }

    /**
     * 更换视频源
     */
    fun showChangeSourceDialog() {
        // Opens the dialog on the current source index; the position picked there is passed to
        // changePlaySource.
        val playSourceDialog = PlaySourceDialogPortrait(
            mContext, mViewModel.mPlaySourceIndex,
            mViewModel.mPlayFromList,
            object : OnSourceChangedListener {
                override fun onChanged(position: Int) {
                    mViewModel.changePlaySource(position)
                }
            }
        )
        playSourceDialog.show()
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
