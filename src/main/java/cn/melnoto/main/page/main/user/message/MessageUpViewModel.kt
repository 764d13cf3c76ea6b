/*
 * Holds the paged list of up messages for `user_id` and a multi-select mode used to delete them.
 * `getData` feeds each page into the base refresh flow, and `onData` then records the list size
 * and switches select mode off. The select methods flip `isChecked` on items in `dataList` and
 * then publish the new total through `mCheckCount`. `deleteCheck` sends the checked ids to the
 * server and reloads. Every select method uses `dataList.value!!`, so a page must have loaded
 * first.
 */
package cn.melnoto.main.page.main.user.message

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.UpListBean
import com.welvovel.base.ui.BaseRefreshViewModel

class MessageUpViewModel : BaseRefreshViewModel<UpListBean>() {
    /**
     * Passed to `getMessageUpList` with each page request.
     */
    var user_id = 0
    var mUpListBeans = MutableLiveData<ApiListResult<UpListBean>>()
    var mCheckMode = MutableLiveData<Boolean>()

    /**
     * Item count from the most recent `onData`, which `dealSelectAll` compares against the checked
     * count.
     */
    var mSize = 0

    /**
     * 通知选中数目发生变化
     */
    var mCheckCount = MutableLiveData<Int>()

    /**
     * With `focus` true the mode becomes `check`; with `focus` false the current mode flips, and
     * null counts as false. For example, if the mode is true and `focus` is false, the mode
     * becomes false and every check is cleared.
     */
    fun changeCheckMode(focus: Boolean, check: Boolean) {
        var mode = mCheckMode.value ?: false
        mode = if (focus) {
            check
        } else {
            !mode
        }

        mCheckMode.value = mode
        if (!mode) {
            clearChoose()
        }
    }

    fun chooseAll() {
        dataList.value!!.forEach {
            it.isChecked = true
        }
        notifyCountChanged()
    }

    fun chooseItem(position: Int) {
        val item = dataList.value!![position]
        item.isChecked = !(item.isChecked)
        notifyCountChanged()
    }

    fun clearChoose() {
        dataList.value!!.forEach {
            it.isChecked = false
        }
        notifyCountChanged()
    }

    fun dealSelectAll() {
        // The `>=` test makes this a toggle. If 5 items are all checked and `mSize` is 5,
        // everything is cleared; with 3 of 5 checked, all are checked.
        if (getCheckCount() >= mSize) {
            // 取消全选
            clearChoose()
        } else {
            // 全选
            chooseAll()
        }
    }

    fun deleteCheck() {
        if (getCheckCount() <= 0) {
            toastStr.value = "请先选择要删除的视频"
            return
        }

        // The checked ids are joined with commas and no trailing comma, so checked ids 3 and 7
        // give "3,7".
        var ids = ""
        dataList.value!!.forEach {
            if (it.isChecked) {
                if (ids.isEmpty()) {
                    ids += "${it.id}"
                } else {
                    ids += ",${it.id}"
                }
            }
        }

        // `submitting` is reset on both the success path and the error path, so the busy state
        // cannot stick. After a successful delete the list reloads.
        launch(block = {
            submitting.value = true
            val api = RetrofitClient.apiService()
            api.delMsg(0, ids)
            refresh()
            submitting.value = false
        }, error = {
            submitting.value = false
        })
    }

    fun getCheckCount(): Int {
        var i = 0
        dataList.value!!.forEach {
            if (it.isChecked) i++
        }
        return i
    }

    override suspend fun getData(): ApiListResult<UpListBean> {
        val apiService = RetrofitClient.apiService()
        val upListResult = apiService.getMessageUpList(pageIndex, user_id)
        mUpListBeans.value = upListResult
        return upListResult
    }

    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    override fun onData(result: ApiListResult<UpListBean>, currentList: MutableList<UpListBean>) {
        super.onData(result, currentList)
        mSize = dataList.value!!.size
        // This leaves select mode after each data load and clears any checks.
        changeCheckMode(true, false)
    }

}
