/*
 * Shows the user's collected items as a refreshable list, filtered by type tabs, with an edit mode
 * for selecting and deleting items. Tab types are requested on lazy load and arrive through the
 * view model's rankType, handled by TypeListObserver. Selecting a tab stores ulog_id, type_id and
 * type_name and asks the view model to reload with them. A tap on a row toggles its selection in
 * check mode; otherwise it opens a special detail page or the player, depending on the stored
 * type_name. Check mode and the selected count come back through observers registered in
 * observe().
 */
package cn.melnoto.main.page.collect

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.collect.listener.CheckModeObserver
import app.collect.listener.ConfirmClickListener
import app.collect.listener.SelectAllClickListener
import app.collect.listener.SelectCountObserver
import app.collect.listener.TypeListObserver
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.R
import cn.melnoto.main.page.videos.zp.SpecialDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.welvovel.base.bean.CollectBean
import com.welvovel.base.bean.VodTypeBean
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.ui.ComfirmDialogFragment

class CollectFragment : BaseRefreshFragment<CollectBean, CollectViewModel>() {
    /**
     * Filter of the selected tab, sent with ulog_id to ChooseType; it stays empty for the 专题 tab.
     */
    var type_id = ""
    var type_name= ""
    /**
     * Starts at 3, the same value the 专题 tab uses; every other tab switches it to 1.
     */
    var ulog_id = 3
    companion object {
        const val ULOG_NONE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_collect
    }

    override fun initAdapter() {
        adapter = MyAdapter()
        (adapter as MyAdapter).setOnItemClickListener { adapter, view, position ->
            if ((adapter as MyAdapter).checkMode) {
                // In check mode a tap only toggles selection by position; the view model keeps the
                // checked state.
                mViewModel.chooseItem(position)
            } else {
                val data= adapter.getItem(position) as CollectBean
                // type_name belongs to the selected tab, not to the item, and stays empty until a
                // tab is selected, so taps made before then start the player.
                if ( type_name == "专题"){
                    SpecialDetailActivity.start(mContext,data.data.name,data.data.id.toString(),data.data.pic)
                }else{
                    // Non-专题 records start playback by their ulog_rid rather than by data.id.
                    PlayerActivityConfig.startBySearchResult(data.ulog_rid.toString())
                }

            }
        }
        // Select-all and confirm are handled by separate listener classes that receive this
        // fragment.
        requireView().findViewById<TextView>(R.id.tvSelect)
            .setOnClickListener(SelectAllClickListener(this))
        requireView().findViewById<TextView>(R.id.tvSelectCount)
            .setOnClickListener(ConfirmClickListener(this))

    }

    override fun initLayoutManager() {
        setBackIsWhite(false)
        setHeadTitleColor(R.color.text_color)
        setHeadTitle("我的收藏")
        // The 编辑 header action is handled in onActionClick.
        setHeadRightText("编辑")
        setHeadRightTextSize(14f)
        setHeadRightTextColor(R.color.text_color)
        requireView().findViewById<TabLayout>(R.id.tab_record_layout).addOnTabSelectedListener(onTabSelectedListener)
        layoutManager = LinearLayoutManager(mContext)
    }



