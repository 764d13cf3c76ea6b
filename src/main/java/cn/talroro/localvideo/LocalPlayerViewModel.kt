/*
 * Loads the play.ts file of a downloaded video and keeps its playback position in the M3U8
 * downloader database. initData publishes the title, the file path and a speed index of -1, then
 * reads the stored position into mInitProgress, and putCurProgress writes it back. Both lookups
 * match a record when the folder of its M3U8 path equals mBean.url, so initData must run before
 * either.
 */
package cn.talroro.localvideo

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.bean.LocalItemBean
import com.welvovel.base.ui.BaseViewModel
import java.io.File
import jaygoo.library.m3u8downloader.M3U8Downloader
import jaygoo.library.m3u8downloader.M3U8Library
import jaygoo.library.m3u8downloader.db.M3U8dbManager

class LocalPlayerViewModel : BaseViewModel() {
    /**
     * 恢复播放时的开始进度
     */
    var mInitProgress: Long = 0L
    lateinit var mBean: LocalItemBean
    val mTitle = MutableLiveData<String>()
    val mURL = MutableLiveData<String>()

    var mSpeedIndex = MutableLiveData<Int>()
    fun changeSpeed(index: Int) {
        mSpeedIndex.value = index
    }

    fun initData(bean: LocalItemBean) {
        this.mBean = bean
        mTitle.value = bean.title

        val fileName = "play.ts"
        // bean.url is treated as a directory, and listFiles returns null when it is not one, which
        // leaves the list empty and shows the toast instead of setting mURL.
        val listFiles = File(bean.url).listFiles()
        val filterList = mutableListOf<File>()
        listFiles?.forEach {
            if (it.name == fileName) filterList.add(it)
        }
        if (filterList.size == 0) {
            toastStr.value = "文件不存在"
        } else {
            mURL.value = filterList[0].absolutePath
        }
        mSpeedIndex.value = -1

        //获取播放进度
        mInitProgress = getCurProgress()

    }

    /**
     * 获取视频的当前播放进度
     */
    fun getCurProgress(): Long {
        val dbManager = M3U8dbManager.getInstance(M3U8Library.context)
        val doneDao = dbManager.doneDao()
        val m3u8Ts = doneDao.all
        for (ts in m3u8Ts) {
            val m3u8Path = M3U8Downloader.getInstance().getM3U8Path(ts.taskData)
            // Keeps only the folder, so "/a/b/index.m3u8" becomes "/a/b".
            val sub = m3u8Path.substring(0, m3u8Path.lastIndexOf(File.separator))
            if (mBean.url == sub) {
                // The first matching record wins, and with no match the position is 0, so the
                // activity skips seeking.
                return ts.curProgress
            }
        }
        return 0
    }

    /**
     * 保存视频的当前播放进度
     */
    fun putCurProgress(curProgress: Long) {
        val dbManager = M3U8dbManager.getInstance(M3U8Library.context)
        val doneDao = dbManager.doneDao()
        val m3u8Ts = doneDao.all
        for (ts in m3u8Ts) {
            val m3u8Path = M3U8Downloader.getInstance().getM3U8Path(ts.taskData)
            val sub = m3u8Path.substring(0, m3u8Path.lastIndexOf(File.separator))
            // Unlike getCurProgress, this updates every matching record, not only the first.
            if (mBean.url == sub) {
                ts.curProgress = curProgress
                doneDao.update(ts)
            }
        }
    }

}
