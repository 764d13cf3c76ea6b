/*
 * Shows the finished downloads from AllDownloadViewModel in a RecyclerView and reloads them from
 * the database on every resume. A tap plays the item in LocalPlayerActivity, or toggles its check
 * while the adapter is in check mode, and a long press toggles check mode. Observer classes
 * registered in observe react to the view model's list, check mode and checked count. The
 * select-all and delete controls go through listener classes that are given this fragment, and
 * deletion is confirmed in showConfirmDialog.
 */
package cn.talroro.download

import ad.base.AdMain
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.download.DownloadedCountObserver
import app.player.download.DownloadedDeleteClickListener
import app.player.download.DownloadedEditModeObserver
import app.player.download.DownloadedListObserver
import app.player.download.DownloadedSelectAllClickListener
import cn.talroro.R
import cn.talroro.localvideo.LocalPlayerActivity
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.LocalItemBean
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.ui.ComfirmDialogFragment
import java.io.File
import jaygoo.library.m3u8downloader.M3U8Downloader
import jaygoo.library.m3u8downloader.db.table.M3u8DoneInfo
import kotlinx.android.synthetic.main.fragment_download.*

class DownloadedFragment : BaseVmFragment<AllDownloadViewModel>() {
    val adapter = DownloadedAdapter()
    var isOne: Boolean = true
    // Time of the last banner request. Because it starts at 0, the first initView of an instance
    // passes the 300-second gap check.
    var startAdTime=0L;
    override fun getLayoutId(): Int {
        return R.layout.fragment_download
    }

    override fun initView() {
        rv_list.layoutManager = LinearLayoutManager(context)
        rv_list.adapter = adapter
        // Passing focus false makes this a toggle: one long press enters check mode, and a second
        // leaves it and clears the checks.
        adapter.setOnItemLongClickListener { adapter, view, position ->
            mViewModel.changeDownloadedCheckMode(false, false)
            true
        }
        var v =
            layoutInflater.inflate(com.welvovel.base.R.layout.base_empty_view, null, false)
        adapter.setEmptyView(v)
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            if (adapter.checkMode) {
                mViewModel.chooseDownloadedItem(position)
            } else {
                val t = quickAdapter.getItem(position) as M3u8DoneInfo
                // The player is given the folder that holds the m3u8 file. For a path like
                // /a/b/index.m3u8, the substring up to the last separator is /a/b.
                val localPlayer =
                    M3U8Downloader.getInstance().getM3U8Path(t.taskData)
                    val localPlayerPath = localPlayer.substring(
                        0, localPlayer!!.lastIndexOf(
                            File.separator
                        )
                    )
                    startActivity(
                        Intent(
                            mContext,
                            LocalPlayerActivity::class.java
                        ).putExtra(
                            "bean",
                            LocalItemBean(
                                t.taskName,
                                localPlayerPath
                            )
                        )
                    )

            }
        }
        tvSelect.setOnClickListener(DownloadedSelectAllClickListener(this))
        tvSelectCount.setOnClickListener(DownloadedDeleteClickListener(this))
        // A banner is requested only when ad id 15 is non-empty and more than 300 seconds have
        // passed since startAdTime, which is then stamped with the current time.
        if (!TextUtils.isEmpty(AppConfig.getAdId(15)) && (System.currentTimeMillis() - startAdTime - 300 * 1000) > 0) {
            AdMain.loadBannerAd(
                activity,
                "已下载banner广告",
                AppConfig.getAdId(15),
                banner_container
            );
            startAdTime = System.currentTimeMillis();
        }
    }

    override fun observe() {
        mViewModel.run {
            // The observers use the fragment itself as lifecycle owner, and each wrapper is handed
            // the fragment.
            downloadedList.observe(this@DownloadedFragment, DownloadedListObserver(this@DownloadedFragment))
            downloadedCheckMode.observe(this@DownloadedFragment, DownloadedEditModeObserver(this@DownloadedFragment))
            downloadCheckCount.observe(this@DownloadedFragment, DownloadedCountObserver(this@DownloadedFragment))
        }

    }

    override fun onResume() {
        super.onResume()
        LogUtils.e("onresume")
        // Reloading here picks up downloads that finished while the fragment was hidden, and it
        // resets check mode to off.
        mViewModel.reloadDownloadedList()
    }

    override fun viewModelClass(): Class<AllDownloadViewModel> {
        return AllDownloadViewModel::class.java
    }

    class DownloadedAdapter :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_downloaded) {
        /**
         * curProgress is treated as milliseconds: 125000 gives since = 125, shown as 2 minutes 5
         * seconds watched.
         */
        override fun convert(helper: BaseViewHolder, item: Any) {
            val t: M3u8DoneInfo = item as M3u8DoneInfo
            Glide.with(helper.itemView).load(t.taskPoster)
                .apply(
                    RequestOptions.bitmapTransform(RoundedCorners(8))
                )
                .into(helper.getView<ImageView>(R.id.iv_cover))
            helper.setText(R.id.tv_title, t.taskName)
            var since =( t.curProgress / 1000)
            helper.setText(
                R.id.tv_watch,
                "已观看 ${since / 60} 分钟 ${since % 60} 秒"
            )
            val ivCheck = helper.getView<ImageView>(R.id.iv_check)
            // The check icon is visible only in check mode, and its selected state mirrors the
            // item's isChecked.
            ivCheck.visibility = if (checkMode) View.VISIBLE else View.GONE
            ivCheck.isSelected = t.isChecked
        }

        /**
         * Setting the flag redraws every row so the check icons appear or disappear together.
         */
        var checkMode = false
            set(value) {
                field = value
                notifyDataSetChanged()
            }
    }

    // A new dialog is built on each call, so isAdded is false and it is shown. The checked items
    // are deleted only when the tv_enter button is clicked.
    fun showConfirmDialog() {
        val comfirmDialogFragment =
            ComfirmDialogFragment("确定", "取消", "确定要删除吗？")
        if (!comfirmDialogFragment.isAdded)
            comfirmDialogFragment.show(
                childFragmentManager,
                "ComfirmDialogFragment"
            )
        comfirmDialogFragment.setOnChildClickListener { id, any, any2 ->
            if (id == R.id.tv_enter) {
                mViewModel.run {
                    deleteDownloadedCheck()
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
