/*
 * Shows a grid of episode squares for the chosen play source and starts m3u8 downloads for them.
 * observe() hooks the view model's vod and download-source data to callback classes that take this
 * fragment, and initView() wires the list and then asks the view model to set up the download
 * source. refreshData() rebuilds the squares, marking each as in progress or finished from the
 * download presenter's records. mParserListener receives the result of resolving an episode URL;
 * on success it checks the remaining quotas and either blocks or opens a confirmation dialog that
 * queues the download.
 */
package cn.talroro

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.callbacks.DownloadSelectHideClickListener
import app.callbacks.DownloadSelectSquareClickListener
import app.callbacks.DownloadSelectVodObserver
import app.callbacks.DownloadSelectAllDownloadClickListener
import app.callbacks.DownloadSourceClickListener
import app.callbacks.PlayFromSelectObserver

import cn.talroro.download.Square
import cn.talroro.download.SquareViewBinder
import cn.talroro.parser.DataSourceURLParser
import cn.talroro.parser.DataSourceURLParserListener

import com.drakeet.multitype.MultiTypeAdapter
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.VodBean
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.ui.ComfirmDialogFragment
import com.welvovel.base.util.ToastUtil

import java.util.TreeSet

import jaygoo.library.m3u8downloader.control.DownloadPresenter

class DownloadSelectFragment : BaseVmFragment<PlayerViewModel>() {
      /**
       * Must be set before refreshData() or the parser callbacks run, since both read its urls and
       * player_info.
       */
      lateinit var mSourceBean: VodBean.PlayFromBean
    /**
     * Shared with the adapter as its item list, so positions here match urlIndex values used in
     * onSuccess.
     */
    val cacheItem  = ArrayList<Square>()
    /**
     * Cleared by both onSuccess and onError once the parser finishes.
     */
    var isDownloading = false
    /**
     * mName, mPic and mId are lateinit: mId feeds every download key, and mName and mPic feed the
     * task added in onSuccess.
     */
    lateinit var mName  : String
    lateinit var mPic   : String
    lateinit var mId : String
    var mParser: DataSourceURLParser? = null
    var mAdapter: MultiTypeAdapter = MultiTypeAdapter()

    /**
     * Each square's click listener is bound to this fragment, so clicks are handled with access to
     * its state.
     */
    fun createSquare( index: Int,name: String): Square {
        return Square(name, index, DownloadSelectSquareClickListener(this))
    }

    override  fun getLayoutId(): Int {
        return R.layout.fragment_download_selected
    }

    override  fun observe() {
        mViewModel.mVodBean.observe(this, DownloadSelectVodObserver(this))

        // The source-id observer also receives the view model, not just the fragment.
        mViewModel.mDownloadSourceId.observe(this, PlayFromSelectObserver(mViewModel,this))
    }

    override  fun initView() {
        view!!.findViewById<TextView>(R.id.tv_source)
            .setOnClickListener(DownloadSourceClickListener(this))

        view!!.findViewById<TextView>(R.id.tv_watch)
            .setOnClickListener(DownloadSelectAllDownloadClickListener(this))

        view!!.findViewById<ImageView>(R.id.close).setOnClickListener(DownloadSelectHideClickListener(this))
        // spanCount is a property initialised at construction, so it is already 5 here even though
        // it is declared below.
        val layoutManager = GridLayoutManager(activity,spanCount)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        view!!.findViewById<RecyclerView>(R.id.rv_downloadlist).setLayoutManager(layoutManager)

        mAdapter.register(Square::class.java, SquareViewBinder(TreeSet()))
        ArrayList<Any>().apply {
            addAll(cacheItem)
        }
        // The adapter shows the cached list itself, so refreshData() updates it in place
        mAdapter.items = cacheItem
        view!!.findViewById<RecyclerView>(R.id.rv_downloadlist).adapter = mAdapter
        // Runs only after the adapter is attached to the list.
        this.mViewModel.initDownloadSource()
    }

    var spanCount = 5

    override  fun onDestroy() {
        super.onDestroy()
        // The parser may never have been created, hence the safe call.
        mParser?.release()
    }

    override  fun viewModelClass(): Class<PlayerViewModel> {
        return PlayerViewModel::class.java
    }

