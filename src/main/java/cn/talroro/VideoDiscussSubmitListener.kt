/*
 * Passes the submitted comment text unchanged to VideoDiscussDetailFragment2's view model.
 */
package cn.talroro

/*提交评论*/
class VideoDiscussSubmitListener(private val fragment: VideoDiscussDetailFragment2) :
    CommentDialog.OnCommentSubmitClickListener {
    override fun onCommentSubmit(comment: String) {
        fragment.mViewModel.sendComment(comment)
    }
}
