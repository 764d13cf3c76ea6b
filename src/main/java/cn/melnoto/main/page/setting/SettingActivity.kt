/*
 * Settings screen on BaseVmActivity. initView wires each row to its own listener, passing this
 * activity, and fills in the version label and cache size once. onResume shows or hides the
 * account rows and refills the nickname and avatar each time the screen comes back, so the current
 * login state is shown after returning from elsewhere. observe connects the view model's nickname
 * and update results to their observers. spjjBean is public state that other code can set and
 * read.
 */
package cn.melnoto.main.page.setting

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.setting.listener.AppUpdateObserver
import app.setting.listener.ChangeAvatarClickListener
import app.setting.listener.ClearCacheClickListener
import app.setting.listener.DisclaimerClickListener
import app.setting.listener.LogoutClickListener
import app.setting.listener.NicknameChangeObserver
import app.setting.listener.NicknameEditToggleListener
import app.setting.listener.NicknameSaveClickListener
import app.setting.listener.PrivacyPolicyAssetClickListener
import app.setting.listener.UserAgreementAssetClickListener
import app.setting.listener.UserAgreementLinkClickListener
import app.setting.listener.UserCenterClickListener
import app.setting.listener.VersionCheckClickListener

import cn.melnoto.main.R
import cn.melnoto.main.util.DataCleanManager

import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.SpjjBean
import com.welvovel.base.ui.BaseVmActivity

/**
 * 设置: account rows, cache, version check, agreements and logout. Opened from the user tab's gear,
 * also when logged out.
 */
class SettingActivity : BaseVmActivity<SettingViewModel>() {

    /**
     * Page links from app_urls.json; while null the disclaimer and convention rows use their
     * fallback URLs.
     */
    var spjjBean: SpjjBean? = null

    override fun getLightMode(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun viewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun initView() {
        setHeadTitle("设置")
        findViewById<View>(R.id.ll_changeAvator).setOnClickListener(ChangeAvatarClickListener(this))
        findViewById<View>(R.id.ll_Nickname).setOnClickListener(NicknameEditToggleListener(this))
        findViewById<View>(R.id.submit_name).setOnClickListener(NicknameSaveClickListener(this))
        findViewById<View>(R.id.ll_clear).setOnClickListener(ClearCacheClickListener(this))
        findViewById<View>(R.id.ll_up_app).setOnClickListener(VersionCheckClickListener(this))
        findViewById<View>(R.id.ll_uesr_mz).setOnClickListener(DisclaimerClickListener(this))
        findViewById<View>(R.id.ll_uesr_yhgy).setOnClickListener(UserAgreementLinkClickListener(this))
        findViewById<View>(R.id.ll_uesr_yhxy).setOnClickListener(UserAgreementAssetClickListener(this))
        findViewById<View>(R.id.ll_uesr_ysxy).setOnClickListener(PrivacyPolicyAssetClickListener(this))
        findViewById<View>(R.id.ll_edit_info).setOnClickListener(UserCenterClickListener(this))
        findViewById<View>(R.id.tvLogout).setOnClickListener(LogoutClickListener(this))
        // The label is v followed by the installed version name.
        findViewById<TextView>(R.id.tv_upapp).text = "v${AppUtils.getAppVersionName()}"
        // The cache size is computed only here, so it stays as it was until initappCacheSize runs
        // again.
        initappCacheSize()
    }

    /**
     * No data is requested when the screen starts.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // The account rows and logout only make sense with a logged-in user.
        val login = AppConfig.isLogin()
        // One visibility value drives the avatar row, the nickname row and logout together.
        val visibility = if (login) View.VISIBLE else View.GONE
        findViewById<View>(R.id.ll_changeAvator).visibility = visibility
        findViewById<View>(R.id.ll_Nickname).visibility = visibility
        findViewById<View>(R.id.tvLogout).visibility = visibility
        // When logged out, the nickname edit row is hidden too, and the method returns before
        // reading userInfo.
        if (!login) {
            findViewById<View>(R.id.ll_ChangeNickname).visibility = View.GONE
            return
        }
        // A null userInfo gives null text here.
        findViewById<TextView>(R.id.tv_nickname).text = AppConfig.userInfo?.user_nick_name
        // The avatar loads only when a portrait URL is present, so an empty one leaves the current
        // image. CircleCrop shows it as a circle.
        if (!TextUtils.isEmpty(AppConfig.userInfo?.user_portrait)) {
            Glide.with(this)
                .load(AppConfig.userInfo?.user_portrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(R.id.ivAvatar))
        }
    }

    override fun observe() {
        // The base class's observers stay registered before the two below are added.
        super.observe()
        mViewModel.setNicknameBean.observe(this, NicknameChangeObserver(this))
        // AppUpdateObserver gets the view model as well as the activity.
        mViewModel.appUnDataBean.observe(this, AppUpdateObserver(this, mViewModel))
    }

    /**
     * Shows the current size of the app's caches in tv_hc.
     */
    fun initappCacheSize() {
        // The value from getTotalCacheSize is shown as it is returned.
        findViewById<TextView>(R.id.tv_hc).text = DataCleanManager.getTotalCacheSize(this)
    }
}
