/*
 * Opens a comment dialog whose submissions go to VideoInfoCommentSubmitListener when the user is
 * logged in; otherwise calls AppConfig.toLogin instead.
 */
package app.callbacks

import android.view.View
import cn.talroro.CommentDialog
import cn.talroro.VideoInfoCommentSubmitListener
import cn.talroro.VideoInfoFragment
import com.welvovel.base.AppConfig

class InfoCommentClickListener(val fragment: VideoInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (AppConfig.isLogin())
            CommentDialog(fragment.mContext).setOnCommentSubmitClickListener(VideoInfoCommentSubmitListener(fragment)).show()
        else AppConfig.toLogin()
    }
}
