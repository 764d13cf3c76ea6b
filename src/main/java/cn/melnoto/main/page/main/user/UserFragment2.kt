/*
 * Shows the user-centre screen: it fills the header from AppConfig's stored login and config data,
 * hooks each entry row to a listener object built with this fragment, and hosts a native express
 * ad in user_frameLayout. onResume redraws the header and, when logged in, asks MainViewModel for
 * sign-in info and the profile, while observe() hands the view model's LiveData to observer
 * classes and redraws whenever a login-state event arrives. A rewarded video tied to signing
 * clears the view model's submitting flag when it closes or rewards, and on reward calls
 * checkAward("sign_ad"). Both ads are destroyed in onDestroy.
 */
package cn.melnoto.main.page.main.user

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.listener.AwardResultObserver
import app.user.listener.CastInfoClickListener
import app.user.listener.CollectClickListener
import app.user.listener.DownloadClickListener
import app.user.listener.FeedbackClickListener
import app.user.listener.FilmListClickListener
import app.user.listener.FollowUpClickListener
import app.user.listener.InviteLinkObserver
import app.user.listener.LoginDataObserver
import app.user.listener.MyMessageClickListener
import app.user.listener.RecordClickListener
import app.user.listener.ScoreShopClickListener
import app.user.listener.ScoreTaskClickListener
import app.user.listener.SearchClickListener
import app.user.listener.SettingClickListener
import app.user.listener.SignButtonClickListener
import app.user.listener.SignInfoObserver
import app.user.listener.SignResultObserver
import app.user.listener.SpreadClickListener
import app.user.listener.UpVideoClickListener
import app.user.listener.UserHomeClickListener
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import cn.melnoto.main.page.main.MainViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADNativeExpressAd
import com.cat.sdk.ad.ADRewardVideoAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.SignInfoBean
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.AdConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.wc.basead.listener.MyRewardAdInteractionListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The layout id comes from the constructor, defaulting to fragment_user2, and getLayoutId returns
 * it.
 */
class UserFragment2 constructor(private val layoutId: Int = R.layout.fragment_user2) : BaseVmFragment<MainViewModel>() {


    /**
     * Replaced on each initAd call, which destroys the previous instance first; also destroyed in
     * onDestroy.
     */
    var adexpressnativAd: ADNativeExpressAd? = null
    var dialog: AlertDialog? = null

    /**
     * Both callbacks reset submitting to false, so the flag clears whether the user closes the
     * video or earns the reward; only the reward path asks the view model to check the "sign_ad"
     * award.
     */
    var mMyRewardAdInteractionListener: MyRewardAdInteractionListener =
        object : MyRewardAdInteractionListener() {
            override fun onAdClose() {
                super.onAdClose()
                mViewModel.submitting.value = false
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                super.onRewardArrived(isRewardValid, rewardType, extraInfo)
                mViewModel.submitting.value = false
                mViewModel.checkAward("sign_ad")

            }
        }


