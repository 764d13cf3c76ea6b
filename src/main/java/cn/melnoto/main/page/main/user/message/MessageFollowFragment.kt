/*
 * Shows a refreshable list of MessageFansBean follow entries for the user whose id arrives in the
 * fragment arguments, with data held in MessageFollowViewModel. initAdapter stores that id in the
 * view model before building MyAdapter, and it wires follow-button clicks only when the id matches
 * the logged-in user. The view model's check-mode and selected-count LiveData are observed in
 * observe, while showConfirmDialog asks before calling deleteCheck on the view model.
 */
package cn.melnoto.main.page.main.user.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.message.listener.MessageFollowCheckModeObserver
import app.ui.message.listener.MessageFollowChildClickListener
import app.ui.message.listener.MessageFollowDeleteClickListener
import app.ui.message.listener.MessageFollowItemClickListener
import app.ui.message.listener.MessageFollowSelectAllListener
import app.ui.message.listener.MessageFollowSelectCountObserver
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.MessageFansBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.ComfirmDialogFragment
import com.welvovel.base.util.GlideUtil

/**
 *关注
 */
class MessageFollowFragment: BaseRefreshFragment<MessageFansBean, MessageFollowViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_mesage
    }
    companion object {
        const val initialFlag = 0
    }

    override fun viewModelClass() = MessageFollowViewModel::class.java
    override fun initAdapter() {

        // A missing arguments bundle makes the !! throw, while a missing key yields 0.
        mViewModel.user_id = arguments?.getInt("user_id",0)!!

        // isSelf is true only when the logged-in user's id equals the viewed id; with no userInfo,
        // null == id is false, so the list is read-only.
        adapter = MyAdapter(AppConfig.userInfo?.user_id == mViewModel.user_id)
        adapter?.run {
            setOnItemClickListener(MessageFollowItemClickListener(this@MessageFollowFragment))
           if (AppConfig.userInfo?.user_id == mViewModel.user_id) {
               setOnItemChildClickListener(MessageFollowChildClickListener(this@MessageFollowFragment))
           }
        }

        requireView().findViewById<TextView>(R.id.tvSelect).setOnClickListener(MessageFollowSelectAllListener(this))

        requireView().findViewById<TextView>(R.id.tvSelectCount).setOnClickListener(MessageFollowDeleteClickListener(this))
    }
    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
    }

    override fun observe() {
        super.observe()
        // Both observers receive the fragment, so they can update its views and adapter when the
        // view model's check state changes.
        mViewModel.mCheckMode.observe(this, MessageFollowCheckModeObserver(this))
        mViewModel.mCheckCount.observe(this, MessageFollowSelectCountObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // lazyLoadData runs on every resume, not only the first.
        lazyLoadData()
    }

    fun showConfirmDialog(){
        var comfirmDialogFragment = ComfirmDialogFragment("确定", "取消","确定要删除吗？")
        if (!comfirmDialogFragment.isAdded){
            comfirmDialogFragment.show(childFragmentManager,"ComfirmDialogFragment")
        }

        // The listener is attached after show, and only the tv_enter view id triggers deleteCheck;
        // any other button just closes the dialog.
        comfirmDialogFragment.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener{
            override fun onClick(view: Int, position: Any?, data: Any?) {
                if (view === R.id.tv_enter)
                    mViewModel.deleteCheck()
            }

        })
    }

    override fun isActivityMode() = true

    class MyAdapter(val isSelf: Boolean) : BaseQuickAdapter<MessageFansBean, BaseViewHolder>(R.layout.item_follow) {
        var checkMode: Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        override fun convert(helper: BaseViewHolder, item: MessageFansBean) {
            helper.setText(R.id.tv_title, item.name)
            // The timestamp is multiplied by 1000 before formatting, so a value of 1600000000
            // becomes 1600000000000.
            helper.setText(R.id.tv_time, item.add_time.times(1000L).toDateTime())
            if (isSelf){
                // setGone(id, true) hides the view: is_fans 0 hides tv_gz and is_fans 1 hides
                // tv_dgz, while other values leave both buttons shown.
                helper.setGone(R.id.tv_gz, item.is_fans == 0)
                helper.setGone(R.id.tv_dgz, item.is_fans == 1)
            }
            (GlideUtil).loadImage(mContext,item.user_portrait,helper.getView<View>(R.id.iv_image) as ImageView, GlideUtil.roundAvatarOption)
            helper.getView<View>(R.id.is_sel).run {
                visibility = if (checkMode) View.VISIBLE else View.GONE
                isSelected = item.isChecked
            }
            helper.addOnClickListener(R.id.tv_gz,R.id.tv_dgz)
        }
    }
}
