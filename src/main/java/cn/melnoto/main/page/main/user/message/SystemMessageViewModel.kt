/*
 * Holds a paged list of system messages plus an edit mode in which messages can be checked and
 * deleted in bulk. getData fetches a page and also publishes the raw result; onData then records
 * the list size and leaves edit mode, which clears every check. The selection methods flip
 * isChecked on items in dataList and republish the count through mCheckCount. All of them expect
 * dataList to already hold a list.
 */
package cn.melnoto.main.page.main.user.message

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.SystemMessageBean
import com.welvovel.base.ui.BaseRefreshViewModel

class SystemMessageViewModel : BaseRefreshViewModel<SystemMessageBean>() {

    /**
     * Size of dataList after the last load; dealSelectAll compares the check count against it.
     */
    var mSize: Int = 0

    var mSystemMessageBeans = MutableLiveData<ApiListResult<SystemMessageBean>>()
   // 是否是编辑模式
    var mCheckMode = MutableLiveData<Boolean>()
    // 编辑选中的数目
    var mCheckCount = MutableLiveData<Int>()

    /**
     * With focus true the mode is set to check; with focus false the current mode is toggled, and
     * a null mode counts as false. Leaving edit mode clears all checks.
     */
    fun changeCheckMode(focus: Boolean, check: Boolean) {
        val mode = mCheckMode.value?:false
        val postValue = if (focus) check else !mode
        mCheckMode.value = postValue
        if (!postValue) {
            clearChoose()
        }
    }

    fun chooseAll() {
        for (mBucketVideo in dataList.value!!) {
            mBucketVideo.isChecked = true
        }
        notifyCountChanged()
    }

    fun chooseItem(position: Int) {
        val mBucketVideo = dataList.value!![position]
        mBucketVideo.isChecked = !mBucketVideo.isChecked
        notifyCountChanged()
    }

    fun clearChoose() {
        for (mBucketVideo in dataList.value!!) {
            mBucketVideo.isChecked = false
        }
        notifyCountChanged()
    }

    fun dealSelectAll() {
        // With mSize 5, five checked items are all cleared, while three checked items lead to
        // checking all five.
        if (getCheckCount() >= mSize) {
            clearChoose()
        } else {
            chooseAll()
        }
    }

    // 删除选中的消息
    fun deleteCheck() {
        if (getCheckCount() <= 0) {
            toastStr.value = "请先选择要删除的视频"
            return
        }
        // Checked ids are joined with commas and no leading comma, e.g. ids 3, 7 and 9 give
        // "3,7,9".
        var ids = ""
        for (mBucketVideo in dataList.value!!) {
            if (mBucketVideo.isChecked) {
                if (ids.isEmpty()) {
                    ids += mBucketVideo.id
                } else {
                    ids += "," + mBucketVideo.id
                }
            }
        }
        // submitting is reset on both success and failure. refresh reloads the list, so onData
        // clears edit mode and the deleted items drop out.
        launch ({
            submitting.value = true
            RetrofitClient.apiService().delMsg(0, ids)
            refresh()
            submitting.value = false
        }, {
            submitting.value = false
        })
    }

    fun getCheckCount(): Int {
        var select = 0
        for (mBucketVideo: SystemMessageBean in dataList.value!!) {
            if (mBucketVideo.isChecked == true) {
                select++
            }
        }
        return select
    }

    override suspend fun getData(): ApiListResult<SystemMessageBean> {
        val result = RetrofitClient.apiService().getSystemMessageList(pageIndex)
        mSystemMessageBeans.value = result
        return result
    }

    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    override fun onData(
        result: ApiListResult<SystemMessageBean>,
        currentList: MutableList<SystemMessageBean>
    ) {
        super.onData(result, currentList)
        mSize = dataList.value!!.size
        changeCheckMode(true, false)
    }
}
