/*
 * Handles taps on child views of a sub-comment row. The like control sends a toggle request
 * through the fragment's view model, flips the count and flag in the parent comment's sub list at
 * the same position, then gives the child adapter a new list. Users who are not logged in are sent
 * to login from both the like and the reply control.
 */
package app.callbacks

import android.view.View
import cn.talroro.CommentChildAdapter
import cn.talroro.R
import cn.talroro.VideoDiscussDetailFragment2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.CommentBean
import app.util.subCommentAt

/**
 * 子评论的item点击监听
 */
class CommentChildItemClickListener(private val fragment: VideoDiscussDetailFragment2, private val comment:CommentBean, private val commentAdapter: CommentChildAdapter) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view?.id == R.id.tv_live)
        {
            //是否登录，点赞
            if (AppConfig.isLogin())
            {
                val commentBean = adapter?.getItem(position) as CommentBean
                // Sends 1 (like) when is_up is 0 and 0 (unlike) otherwise. The count and flag
                // shown are then changed here by hand, not taken from this call.
                fragment.mViewModel.commentUp(commentBean.user_id, commentBean.comment_id, if (commentBean.is_up == 0) 1 else 0)

                //子评论点赞，视觉上更新
                if (commentBean.is_up == 0)
                {
                    // 不更新直接设置值
                    comment.subCommentAt(position).comment_up=comment.subCommentAt(position).comment_up +1
                    // The adapter item's position is also used as the index into comment.sub, so
                    // both lists must line up.
                    comment.sub!![position].is_up = 1
                }
                else
                {
                    comment.subCommentAt(position).comment_up=comment.subCommentAt(position).comment_up -1
                    comment.sub!![position].is_up = 0
                }

                //判断是否需要展示更多评论
                var newData = ArrayList<CommentBean>()
                // On page 0 with more than two sub comments only the first two are shown; for
                // example, 5 sub comments give a 2-item list.
                if (comment.page == 0 && comment.sub!!.size > 2) {
                    comment.sub?.let { newData.addAll(it.subList(0, 2)) }
                }
                // In every other case the adapter gets the comment.sub list object itself.
                if (newData.size == 0) {
                    newData = comment.sub!!
                }

                commentAdapter.setNewData(newData)
            }
            else
            {
                AppConfig.toLogin(true)
            }

        }
        if (view?.id == R.id.tv_hf)
        {
            if (AppConfig.isLogin())
            {
                if ("0" == (adapter?.getItem(position) as CommentBean).comment_id) {
                }
            }
            else
            {
                AppConfig.toLogin()
            }
        }
    }

}
