package cn.melnoto.main.page.setting

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.ComfirmDialogFragment

class LogoutChildClickListener(
    private val activity: SettingActivity,
    private val fragment: ComfirmDialogFragment
) : AbsDialogFragment.OnChildViewClickListener {
    /**
     * Only the confirm button logs out: the stored user goes, the user tab is told, and settings
     * close. The dialog dismisses itself.
     */
    override fun onClick(action: Int, `object`: Any?, tag: Any?) {
        if (action == cn.melnoto.main.R.id.tv_enter) {
            AppConfig.clearUserInfo()
            LiveEventBus.get("user_login_state_changed", Boolean::class.javaObjectType).post(false)
            activity.finish()
        }
    }
}
