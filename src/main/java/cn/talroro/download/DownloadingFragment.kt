/*
 * Shows the in-progress download list and lets the user pause or resume items, select them and
 * delete them. The fragment sends every user action to AllDownloadViewModel by list position, and
 * the view model's LiveData flows back through four observer classes that take the fragment. The
 * adapter draws each M3u8DownloadingInfo row from its taskState, taskSize and isChecked fields.
 * Its checkMode flag redraws every row so the selection icons appear or hide together. A banner ad
 * is loaded at most once per five minutes for each fragment instance.
 */
package cn.talroro.download

import ad.base.AdMain
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.download.DownloadingCountObserver
import app.player.download.DownloadingDeleteClickListener
import app.player.download.DownloadingEditModeObserver
import app.player.download.DownloadingListObserver
import app.player.download.DownloadingRefreshObserver
import app.player.download.DownloadingSelectAllClickListener
import cn.talroro.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.ui.ComfirmDialogFragment
import jaygoo.library.m3u8downloader.db.table.M3u8DownloadingInfo
import kotlinx.android.synthetic.main.fragment_download.*

class DownloadingFragment : BaseVmFragment<AllDownloadViewModel>() {

    // Time in milliseconds of the last banner load. It starts at 0, so the first initView always
    // passes the five-minute check.
    var startAdTime:Long=0
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }

    override fun viewModelClass(): Class<AllDownloadViewModel> = AllDownloadViewModel::class.java
    val adapter = DownloadingAdapter()
    override fun getLayoutId(): Int = R.layout.fragment_download

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = adapter
        mViewModel.reloadDownloadingList()

        // Returning true consumes the long press, so the item click listener does not also fire
        // for it.
        adapter.setOnItemLongClickListener { parent, view, position ->
            mViewModel.changeDownloadingCheckMode(false, false)
            true
        }
        // Inflated with no parent. The adapter shows this view when its data list is empty.
        val emptyView = layoutInflater.inflate(com.welvovel.base.R.layout.base_empty_view, null, false)
        adapter.emptyView = emptyView

        // In check mode a tap toggles selection at that position; otherwise it switches that
        // item's download status.
        adapter.setOnItemClickListener { parent, view, position ->

            if (adapter.checkMode) {
                mViewModel.chooseDownloadingItem(position)
            } else {
                mViewModel.switchDownloadStatus(position)
            }
        }

        tvSelect.setOnClickListener(DownloadingSelectAllClickListener(this))
        tvSelectCount.setOnClickListener(DownloadingDeleteClickListener(this))
        if(!TextUtils.isEmpty(AppConfig.getAdId(15))) {
            // Loads only when more than 300000 ms have passed since startAdTime. For example, a
            // second initView 4 minutes after the first gives a negative result and is skipped.
            if (System.currentTimeMillis() - startAdTime - 5 * 60 * 1000 > 0) {
                AdMain.loadBannerAd(activity, "下载中banner广告",AppConfig.getAdId(15), banner_container)
                startAdTime = System.currentTimeMillis()
            }
        }
    }

    // All four observers are bound to the fragment's lifecycle, so updates stop once it is
    // destroyed.
    override fun observe() {
        mViewModel.apply {
            downloadingList.observe(this@DownloadingFragment, DownloadingListObserver(this@DownloadingFragment))
            notifyDownloadingItem.observe(this@DownloadingFragment, DownloadingRefreshObserver(this@DownloadingFragment))
            downloadingCheckMode.observe(this@DownloadingFragment, DownloadingEditModeObserver(this@DownloadingFragment))
            downloadingCheckCount.observe(this@DownloadingFragment, DownloadingCountObserver(this@DownloadingFragment))
        }
    }

    companion object {
        const val NONE = 0
    }

    class DownloadingAdapter :
        BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_downloading) {

        /**
         * Rebinds every row on change, because each row reads checkMode in convert to show or hide
         * its check icon.
         */
        var checkMode:Boolean = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }
        override fun convert(holder: BaseViewHolder, o: Any?) {
            // Every item in the list must be an M3u8DownloadingInfo; any other type fails this
            // cast.
            val data = o as M3u8DownloadingInfo
            val image = holder.getView<ImageView>(R.id.iv_cover)
            Glide.with(holder.itemView)
                .load(data.taskPoster)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(image)
            holder.setText(R.id.tv_title, data.taskName)
            // Maps the numeric taskState to a status label. Only state 2 adds taskSize as a
            // percentage, and unknown states show an empty label.
            val speed: String = when (data.taskState) {
                4 -> "下载出错"
                5 -> "下载暂停"
                6 -> "空间不足"
                3 -> "下载完成"
                2 -> "下载中：" + data.taskSize + "%"
                1 -> "准备中"
                0 -> "连接中"
                -1 -> "排队中"
                else -> ""
            }
            // taskSize is used as a 0–100 percentage, set by MyDownloadListener.onProgress.
            holder.setProgress(R.id.pb_download, data.taskSize)
            holder.setText(R.id.tv_speed, speed)
            val check = holder.getView<ImageView>(R.id.iv_check)
            check.isVisible = checkMode
            check.isSelected = data.isChecked
        }
    }

    // A new dialog is built on each call, so the isAdded check passes. Only the confirm button
    // leads to deleting the checked items.
    fun showConfirmDialog() {
        val dialog =
            ComfirmDialogFragment("确定", "取消", "确定要删除吗？")
        if (!dialog.isAdded) dialog.show(childFragmentManager, "ComfirmDialogFragment")
        dialog.setOnChildClickListener { viewId, position, data1 ->
            when(viewId){
                R.id.tv_enter->{
                    mViewModel.deleteDownloadingCheck()
                }
            }

        }
    }
}
