/*
 * Click handler that calls addFLog on the video detail view model for logged-in users and starts
 * login for everyone else.
 */
package app.callbacks

import android.view.View
import cn.talroro.VideoDetailFragment
import com.welvovel.base.AppConfig

class VideoDetailFlogClickListener(private val fragment: VideoDetailFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        if (AppConfig.isLogin())
        {
            fragment.mViewModel.addFLog()
        }
        else
        {
            AppConfig.toLogin()
        }
    }

}
