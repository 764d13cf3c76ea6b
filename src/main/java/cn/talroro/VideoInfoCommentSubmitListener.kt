/*
 * Passes text submitted in the comment dialog to the fragment's view model through sendDM.
 */
package cn.talroro

/*提交评论*/
class VideoInfoCommentSubmitListener(private val fragment: VideoInfoFragment) :
    CommentDialog.OnCommentSubmitClickListener {
    override fun onCommentSubmit(comment: String) {
        fragment.mViewModel.sendDM(comment)
    }
}
