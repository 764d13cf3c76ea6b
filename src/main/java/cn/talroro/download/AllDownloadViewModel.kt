/*
 * Holds the state for two download lists: finished tasks from the done table and unfinished ones
 * from the downloading table of M3U8dbManager. Each list has a check-mode flag, a checked count
 * and a cached size. A reload replaces the list, caches its size and forces check mode off, which
 * unchecks every item and republishes the count. Selection methods flip isChecked on the shared
 * items in place and then recompute the count, and most methods dereference the lists with !!, so
 * the matching reload must run first. Downloading rows also get listeners registered with
 * M3U8DownloaderPro, kept in listeners until destoryListener empties it.
 */
package cn.talroro.download

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.welvovel.base.ui.BaseViewModel
import jaygoo.library.m3u8downloader.M3U8DownloaderPro
import jaygoo.library.m3u8downloader.M3U8Library
import jaygoo.library.m3u8downloader.control.DownloadPresenter
import jaygoo.library.m3u8downloader.db.M3U8dbManager
import jaygoo.library.m3u8downloader.db.table.M3u8DoneInfo
import jaygoo.library.m3u8downloader.db.table.M3u8DownloadingInfo

class AllDownloadViewModel : BaseViewModel() {
    /**
     * Replaced as a whole by reloadDownloadedList, while the selection methods change the items'
     * isChecked flags in place without reassigning the list.
     */
    var downloadedList = MutableLiveData<List<M3u8DoneInfo>>()
    var downloadedCheckMode = MutableLiveData<Boolean>()
    var downloadCheckCount = MutableLiveData<Int>()
    /**
     * Size cached at reload, which dealDownloadedSelectAll compares against the checked count.
     */
    var downloadedSize = 0;
    var downloadingList = MutableLiveData<MutableList<M3u8DownloadingInfo>>()
    var downloadingCheckMode = MutableLiveData<Boolean>()
    var downloadingCheckCount = MutableLiveData<Int>()
    var downloadingSize = 0;
    var notifyDownloadingItem = MutableLiveData<Boolean>();//下载中item局部更新的tag
    /**
     * Keeps every MyDownloadListener made by reloadDownloadingList and switchDownloadStatus until
     * destoryListener runs.
     */
    private val listeners = mutableListOf<Any?>()
    fun reloadDownloadedList() {
        val allDone = M3U8dbManager.getInstance(M3U8Library.context).doneDao().all
        downloadedList.value = allDone
        downloadedSize = allDone.size
        // With focus true, check mode is forced to false here, which also unchecks every item and
        // publishes a count of zero.
        changeDownloadedCheckMode(true, false)
    }

    /**
     * With focus true the mode is set to value, and with focus false it toggles, treating an unset
     * value as false so the first toggle turns it on. Leaving check mode always clears the
     * selection.
     */
    fun changeDownloadedCheckMode(focus: Boolean, value: Boolean) {
        val checkMode = if (focus) value else !(downloadedCheckMode.value ?: false)
        downloadedCheckMode.value = checkMode
        if (!checkMode) {
            clearDownloadedChoose()
        }
    }

    fun changeDownloadingCheckMode(focus: Boolean, value: Boolean) {
        val checkMode = if (focus) value else !(downloadingCheckMode.value ?: false)
        downloadingCheckMode.value = checkMode
        if (!checkMode) {
            clearDownloadingChoose()
        }
    }

    fun chooseDownloadedAll() {
        downloadedList.value!!.forEach { it.isChecked = true }
        notifyDownloadedCountChanged()
    }

    /**
     * Toggles one row's flag; position must be inside the list or the index access throws.
     */
    fun chooseDownloadedItem(position: Int) {
        downloadedList.value!![position].isChecked =
            !downloadedList.value!![position].isChecked
        notifyDownloadedCountChanged()
    }

    fun chooseDownloadingAll() {
        downloadingList.value!!.forEach { it.isChecked = true }
        notifyDownloadingCountChanged()
    }

    fun chooseDownloadingItem(position: Int) {
        downloadingList.value!![position].isChecked =
            !downloadingList.value!![position].isChecked
        notifyDownloadingCountChanged()
    }

    fun clearDownloadedChoose() {
        downloadedList.value!!.forEach { it.isChecked = false }
        notifyDownloadedCountChanged()
    }

    fun clearDownloadingChoose() {
        downloadingList.value!!.forEach { it.isChecked = false }
        notifyDownloadingCountChanged()
    }

    /**
     * Acts as a select-all toggle: if the checked count is at least the cached size, everything is
     * unchecked, otherwise everything is checked. With an empty list, 0 >= 0, so it clears.
     */
    fun dealDownloadedSelectAll() {
        if (checkedDownloadedCount() >= downloadedSize) {
            clearDownloadedChoose()
        } else {
            chooseDownloadedAll()
        }
    }

