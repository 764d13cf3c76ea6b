/*
 * Loads message comments page by page through the base refresh view model and adds a multi-select
 * mode for deleting them. Selection lives only in each bean's isChecked flag inside dataList.
 * Every select, clear or toggle recounts those flags and pushes the count to mCheckCount.
 * deleteCheck joins the checked ids, calls delComment, then refreshes. After each load, onData
 * records the list size and leaves multi-select.
 */
package cn.melnoto.main.page.main.user.message

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.MessageCommentBean
import com.welvovel.base.ui.BaseRefreshViewModel

class MessageCommentViewModel : BaseRefreshViewModel<MessageCommentBean>() {

    /**
     * List size recorded in onData after each load; dealSelectAll compares the checked count
     * against it.
     */
    var mSize = 0
    var mMessageCommentBeans = MutableLiveData<ApiListResult<MessageCommentBean>>()
    //多选模式
    var mCheckMode = MutableLiveData<Boolean>()
    //已经选择的条数
    var mCheckCount = MutableLiveData<Int>()

    fun changeCheckMode(focus: Boolean, check: Boolean) {
        // When focus is true the mode is set to check; otherwise the current mode is flipped, with
        // null read as false, so the first call turns it on.
        val boolean: Boolean = if (focus) {
            check
        } else {
            !(mCheckMode.value ?: false)
        }
        mCheckMode.value = boolean
        // Leaving multi-select unchecks every bean so no stale selection survives.
        if (!boolean) {
            clearChoose()
        }
    }

    fun chooseAll() {
        for (bean in dataList.value!!) {
            bean.isChecked = true
        }
        notifyCountChanged()
    }

    fun chooseItem(position: Int) {
        val bean = dataList.value!![position]
        bean.isChecked = !bean.isChecked
        notifyCountChanged()//通知多选数量改变
    }

    fun clearChoose() {
        for (bean in dataList.value!!) {
            bean.isChecked = false
        }
        notifyCountChanged()//通知多选数量改变
    }

    fun dealSelectAll() {
        // If every loaded item is already checked, this clears them all; otherwise it checks all.
        // With 3 of 5 checked, 3 < 5, so chooseAll runs.
        if (getCheckCount() >= mSize) {
            clearChoose()
        } else {
            chooseAll()
        }
    }

    fun deleteCheck() {
        //提交已选择的值
        if (getCheckCount() > 0) {
            var ids = ""
            for (bean in dataList.value!!) {
                if (bean.isChecked) {
                    // Builds a comma-separated list: checked ids 4, 9 and 12 give "4,9,12".
                    if (ids.isEmpty()) ids += bean.id else ids += "," + bean.id
                }
            }
            launch({
                submitting.value = true
                RetrofitClient.apiService().delComment(ids)
                // The reload goes through onData, which also drops multi-select.
                refresh()//删除后刷新列表
                submitting.value = false
            }, {
                submitting.value = false
            })
        } else {
            toastStr.value = "请先选择要删除的视频"
        }
    }

    fun getCheckCount(): Int {
        var count = 0
        for (bean in dataList.value!!) {
            if (bean.isChecked) {
                count++
            }
        }
        return count
    }


    override suspend fun getData(): ApiListResult<MessageCommentBean> {
        val body = RetrofitClient.apiService().getMessageCommentList(pageIndex)
        // Also publishes the raw page result to observers before the base class merges it.
        mMessageCommentBeans.value = body
        return body
    }

    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    override fun onData(
        result: ApiListResult<MessageCommentBean>,
        currentList: MutableList<MessageCommentBean>
    ) {
        super.onData(result, currentList)
        mSize = dataList.value!!.size
        // focus true and check false always switch multi-select off.
        changeCheckMode(true, false); // 退出多选状态
    }
}
