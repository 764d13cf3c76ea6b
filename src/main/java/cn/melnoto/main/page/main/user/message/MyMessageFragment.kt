/*
 * Shows a refreshable list of `SystemMessageBean` rows with a select mode for batch deletion,
 * backed by `SystemMessageViewModel`. `initAdapter` wires the row clicks and the two footer text
 * views to listener classes that take this fragment. `observe` sends changes to select mode and to
 * the checked count to observer classes. The delete runs only after the user confirms in the
 * dialog from `showConfirmDialog`, which calls `deleteCheck` on the view model.
 */
package cn.melnoto.main.page.main.user.message

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.message.listener.MyMessageCheckModeObserver
import app.ui.message.listener.MyMessageDeleteClickListener
import app.ui.message.listener.MyMessageItemClickListener
import app.ui.message.listener.MyMessageSelectAllListener
import app.ui.message.listener.MyMessageSelectCountObserver
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.SystemMessageBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.ComfirmDialogFragment

class MyMessageFragment : BaseRefreshFragment<SystemMessageBean, SystemMessageViewModel>() {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId() = R.layout.fragment_my_mesage

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)
    }

    override fun isActivityMode() = true

    override fun viewModelClass() = SystemMessageViewModel::class.java

    override fun initAdapter() {
        adapter = MyAdapter()
        adapter?.setOnItemClickListener(MyMessageItemClickListener(this))
        // `requireView()` needs the fragment view to exist when the adapter is set up. `tvSelect`
        // drives select-all, and `tvSelectCount` drives delete.
        requireView().findViewById<TextView>(R.id.tvSelect).setOnClickListener(MyMessageSelectAllListener(this))
        requireView().findViewById<TextView>(R.id.tvSelectCount).setOnClickListener(MyMessageDeleteClickListener(this))

    }


    override fun observe() {
        super.observe()
        // Both observers are tied to this fragment's lifecycle.
        mViewModel.mCheckMode.observe(this, MyMessageCheckModeObserver(this))
        mViewModel.mCheckCount.observe(this, MyMessageSelectCountObserver(this))
    }

    class MyAdapter : BaseQuickAdapter<SystemMessageBean, BaseViewHolder>(R.layout.item_message) {
        /**
         * Setting the mode redraws every row, so the select indicator appears or disappears on all
         * visible items together.
         */
        var checkMode = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: SystemMessageBean) {
            helper.setText(R.id.tv_title, item.title)
            helper.setText(R.id.tv_message, item.content)
            // `add_time` is multiplied by 1000 before `toDateTime` formats it.
            helper.setText(R.id.tv_time, (item.add_time*1000).toDateTime())
            // With the 2.x `setGone(viewId, visible)`, `is_show` is shown only when status equals
            // 2. `iv_image` is always hidden.
            helper.setGone(R.id.is_show , item.status==2)
            helper.setGone(R.id.iv_image , false)
            helper.getView<View>(R.id.is_sel).visibility = if (checkMode) View.VISIBLE else View.GONE
            // The selected state mirrors the item's `isChecked` flag.
            helper.getView<View>(R.id.is_sel).isSelected = item.isChecked
        }
    }
    override fun onResume() {
        super.onResume()
        // The list reloads each time the fragment resumes, so it stays current after returning to
        // this screen.
        lazyLoadData()
    }
    fun showConfirmDialog() {
        val dialog = ComfirmDialogFragment("确定", "取消", "确定要删除吗？")
        // The dialog is created fresh on each call, so it has not been added yet and is always
        // shown.
        if (!dialog.isAdded) {
            dialog.show(childFragmentManager, "ComfirmDialogFragment")
        }
        dialog.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
            override fun onClick(viewId: Int, v: Any?, t: Any?) {
                // Only the `tv_enter` button starts the delete. Any other view id does nothing.
                when (viewId) {
                    R.id.tv_enter -> {
                        mViewModel.deleteCheck()
                    }
                }
            }
        })
    }
}