    fun dealDownloadingSelectAll() {
        if (checkedDownloadingCount() >= downloadingSize) {
            clearDownloadingChoose()
        } else {
            chooseDownloadingAll()
        }
    }

    /**
     * Shows a toast and stops when nothing is checked. Otherwise each checked item has its done
     * task and local files deleted, and the list is read again from the database, which also
     * leaves check mode.
     */
    fun deleteDownloadedCheck() {
        if (checkedDownloadedCount() <= 0) {
            toastStr.value = ("请先选择要删除的视频")
            return
        }
        downloadedList.value!!.forEach {
            if (it.isChecked) {
                DownloadPresenter.DeleteDoneTask(it.taskId)
                M3U8DownloaderPro.getInstance().deleteLocal(it.taskData, null)
            }
        }
        reloadDownloadedList()
    }

    /**
     * Deletion is all or nothing. For example, with three checked rows where the second has no
     * task, the loop stops at the second row and all three stay, with a retry toast.
     */
    fun deleteDownloadingCheck() {
        if (checkedDownloadingCount() <= 0) {
            toastStr.value = ("请先选择要删除的视频")
            return
        }
       var list= downloadingList.value!!
        var deleteList = mutableListOf<M3u8DownloadingInfo>()
        list.forEach { if (it.isChecked)deleteList.add(it) }
        var findAllTask = true
        for (it in deleteList) {//所选任务都要能在底层找到，否则不删除
            var taskBB = DownloadPresenter.getTaskById(it.taskId)
            if (TextUtils.isEmpty(taskBB)) {
                findAllTask = false
                break
            }
        }
        if (findAllTask) {
            // Items are removed from the same list object that downloadingList holds, and
            // reassigning it afterwards is what notifies observers.
            list.removeAll(deleteList)
            deleteList.forEach {//删除本地文件，取消底层任务
                DownloadPresenter.DeleteTask(it.taskId)
                M3U8DownloaderPro.getInstance().cancelAndDelete(it.taskId, null)
            }
            downloadingList.value = list
            downloadingSize = list.size
            changeDownloadingCheckMode(true, false)
        } else {
            toastStr.value =  ("删除失败，请稍候重试")
        }
    }

    fun checkedDownloadedCount(): Int {
        var count = 0
        downloadedList.value!!.forEach { if (it.isChecked) count++ }
        return count
    }

    fun checkedDownloadingCount(): Int {
        var count = 0
        downloadingList.value!!.forEach { if (it.isChecked) count++ }
        return count
    }

    fun notifyDownloadedCountChanged() {
        downloadCheckCount.value = checkedDownloadedCount()
    }

    fun notifyDownloadingCountChanged() {
        downloadingCheckCount.value = checkedDownloadingCount()
    }

    /**
     * Previous listeners are dropped first so repeated reloads do not stack them. Then each
     * database row gets a fresh MyDownloadListener attached to its underlying task.
     */
    fun reloadDownloadingList() {
        destoryListener()
        val allDowning =
            M3U8dbManager.getInstance(M3U8Library.context).downingDao().all
        allDowning.forEach {
            val task = DownloadPresenter.getTaskById(it.taskId)
            val listener = MyDownloadListener(it,this)
            M3U8DownloaderPro.getInstance().addTaskListener(task, listener)
            listeners.add(listener)
        }
        downloadingList.value = allDowning
        downloadingSize = allDowning.size
        changeDownloadingCheckMode(true, false)
    }

    fun destoryListener() {//释放所有下载监听
        listeners.forEachIndexed { index, any ->
            listeners.set(index, null)
        }
        listeners.clear()
    }

    /**
     * Starts download for the row at position with a new listener, which is added to listeners
     * without removing any earlier one for the same task.
     */
    fun switchDownloadStatus(position: Int) {
        var taskInfo = this.downloadingList.value!![position]
        val listener = MyDownloadListener(taskInfo,this)
        M3U8DownloaderPro.getInstance().download(taskInfo, listener)
        listeners.add(listener)
    }

    /**
     * Null input is ignored. The list shrinks in place and reaches observers later through
     * postValue, while downloadingSize and the check mode change immediately.
     */
    fun deleteItem(downloadingInfo: M3u8DownloadingInfo?) {
        if (downloadingInfo != null) {
            val downloadingList = this.downloadingList.value!!
            downloadingList.remove(downloadingInfo)
            downloadingSize = downloadingList.size
            this.downloadingList.postValue(downloadingList)
            changeDownloadingCheckMode(true, false)
        }
    }

    /**
     * Only empties the listener list; nothing else is torn down.
     */
    fun release(){
        destoryListener()
    }
}
