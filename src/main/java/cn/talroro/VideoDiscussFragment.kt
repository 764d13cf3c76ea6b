/*
 * Shows a video's comments, each with up to two replies inline, and lets logged-in users post a
 * comment or reply to one. The adapter is built lazily once and handed to the refresh base class.
 * Tapping a row opens a reply dialog, and the "see" child view asks the PlayerViewModel to show
 * the reply list; that view is wired only for comments with three or more replies. The comment bar
 * found in initLayoutManager opens a dialog for a top-level comment. observe attaches
 * DiscussRefreshObserver2 to mCommentRefresh.
 */
package cn.talroro

import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DiscussRefreshObserver2
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.CommentBean
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.util.GlideUtil

class VideoDiscussFragment : BaseRefreshFragment<CommentBean, PlayerViewModel>() {

    companion object {
        const val initialPage = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_discuss
    }


    /**
     * Lazy, so the adapter and its listeners are created once, on first access from initAdapter.
     * Inside the inner apply the fragment is the nearest receiver, so mContext and mViewModel
     * resolve to the fragment's members.
     */
    private val commentAdapterLazy = lazy {
        CommentAdapter().apply {
            this@VideoDiscussFragment.apply {
                setHeaderAndEmpty(true)

                setOnItemClickListener { adapter, view, position ->
                    val bean = adapter.getItem(position) as CommentBean

                    // Users who are not logged in get no dialog; the tap is silently ignored.
                    if (!AppConfig.isLogin()) return@setOnItemClickListener
                    val commentDialog = CommentDialog(mContext, "回复：${bean.comment_name}")
                    commentDialog
                        .setOnCommentSubmitClickListener(object :
                            CommentDialog.OnCommentSubmitClickListener {
                            override fun onCommentSubmit(comment: String) {
                                val vm = mViewModel
                                // The reply carries the tapped comment's id and its author's user
                                // id along with the text.
                                vm.sendComment(comment, bean.comment_id, bean.user_id)
                            }
                        })
                        .show()
                }

                setOnItemChildClickListener(object : OnItemChildClickListener() {
                    override fun onSimpleItemChildClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View?,
                        position: Int
                    ) {
                        // Only tv_recomment_see is registered as a clickable child in convert, so
                        // this runs just for comments with three or more replies.
                        val bean = adapter.getItem(position) as CommentBean
                        val vm = mViewModel
                        vm.showReCommentListFrag(bean.comment_id)
                    }

                })
            }
        }
    }

    override fun viewModelClass(): Class<PlayerViewModel> {
        return PlayerViewModel::class.java
    }

    override fun isActivityMode(): Boolean = true

    override fun initAdapter() {
        adapter = commentAdapterLazy.value
    }

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
        // Relies on the fragment's view already being inflated when the base class calls
        // initLayoutManager.
        val rlComment = view?.findViewById<View>(R.id.rl_comment) as RelativeLayout
        rlComment.setOnClickListener {
            if (!AppConfig.isLogin()) return@setOnClickListener
            // An empty hint marks a top-level comment, which goes through the one-argument
            // sendComment with no target comment or user.
            CommentDialog(mContext, "")
                .setOnCommentSubmitClickListener(object :
                    CommentDialog.OnCommentSubmitClickListener {
                    override fun onCommentSubmit(comment: String) {
                        mViewModel.sendComment(comment)
                    }
                })
                .show()
        }
    }

    override fun observe() {
        super.observe()
        val vm = mViewModel
        // The fragment is the lifecycle owner, so delivery stops once it is destroyed.
        vm.mCommentRefresh.observe(this, DiscussRefreshObserver2(this))
    }

    class CommentAdapter : BaseQuickAdapter<CommentBean, BaseViewHolder>(
        R.layout.item_video_comment
    ) {
        override fun convert(helper: BaseViewHolder, item: CommentBean?) {
            val ivAvatar: ImageView = helper.getView(R.id.iv_avatar)
            // The avatar view is looked up before this check, but nothing is bound for a null
            // item.
            if (item == null) return
            GlideUtil.loadImage(mContext, item.user_portrait, ivAvatar, GlideUtil.roundAvatarOption)
            helper.setText(R.id.tv_username, item.comment_name)
                .setText(R.id.tv_time, TimeUtils.millis2String(item.comment_time * 1000))
            val list = item.sub
            // setGone(id, true) makes a view visible and false makes it gone, so the reply block
            // is hidden when there are no replies.
            if(list.isNullOrEmpty()){
                helper.setGone(R.id.ll_recomment,false)
            }else{
                helper.setGone(R.id.ll_recomment,true)
                // Null and empty lists were handled above, so else covers three or more replies.
                // Only the first two are shown inline, each as "name:content".
                when(list.size){
                    1->{
                        //单个
                        helper.setGone(R.id.tv_recomment1,true)
                            .setGone(R.id.tv_recomment2,false)
                            .setGone(R.id.tv_recomment_see,false)
                        helper.setText(R.id.tv_recomment1,StringBuilder().apply {
                            val recomment0 = list[0]
                            append(recomment0.comment_name)
                            append(':')
                            append(list[0].comment_content)
                        }.toString())
                    }
                    2->{
                        //两个
                        helper.setGone(R.id.tv_recomment1,true)
                            .setGone(R.id.tv_recomment2,true)
                            .setGone(R.id.tv_recomment_see,false)
                        helper.setText(R.id.tv_recomment1,StringBuilder().apply {
                            val recomment0 = list[0]
                            append(recomment0.comment_name)
                            append(':')
                            append(list[0].comment_content)
                        }.toString())
                        helper.setText(R.id.tv_recomment2,StringBuilder().apply {
                            val recomment1 = list[1]
                            append(recomment1.comment_name)
                            append(':')
                            append(list[1].comment_content)
                        }.toString())
                    }
                    else->{
                        //多个
                        helper.setGone(R.id.tv_recomment1,true)
                            .setGone(R.id.tv_recomment2,true)
                            .setGone(R.id.tv_recomment_see,true)
                        helper.setText(R.id.tv_recomment1,StringBuilder().apply {
                            val recomment0 = list[0]
                            append(recomment0.comment_name)
                            append(':')
                            append(list[0].comment_content)
                        }.toString())
                        helper.setText(R.id.tv_recomment2,StringBuilder().apply {
                            val recomment1 = list[1]
                            append(recomment1.comment_name)
                            append(':')
                            append(list[1].comment_content)
                        }.toString())
                        // Registering the child click here, and only here, is what lets
                        // onSimpleItemChildClick open the full reply list.
                        helper.addOnClickListener(R.id.tv_recomment_see)

                    }
                }
            }
            val tv_comment = helper.getView<TextView>(R.id.tv_comment)
            // Only a comment whose id is "0" gets web URLs turned into links.
            if("0" == item.comment_id){
                tv_comment.autoLinkMask = Linkify.WEB_URLS
            } else {
                // The mask is reset because rows are recycled; a view last bound to an id-"0"
                // comment would otherwise keep linking URLs.
                tv_comment.autoLinkMask = 0
            }
            // The text is set after the mask because auto-linking is applied when the text is set.
            tv_comment.text = item.comment_content
        }
    }
}
