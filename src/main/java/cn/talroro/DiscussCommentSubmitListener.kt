/*
 * Passes the submitted comment text unchanged to the discussion fragment's view model.
 */
package cn.talroro

/*提交评论*/
class DiscussCommentSubmitListener(private val fragment: VideoDiscussFragment) :
    CommentDialog.OnCommentSubmitClickListener {
    override fun onCommentSubmit(comment: String) {
        fragment.mViewModel.sendComment(comment)
    }
}