    override fun lazyLoadData() {
        super.lazyLoadData()
        // The result is not returned here; the tab list arrives through rankType, which is
        // observed in observe().
        mViewModel.getRankingVodTypeData()
    }
    override fun observe() {
        super.observe()
       mViewModel.mCheckMode.observe(this, CheckModeObserver(this))
        mViewModel.mCheckCount.observe(this, SelectCountObserver(this))
        mViewModel.rankType.observe(this,TypeListObserver(this,mViewModel))

    }
     /**
      * A selected tab shows 18sp text in the main color and an unselected tab shows 16sp text in
      * the normal color. A TextView custom view is created the first time a tab is styled and
      * reused after that.
      */
     val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.customView == null) {
                var textView = TextView(mContext)
                textView.textSize = 18f
                textView.setTextColor(resources.getColor(R.color.main))
                textView.text = tab.text
                tab.customView = textView
            } else {
                (tab.customView as TextView?)?.textSize = 18f
                (tab.customView as TextView?)?.setTextColor(resources.getColor(R.color.main))
            }
            // tab.position indexes typeList, so the tabs must follow that list's order. For
            // example, selecting a 专题 tab calls ChooseType(3, ""), and selecting any other tab
            // calls ChooseType(1, its type_id).
            if (mViewModel.typeList[tab.position].type_name == "专题") {
                type_id = ""
                ulog_id = 3
            } else {
                ulog_id = 1
                type_id = mViewModel.typeList[tab.position].type_id
            }
            // This value is what the item click handler compares against 专题.
            type_name = mViewModel.typeList[tab.position].type_name
            mViewModel.ChooseType(ulog_id,type_id)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (tab.customView == null) {
                var textView = TextView(mContext)
                textView.textSize = 16f
                textView.setTextColor(resources.getColor(R.color.colorTabNormalIndictor))
                textView.text = tab.text
                tab.customView = textView
            } else {
                (tab.customView as TextView?)?.textSize = 16f
                (tab.customView as TextView?)?.setTextColor(resources.getColor(R.color.colorTabNormalIndictor))
            }
        }
         override fun onTabReselected(tab: TabLayout.Tab) {
         }
    }
    override fun onActionClick() {
       // The resulting mode is reported back through mCheckMode, which CheckModeObserver handles.
       mViewModel.changeCheckMode(false, false)
    }

    fun  showConfirmDialog(){
        // A new dialog is built on every call, so the isAdded check always passes.
        var comfirmDialogFragment = ComfirmDialogFragment("确定","取消","确定要删除吗？")
        if (!comfirmDialogFragment.isAdded){
            comfirmDialogFragment.show(childFragmentManager, "ComfirmDialogFragment")
        }
        comfirmDialogFragment.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener{
            override fun onClick(viewId: Int, data: Any?, `object`: Any?) {
                when (viewId){
                    // Only the confirm button deletes the checked items; any other click, such as
                    // cancel, does nothing here.
                    cn.talroro.R.id.tv_enter ->{
                        mViewModel.deleteCheck()
                    }
                }

            }
        })
    }


    override fun isActivityMode(): Boolean {
       return true
    }

    override fun viewModelClass(): Class<CollectViewModel> {
        return CollectViewModel::class.java
    }
    /**
     * Setting checkMode rebinds every row, so the selection markers show or hide together.
     */
    class MyAdapter : BaseQuickAdapter<CollectBean, BaseViewHolder>(R.layout.item_record) {
       var checkMode = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        override fun convert(holder: BaseViewHolder, item: CollectBean) {
            val bean = item
            Glide.with(holder.itemView).load(bean.data.pic)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(holder.getView<ImageView>(R.id.image))
            holder.setText(R.id.tv_vod_name, bean.data.name)
            // 专题 items show a badge with the film count; for example, a total of 12 gives 共12部影片.
            // Other items show their remark on a transparent background.
            if ("专题" == bean.data.type.type_name){
                holder.setBackgroundRes(R.id.tv_vod_msg,R.drawable.bg_special);
                holder.setText(R.id.tv_vod_msg,"共${bean.data.total}部影片");
            }else{
                holder.setBackgroundRes(R.id.tv_vod_msg,R.color.transparent);
                holder.setText(R.id.tv_vod_msg,bean.data.remark)
            }
            // The marker is visible only in check mode. Its selected state mirrors bean.isChecked,
            // so a toggle only shows once the item is updated and its row is rebound.
            val isSelected = holder.getView<View>(R.id.is_sel)
            isSelected.visibility = if (checkMode) View.VISIBLE else View.GONE
            isSelected.isSelected = bean.isChecked
        }
    }

}
