/*
 * Shows the comment list for one video in a refreshable fragment. CommentAdapter renders each
 * CommentBean with avatar, name, time, body and up to two reply previews. Taps on the comment bar
 * and close button go to listeners that receive this fragment. Submitted text reaches the view
 * model through CommentSubmitListener, and refresh and total-count changes go to observers.
 */
package cn.talroro

import android.text.util.Linkify
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.DiscussCloseClickListener
import app.callbacks.DiscussCommentClickListener
import app.callbacks.DiscussCountObserver
import app.callbacks.DiscussRefreshObserver
import app.util.appendNameAndSubComment
import app.util.subCommentAt
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.CommentBean
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.util.GlideUtil

class VideoDiscussDetailFragment(val vodid:String = "",val pid:String = ""):
    BaseRefreshFragment<CommentBean, VideoDiscussDetailViewModel>() {

    companion object{
        const val initialPage = 0
    }
    override fun viewModelClass(): Class<VideoDiscussDetailViewModel>
            = VideoDiscussDetailViewModel::class.java
    /**
     * Rows are recycled, so every branch sets each reply view's visibility and the link mask
     * explicitly rather than relying on the previous row's state.
     */
    class CommentAdapter() : BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_video_comment) {
        override fun convert(helper: BaseViewHolder, item: CommentBean?) {
            val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
            item?.let {
                GlideUtil.loadImage(
                    mContext,
                    item.user_portrait, ivAvatar,
                    GlideUtil.roundAvatarOption
                )
                helper.setText(R.id.tv_username, item.comment_name)
                    .setText(
                        R.id.tv_time,
                        TimeUtils.millis2String(item.comment_time.times(1000))
                    )

                // In this adapter setGone(id, false) hides the view and true shows it; a null or
                // empty sub list hides the whole reply block.
                if (item.sub==null || item.sub!!.isEmpty()) {
                    helper.setGone(R.id.ll_recomment,false)
                } else {
                    helper.setGone(R.id.ll_recomment,true)
                    // One reply shows one line, two show two lines, and three or more show the
                    // first two plus the see-more link, so five replies show replies 0 and 1 and
                    // the link.
                    when (item.sub!!.size) {
                        1 -> {
                            helper.setGone(R.id.tv_recomment1, true)
                            helper.setGone(R.id.tv_recomment2, false)
                            helper.setGone(R.id.tv_recomment_see, false)
                            val builder = StringBuilder()
                            helper.setText(R.id.tv_recomment1,
                                builder.append(item.subCommentAt(0).appendNameAndSubComment(builder, ':', item, 0).comment_content).toString())
                        }
                        2 -> {
                            helper.setGone(R.id.tv_recomment1, true)
                            helper.setGone(R.id.tv_recomment2, true)
                            helper.setGone(R.id.tv_recomment_see, false)
                            val builder = StringBuilder()
                            helper.setText(R.id.tv_recomment1,
                                builder.append(item.subCommentAt(0).appendNameAndSubComment(builder, ':', item, 0).comment_content).toString())
                            // A separate builder keeps the second line from containing the first
                            // reply's text.
                            val builder1 = StringBuilder()
                            helper.setText(R.id.tv_recomment2,
                                builder1.append(item.subCommentAt(1).appendNameAndSubComment(builder1, ':', item, 1).comment_content).toString())
                        }
                        else -> {
                            helper.setGone(R.id.tv_recomment1, true)
                            helper.setGone(R.id.tv_recomment2, true)
                            helper.setGone(R.id.tv_recomment_see, true)
                            val builder = StringBuilder()
                            helper.setText(R.id.tv_recomment1,
                                builder.append(item.subCommentAt(0).appendNameAndSubComment(builder, ':', item, 0).comment_content).toString())
                            val builder1 = StringBuilder()
                            helper.setText(R.id.tv_recomment2,
                                builder1.append(item.subCommentAt(1).appendNameAndSubComment(builder1, ':', item, 1).comment_content).toString())
                            // Registers the see-more link so taps reach the adapter's child click
                            // listener; only rows with three or more replies register it.
                            helper.addOnClickListener(R.id.tv_recomment_see)
                        }
                    }
                }

                // Only rows whose comment_id is "0" turn web links into links; others reset the
                // mask to 0 so a recycled row drops a link setting left by a previous row.
                if ("0" == item.comment_id) {
                    helper
                        .getView<TextView>(R.id.tv_comment)
                        .autoLinkMask = Linkify.WEB_URLS
                } else {
                    helper.getView<TextView>(R.id.tv_comment).autoLinkMask = 0
                }
                // The text is set after autoLinkMask because the TextView applies the mask when
                // text is set.
                helper.setText(R.id.tv_comment, item.comment_content)
            }
        }
    }

    /**
     * Forwards text submitted in CommentDialog to the fragment's view model sendComment.
     */
    internal class CommentSubmitListener(val fragment:VideoDiscussDetailFragment):CommentDialog.OnCommentSubmitClickListener{
        override fun onCommentSubmit(comment: String) {
            fragment.mViewModel.sendComment(comment)
        }
    }

    override fun initAdapter() {
        adapter = commentAdapter
    }

    /**
     * Created on first use in initAdapter; setHeaderAndEmpty(true) lets a header appear together
     * with the empty view.
     */
    private val commentAdapter:CommentAdapter by lazy{
        CommentAdapter().apply { setHeaderAndEmpty(true) }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_video_discuss_detail
    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
        // Copies the constructor's vodid and pid into the view model before the click listeners
        // are attached.
        mViewModel.mVodId = vodid
        mViewModel.mCommentid = pid
        // view!! throws if the root view does not exist yet; inside run, this is the View, hence
        // the labelled fragment reference below.
        view!!.run {
            val rl = findViewById<RelativeLayout>(R.id.rl_comment)
            rl.setOnClickListener(DiscussCommentClickListener(this@VideoDiscussDetailFragment))
            val iv = findViewById<ImageView>(R.id.close)
            iv.setOnClickListener(DiscussCloseClickListener(this@VideoDiscussDetailFragment))
        }
    }

    override fun observe() {
        // Keeps the base class's observers before adding the refresh and count observers.
        super.observe()
        mViewModel.mCommentRefresh.observe(this,DiscussRefreshObserver(this))
        mViewModel.mTotal.observe(this, DiscussCountObserver(this))
    }

    override fun isActivityMode(): Boolean = false
}
