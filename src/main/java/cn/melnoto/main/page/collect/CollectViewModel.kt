/*
 * Backs a paged list of CollectBean items loaded through getUlogList, filtered by ulog_mid and
 * type_id, with a multi-select edit mode for deleting entries. ChooseType stores new filters and
 * calls refresh, and getData sends them with pageIndex. When the base class delivers a page,
 * onData records the list size and forces edit mode off. Selection lives in each bean's isChecked
 * flag, and mCheckCount is re-published after every selection change.
 */
package cn.melnoto.main.page.collect

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.CollectBean
import com.welvovel.base.bean.VodTypeBean
import com.welvovel.base.ui.BaseRefreshViewModel

class CollectViewModel : BaseRefreshViewModel<CollectBean>() {

    /**
     * List size after the last onData, which dealSelectAll compares with the checked count.
     */
    var mSize = 0
    var rankType = MutableLiveData<List<VodTypeBean>>(ArrayList())
    val typeList = ArrayList<VodTypeBean>()
    var ulog_mid = 3
    var type_id: String = ""

    //当前数据结果是否处于编辑模式
    var mCheckMode = MutableLiveData<Boolean>()
    var mCheckCount = MutableLiveData<Int>()//选中的数量

    //选中某个分类，刷新列表
    fun ChooseType(ulogId: Int, typeId: String) {
        ulog_mid = ulogId
        this.type_id = typeId
        refresh()
    }

    override suspend fun getData(): ApiListResult<CollectBean> {
        return RetrofitClient.apiService().getUlogList(pageIndex, ulog_mid, type_id)
    }

    // 获取全部分类
    fun getRankingVodTypeData() {
        launch({
            typeList.add(VodTypeBean("", "专题"))
            rankType.value = RetrofitClient.apiService().getRankType().apiData()
        }, {})
    }

    // 切换编辑模式
    fun changeCheckMode(focus: Boolean, check: Boolean) {
        // With focus true the mode is forced to check; otherwise it toggles, treating an unset
        // value as false, so null becomes true.
        val mode = if (focus) check else !(mCheckMode.value ?: false)
        mCheckMode.value = mode
        // Leaving edit mode unchecks every item, so no selection carries into the next edit
        // session.
        if (!mode) {
            clearChoose()
        }
    }

    //全选
    fun chooseAll() {
        for (bean in dataList.value!!) {
            bean.isChecked = true
        }
        notifyCountChanged()
    }

    //选中
    fun chooseItem(position: Int) {
        val bean = dataList.value!![position]
        bean.isChecked = !bean.isChecked
        notifyCountChanged()
    }

    //取消选择
    fun clearChoose() {
        for (bean in dataList.value!!) {
            bean.isChecked = false
        }
        notifyCountChanged()
    }

    //全选、取消
    fun dealSelectAll() {
        // With 5 items and 5 checked, this clears all; with 3 checked, it checks all.
        if (getCheckCount() >= this.mSize) {
            clearChoose()
        } else {
            chooseAll()
        }
    }

    //删除选中的
    fun deleteCheck() {
        if (getCheckCount() <= 0) {
            toastStr.value = "请先选择要删除的视频"
            return
        }
        //选中的id
        var ids = ""
        for (bean in dataList.value!!) {
            if (bean.isChecked) {
                ids = if (ids.isEmpty()) {
                    ids + bean.ulog_id
                } else {
                    ids + "," + bean.ulog_id
                }
            }
        }
        launch({
            submitting.value = true
            RetrofitClient.apiService().delUlog(ids);
            refresh()
            submitting.value = false
        }, {
            submitting.value = false
        })
    }

    //计算选中个数
    fun getCheckCount(): Int {
        var count = 0
        for (bean in dataList.value!!) {
            if (bean.isChecked) {
                count += 1
            }
        }
        return count
    }

    //重新设置选中数量
    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    override fun onData(result: ApiListResult<CollectBean>,currentList: MutableList<CollectBean>) {
        super.onData(result,currentList)
        // After each delivered page the size is stored and edit mode is switched off, which also
        // clears all checks.
        mSize = dataList.value!!.size
        changeCheckMode(true, false)
    }
}
