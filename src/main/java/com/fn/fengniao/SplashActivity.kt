/*
 * Splash screen that gates startup. On first run it shows SafeDialog, and only after the user
 * accepts does it save the "safe" flag, initialize the ad SDK and analytics, and request the host;
 * later runs request the host directly. observe() hands three ViewModel LiveData streams to
 * separate observer classes. A splash ad that fails to load or closes leads to skip2Main, which
 * either finishes back to the calling activity when App launched it with toAd = 1, or opens
 * MainActivity.
 */
package com.fn.fengniao

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.FrameLayout

import app.splash.AdConfigObserver
import app.splash.DataLoadObserver
import app.splash.IpFetcher
import app.splash.SkipToMainObserver

import cn.melnoto.main.page.login.SafeDialog
import cn.melnoto.main.page.main.MainActivity
import cn.melnoto.main.util.ClipBoardUtil

import com.blankj.utilcode.util.LogUtils
import com.cat.sdk.ad.ADMParams
import com.cat.sdk.ad.ADSplashAd
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.AdConfig
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.putSpValue
import com.welvovel.base.util.SystemUtil
import com.wc.basead.R
import com.wc.mycode.JniUtils
import com.wc.ylh_customer_adapter.util.ThreadUtils

class SplashActivity : BaseVmActivity<SplashViewModel>() {
    var dialog: SafeDialog? = null //安全dialog

    override fun getLayoutId(): Int {
        return cn.talroro.R.layout.activity_splash
    }

    override fun getLightMode(): Boolean {
        return true
    }

    //ViewModel的类名
    override fun viewModelClass(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    /**
     * Builds the config request key from the device unique ID and an optional clipboard invite
     * code, RSA-encrypts it natively, and Base64-encodes it on a single line.
     */
    fun getData() {
        var inviteCode: String = ClipBoardUtil().paste()
        if (!TextUtils.isEmpty(inviteCode)) {
            // The clipboard is cleared whenever it held anything, even text that is not an invite.
            ClipBoardUtil().clear()
        }
        if (inviteCode.startsWith("#invited")) {
            // Drops the first 9 and last 3 characters: a 20-character paste keeps the 8 characters
            // at indexes 9 to 16. A prefixed paste of 12 or fewer characters is kept whole.
            if (inviteCode.length > 12) {
                inviteCode = inviteCode.substring(9, inviteCode.length - 3)
            }
        } else {
            inviteCode = ""
        }
        // The "$==$" separator joins the ID and the invite code, which may be empty.
        val code = SystemUtil.getUniqueID(mContext) + "$==$" + inviteCode
        LogUtils.e("RSAcode",code)
        var encryptedCode = ""
        // If encryption throws, encryptedCode stays an empty string and getAppConfig is still
        // called with it.
        try {
            encryptedCode = Base64.encodeToString(
                JniUtils.encryptByRSAPublicKey(BaseApp.instance, code.toByteArray(Charsets.UTF_8)),
                Base64.NO_WRAP
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mViewModel.getAppConfig(encryptedCode)
    }

    override fun initData() {

    }

    override fun initView() {
        // App's foreground check reads this status before deciding whether to show an ad.
        AppConfig.appStatus = 1
        if (!this.getSpValue("safe", false)) {
            dialog = SafeDialog(this, R.style.CenterDialogStyle)
            dialog!!.setListener(object : SafeDialog.OnDialogClickListener {
                // Declining closes the splash without saving the flag, so the dialog appears again
                // on the next launch.
                override fun cancel() {
                    finish()
                }
                override fun sure() {
                    this@SplashActivity.putSpValue("safe", true)
                    // config() runs here because App.onCreate skipped it while the flag was unset.
                    App.mApp.config()
                    BaseApp.instance.initUM()
                    mViewModel.getHost()
                }
            })
            dialog!!.show()
        } else {
            mViewModel.getHost()
        }


        // IpFetcher runs on a pool thread alongside the host request.
        ThreadUtils.runOnThreadPool(IpFetcher)
    }

    var adSplashAd: ADSplashAd? = null
    var adContainer: FrameLayout? = null

    @SuppressLint("LongLogTag")
    fun loadSplashAd(mAdUnitId: String) {
        Log.e("initAd", "loadSplashAd2")
        val builder = ADMParams.Builder()
        val params = builder.slotId(mAdUnitId)
            .layout(adContainer)
            .build()
        adSplashAd = ADSplashAd(this, params, object : ADSplashAd.ADSplashAdListener {
            override fun onADLoadedFail(code: Int, message: String) {
                skip2Main()
            }

            override fun onADLoadSuccess() {

            }

            override fun onADShow() {

            }

            override fun onADClose() {
                skip2Main()
            }

            override fun onADClick() {

            }
        })
        adSplashAd!!.loadAD()
    }

    override fun observe() {
        super.observe()
        mViewModel.initResult.observe(this, AdConfigObserver(this@SplashActivity))
        mViewModel.isHost.observe(this, DataLoadObserver(this@SplashActivity))
        mViewModel.toMain.observe(this, SkipToMainObserver(this@SplashActivity))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad and dismisses the dialog so neither outlives the activity.
        adSplashAd?.destory()
        dialog?.dismiss()
    }

    fun skip2Main() {
        // App starts this activity with toAd = 1 when returning from the background; finishing
        // then reveals the activity that was already open.
        if (intent != null && intent.getIntExtra("toAd", 0) == 1) {
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    companion object {
        const val initialStatus = 0
    }
}
