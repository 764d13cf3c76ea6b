/*
 * Shows or removes the DLNA cast panel as the observed flag changes, after starting the Cling
 * service on the first event only. A panel is added only when casting is requested and a play URL
 * is known; otherwise any attached panel is removed. The activity's castFragment records whether a
 * panel is attached, so it is set and cleared with each transaction.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.PlayerViewModel
import cn.talroro.R
import cn.talroro.VideoDetailsActivity
import cn.talroro.cast.CastDLNAFragment
import com.blankj.utilcode.util.ToastUtils
import com.yanbo.lib_screen.manager.ClingManager

/**
 * 设备投屏状态观察者：映射 [VideoDetailsActivity] 中的匿名 Observer 对象。
 *
 * @property activity VideoDetailsActivity
 */
class CastToggleObserver(
    private val activity: VideoDetailsActivity
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (activity.isOneStartClingService) {
            ClingManager.getInstance().startClingService()
            activity.isOneStartClingService = false
        }
        val playUrl = activity.mViewModel.mPlayUrl.value
        if (!playUrl.isNullOrEmpty() && t) {
            // A panel already attached is kept, so repeated true events never add a second copy.
            if (activity.castFragment != null) {
                return
            }
            activity.castFragment = CastDLNAFragment()
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.fl_detail_container, activity.castFragment!!)
                .commitAllowingStateLoss()
        } else {
            // With nothing to remove this returns early, showing the parsing toast itself when
            // casting was requested.
            if (activity.castFragment == null) {
                if (t) ToastUtils.showShort("正在解析中...")
                return
            }
            activity.supportFragmentManager.beginTransaction()
                .remove(activity.castFragment!!)
                .commitAllowingStateLoss()
            // Clearing it lets the next true event with a URL add a fresh panel.
            activity.castFragment = null
        }

        // On true this is reached only after an attached panel was removed for lack of a URL, so
        // the parsing toast still appears.
        if (t && activity.mViewModel.mPlayUrl.value.isNullOrEmpty()) {
            ToastUtils.showShort("正在解析中...")
        }
    }
}
