/*
 * Lets the user pick a new avatar from a paged four-column grid, with the current one shown
 * circle-cropped at the top. initView wires the views, initData requests page pg from the view
 * model, and observe attaches the list and save observers, each given this activity. The header's
 * right-hand text runs onActionClick.
 */
package cn.melnoto.main.page.setting.change

import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.avatar.change.AvatarItemClickListener
import app.avatar.change.AvatarListObserver
import app.avatar.change.AvatarLoadMoreListener
import app.avatar.change.AvatarUpdateObserver

import cn.melnoto.main.R
import cn.melnoto.main.page.setting.SettingViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.AvatarListBean
import com.welvovel.base.ui.BaseVmActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ChangeAvatarActivity : BaseVmActivity<SettingViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun getLayoutId(): Int = R.layout.activity_cange_avatar
    override fun viewModelClass(): Class<SettingViewModel> = SettingViewModel::class.java

    override fun getLightMode(): Boolean = true

    /**
     * Backing list given to the adapter at construction, before initView attaches that adapter to
     * the grid.
     */
    val avatarList = arrayListOf<AvatarListBean.ListDTO>()
    val adapter = MyAdapter(avatarList)

    /**
     * Page number sent with getAvatarList; it starts at 1, so initData asks for the first page.
     */
    var pg = 1
    /**
     * Avatar URL currently chosen; seeded from the stored portrait in initView, then saved or
     * returned by onActionClick.
     */
    var user_avatar = ""
    override fun initData() {
        mViewModel.getAvatarList(pg)
    }

    override fun initView() {
        setHeadBackgroundColor(R.drawable.bg_main_spread)
        setHeadTitleColor(R.color.white)
        setHeadTitle("头像设置")
        setBackVisible(true)
        setHeadRightText("确定")
        setHeadRightTextSize(14f)
        // The !! requires a user with a non-null portrait here, or this throws before the screen
        // finishes building.
        user_avatar = AppConfig.userInfo?.user_portrait!!
        Glide.with(mContext!!).load(user_avatar).apply(RequestOptions.bitmapTransform(CircleCrop())).into(findViewById<ImageView>(R.id.image))
        // Pull-to-refresh is off, so new rows only arrive through the load-more listener.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(AvatarLoadMoreListener(this))
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(mContext, 4)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        adapter.setOnItemClickListener(AvatarItemClickListener(this))

    }

    override fun observe() {
        // Both observers use this activity as lifecycle owner, so their callbacks stop once it is
        // destroyed.
        super.observe()
        mViewModel.apply {
            avatarListBean.observe(
                this@ChangeAvatarActivity,
                AvatarListObserver(this@ChangeAvatarActivity)
            )
            setDataBean.observe(
                this@ChangeAvatarActivity,
                AvatarUpdateObserver(this@ChangeAvatarActivity)
            )
        }
    }

    /**
     * The launching intent is reused as the result, so its original extras return along with
     * "user_avatar". Opened from Settings (no result awaited), the pick is saved on the server.
     */
    override fun onActionClick() {
        // callingActivity is null when the screen was started with startActivity rather than for a
        // result.
        if (callingActivity == null) {
            mViewModel.setAvatar(user_avatar)
            return
        }
        intent.putExtra("user_avatar",user_avatar)
        setResult(1,intent)
        finish()
    }

    class MyAdapter(list: ArrayList<AvatarListBean.ListDTO>) : BaseQuickAdapter<AvatarListBean.ListDTO, BaseViewHolder>(
        R.layout.item_avatar_list,
        list
    ) {
        override fun convert(helper: BaseViewHolder, item: AvatarListBean.ListDTO?) {
            // Each cell shows its item's img_url circle-cropped; passing helper.itemView ties the
            // load to that cell's view.
            Glide.with(helper.itemView).load(item?.img_url).apply(RequestOptions.bitmapTransform(CircleCrop())).into(helper.getView<ImageView>(R.id.riv))
        }

    }

}
