/*
 * Shows the current user's reply messages as a paged list, with a selection mode for picking and
 * deleting entries. Data comes from MessageReplyViewModel through BaseRefreshFragment, and
 * MyAdapter renders each MessageReplyBean. Taps on rows, on avatars and on the tvSelect and
 * tvSelectCount controls go to listener classes that are given this fragment. The view model's
 * mCheckMode and mCheckCount LiveData are observed here and forwarded to observer classes.
 * Deletion runs only after the user confirms it in showConfirmDialog, which then calls the view
 * model's deleteCheck.
 */
package cn.melnoto.main.page.main.user.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.message.listener.MessageReplyCheckModeObserver
import app.ui.message.listener.MessageReplyChildClickListener
import app.ui.message.listener.MessageReplyItemClickListener
import app.ui.message.listener.MessageReplySelectAllListener
import app.ui.message.listener.ReplyDeleteClickListener
import app.ui.message.listener.ReplySelectionObserver

import cn.melnoto.main.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.MessageReplyBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.ComfirmDialogFragment
import com.welvovel.base.util.GlideUtil

//回复我的消息
class MessageReplyFragment : BaseRefreshFragment<MessageReplyBean, MessageReplyViewModel>() {


    companion object {
        val startPage = 0
    }

    /**
     * Public accessor for mViewModel, for callers outside this fragment such as the listener
     * objects built below.
     */
    val viewModel: MessageReplyViewModel get() = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_mesage
    }

    override fun initAdapter() {
        adapter = MyAdapter()
        adapter?.setOnItemClickListener(MessageReplyItemClickListener(this))
        adapter?.setOnItemChildClickListener(MessageReplyChildClickListener(this))
        // view!! throws if the fragment's view is not created yet, so initAdapter must run after
        // the layout has been inflated.
        view!!.findViewById<TextView>(R.id.tvSelect).setOnClickListener(
            MessageReplySelectAllListener(
                this
            )
        )

        view!!.findViewById<TextView>(R.id.tvSelectCount)
            .setOnClickListener(ReplyDeleteClickListener(this))
    }

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
    }


    override fun observe() {
        super.observe()
        mViewModel.run {
            mCheckMode.observe(this@MessageReplyFragment, MessageReplyCheckModeObserver(this@MessageReplyFragment))
            mCheckCount.observe(this@MessageReplyFragment, ReplySelectionObserver(this@MessageReplyFragment))
        }

    }

    /**
     * Reloads on every resume, not only on first display, so returning to this screen shows fresh
     * data.
     */
    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    class MyAdapter : BaseQuickAdapter<MessageReplyBean, BaseViewHolder>(R.layout.item_message) {


        /**
         * The setter calls notifyDataSetChanged so every bound row is redrawn and its selector is
         * shown or hidden at once.
         */
        var checkMode: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: MessageReplyBean) {
            holder.run {
                setText(R.id.tv_title, item.comment_name)
                setText(R.id.tv_message, "回复了您：${item.comment_content}")
                // Multiplying by the Long 1000L makes the product a Long, so a value of about
                // 1,600,000,000 becomes 1,600,000,000,000 without passing through Int, where it
                // would overflow.
                setText(R.id.tv_time, (item.comment_time * 1000L).toDateTime())
                //加载头像
                val userIcon = getView<ImageView>(R.id.iv_image)
                GlideUtil.loadImage(mContext, item.user_portrait, userIcon, GlideUtil.roundAvatarOption)
                getView<View>(R.id.is_sel).run {
                    // The selector is visible only in check mode, and its selected state mirrors
                    // the item's isChecked flag from the view model.
                    visibility = if (checkMode) View.VISIBLE else View.GONE
                    isSelected = item.isChecked
                }

                // Registers the avatar as a child view, so taps on it go to
                // MessageReplyChildClickListener rather than the row's item click listener.
                addOnClickListener(R.id.iv_image)

            }
        }

    }

    /**
     * Only the tv_enter button leads to deletion, and any other button id in the callback does
     * nothing here.
     */
    fun showConfirmDialog() {
        ComfirmDialogFragment("确定", "取消", "确定要删除吗？").run {
            if (!isAdded) show(childFragmentManager, "ComfirmDialogFragment")
            setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
                override fun onClick(id: Int, position: Any?, sub_position: Any?) {
                    if (id == R.id.tv_enter) {
                        mViewModel.deleteCheck()
                    }

                }

            })

        }

    }

    override fun isActivityMode(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<MessageReplyViewModel> {
        return MessageReplyViewModel::class.java
    }

}
