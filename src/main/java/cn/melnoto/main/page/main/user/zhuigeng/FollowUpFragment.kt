/*
 * Shows the user's followed titles as a refreshable list in which a row either opens the player
 * or, in check mode, toggles its selection. Check mode and the selected count come from
 * FollowUpViewModel through observers, and those observers are given this fragment. The select-all
 * and selected-count views pass their taps to listener classes. The count view's listener receives
 * the fragment. showConfirmDialog asks for confirmation and then calls deleteCheck to remove the
 * selected items.
 */
package cn.melnoto.main.page.main.user.zhuigeng

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.follow.listener.CheckModeObserver
import app.user.follow.listener.ConfirmDialogClickListener
import app.user.follow.listener.SelectAllClickListener
import app.user.follow.listener.SelectCountObserver
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.AddFIlmBean
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.ComfirmDialogFragment

class FollowUpFragment : BaseRefreshFragment<AddFIlmBean, FollowUpViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_up
    }

    /**
     * Row taps branch on the adapter's checkMode. In check mode the position goes to chooseItem.
     * Otherwise the row's vod_id starts the player.
     */
    override fun initAdapter() {
        this.adapter = MyAdapter()
        (this.adapter as MyAdapter).setOnItemClickListener { adapter, _, position ->

            val myAdapter = adapter as MyAdapter
            if (myAdapter.checkMode) {
                mViewModel.chooseItem(position)
            } else {
                val bean = adapter.getItem(position) as AddFIlmBean
                PlayerActivityConfig.startBySearchResult(bean.vod_id)
            }
        }

        // The root view must already exist, because view!! throws if this runs before the layout
        // has been inflated.
        view!!.findViewById<TextView>(R.id.tvSelect)
            .setOnClickListener(SelectAllClickListener(this))
        view!!.findViewById<TextView>(R.id.tvSelectCount)
            .setOnClickListener(ConfirmDialogClickListener(this))


    }

    override fun initLayoutManager() {
        layoutManager = LinearLayoutManager(mContext)

    }

    override fun observe() {
        super.observe()
        this.mViewModel.mCheckMode.observe(this, CheckModeObserver(this))
        this.mViewModel.mCheckCount.observe(this, SelectCountObserver(this))

    }


    /**
     * Builds a new dialog on each call, so isAdded is false when it is checked. The listener is
     * attached right after show, before the user can tap a button.
     */
    fun showConfirmDialog() {
        val comfirmDialogFragment = ComfirmDialogFragment("确定", "取消", "确定要删除吗？")
        if (!comfirmDialogFragment.isAdded) {
            comfirmDialogFragment.show(childFragmentManager, "ComfirmDialogFragment")
        }
        comfirmDialogFragment.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
            override fun onClick(id: Int, obj: Any?, obj2: Any?) {
                // Only the confirm button deletes. Any other id, such as cancel, does nothing
                // here.
                if (id == R.id.tv_enter) {
                    //删除追更
                    mViewModel.deleteCheck()
                }
            }
        })
    }

    override fun isActivityMode(): Boolean {
        return true
    }


    override fun viewModelClass(): Class<FollowUpViewModel> {
        return (FollowUpViewModel::class.java)

    }

    class MyAdapter : BaseQuickAdapter<AddFIlmBean, BaseViewHolder>(R.layout.item_record) {
        /**
         * Changing the mode redraws every row through notifyDataSetChanged, so every row's check
         * marker shows or hides at the same time.
         */
        var checkMode = false
        set(value) {
            field=value
            notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder, item: AddFIlmBean) {
            val bean = item
            // Loads the cover with 8-pixel rounded corners into the row's image view.
            Glide.with(helper.itemView)
                .load(bean.vod_pic)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(
                    helper.getView<ImageView>(
                        R.id.image

                    )
                )
            helper.setText(R.id.tv_vod_name, bean.vod_name)
            helper.setText(R.id.tv_vod_msg, bean.vod_remarks)

            // The marker is visible only in check mode, and its selected state mirrors
            // bean.isChecked, so rows redraw correctly after the adapter is notified.
            val ivCheck = helper.getView<View>(R.id.is_sel)
            ivCheck.visibility = if (checkMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivCheck.isSelected = bean.isChecked

        }
    }

}
