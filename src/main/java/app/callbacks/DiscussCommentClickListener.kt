/*
 * Comment button handler for the discussion detail: a user who is not logged in is sent to login
 * and no dialog opens; otherwise a CommentDialog opens whose submissions go to a
 * CommentSubmitListener bound to the fragment.
 */
package app.callbacks

import android.view.View
import cn.talroro.CommentDialog
import cn.talroro.VideoDiscussDetailFragment
import cn.talroro.VideoDiscussDetailFragment.CommentSubmitListener
import com.welvovel.base.AppConfig

class DiscussCommentClickListener(private val fragment: VideoDiscussDetailFragment) : View.OnClickListener {

    override fun onClick(it: View?) {
        if (!AppConfig.isLogin())
            return AppConfig.toLogin()
        val commentDialog = CommentDialog(fragment.mContext)
        commentDialog.setOnCommentSubmitClickListener(CommentSubmitListener(fragment))
            .show()
    }

}
