/*
 * Shows a refreshable list of comment messages, each with nickname, content, time and avatar.
 * Every row has a selection marker that is only visible in check mode. Row, avatar, select-all and
 * confirm clicks are handed to separate listener classes. Observers of mCheckMode and mCheckCount
 * push the view model's selection state back into the view. Deletion goes through a confirm dialog
 * whose OK button calls deleteCheck.
 */
package cn.melnoto.main.page.main.user.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.message.listener.CommentCheckModeObserver
import app.ui.message.listener.CommentConfirmClickListener
import app.ui.message.listener.CommentItemChildClickListener
import app.ui.message.listener.CommentItemClickListener
import app.ui.message.listener.CommentSelectAllClickListener
import app.ui.message.listener.CommentSelectionObserver
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.MessageCommentBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.ComfirmDialogFragment
import com.welvovel.base.util.GlideUtil

class MessageCommentFragment : BaseRefreshFragment<MessageCommentBean, MessageCommentViewModel>() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun isActivityMode(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_mesage
    }

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
    }

    override fun initAdapter() {
        adapter = MyAdapter()
        adapter?.setOnItemClickListener(CommentItemClickListener(this))
        adapter?.setOnItemChildClickListener(CommentItemChildClickListener(this))

        // Uses view!!, so initAdapter must run after the fragment's view exists.
        view!!.findViewById<TextView>(R.id.tvSelect)
            .setOnClickListener(CommentSelectAllClickListener(this))


        view!!.findViewById<TextView>(R.id.tvSelectCount)
            .setOnClickListener(CommentConfirmClickListener(this))
    }

    override fun observe() {
        super.observe()
        mViewModel.mCheckMode.observe(this, CommentCheckModeObserver(this))
        mViewModel.mCheckCount.observe(this, CommentSelectionObserver(this))
    }


    override fun viewModelClass(): Class<MessageCommentViewModel> {
        return MessageCommentViewModel::class.java
    }

    class MyAdapter :
        BaseQuickAdapter<MessageCommentBean, BaseViewHolder>(R.layout.item_message) {

        /**
         * The setter redraws every row so the markers appear or vanish at once.
         */
        var checkMode = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: MessageCommentBean) {
            holder.setText(R.id.tv_title, item.user_nick_name)
            holder.setText(R.id.tv_message, "评论了您：" + item.content)
            // add_time is multiplied by 1000 to turn seconds into milliseconds. The L suffix makes
            // the product a Long.
            holder.setText(R.id.tv_time, (item.add_time * 1000L).toDateTime())
            GlideUtil.loadImage(
                mContext, item.user_portrait, holder.getView(R.id.iv_image),
                GlideUtil.roundAvatarOption
            )
            holder.getView<View>(R.id.is_sel).run {
                visibility = if (checkMode) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Mirrors the bean's flag in the view's selected state, so the row layout can draw
                // it as checked.
                isSelected = item.isChecked
            }
            // Registers the avatar so taps on it reach CommentItemChildClickListener.
            holder.addOnClickListener(R.id.iv_image)
        }

    }

    override fun onResume() {
        super.onResume()
        // Calls lazyLoadData on every resume, not only the first time the fragment is shown.
        lazyLoadData()
    }

    fun showConfirmDialog() {
        val dialog = ComfirmDialogFragment("确定", "取消", "确定要删除吗？")
        if (dialog.isAdded.not()) {
            dialog.show(childFragmentManager, "ComfirmDialogFragment")
        }
        // The listener is attached after show. Only tv_enter triggers deletion, and any other id
        // is ignored.
        dialog.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
            override fun onClick(viewID: Int, item: Any?, view: Any?) {
                when (viewID) {
                    R.id.tv_enter -> {
                        mViewModel.deleteCheck()
                    }
                }
            }
        })
    }

}
