/*
 * Opens a comment dialog whose submissions go to DiscussCommentSubmitListener when the user is
 * logged in; otherwise calls AppConfig.toLogin instead.
 */
package app.callbacks

import android.view.View
import cn.talroro.CommentDialog
import cn.talroro.DiscussCommentSubmitListener
import cn.talroro.VideoDiscussFragment
import com.welvovel.base.AppConfig

class DiscussCommentClickListener2(val fragment: VideoDiscussFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (AppConfig.isLogin())
            CommentDialog(fragment.mContext).setOnCommentSubmitClickListener(DiscussCommentSubmitListener(fragment)).show()
        else AppConfig.toLogin()
    }
}
