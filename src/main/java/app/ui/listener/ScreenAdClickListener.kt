/*
 * Click handler for a screen ad that routes on jump_type. A value of 1 opens the link in
 * ExemptionActivity with an empty title, 2 opens it through an ACTION_VIEW intent, and any other
 * value does nothing.
 */
package app.ui.listener

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.melnoto.main.page.main.MainActivity
import cn.melnoto.main.page.main.user.ExemptionActivity
import com.welvovel.base.bean.AppConfigBean

class ScreenAdClickListener(private val adBean: AppConfigBean.ScreenAdBean, private val activity: MainActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        if (adBean.jump_type == 1) {
            val intent = Intent(activity, ExemptionActivity::class.java)
            intent.putExtra("stringTitle", "")
            intent.putExtra("url", adBean.link)
            // Both branches start from activity.mContext, so nothing opens while it is null.
            activity.mContext?.startActivity(intent)
        } else if (adBean.jump_type == 2) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse(adBean.link)
            activity.mContext?.startActivity(intent)
        }
    }
}