    /**
     * Needs the fragment's view to exist, since every lookup uses view!!; it runs from onResume
     * and on each login-state event.
     */
    fun refreshUserInfo() {

        if (AppConfig.isLogin()) {
            // An empty portrait URL skips the load, so civ_user keeps whatever image it already
            // had, for example the default avatar set while logged out.
            if (!TextUtils.isEmpty(AppConfig.userInfo?.user_portrait))
                Glide.with(mContext).load(AppConfig.userInfo?.user_portrait).apply(
                    RequestOptions.bitmapTransform(
                        CircleCrop()
                    )
                ).into(view!!.findViewById<ImageView>(R.id.civ_user))

            view!!.findViewById<TextView>(R.id.tv_name)
                .setText(AppConfig.userInfo?.user_nick_name)
            view!!.findViewById<LinearLayout>(R.id.ll_user_msg).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.ll_sign).visibility = View.VISIBLE
            // Once isLogin() is true these lines assert userInfo is non-null; a message_num of 3
            // renders as "动态3", and follow and fans are formatted the same way.
            view!!.findViewById<TextView>(
                R.id.tv_dt
            ).text = "动态" + AppConfig.userInfo!!.message_num
            view!!.findViewById<TextView>(
                R.id.tv_gz
            ).text = "关注" + AppConfig.userInfo!!.follow
            view!!.findViewById<TextView>(
                R.id.tv_fs
            ).text = "粉丝" + AppConfig.userInfo!!.fans
        } else {
            // The logged-out branch resets the name, hides the stats and sign rows, and restores
            // the default avatar, undoing what the logged-in branch set.
            view!!.findViewById<TextView>(R.id.tv_name).text = "请先登录"
            view!!.findViewById<LinearLayout>(R.id.ll_user_msg).visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id.ll_sign).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.civ_user).setImageResource(R.mipmap.ic_default_avator)
        }

        // This badge check does not depend on login: a message_num of 5 shows "5", while null or
        // defaultValue (0) hides the badge.
        if (AppConfig.configInfo?.message_num != null && AppConfig.configInfo?.message_num != defaultValue) {
            view!!.findViewById<TextView>(R.id.message_num).visibility = View.VISIBLE
            view!!.findViewById<TextView>(
                R.id.message_num
            ).text = "" + AppConfig.configInfo?.message_num
        } else {
            view!!.findViewById<TextView>(R.id.message_num).visibility = View.GONE
        }


    }

    /**
     * Gates pages behind login: when needLogin is true and nobody is logged in, the login screen
     * opens instead of cls.
     */
    fun startPage(cls: Class<*>, needLogin: Boolean) {
        if (needLogin && !AppConfig.isLogin()) {
            LoginActivity.start(mContext)
        } else {
            val intent = Intent(mContext, cls)
            intent.putExtra("name", "")
            startActivity(intent)
        }

    }


    /**
     * Each read returns Dispatchers.IO.
     */
    val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun getLayoutId(): Int = layoutId

    /**
     * Each click target gets its own listener object constructed with this fragment, so the
     * listener classes act on the screen through the fragment.
     */
    override fun initView() {
        view!!.findViewById<ImageView>(R.id.iv_search).setOnClickListener(
            SearchClickListener(
                this
            )
        )
        view!!.findViewById<ImageView>(R.id.iv_msg).setOnClickListener(
            MyMessageClickListener(
                this
            )
        )
        view!!.findViewById<ImageView>(R.id.iv_setting).setOnClickListener(
            SettingClickListener(
                this
            )
        )
        view!!.findViewById<ImageView>(R.id.iv_share).setOnClickListener(
            SpreadClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_record).setOnClickListener(
            RecordClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_zj).setOnClickListener(
            FollowUpClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_collect).setOnClickListener(
            CollectClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_download).setOnClickListener(
            DownloadClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_pd).setOnClickListener(
            FilmListClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_sc).setOnClickListener(
            UpVideoClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_fk).setOnClickListener(
            FeedbackClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_tp).setOnClickListener(
            CastInfoClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_user).setOnClickListener(
            UserHomeClickListener(
                this
            )
        )
        view!!.findViewById<TextView>(R.id.tv_sign).setOnClickListener(
            SignButtonClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_sign).setOnClickListener(
            ScoreTaskClickListener(
                this
            )
        )
        view!!.findViewById<LinearLayout>(R.id.ll_dh).setOnClickListener(
            ScoreShopClickListener(
                this
            )
        )
        // Seven columns, so the items wrap into rows of seven.
        view!!.findViewById<RecyclerView>(R.id.recycler).setLayoutManager(
            GridLayoutManager(
                mContext, 7
            )
        )

        // Requests share info keyed by BaseApp.uniCode as soon as the view is set up, whether or
        // not the user is logged in.
        mViewModel.getShareInfo(BaseApp.uniCode)

        initAd()
    }

    fun initAd() {


        // The ad is sized to the full screen width.
        val adm1 = ADMParams.Builder().slotId(AdConfig.testnative).width(ScreenUtils.getScreenWidth())
            .build()

        // Destroying the old ad before building a new one keeps repeated initAd calls from leaving
        // an earlier ad alive.
        adexpressnativAd?.destory()
        adexpressnativAd =
            ADNativeExpressAd(activity, adm1, object : ADNativeExpressAd.NativeExpressAdListener {
                override fun onADLoadStart() {
                }

                override fun onADLoadSuccess() {
                }

                override fun onGetAdView(view: View?) {
                    // The callback parameter named view shadows the fragment's view, so the
                    // container is reached through this@UserFragment2; the old contents are
                    // cleared so only the latest ad view is shown.
                    this@UserFragment2.view?.findViewById<FrameLayout>(R.id.user_frameLayout)?.removeAllViews()
                    this@UserFragment2.view?.findViewById<FrameLayout>(R.id.user_frameLayout)?.addView(view)
                }

                override fun onADClick() {
                }

                override fun onADLoadedFail(code: Int, error: String) {
                }

                override fun onADClose() {
                    // With no parameter named view here, this is the fragment's view, which may
                    // be gone by the time the ad closes.
                    view?.findViewById<FrameLayout>(R.id.user_frameLayout)?.removeAllViews()
                }

                override fun onADShow() {
                }

            })
        // Loading starts right after the listener is attached, so the callbacks above handle this
        // request.
        adexpressnativAd!!.loadAD()
    }


    /**
     * Released in onDestroy together with the native ad.
     */
    var adRewardVideoAd: ADRewardVideoAd? = null

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun observe() {

        // The event's Boolean value is ignored; any login-state change simply redraws the header
        // from AppConfig.
        LiveEventBus.get("user_login_state_changed", Boolean::class.javaObjectType).observe(this, Observer {
            refreshUserInfo()
        })
        // Every observer is bound to this fragment's lifecycle; the sign and award observers also
        // receive the view model so they can act on it.
        with(mViewModel) {
            inviteBean.observe(this@UserFragment2, InviteLinkObserver(this@UserFragment2))
            signInfoBean.observe(this@UserFragment2, SignInfoObserver(this@UserFragment2))
            sign.observe(this@UserFragment2, SignResultObserver(this@UserFragment2, this))
            mCheckAward.observe(this@UserFragment2, AwardResultObserver(this, this@UserFragment2))
            loginDataBean.observe(this@UserFragment2, LoginDataObserver(this@UserFragment2))

        }
    }

    /**
     * Both ads are torn down here through the SDK's destory method.
     */
    override fun onDestroy() {
        super.onDestroy()
        adexpressnativAd?.destory()
        adRewardVideoAd?.destory()
    }

    /**
     * Redraws on every return to the screen so the header reflects any login or logout done
     * elsewhere, and requests sign info and profile only for a logged-in user.
     */
    override fun onResume() {
        super.onResume()
        refreshUserInfo()
        if (AppConfig.isLogin()) {
            mViewModel.getSingInfo()
            mViewModel.getUserProfile()
        }
    }

    // Makes the window fill the screen with centered content
    fun setWindowAttributes(window: Window?) {
        // A null window throws here; the attributes are written back after editing so the window
        // applies the new size and gravity.
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.CENTER
        window.attributes = params
    }

    /**
     * The list is cast to MutableList<Any>, so convert relies on every item being a
     * SignInfoBean.SignLiat; any other type fails the cast in convert.
     */
    class MyAdapter(like: MutableList<*>) :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_sign_info, like as MutableList<Any>) {
        override fun convert(helper: BaseViewHolder, item: Any) {
            val signInfoBean: SignInfoBean.SignLiat = item as SignInfoBean.SignLiat
            // Status 0 gets the 999 text colour and round_fef6eb background; any other status, for
            // example 1, gets the f8a339 colour and round_fdb32b background.
            if (signInfoBean.status == 0) {
                helper.setTextColor(R.id.tv_time, mContext.resources.getColor(R.color.text_color_999))
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.round_fef6eb)

            } else {
                helper.setTextColor(R.id.tv_time, mContext.resources.getColor(R.color.text_color_f8a339))
                helper.setBackgroundRes(R.id.rl_bg, R.drawable.round_fdb32b)

            }
            helper.setText(R.id.tv_time, signInfoBean.date)
        }
    }

    /**
     * Matches the reward handling of mMyRewardAdInteractionListener: a reward clears submitting
     * and checks the "sign_ad" award, while a close or a load failure only clears submitting, so
     * the flag is reset even when no reward arrives.
     */
    class SignAdRewardListener(private val fragment: UserFragment2) : ADRewardVideoAd.ADRewardListener {
        override fun onADLoadStart() {
        }

        override fun onADShow() {
        }

        override fun onADReward() {
            fragment.mViewModel.submitting.value = false
            fragment.mViewModel.checkAward("sign_ad")
        }

        override fun onADVideoPlayComplete() {
        }

        override fun onADClose() {
            fragment.mViewModel.submitting.value = false
        }

        override fun onADClick() {
        }

        override fun onADLoadSuccess(taskid: String) {
        }

        override fun onADLoadedFail(code: Int, msg: String) {
            fragment.mViewModel.submitting.value = false
        }
    }

    companion object {
        /**
         * A message count equal to this value hides the message badge in refreshUserInfo.
         */
        const val defaultValue = 0
    }
}
