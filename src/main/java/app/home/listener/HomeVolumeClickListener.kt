/*
 * Toggles the global AppConfig.mVolume: exactly 0 becomes 1, and any other value, even 0.5,
 * becomes 0. It then rebinds every adapter row.
 */
package app.home.listener

import android.view.View
import cn.melnoto.main.page.main.home.HomeChild22Fragment
import com.welvovel.base.AppConfig

class HomeVolumeClickListener(private val fragment: HomeChild22Fragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        AppConfig.mVolume = if (AppConfig.mVolume == 0f) 1f else 0f
        fragment.adapter.notifyDataSetChanged()
    }
}
