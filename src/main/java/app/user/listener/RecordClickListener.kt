/*
 * Opens the watch-record page, first making sure the video history is loaded.
 */
package app.user.listener

import android.view.View
import cn.melnoto.main.page.main.user.UserFragment2
import cn.melnoto.main.page.record.RecordActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.util.isGranted

class RecordClickListener(private val fragment: UserFragment2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // History is loaded only once: while mVideoHisBean is null it needs the permission that
        // isGranted checks, and once it is set the page opens directly.
        if (AppConfig.mVideoHisBean == null) {
            if (isGranted()) {
                AppConfig.initVideoHis()
                fragment.startPage(RecordActivity::class.java, false)
            } else {
                // 权限申请
                fragment.initPermission()
            }
        } else {
            fragment.startPage(RecordActivity::class.java, false)
        }
    }


}
