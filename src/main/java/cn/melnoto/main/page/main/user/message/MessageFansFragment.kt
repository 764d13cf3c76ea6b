/*
 * Shows a refreshable, vertical list of fans for the user whose id comes in the fragment
 * arguments, backed by MessageFansViewModel. initAdapter puts that id into the view model. It then
 * builds the adapter with isSelf set when the id matches the logged-in user, and wires the item,
 * follow-button, select-all and confirm listeners. observe subscribes to the view model's
 * check-mode and checked-count values. showConfirmDialog asks before calling deleteCheck.
 */
package cn.melnoto.main.page.main.user.message

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.melnoto.main.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.MessageFansBean
import com.welvovel.base.ext.toDateTime
import app.ui.message.listener.FansConfirmClickListener
import app.ui.message.listener.FansSelectionObserver
import app.ui.message.listener.MessageFansCheckModeObserver
import app.ui.message.listener.MessageFansChildClickListener
import app.ui.message.listener.MessageFansItemClickListener
import app.ui.message.listener.MessageFansSelectAllListener
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.ComfirmDialogFragment
import com.welvovel.base.util.GlideUtil

class MessageFansFragment : BaseRefreshFragment<MessageFansBean, MessageFansViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_mesage
    }

    companion object {
        const val defaultValue = 0
    }

    override fun initAdapter() {
        // A missing user_id argument falls back to defaultValue 0. The id must be stored before
        // the next line compares it with the logged-in user.
        mViewModel.user_id = arguments?.getInt("user_id", defaultValue)!!
        adapter = MyAdapter(AppConfig.userInfo?.user_id == mViewModel.user_id)

        adapter?.setOnItemClickListener(MessageFansItemClickListener(this))
        // Only the owner of the list may follow or unfollow from here
        if (AppConfig.userInfo?.user_id == mViewModel.user_id) {
            adapter?.setOnItemChildClickListener(MessageFansChildClickListener(this))
        }
        (view?.findViewById<View>(R.id.tvSelect) as TextView)
            .setOnClickListener(MessageFansSelectAllListener(this))
        (view?.findViewById<View>(R.id.tvSelectCount) as TextView)
            .setOnClickListener(FansConfirmClickListener(this))
    }

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
    }

    override fun observe() {
        super.observe()
        mViewModel.mCheckMode.observe(this, MessageFansCheckModeObserver(this))
        mViewModel.mCheckCount.observe(this, FansSelectionObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Calls lazyLoadData on every resume, not only on first display.
        lazyLoadData()
    }

    class MyAdapter(val isSelf: Boolean) :
        BaseQuickAdapter<MessageFansBean, BaseViewHolder>(R.layout.item_fans) {

        var checkMode = false
            set(value) {
                field = value
                // Rebinds all rows so each convert call shows or hides the is_sel marker to match
                // the new mode.
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: MessageFansBean) {
            holder.setText(R.id.tv_title, item.name)
            // add_time is multiplied by 1000 before formatting, so it is read as seconds and
            // turned into milliseconds; for example, 1,700,000,000 becomes 1,700,000,000,000.
            holder.setText(R.id.tv_time, item.add_time.times(1000L).toDateTime())
            if (isSelf) {
                // When is_fans is 0, tv_gz is hidden and tv_dgz is shown; 1 does the reverse. On
                // other users' lists the buttons keep whatever visibility the layout or the
                // recycled row has.
                holder.setGone(R.id.tv_gz, item.is_fans == 0)
                holder.setGone(R.id.tv_dgz, item.is_fans == 1)
            }
            GlideUtil.loadImage(
                mContext,
                item.user_portrait,
                holder.getView(R.id.iv_image),
                GlideUtil.roundAvatarOption
            )
            holder.getView<View>(R.id.is_sel).visibility =
                if (checkMode) View.VISIBLE else View.GONE
            holder.getView<View>(R.id.is_sel).isSelected = item.isChecked
            // Both buttons are registered for child clicks on every row, but the clicks reach a
            // handler only when initAdapter set one for the owner.
            holder.addOnClickListener(R.id.tv_gz, R.id.tv_dgz)
        }
    }

    fun showConfirmDialog() {
        val comfirmDialogFragment = ComfirmDialogFragment("确定", "取消", "确定要删除吗？")
        if (!comfirmDialogFragment.isAdded) {
            comfirmDialogFragment.show(childFragmentManager, "ComfirmDialogFragment")
        }
        // Only a click on tv_enter triggers deleteCheck on the view model; any other view id is
        // ignored.
        comfirmDialogFragment.setOnChildClickListener(object :
            AbsDialogFragment.OnChildViewClickListener {
            override fun onClick(viewId: Int, value: Any?, extra: Any?) {
                when (viewId) {
                    R.id.tv_enter -> {
                        mViewModel.deleteCheck()
                    }
                }
            }
        })
    }

    override fun isActivityMode(): Boolean {
        return true
    }

    override fun viewModelClass(): Class<MessageFansViewModel> {
        return MessageFansViewModel::class.java
    }
}
