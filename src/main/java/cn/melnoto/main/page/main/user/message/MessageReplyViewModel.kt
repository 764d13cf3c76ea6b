/*
 * Holds the reply list state and the selection state behind MessageReplyFragment. Paging and
 * dataList come from BaseRefreshViewModel, and selection is stored directly on each item's
 * isChecked flag. Each change to the selection republishes the count through mCheckCount. After a
 * deletion, refresh reloads the list, and onData then turns check mode off.
 */
package cn.melnoto.main.page.main.user.message

import androidx.lifecycle.MutableLiveData

import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.MessageReplyBean
import com.welvovel.base.ui.BaseRefreshViewModel

class MessageReplyViewModel : BaseRefreshViewModel<MessageReplyBean>() {
    /**
     * The number of loaded items, recorded in onData. dealSelectAll compares the checked count
     * against it.
     */
    var mSize = 0
    var mMessageReplyBeans = MutableLiveData<ApiListResult<MessageReplyBean>>()

    //是否是选择模式
    var mCheckMode = MutableLiveData<Boolean>()
    var mCheckCount = MutableLiveData<Int>()

    /**
     * Besides returning the page for pageIndex, publishes the raw result through
     * mMessageReplyBeans.
     */
    override suspend fun getData(): ApiListResult<MessageReplyBean> {
        val data = RetrofitClient.apiService().getMessageReplyList(pageIndex)
        mMessageReplyBeans.value = data
        return data
    }

    override fun onData(result: ApiListResult<MessageReplyBean>, currentList: MutableList<MessageReplyBean>) {
        super.onData(result, currentList)
        mSize = dataList.value!!.size
        // Every load forces check mode off, which also clears any selection. A refresh after a
        // delete therefore leaves selection mode.
        changeCheckMode(true, false)
    }

    /**
     * When focus is true, the mode is set to check. Otherwise the current mode is toggled, with
     * null read as false, so the first toggle turns it on. Turning the mode off also clears the
     * selection.
     */
    fun changeCheckMode(focus: Boolean, check: Boolean) {
        val value = if (focus) check else !(mCheckMode.value ?: false)
        mCheckMode.value = value
        if (!value) clearChoose()
    }

    //全选
    fun chooseAll() {
        val value = dataList.value
        value!!.map {
            it.isChecked = true
        }
        notifyCountChanged()
    }

    //选择
    fun chooseItem(p: Int) {
        val value = dataList.value
        // p must be a valid index into the loaded list, or the lookup throws.
        val item = value!![p]
        item.isChecked = !item.isChecked
        notifyCountChanged()
    }

    //清空选择
    fun clearChoose() {
        val value = dataList.value
        value!!.map {
            it.isChecked = false
        }
        notifyCountChanged()
    }

    //已选择
    fun getCheckCount(): Int {
        val value = dataList.value
        var p = 0
        value!!.map {
            if (it.isChecked) {
                p++
            }
        }
        return p
    }

    //全选或取消全选
    fun dealSelectAll() {
        val count = getCheckCount()
        // Example: with mSize 5, three checked items lead to chooseAll, while five checked items
        // lead to clearChoose.
        if (count >= mSize) {
            clearChoose()
        } else {
            chooseAll()
        }
    }

    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    fun deleteCheck() {
        val countChecked = getCheckCount()
        if (countChecked <= 0) {
            toastStr.value = "请先选择要删除的视频"
            return
        }
        // Checked ids are joined with commas, so ids 7 and 9 give "7,9".
        var ids = ""
        val value = dataList.value
        value!!.map {
            if (it.isChecked) {
                ids = if (ids.isEmpty()) {
                    ids + "${it.comment_id}"
                } else {
                    ids + ",${it.comment_id}"
                }
            }
        }
        // submitting is true while the request runs and is reset in the error block too. The
        // refresh only runs if delReply succeeds.
        launch({
            submitting.value = true
            RetrofitClient.apiService().delReply(ids)
            refresh()
            submitting.value = false
        }, {
            submitting.value = false
        })
    }
}
