/*
 * Backs a paged list of follow entries for user_id, with a selection mode for picking rows to
 * unfollow. The base refresh class calls getData for each page and then onData, which records the
 * list size and leaves selection mode. The choose, clear and count methods all read or flip
 * isChecked on the rows in dataList, and each change republishes the count through mCheckCount.
 * Unfollow actions call the API, show the server message and reload the list.
 */
package cn.melnoto.main.page.main.user.message

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.MessageFansBean
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.ui.BaseRefreshViewModel

class MessageFollowViewModel(

) : BaseRefreshViewModel<MessageFansBean>() {

    var user_id = 0
    var mSize: Int = 0
    var mMessageFansBeans = MutableLiveData<ApiListResult<MessageFansBean>>()

    var mCheckMode = MutableLiveData<Boolean>()
    var mCheckCount = MutableLiveData<Int>()
    var addFollow = MutableLiveData<ApiResult<Any>>()
    var delFollow = MutableLiveData<ApiResult<Any>>()


    /**
     * Loads page pageIndex for user_id, and also pushes the raw response to mMessageFansBeans, not
     * just the merged list.
     */
    override suspend fun getData(): ApiListResult<MessageFansBean> {
        val hApi = RetrofitClient.apiService()
        val mineVideoResponse = hApi.getFollow(pageIndex, user_id)
        mMessageFansBeans.value = mineVideoResponse
        return mineVideoResponse
    }

    override fun onData(
        result: ApiListResult<MessageFansBean>,
        currentList: MutableList<MessageFansBean>
    ) {
        super.onData(result, currentList)
        // mSize is the merged list length, which dealSelectAll compares against the checked count.
        mSize = dataList.value!!.size

        // Forcing false after each load leaves selection mode and clears every isChecked flag, so
        // old choices never carry over to reloaded rows.
        changeCheckMode(true, false)
    }


    fun changeCheckMode(
        forceSet: Boolean,
        forceValue: Boolean,
    ) {
        // An unset mode counts as false, so the first toggle turns selection mode on.
        val oldMode = mCheckMode.value ?: false
        var mode: Boolean
        if (forceSet) {
            mode = forceValue
        } else {
            mode = !oldMode
        }
        mCheckMode.value = mode
        if (!mode) {
            clearChoose()
        }
    }

    fun addFollow(id: Int) {
        launch({

            val hApi = RetrofitClient.apiService()
            addFollow.value = hApi.addFollow(AppConfig.token, id)
            toastStr.value = addFollow.value?.msg
            // Reloading makes the row show the new follow state; the failure block is empty, so an
            // error changes nothing here.
            refresh()

        }, {

        })
    }

    fun delFollow(id: Int) {
        launch({

            val hApi = RetrofitClient.apiService()
            delFollow.value = hApi.delFollow(AppConfig.token, id)
            toastStr.value = delFollow.value?.msg
            refresh()

        }, {

        })
    }

    /**
     * 选择所有项目
     * */
    fun chooseAll() {
        dataList.value!!.forEach {
            it.isChecked = true;
        }
        notifyCountChanged()
    }

    fun chooseItem(position: Int) {
        val hisEntity = dataList.value!![position]
        hisEntity.isChecked = !hisEntity.isChecked;
        notifyCountChanged()
    }


    fun clearChoose() {
        dataList.value!!.forEach {
            it.isChecked = false
        }
        notifyCountChanged()
    }

    fun dealSelectAll() {
        // With mSize 10, ten checked rows clear all, and nine or fewer select all.
        if (checkCount >= mSize) {
            clearChoose()
        } else {
            chooseAll()
        }
    }

    val checkCount: Int
        get() {
            var count: Int = 0
            dataList.value!!.forEach {
                if (it.isChecked) count++
            }
            return count
        }

    fun notifyCountChanged() {
        mCheckCount.value = checkCount
    }

    /**
     * 删除
     * */
    fun deleteCheck() {
        if (checkCount <= 0) {
            toastStr.value = "请先选择要删除的视频"
            return
        } else {
            // Each checked row's followed user (fans_id) is unfollowed, as the row's own button does.
            val checked = dataList.value!!.filter { it.isChecked }
            // The unfollows run one after another inside a single launch, then one refresh reloads
            // the list; submitting is reset on both success and failure.
            launch({
                submitting.value = true
                val hApi = RetrofitClient.apiService()
                checked.forEach { hApi.delFollow(AppConfig.token, it.fans_id) }
                refresh()
                submitting.value = false
            }, {
                submitting.value = false
            })
        }
    }

}
