/*
 * Shows viewing history split into type tabs, with an edit mode for choosing and deleting entries.
 * initData asks the view model for the type list. Selecting a tab stores its type_id and loads
 * that type's records, and onResume reloads the current type once the type list is non-empty. The
 * observers wired in observe react to the view model's history notice, record list, edit mode,
 * selection count and type list. Two confirm dialogs send their button clicks back to the view
 * model, which deletes the chosen records or syncs or clears the history.
 */
package cn.melnoto.main.page.record

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.record.listener.RecordConfirmDeleteClickListener
import app.record.listener.RecordDataObserver
import app.record.listener.RecordEditModeObserver
import app.record.listener.RecordNoticeObserver
import app.record.listener.RecordSelectAllClickListener
import app.record.listener.RecordSelectCountObserver
import app.record.listener.RecordTypeListObserver
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.VideoHisBean
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.ui.ComfirmDialogFragment

class RecordActivity : BaseVmActivity<RecordViewModel>() {
    /**
     * Holds the id of the selected tab. It stays empty until onTabSelected sets it, and onResume,
     * deletion and sync all use it.
     */
    var type_id = ""
    override fun getLayoutId(): Int = R.layout.activity_recordlist

    override fun initData() {
        mViewModel.getRankingVodTypeData()
    }


    /**
     * Built together with the activity, so initView and the observers share one adapter instance.
     */
    val adapter = MyAdapter()
    override fun initView() {
        setHeadTitleColor(R.color.text_color)
        setHeadTitle("观看记录")
        setBackVisible(true)
        setHeadRightText("编辑")
        setHeadRightTextSize(14f)
        setHeadRightTextColor(R.color.text_color)
        setBackIsWhite(false)
        findViewById<TabLayout>(R.id.tab_record_layout).addOnTabSelectedListener(onTabSelectedListener)

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
        // checkMode decides what a tap means. In edit mode it toggles the item at that position
        // through the view model. Otherwise it opens the player with the entry's vod_id.
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            if (adapter.checkMode) {
                mViewModel.chooseItem(position)
            } else {
                val historyData = quickAdapter.getItem(position) as VideoHisBean.HisBean
                PlayerActivityConfig.startBySearchResult(historyData.vod_id.toString())
            }
        }
        // Inflated with no parent, so the adapter can attach it as the empty view.
        val emptyView: View = layoutInflater.inflate(com.welvovel.base.R.layout.base_empty_view, null, false)
        adapter.setEmptyView(emptyView)

