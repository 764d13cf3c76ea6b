/*
 * Backs a paged list of a user's fans and an edit mode for selecting and deleting entries. The
 * base refresh class calls getData for each page using pageIndex and user_id, then onData records
 * the list size and forces edit mode off, which clears every selection. In edit mode each item's
 * isChecked flag is stored on the items in dataList, and the selected total is republished to
 * mCheckCount after every change. Follow, unfollow and delete each call the API, show a toast or
 * submitting state, and then refresh, so they all end by leaving edit mode.
 */
package cn.melnoto.main.page.main.user.message

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.AppConfig
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.MessageFansBean
import com.welvovel.base.ui.BaseRefreshViewModel

class MessageFansViewModel : BaseRefreshViewModel<MessageFansBean>() {

    //用户id
    var user_id = 0

    //粉丝列表
    var mMessageFansBeans = MutableLiveData<ApiListResult<MessageFansBean>>()

    //获取粉丝
    override suspend fun getData(): ApiListResult<MessageFansBean> =
        RetrofitClient.apiService().getFans(this.pageIndex, this.user_id).also {
            // Each loaded page is also published to mMessageFansBeans before being returned to the
            // base class.
            mMessageFansBeans.value = it
        }

    //是否是编辑状态
    var mCheckMode = MutableLiveData<Boolean>()

    //选择的数量
    var mCheckCount = MutableLiveData<Int>()

    var addFollow = MutableLiveData<ApiResult<Any>>()
    var delFollow = MutableLiveData<ApiResult<Any>>()

    fun addFollow(userId: Int) {
        launch(
            {
                addFollow.value = RetrofitClient.apiService().addFollow(AppConfig.token, userId)
                toastStr.value = addFollow.value?.msg
                // Reloading the list passes through onData, so following someone also exits edit
                // mode.
                refresh()
            },{}
        )
    }

    fun delFollow(userId: Int) {
        launch(
            {
                delFollow.value = RetrofitClient.apiService().delFollow(AppConfig.token, userId)
                toastStr.value = delFollow.value?.msg
                refresh()
            },{}
        )
    }

    fun changeCheckMode(excuteValue: Boolean,value:Boolean){
        val checkModeValue = mCheckMode.value ?: false
        // With excuteValue true the given value is applied; otherwise the mode toggles, and an
        // unset mode counts as false, so the first toggle turns it on.
        val afterChanceValue = if(excuteValue) value else !checkModeValue
        mCheckMode.value = afterChanceValue
        // Leaving edit mode always unchecks every item and publishes a count of 0.
        if(!afterChanceValue){
            clearChoose()
        }
    }

    //列表总数
    var mSize = 0

    override fun onData(result: ApiListResult<MessageFansBean>, currentList: MutableList<MessageFansBean>) {
        super.onData(result, currentList)
        // This assumes the base class has already filled dataList; mSize is the total that
        // dealSelectAll compares against.
        mSize = dataList.value!!.size
        // Forcing edit mode off after each load means selections never carry over into reloaded
        // data.
        changeCheckMode(true,false)
    }
    /**
     * 计算选中的数量
     */
    fun getCheckCount(): Int {
        var checkedCount = 0
        for (item in dataList.value!!) {
            if (item.isChecked) {
                checkedCount++
            }
        }
        return checkedCount
    }

    fun chooseAll() {
        for (item in dataList.value!!) {
            item.isChecked = true
        }
        notifyCountChanged()
    }

    fun chooseItem(position: Int) {
        val item = dataList.value!![position]
        item.isChecked = !item.isChecked
        notifyCountChanged()
    }

    fun clearChoose() {
        for (item in dataList.value!!) {
            item.isChecked = false
        }
        notifyCountChanged()
    }

    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    /**
     * 处理全选，如果选中数量以及大于总数目，就清空；反之则全选
     */
    fun dealSelectAll() {
        // With 5 items loaded, 5 checked clears them all, while 3 checked selects all 5.
        if (getCheckCount() >= mSize) {
            clearChoose()
        } else {
            chooseAll()
        }
    }

    /**
     * 删除评论
     */
    fun deleteCheck() {
        var content = ""
        if (getCheckCount() <= 0) {
            toastStr.value = "请先选择要删除的视频"
            return
        }
        for (result in dataList.value!!) {
            if (result.isChecked) {
                // Checked ids 3 and 7 build the string "3,7", which is sent in a single delComment
                // call.
                content = if (content.isEmpty())
                    content + result.id
                else
                    content + "," + result.id
            }
        }
        launch(
            {
                submitting.value = true
                RetrofitClient.apiService().delComment(content)
                refresh()
                submitting.value = false
            }, {
                // The failure callback resets submitting so the busy state is not left on after an
                // error.
                submitting.value = false
            }
        )
    }

}
