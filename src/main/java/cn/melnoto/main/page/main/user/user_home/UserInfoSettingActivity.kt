/*
 * Screen for editing the signed-in user's profile. initData requests the profile, and observe
 * hands that profile and the save result to observer objects. Clicks on the avatar row, sex field
 * and submit button go to listener objects that receive this activity. A picked avatar comes back
 * through onActivityResult, is written into the view model's profile bean and is drawn at once.
 * popFromBottom lays out any dialog as a full-width sheet at the screen's bottom.
 */
package cn.melnoto.main.page.main.user.user_home

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.user.home.listener.AvatarClickListener
import app.user.home.listener.SaveProfileClickListener
import app.user.home.listener.SaveResultObserver
import app.user.home.listener.SexDialogClickListener
import app.user.home.listener.UserInfoObserver
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.GlideUtil

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor that Android
 * uses to create activities.
 */
class UserInfoSettingActivity(
    private val layoutId: Int = R.layout.activity_user_info_setting,
    private val lightMode: Boolean = true
) : BaseVmActivity<UserInfoSettingViewModel>() {
    override fun getLayoutId() = layoutId
    override fun getLightMode() = lightMode

    override fun initData() {
        // The result comes back through mUserProfileBean, which observe subscribes to.
        mViewModel.getUserProfile()
    }

    override fun initView() {

        setBackIsWhite(false)
        setHeadBackgroundColor(R.color.white)
        setHeadTitleColor(R.color.black)
        setHeadTitle("个人资料")

        findViewById<LinearLayout>(R.id.ll_sel_acatar).setOnClickListener(
            AvatarClickListener(this)
        )

        findViewById<TextView>(R.id.tv_sex).setOnClickListener(
            SexDialogClickListener(this)
        )

        findViewById<TextView>(R.id.tv_submit).setOnClickListener(
            SaveProfileClickListener(this)
        )
    }

    override fun observe() {
        super.observe()
        mViewModel.mUserProfileBean.observe(this, UserInfoObserver(this))
        mViewModel.mEditUserInFo.observe(this, SaveResultObserver(this))
    }

    override fun onActionClick() {
        super.onActionClick()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only result code 1 for request 639 carries a new avatar; any other pair is left to
        // super.
        if (resultCode == 1 && requestCode == 639) {
            // Throws if that pair arrives without an Intent.
            val avatar = data!!.getStringExtra("user_avatar")
            // If the profile has not loaded yet, the value is null and the path is stored nowhere,
            // though the image below still updates.
            mViewModel.mUserProfileBean.value?.user_portrait = avatar.toString()
            val imageView = findViewById<ImageView>(R.id.civ_user)
            GlideUtil.loadImage(this, avatar, imageView, GlideUtil.roundAvatarOption)
        }
    }

    fun popFromBottom(dialog: Dialog) {
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges.
        window?.decorView?.setPadding(0, 0, 0, 0)
        var lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The changed attributes must be assigned back for the window to apply them; if the dialog
        // has no window, each step here does nothing.
        window?.attributes = lp
    }

    override fun viewModelClass(): Class<UserInfoSettingViewModel> {
        return UserInfoSettingViewModel::class.java
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