        findViewById<TextView>(R.id.tvSelect).setOnClickListener(RecordSelectAllClickListener(this))
        findViewById<TextView>(R.id.tvSelectCount).setOnClickListener(RecordConfirmDeleteClickListener(this))
        // Until the history is synced or cleared once, the server's records are offered for syncing
        if (!AppConfig.mVideoHisBean!!.save_his) mViewModel.getHiss()
    }

    /**
     * Each observer is given this activity, so the view model's data flows back into the
     * activity's views and adapter.
     */
    override fun observe() {
        super.observe()
        mViewModel.mHisList.observe(this, RecordNoticeObserver(this))
        mViewModel.mList.observe(this, RecordDataObserver(this))
        mViewModel.mCheckMode.observe(this, RecordEditModeObserver(this))
        mViewModel.mCheckCount.observe(this, RecordSelectCountObserver(this))
        mViewModel.rankType.observe(this, RecordTypeListObserver(this))
    }

    override fun onActionClick() {
        mViewModel.changeCheckMode(false, false)
    }


    override fun getLightMode(): Boolean = true


    override fun viewModelClass(): Class<RecordViewModel> {
        return RecordViewModel::class.java
    }


    /**
     * Binds one history row. Setting checkMode redraws every row, so the selection markers appear
     * or hide all at once.
     */
    class MyAdapter : BaseQuickAdapter<VideoHisBean.HisBean, BaseViewHolder>(R.layout.item_record) {
        var checkMode = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(holder: BaseViewHolder, item: VideoHisBean.HisBean) {
            Glide.with(holder.itemView)
                    .load(item.vod_pic)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(holder.getView<View>(R.id.image) as ImageView)
            holder.setText(R.id.tv_vod_name, item.vod_name)
            // numIndex counts from zero, so 1 is added, and the progress is truncated to a whole
            // percent. For example, numIndex 2 and proportion 0.456 give "第3集   45%".
            holder.setText(R.id.tv_vod_msg, buildString {
                append("第")
                append(item.numIndex + 1)
                append("集   ")
                append((item.proportion * 100).toInt())
                append('%')
            })
            // The marker shows only in edit mode, and isSelected follows item.isChecked so its
            // drawable state shows the choice.
            holder.getView<View>(R.id.is_sel).apply {
                visibility = if (checkMode) View.VISIBLE else View.GONE
                isSelected = item.isChecked
            }
        }
    }

    /**
     * The selected tab gets 18sp text in the main colour, and an unselected tab gets 16sp text in
     * the normal colour. The first time a tab passes through either callback, a TextView is made
     * with the tab's text and kept as its custom view.
     */
    val onTabSelectedListener: TabLayout.OnTabSelectedListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    val textView = TextView(this@RecordActivity)
                    textView.textSize = 18f
                    textView.setTextColor(resources.getColor(R.color.main))
                    textView.text = tab.text
                    tab.customView = textView
                } else {
                    val textView = tab.customView as TextView?
                    textView?.textSize = 18f
                    textView?.setTextColor(resources.getColor(R.color.main))
                }
                // tab.position is used as an index into typeList, so the tabs must stay in the
                // same order as typeList.
                type_id = mViewModel.typeList[tab.position].type_id
                mViewModel.getList(type_id)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    val textView = TextView(this@RecordActivity)
                    textView.textSize = 16f
                    textView.setTextColor(resources.getColor(R.color.colorTabNormalIndictor))
                    textView.text = tab.text
                    tab.customView = textView
                } else {
                    val textView = tab.customView as TextView?
                    textView?.textSize = 16f
                    textView?.setTextColor(resources.getColor(R.color.colorTabNormalIndictor))
                }
            }

            // Tapping the current tab again does nothing, so the list is not reloaded.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }


    override fun onResume() {
        super.onResume()
        // Skips the reload until the type list has arrived and is non-empty. Before that, the list
        // is loaded by the tab callback instead.
        if (mViewModel.rankType.value != null)
            if (mViewModel.rankType.value!!.isNotEmpty())
                mViewModel.getList(type_id)
    }


    fun showConfirmDialog() {
        val fragment = ComfirmDialogFragment("确定", "取消", "确定要删除吗？")
        if (!fragment.isAdded) fragment.show(
            supportFragmentManager,
            "ComfirmDialogFragment"
        )
        // The listener is attached after show. Only the confirm button is handled: it deletes the
        // checked records of the current type_id. Any other button triggers nothing here.
        fragment.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
            override fun onClick(v: Int, data: Any?, extra: Any?) {
                when (v) {
                    cn.talroro.R.id.tv_enter -> {
                        mViewModel.deleteCheck(type_id)
                    }
                }
            }
        })

    }


    /**
     * Confirm syncs the stored server history for the current type. Cancel clears all records,
     * then sets save_his to true and saves it. After that, initView no longer calls getHiss on
     * later launches.
     */
    fun showNotice() {
        val fragment = ComfirmDialogFragment(
            "记录同步",
            "清除记录",
            "本次更新播放记录将不在保存至服务器,如需将原播放记录同步至本地,请点击“记录同步”按钮,如不需要可点击“清除记录”按钮，以后将不在弹窗"
        )
        if (!fragment.isAdded) fragment.show(
            supportFragmentManager,
            "ComfirmDialogFragment"
        )
        fragment.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
            override fun onClick(v: Int, data: Any?, extra: Any?) {
                when (v) {
                    cn.talroro.R.id.tv_enter -> {
                        mViewModel.saveHis(type_id)
                    }

                    cn.talroro.R.id.tv_cancel -> {
                        // Records are cleared before the flag is saved, so both happen within the
                        // same click.
                        mViewModel.deleteAll()
                        //存储播放记录
                        AppConfig.mVideoHisBean!!.save_his = true
                        AppConfig.savePlaybackHistory()
                    }
                }
            }
        })

    }


    companion object {
        const val initialPosition = 0
    }
}
