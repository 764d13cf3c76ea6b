/*
 * Connects one download task's callbacks to one list item and the view model. Each callback writes
 * a numeric taskState onto the item, and some post notifyDownloadingItem so the list redraws.
 * Progress is saved and posted only when it grows by at least one percentage point. Both
 * references are weak, so every update is skipped once the item or view model is gone.
 */
package cn.talroro.download

import android.util.Log
import com.welvovel.base.util.weak
import jaygoo.library.m3u8downloader.OnTaskDownloadListener
import jaygoo.library.m3u8downloader.bean.M3U8
import jaygoo.library.m3u8downloader.bean.M3U8Task
import jaygoo.library.m3u8downloader.control.DownloadPresenter
import jaygoo.library.m3u8downloader.db.table.M3u8DownloadingInfo

class MyDownloadListener(downloadInfo: M3u8DownloadingInfo, viewModel: AllDownloadViewModel) : OnTaskDownloadListener{

    private val tag = "DOWNLOAD"

    // Weak references so the listener does not keep the view model or item alive
    var mViewModel: AllDownloadViewModel? by weak({viewModel})
    var mItem: M3u8DownloadingInfo? by weak({downloadInfo})
    var mProgress = 0

    override fun onDownloading(
        task: M3U8Task,
        totalFileSize: Long,
        itemFileSize: Long,
        totalTs: Int,
        curTs: Int,
        url: String?
    ) {
        Log.e(tag,"onDownloading")
        // Percent of segments done. For example, curTs 3 of totalTs 200 gives 1.5. mProgress is
        // not advanced here, only in onProgress.
        val p = curTs * 1.0f / totalTs * 100
        if(p -mProgress >= 1.0f){
            task.progress = p
            DownloadPresenter.saveProgress2DB(task)
        }
    }

    override fun onError(errorMsg: Throwable?) {
        Log.e(tag,"onError")
        //可以在这里做失败的处理
        mItem?.taskState = 4
        // postValue can be called from any thread and delivers on the main thread.
        mViewModel?.notifyDownloadingItem?.postValue(true)
    }

    override fun onListen() {
        Log.e(tag,"onListen")
        mItem?.taskState = -1
    }

    override fun onPause(task: M3U8Task?) {
        Log.e(tag,"onPause")
        mItem?.taskState = 5
        mViewModel?.notifyDownloadingItem?.postValue(true)
        DownloadPresenter.saveState2DB(task)
    }

    override fun onProgress(curLength: M3U8Task?) {
        Log.e(tag,"onProgress" + curLength?.progress)
        if(null == mItem){
            Log.e(tag,"回收")
        }
        if (curLength != null) {
            // Truncates to a whole percent. For example, progress 41.7 with mProgress 40 gives 41,
            // which posts a refresh and sets mProgress to 41. A later 41.9 posts nothing.
            val p = curLength.progress.toInt()
            if(p - mProgress >= 1){
                mItem?.taskState = 2
                mItem?.taskSize = p
                mViewModel?.notifyDownloadingItem?.postValue(true)
                mProgress = p
            }
        }
    }

    override fun onStart() {
        Log.e(tag,"onStart")
        mItem?.taskState = -1
    }

    override fun onStartDownload(totalTs: Int, curTs: Int) {
        Log.e(tag,"onStartDownload")
        mItem?.taskState = 2
    }

    override fun onSuccess(m3U8: M3U8?) {
        Log.e(tag,"onSuccess ${m3U8?.formatFileSize}")
        // Removes the finished item from the downloading list through the view model.
        mViewModel?.deleteItem(mItem)
    }

}
