/*
 * Shows a paged list of likes (UpListBean) with the same selection-and-delete flow as the reply
 * list, reusing the fragment_my_mesage and item_message layouts. initAdapter first copies the
 * user_id argument into MessageUpViewModel, then wires the adapter and the tvSelect and
 * tvSelectCount controls to listener classes that receive this fragment. mCheckMode and
 * mCheckCount are observed and passed to observer objects. showConfirmDialog calls deleteCheck
 * only when the user confirms.
 */
package cn.melnoto.main.page.main.user.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.message.listener.UpCheckModeObserver
import app.ui.message.listener.UpConfirmClickListener
import app.ui.message.listener.UpItemChildClickListener
import app.ui.message.listener.UpItemClickListener
import app.ui.message.listener.UpSelectAllClickListener
import app.ui.message.listener.UpSelectionObserver

import cn.melnoto.main.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.UpListBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.ComfirmDialogFragment
import com.welvovel.base.util.GlideUtil

//点赞消息
class MessageUpFragment : BaseRefreshFragment<UpListBean, MessageUpViewModel>() {

    companion object {
        val startPage = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_mesage
    }

    override fun initAdapter() {
        // getInt with a default never yields null, so !! throws only when the fragment has no
        // arguments. MessageUpActivity always supplies a bundle.
        mViewModel.user_id =  arguments?.getInt("user_id",0)!!
        adapter = MyAdapter()
        adapter?.setOnItemClickListener(UpItemClickListener(this))
        adapter?.setOnItemChildClickListener(UpItemChildClickListener(this))
        view!!.findViewById<TextView>(R.id.tvSelect).setOnClickListener(
            UpSelectAllClickListener(
                this
            )
        )

        view!!.findViewById<TextView>(R.id.tvSelectCount).setOnClickListener(
            UpConfirmClickListener(this)
        )
    }

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
    }

    /**
     * Binds only the title, time, avatar and selector. Unlike the reply adapter, it registers no
     * child view with addOnClickListener.
     */
    class MyAdapter : BaseQuickAdapter<UpListBean, BaseViewHolder>(R.layout.item_message) {
        var checkMode: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: UpListBean) {
            holder.run {
                setText(R.id.tv_title, item.user_nick_name)
                // The 1000L factor makes the product a Long, so a large seconds value does not
                // overflow Int.
                setText(R.id.tv_time, (item.add_time* 1000L).toDateTime())
                //加载头像
                val userIcon = getView<ImageView>(R.id.iv_image)
                GlideUtil.loadImage(mContext, item.user_portrait, userIcon, GlideUtil.roundAvatarOption)
                getView<View>(R.id.is_sel).run {
                    visibility = if (checkMode) View.VISIBLE else View.GONE
                    isSelected = item.isChecked
                }
            }
        }

    }

    /**
     * Observers are bound to this fragment's lifecycle and stop receiving updates once it is
     * destroyed.
     */
    override fun observe() {
        super.observe()
        mViewModel.run {
            mCheckMode.observe(this@MessageUpFragment, UpCheckModeObserver(this@MessageUpFragment))
            mCheckCount.observe(this@MessageUpFragment, UpSelectionObserver(this@MessageUpFragment))
        }

    }

    /**
     * Only tv_enter triggers deleteCheck, and the other dialog button ids are ignored here.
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

    /**
     * Reloads each time the fragment resumes, so the list is refreshed when the user returns to
     * it.
     */
    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    override fun viewModelClass(): Class<MessageUpViewModel> = MessageUpViewModel::class.java


    override fun isActivityMode(): Boolean {
        return true
    }

}
