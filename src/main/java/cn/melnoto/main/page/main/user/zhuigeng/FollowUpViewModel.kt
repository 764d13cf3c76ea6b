/*
 * Loads the paged follow-up list of AddFIlmBean items and adds an edit mode in which items are
 * ticked through their isChecked flag. Every selection change ends in notifyCountChanged, which
 * publishes the ticked count in mCheckCount, while mSize holds the loaded list size for
 * select-all. Deleting sends the ticked fid values to the server and refreshes, and each loaded
 * result resets mSize and leaves edit mode, which clears all ticks. The selection methods need
 * dataList to hold a list when they run.
 */
package cn.melnoto.main.page.main.user.zhuigeng

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.AddFIlmBean
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.ui.BaseRefreshViewModel

class FollowUpViewModel : BaseRefreshViewModel<AddFIlmBean>() {

    /**
     * 是否是编辑模式
     */
    var mCheckMode = MutableLiveData<Boolean>()

    /**
     * 改变编辑模式
     * @param checkFocus 确定要听我的（反对意见不听）
     * @param newCheckMode 新的编辑模式，如果为false这退出编辑模式
     */
    fun changeCheckMode(checkFocus: Boolean, newCheckMode: Boolean) {
        //当前编辑状态
        val oldCheckMode = mCheckMode.value ?: false
        //改变后的编辑状态
        val finalCheckMode = if (checkFocus) newCheckMode else oldCheckMode.not()
        mCheckMode.value = finalCheckMode
        if (!finalCheckMode) {
            //如果不处于编辑模式了，则清空所有选择
            clearChoose()
        }
    }

    /**
     * 全选所有的
     */
    fun chooseAll() {
        dataList.value!!.forEach {
            it.isChecked = true
        }
        notifyCountChanged()
    }

    /**
     * 点击某一项进行选择或不选
     */
    fun chooseItem(position: Int) {
        //将要修改的对象
        val readyOpData = dataList.value!![position]
        //取反点击前的状态（true就是false，false就是true）
        readyOpData.isChecked = !readyOpData.isChecked
        //刷新页面状态
        notifyCountChanged()
    }

    /**
     * 清空所有选择
     */
    fun clearChoose() {
        dataList.value!!.forEach {
            it.isChecked = false
        }
        notifyCountChanged()
    }

    fun dealSelectAll() {
        // Example: with mSize 5 and 3 items ticked, 3 < 5 selects all; with all 5 ticked, the
        // selection is cleared instead.
        val selectAll = getCheckCount() < mSize
        if (!selectAll) {
            clearChoose()
        } else {
            chooseAll()
        }
    }


    /**
     * 删除选中的视频
     */
    fun deleteCheck() {
        if (getCheckCount() <= 0) {
            toastStr.value = "请先选择要删除的视频"
            return
        }
        // Ticked fid values are joined with commas and no trailing separator, so items 12 and 15
        // give "12,15".
        var ids = ""
        dataList.value!!.forEach {
            if (it.isChecked) {
                ids = if (ids.isEmpty()) {
                    "" + it.fid
                } else {
                    ids + "," + it.fid
                }
            }
        }
        launch(
            {
                submitting.value = true
                val api = RetrofitClient.apiService()
                api.delFlog(ids)
                refresh()
                submitting.value = false
            },
            { submitting.value = false }
        )
    }

    /**
     * 统计选择的数量
     */
    fun getCheckCount(): Int {
        var count = 0
        dataList.value!!.forEach {
            if (it.isChecked) {
                count++
            }
        }
        return count
    }

    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    override fun onData(result: ApiListResult<AddFIlmBean>, currentList: MutableList<AddFIlmBean>) {
        super.onData(result, currentList)
        // mSize is read after super.onData has run, so it counts the list as it stands once this
        // result is applied.
        mSize = dataList.value!!.size
        changeCheckMode(true, false)
    }

    override suspend fun getData(): ApiListResult<AddFIlmBean> {
        val apiService = RetrofitClient.apiService()
        return apiService.getFlogList(pageIndex)
    }

    /**
     * 当前数据总数量
     */
    var mSize = 0

    /**
     * 现在选择了多少
     */
    var mCheckCount = MutableLiveData<Int>()


}