    fun refreshData() {
        cacheItem.clear()
        // A null or empty url list leaves the grid empty but still notifies the adapter.
        val mVodSeries: Collection<VodBean.UrlBean>? = mSourceBean?.urls
        if (mVodSeries != null && mVodSeries.isNotEmpty()) {
            var index = 0
            for ( fileEpisode in mVodSeries) {
                // index is post-incremented, so the keys below use index - 1; for the third
                // episode createSquare gets 2 and the key is createKey(mId, 2).
                val square = createSquare(index++, fileEpisode.name!!)
                square.isSelected = false
                square.finished = false
                val m3u8 = DownloadPresenter.getM3u8DownLoading(
                    DownloadPresenter.createKey(
                        mId,
                        index - 1
                    )

                )
                // An active download takes precedence: a square is only checked for a finished
                // download when none is in progress, so it never has both flags set.
                if (m3u8.isNotEmpty()) {
                    square.isSelected = true
                } else {
                    if (DownloadPresenter.getM3u8Done(
                        DownloadPresenter.createKey(
                            mId,
                            index - 1
                        )

                    ).isNotEmpty()) {
                        square.finished = true
                    }
                }
                cacheItem.add(
                    square
                )
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    fun showChangeSourceDialog() {
        // Requires mDownloadSourceId to hold a value; the chosen position is passed straight to
        // changeDownloadSource.
        PlaySourceDialogPortrait(
            mContext,
            mViewModel.mDownloadSourceId.value!!,
            mViewModel.mPlayFromList,
            object : OnSourceChangedListener {
                override fun onChanged(position: Int) {
                    mViewModel.changeDownloadSource(position)
                }
            }).show()
    }

     val mParserListener: DataSourceURLParserListener = object : DataSourceURLParserListener {
        override fun onProgressUpdate(msg: String?) {

        }

        override fun onSuccess(url: String, urlIndex: Int) {
            isDownloading = false
            // Records the resolved URL index with the parser before any quota check, so it happens
            // even when the download is refused.
            mParser?.setLastUrlIndex()
            // The blocking dialog appears only when both the download count and the ad count are
            // zero; if either is left, the download dialog opens.
            if (AppConfig.getConfigInfo()!!.download_times == 0&&AppConfig.getConfigInfo()!!.ad_times==0) {
                ComfirmDialogFragment("明天再下","取消","下载次数与观看激励视频次数均为0").let {
                    if (!it.isAdded){
                        it.show(childFragmentManager,"ComfirmDialogFragment")
                    }
                    it.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
                        override fun onClick(childView: Int, data: Any?, position: Any?) {
                            when(childView){
                                R.id.tv_enter->{


                                }
                            }
                        }

                    })

                }
            }else{
                ConfirmDownloadDialog(activity!!,object : ConfirmDownloadDialog.OnClickDialog{
                    override fun enter() {
                        // Only sources whose description marks them as downloadable may be cached
                        if (!TextUtils.isEmpty(mSourceBean.player_info?.des)
                            && mSourceBean.player_info?.des?.contains("可下载") != false
                        ) {
                            Toast.makeText(activity, "开始缓存", Toast.LENGTH_SHORT).show()

                            DownloadPresenter.addM3u8Task(
                                mContext,
                                url,
                                "$mName \t ${mSourceBean.urls!![urlIndex].name}",
                                mPic,
                                DownloadPresenter.createKey(mId, urlIndex),
                                mSourceBean.player_info.headers,
                                mSourceBean.player_info.issethead

                            )
                            // Guards against a urlIndex beyond the current list, such as after
                            // refreshData() rebuilt a shorter one.
                            if (urlIndex< cacheItem.size){
                                cacheItem[urlIndex].isSelected =true
                                mAdapter.notifyDataSetChanged()
                            }
                            mViewModel.vodDownload_times()
                            // The local count is lowered as well as reported, so the quota check
                            // in a later onSuccess sees the new value.
                            AppConfig.getConfigInfo()!!.download_times -= 1

                        }else{
                            ToastUtil.show("当前播放源暂不支持下载")

                        }
                    }

                    override fun showAd() {
                        if (AppConfig.getConfigInfo()!!.ad_times==0){
                            ToastUtil.show("观看广告已达上限")
                        }else{
                            val value1 = mViewModel.mShowDownloadAD
                            // Only posts 1 to mShowDownloadAD; showing the ad is left to whatever
                            // observes that value.
                            value1.value = 1
                        }
                    }

                }).show()

            }

        }

        override fun onError() {
            isDownloading = false
            Toast.makeText(activity, "无可下载资源，请切换播放源下载", Toast.LENGTH_SHORT).show()
        }
    }
}
