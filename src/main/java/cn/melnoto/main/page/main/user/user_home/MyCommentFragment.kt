/*
 * A list page of one user's comments, where each row shows the comment time and text beside the
 * commented video's poster, title and remarks. newInstance stores the user id in the fragment
 * arguments, and initLayoutManager copies it onto the view model, so the fragment must be built
 * through newInstance. Taps on a row's video block or more icon reach the adapter's item-child
 * listener. Every resume after the first asks the view model to refresh the list.
 */
package cn.melnoto.main.page.main.user.user_home

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.home.listener.CommentItemChildClickListener
import app.user.home.listener.VideoItemChildClickListener
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.UserCommentViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.CommentDynamicBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.util.GlideUtil

class MyCommentFragment : BaseRefreshFragment<CommentDynamicBean, UserCommentViewModel>() {

    companion object {
        /**
         * The "user_id" key here must match the one read back in initLayoutManager.
         */
        fun newInstance(user_id: Int): MyCommentFragment {
            val f = MyCommentFragment()
            val arguments = Bundle()
            arguments.putInt("user_id", user_id)
            f.arguments = arguments
            return f
        }
    }

    override fun viewModelClass(): Class<UserCommentViewModel> {
        return UserCommentViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_film
    }


    override fun initAdapter() {
        adapter = MyAdapter()

        adapter?.setOnItemChildClickListener(VideoItemChildClickListener(this))
        (adapter as MyAdapter).setOnItemClickListener { _, _, _ ->

        }
        (adapter as MyAdapter).setOnItemChildClickListener(CommentItemChildClickListener(this))
    }

    override fun initLayoutManager() {
        // getInt gives 0 when the key is absent, but the !! throws if the fragment has no
        // arguments bundle at all.
        mViewModel.user_id = arguments?.getInt("user_id", 0)!!
        layoutManager = LinearLayoutManager(mContext)
    }

    class MyAdapter : BaseQuickAdapter<CommentDynamicBean, BaseViewHolder>(R.layout.item_user_comment) {
        override fun convert(helper: BaseViewHolder, item: CommentDynamicBean) {
            // The 1000L literal makes the product a Long, so a value such as 1600000000 becomes
            // 1600000000000 without overflowing Int before toDateTime gets it.
            helper.setText(
                R.id.tv_time,
                (item.comment_time * 1000L).toDateTime() + " 评论了")

            // toString() on a null field yields the text "null" rather than throwing; the same
            // holds for the title and remarks below.
            helper.setText(R.id.tv_comment_content, item.comment_content.toString())

            GlideUtil.loadImage(mContext, item.vod_pic, helper.getView<View>(R.id.img_video) as ImageView)
            helper.setText(R.id.tv_title_video, item.vod_name.toString())
            helper.setText(R.id.tv_msg_video, item.vod_remarks.toString())
            // Registering these two ids routes their taps to the item-child listener instead of
            // the plain item click.
            helper.addOnClickListener(R.id.ll_video, R.id.img_more)
        }
    }

    /**
     * Starts true so the first onResume only clears it; each later resume, such as returning from
     * another screen, calls refresh.
     */
    var isOne: Boolean = true
    override fun observe() {
        super.observe()
    }
    override fun onResume() {
        super.onResume()
        if (isOne) isOne = false
        else mViewModel.refresh()
    }

    override fun isActivityMode(): Boolean {
        return true
    }

    override fun onActionClick() {

    }

    /**
     * Pins the dialog window to the bottom edge and clears the decor padding, so the MATCH_PARENT
     * width reaches both screen edges while the height wraps its content.
     */
    fun popFromBottom(dialog: Dialog) {
        val window: Window? = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attrs = window?.attributes
        attrs?.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度可设置具体大小
        attrs?.height = ViewGroup.LayoutParams.WRAP_CONTENT //高度可设置具体大小
        window?.attributes = attrs
    }
}
