/*
 * Clears the app cache and Glide's cache on click, then recomputes the displayed cache size so the
 * settings screen shows the cleared state.
 */
package app.setting.listener

import android.view.View
import cn.melnoto.main.page.setting.SettingActivity
import cn.melnoto.main.util.DataCleanManager

class ClearCacheClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            DataCleanManager.clearAllCache(mContext)
            mViewModel.clearGlide()

            initappCacheSize() }

    }
}
