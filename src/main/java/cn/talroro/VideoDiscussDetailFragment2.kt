/*
 * Shows a comment thread as a list backed by mViewModel.dataList, with each top-level comment row
 * holding its own nested list of replies. One child-click listener handles every row action. A
 * like flips is_up and comment_up locally and resets the adapter data. The "more" button raises
 * the comment's page and may request more replies. Reply, avatar and name taps open CommentDialog
 * or the user home page, but only after a login check. observe() brings server results back:
 * mCommentRefresh reloads everything, and mChildList appends replies to the row at index. A
 * comment_id of "0" marks a system notice, which gets no reply dialog and has tv_hf, tv_live and
 * tv_time hidden.
 */
package cn.talroro

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.CommentBean
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.util.GlideUtil
import java.util.ArrayList

class VideoDiscussDetailFragment2 : BaseRefreshFragment<CommentBean, PlayerViewModel>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_video_discuss_detail2

    /**
     * Kept as a typed CommentAdapter field so the click listener and observers can call setNewData
     * and notifyItemChanged on it. initAdapter hands the same instance to the base class's
     * adapter.
     */
    var adapter2 = CommentAdapter()

    /**
     * Position of the comment whose "more" button was tapped last. The mChildList observer appends
     * the arriving replies at this position, so it must be set before getChildList is called.
     */
    var index = 0
    var index2 = 0

    override fun initAdapter() {
        adapter2.setHeaderAndEmpty(true)
        adapter2.setOnItemChildClickListener(object : OnItemChildClickListener(), BaseQuickAdapter.OnItemChildClickListener {
            override fun onSimpleItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View?,
                position: Int,
            ) {
                //赞和取消赞列表
                if (view?.id == R.id.tv_live) {
                    if (AppConfig.isLogin()) {
                        val bean = adapter.getItem(position) as CommentBean

                        /**
                         * 评论点赞
                         * @param  用户的ID
                         * @param  评论的ID
                         * @param  0取消点赞，1点赞
                         * 传后台的值与按钮该是的值状态是相反的
                         */
                        mViewModel.commentUp(bean.user_id, bean.comment_id, if (bean.is_up == 0) 1 else 0)
                        // Stores the flipped like state on the list item. Example: is_up 1 and
                        // comment_up 5 send 0, set is_up to 0 and then drop the count to 4.
                        mViewModel.dataList.value?.get(position)?.is_up = (if (bean.is_up == 0) 1 else 0)
                        // This reads bean.is_up after the line above flipped the stored item. When
                        // bean and that item are the same object, 0 here means the like was just
                        // removed. The !! on comment_up throws if the item at this position is
                        // missing.
                        if (bean.is_up == 0) {
                            mViewModel.dataList.value?.get(position)?.comment_up = (mViewModel.dataList.value?.get(position)?.comment_up!! - 1)
                        } else {
                            mViewModel.dataList.value?.get(position)?.comment_up = (mViewModel.dataList.value?.get(position)?.comment_up!! + 1)
                        }
                        adapter2.setNewData(mViewModel.dataList.value)
                    } else {
                        AppConfig.toLogin(true)
                    }
                }
                //加载更多子评论
                else if (view?.id == R.id.tv_add_data) {
                    index = position
                    //获取当前评论
                    var bean = adapter.getItem(index) as CommentBean
                    //每次点击查看更多条评论，加一
                    mViewModel.dataList.value?.get(index)?.let {
                        // page starts at 0, so the first tap on a comment makes it 1.
                        it.page = it.page + 1
                    }
                    //判断子评论第一次进入
                    val value1 = mViewModel.dataList.value
                    val value2 = mViewModel.dataList.value?.get(index)
                    var isFirstChild: Boolean = value1 != null && value2?.page == 1
                    // On the first tap (page 1) no request is sent. Redrawing the row is enough,
                    // because convert only cuts the replies to two while page is 0, so the full
                    // loaded sub list now shows. Later taps (page 2, 3, …) ask getChildList for
                    // that page.
                    if (isFirstChild) {
                        adapter2.notifyItemChanged(index)
                    } else {
                        mViewModel.getChildList(bean.comment_id, mViewModel.dataList.value?.get(position)?.page!!)
                    }
                }
                //点击评论回复
                else if (view?.id == R.id.ll_comment) {
                    if (AppConfig.isLogin()) {
                        val bean = adapter.getItem(position) as CommentBean
                        // System notices ("0") cannot be replied to, so the tap is ignored.
                        if ("0" != bean.comment_id) {
                            CommentDialog(mContext, "回复：" + bean.comment_name)
                                .setOnCommentSubmitClickListener(object : CommentDialog.OnCommentSubmitClickListener {
                                    override fun onCommentSubmit(comment: String) {
                                        mViewModel.sendComment(comment, bean.comment_id,bean.user_id)
                                    }
                                })
                                .show()
                        } else {
                            return
                        }
                    } else {
                        AppConfig.toLogin()
                    }
                }
                //跳转个人主页
                else if (view?.id == R.id.iv_avatar || view?.id == R.id.tv_username) {
                    if (AppConfig.isLogin()) {
                        var bean = adapter.getItem(position) as CommentBean
                        AppConfig.toUserHomeActivity(bean.user_id.toInt())
                    } else {
                        AppConfig.toLogin()
                    }
                }

            }
        })
        adapter = adapter2
    }

    override fun initLayoutManager() {
        //mlayoutManager用来设置adapter的列表为竖向，即为1列。
        layoutManager = LinearLayoutManager(mContext)
        // The !! throws if the fragment's view, or rl_comment inside it, does not exist when
        // initLayoutManager runs. The dialog opened here posts a top-level comment, since only the
        // text is passed to sendComment.
        view?.findViewById<RelativeLayout>(R.id.rl_comment)!!.setOnClickListener {
            //发表评论
            CommentDialog(mContext, "")
                .setOnCommentSubmitClickListener(object : CommentDialog.OnCommentSubmitClickListener {
                    override fun onCommentSubmit(comment: String) {
                        mViewModel.sendComment(comment)
                    }
                })
                .show()
        }
    }

    override fun observe() {
        super.observe()
        mViewModel.run {
            mCommentRefresh.observe(this@VideoDiscussDetailFragment2) {
                // Reloads from the server, so a new comment or reply and the server's like counts show.
                refresh()
            }
            mChildList.observe(this@VideoDiscussDetailFragment2) {
                //把加载到的子评论追加到当前评论
                if (it != null) {
                    // Nothing is appended when the item or its sub list is null, but the row is
                    // still redrawn.
                    dataList.value?.get(index)?.sub?.addAll(it)
                }
                adapter2.notifyItemChanged(index)
            }

        }

    }

    /**
     * Inner, so it can reach mViewModel and mContext while binding the nested reply lists.
     */
    inner class CommentAdapter :
        BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_video_comment_details) {

        /**
         * 显示"名字:内容"，名字部分为灰色
         */
        fun setText(name: String, content: String, tv: TextView) {
            var str_msg: SpannableString? = null
            str_msg = SpannableString("$name:$content")
            // The grey span covers only indices 0 until name.length, so the colon and the content
            // keep the TextView's own color.
            str_msg.setSpan(ForegroundColorSpan(Color.parseColor("#777777")), 0, name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tv.text = str_msg
        }

        public override fun convert(holder: BaseViewHolder, bean: CommentBean?) {
            var iv_avatar: ImageView = holder.getView<ImageView>(R.id.iv_avatar)

            if (bean != null) {
                //头像
                GlideUtil.loadImage(mContext, bean.user_portrait, iv_avatar, GlideUtil.roundAvatarOption)
                var drawable = if (bean?.is_up == 0) mContext.resources.getDrawable(R.mipmap.icon_comment3) else mContext.resources.getDrawable(R.mipmap.icon_comment4)
                // setCompoundDrawables draws nothing without bounds, so the drawable is given its
                // minimum size first.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight);
                holder.getView<TextView>(R.id.tv_live).setCompoundDrawables(drawable, null, null, null);
                holder.setTextColor(R.id.tv_live, Color.parseColor(if (bean.is_up == 0) "#858494" else "#12D265"))

                holder.setText(R.id.tv_username, bean.comment_name)
                    .setText(R.id.tv_time, TimeUtils.millis2String(bean.comment_time.toLong() * 1000))
                    .setText(R.id.tv_comment, if ("0" == bean.comment_id) "" else bean.comment_content)
                    .setText(R.id.tv_comment_system, if ("0" == bean.comment_id) bean.comment_content else "")
                    .setText(R.id.tv_live, bean.comment_up.toString())


                if ("0" == bean.comment_id) {
                    //是否是系统通知
                    holder.setGone(R.id.tv_hf, false)
                    holder.setGone(R.id.tv_live, false)
                    holder.setGone(R.id.tv_time, false)
                } else {
                    holder.setGone(R.id.tv_hf, true)
                    holder.setGone(R.id.tv_live, true)
                    holder.setGone(R.id.tv_time, true)
                }

                holder.addOnClickListener(R.id.tv_live)
                    .addOnClickListener(R.id.tv_add_data)
                    .addOnClickListener(R.id.iv_avatar)
                    .addOnClickListener(R.id.tv_username)
                    .addOnClickListener(R.id.ll_comment)

                //添加数据按钮是否显示
                holder.setGone(R.id.tv_add_data, bean.comment_reply > (bean.sub?.size ?: 0))

                //子评论
                val recycler: RecyclerView? = holder.getView<RecyclerView>(R.id.recycle)
                // A fresh layout manager and child adapter are created on every bind, because
                // recycled rows may have shown another comment.
                recycler!!.layoutManager = LinearLayoutManager(mContext)
                val childAdapter: CommentChildAdapter

                var list: ArrayList<CommentBean> = ArrayList()
                //第一次初始化显示，显示评论的前两条
                if (bean.page == 0 && (bean.sub?.size ?: 0) > 2) {
                    bean.sub?.subList(0, 2)?.let {
                        if (it != null) {
                            list.addAll(it)
                        }
                    }
                    holder.setGone(R.id.tv_add_data, true)
                }
                //默认返回的就是全部数据直接赋值
                if (list.size == 0) {
                    // Otherwise the row uses bean.sub itself, not a copy, so replies appended by
                    // the mChildList observer appear on the next bind. A null sub leaves an empty
                    // list.
                    list = bean.sub ?: list
                }
                childAdapter = CommentChildAdapter(list)
                recycler.adapter = childAdapter

                childAdapter.setOnItemChildClickListener { _, _, position ->
                    //回复子评论
                    if (AppConfig.isLogin()) {
                        val child = childAdapter.getItem(position)
                        if (child != null) {
                            CommentDialog(mContext, "回复：" + child.comment_name)
                                .setOnCommentSubmitClickListener(object : CommentDialog.OnCommentSubmitClickListener {
                                    override fun onCommentSubmit(comment: String) {
                                        // Replies to a child go under the parent's comment_id but
                                        // carry the child author's user_id.
                                        mViewModel.sendComment(comment, bean.comment_id, child.user_id)
                                    }
                                })
                                .show()
                        }
                    } else {
                        AppConfig.toLogin()
                    }
                }
            }
        }
    }

    override fun viewModelClass(): Class<PlayerViewModel> {
        return PlayerViewModel::class.java
    }

    override fun isActivityMode(): Boolean {
        return true
    }
}
