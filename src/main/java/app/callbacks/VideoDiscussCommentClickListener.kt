/*
 * Click handler for the comment box. A logged-in user gets a new CommentDialog on each click, and
 * its submit action goes to a VideoDiscussSubmitListener tied to this fragment. Anyone else is
 * sent to login.
 */
package app.callbacks

import android.view.View
import cn.talroro.CommentDialog
import cn.talroro.VideoDiscussDetailFragment2
import cn.talroro.VideoDiscussSubmitListener
import com.welvovel.base.AppConfig

/**
 * 评论框点击事件监听
 */
class VideoDiscussCommentClickListener(private val fragment: VideoDiscussDetailFragment2) : View.OnClickListener {

    override fun onClick(v: View) {
        if (AppConfig.isLogin()) {
            //显示输入评论弹出框
            val commentDialog = CommentDialog(fragment.mContext)
            commentDialog.setOnCommentSubmitClickListener(VideoDiscussSubmitListener(fragment))
                .show()
        } else {
            AppConfig.toLogin()
        }

    }

}
