/*
 * Opens the viewing record screen. If the shared history in AppConfig is not yet loaded, it first
 * loads that history, but only when permission is granted.
 */
package app.home.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.home.HomeFragment
import cn.melnoto.main.page.record.RecordActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.util.isGranted

class RecordClickListener(var fragment: HomeFragment):View.OnClickListener{
    override fun onClick(view: View?) {
        // An already loaded history skips the permission check entirely. Without it, a missing
        // permission blocks navigation and calls initPermission instead.
        if (AppConfig.mVideoHisBean == null) {
            if (isGranted()) {
                AppConfig.initVideoHis()
                fragment.startActivity(
                    Intent(
                        fragment.mContext,
                        RecordActivity::class.java
                    )
                )
            } else {
                fragment.initPermission()
            }
        } else {
            fragment.startActivity(
                Intent(
                    fragment.mContext,
                    RecordActivity::class.java
                )
            )
        }
    }
}
