/*
 * Handles taps on child views of the comment list in MyCommentFragment. The more icon opens a
 * bottom dialog to delete that comment, and the video area opens the player for the comment's
 * video. Items are looked up by position through the fragment's adapter, not the adapter passed
 * in. A missing item or a null id ends the tap with nothing done.
 */
package app.user.home.listener

import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.user_home.MyCommentFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class CommentItemChildClickListener(
    private val fragment: MyCommentFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.img_more) {
            val item = fragment.adapter?.getItem(position)
            if (item != null) {
                val commentId = item.comment_id
                if (commentId != null) {
                    val dialog = AlertDialog.Builder(fragment.mContext, R.style.DefaultDialogStyle).create()
                    fragment.popFromBottom(dialog)
                    val view1 = View.inflate(fragment.mContext, R.layout.dialog_del_comment, null)
                    dialog.setView(view1)
                    // Delete asks the fragment's view model to remove this comment and then closes
                    // the dialog; cancel only closes it.
                    view1.findViewById<View>(R.id.tv_del).setOnClickListener(
                        DeleteCommentClickListener(fragment, commentId, dialog)
                    )
                    view1.findViewById<View>(R.id.tv_cancel).setOnClickListener(
                        DismissDialogClickListener(dialog)
                    )
                    dialog.show()
                }
            }
        } else if (view.id == R.id.ll_video) {
            val item = fragment.adapter?.getItem(position)
            if (item != null) {
                val vodId = item.vod_id
                if (vodId != null) {
                    PlayerActivityConfig.startBySearchResult(vodId)
                }
            }
        }
    }
}
