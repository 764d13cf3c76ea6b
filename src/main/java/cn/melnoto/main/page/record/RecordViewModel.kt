/*
 * Manages the playback-history screen, whose items live in the shared AppConfig.mVideoHisBean.
 * getList loads one category into mList and records its size in mSize; the selection helpers flip
 * isChecked on those beans and publish the count through mCheckCount. getHiss fetches the server
 * list into mHisList, which saveHis later merges into local history before asking the server to
 * delete it. Every selection method dereferences mList.value with !!, so a list must have been
 * loaded first.
 */
package cn.melnoto.main.page.record

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.VideoHisBean
import com.welvovel.base.bean.VlogListBean
import com.welvovel.base.bean.VodTypeBean
import com.welvovel.base.ui.BaseViewModel

class RecordViewModel: BaseViewModel() {

    var mSize: Int = 0 //所有记录数量

    var rankType: MutableLiveData<MutableList<VodTypeBean>> = MutableLiveData(mutableListOf()) //所有记录分类

    val typeList: ArrayList<VodTypeBean> = ArrayList() //分类

    var mList: MutableLiveData<MutableList<VideoHisBean.HisBean>> = MutableLiveData() //视频列表

    var mCheckMode: MutableLiveData<Boolean> = MutableLiveData() //是否处于选择模式
    var mCheckCount: MutableLiveData<Int> = MutableLiveData() //选中数量

    var mHisList: MutableLiveData<MutableList<VlogListBean>> = MutableLiveData() //待同步数据

    /**
     * With focus true the mode becomes check; with focus false the current mode is toggled.
     * Leaving the mode always clears every checkmark, so getList's call (true, false) exits
     * selection mode and resets the checks.
     */
    fun changeCheckMode(focus: Boolean, check: Boolean) {
        val isOpen: Boolean = mCheckMode.value ?: false
        val focus: Boolean = if (focus) check else !isOpen
        mCheckMode.value = focus
        if (!focus) {
            clearChoose()
        }
    }

    fun chooseAll() {
        mList.value!!.forEach {
            it.isChecked = true
        }
        notifyCountChanged()
    }

    fun chooseItem(position: Int) {
        val bean = mList.value!![position]
        bean.isChecked = !bean.isChecked
        notifyCountChanged()
    }

    fun clearChoose() {
        mList.value!!.forEach {
            it.isChecked = false
        }
        notifyCountChanged()
    }

    /**
     * This compares against mSize from the last getList. For example, with 3 of 5 items checked it
     * selects all; with 5 of 5 checked it clears them.
     */
    fun dealSelectAll() {
        if (getCheckCount() >= mSize) {
            clearChoose()
        } else {
            chooseAll()
        }
    }

    fun deleteAll() {
        launch({
            submitting.value = true
            RetrofitClient.apiService()
                .delVlog(AppConfig.token, BaseApp.getUniCode(), "-1")
            submitting.value = false
        }, {
            submitting.value = false
        })
    }

    /**
     * This refuses to run with no checked items. After deleting and saving, it reloads through
     * getList, whose own launch resets submitting.
     */
    fun deleteCheck(type_id: String) {
        var checknum = getCheckCount()
        if (checknum <= 0) {
            toastStr.value = "请先选择要删除的视频"
            return
        }
        val rpList = mList.value!!
        launch({
            submitting.value = true
            val mVideoHisBean = AppConfig.mVideoHisBean
            mVideoHisBean?.removeAll(rpList)
            AppConfig.savePlaybackHistory()
            getList(type_id)
        }, {
            submitting.value = false
        })
    }

    /**
     * The count comes from a full scan, so it is recomputed on every call rather than cached.
     */
    fun getCheckCount(): Int {
        var checknum = 0
        mList.value!!.forEach {
            if (it.isChecked) {
                checknum++
            }
        }
        return checknum
    }

    fun getHiss() {
        launch({
            submitting.value = true
            val vlog = RetrofitClient.apiService().getVlogList(AppConfig.token,
                com.welvovel.base.BaseApp.getUniCode(), "-1").apiData()
            mHisList.value = vlog.toMutableList()
            submitting.value = false
        }, {
            submitting.value = false
        })
    }

    /**
     * toInt throws on a non-numeric type_id. mSize is refreshed only when the shared history
     * exists.
     */
    fun getList(type_id: String) {
        launch({
            submitting.value = true
            if (AppConfig.mVideoHisBean != null) {
                mList.value = AppConfig.mVideoHisBean?.getList(type_id.toInt())
                mSize = mList.value?.size!!
            }
            changeCheckMode(true, false)
            submitting.value = false
        }, {
            submitting.value = false
        })
    }

    /**
     * Failures are ignored, so rankType keeps its previous value.
     */
    fun getRankingVodTypeData() {
        launch({
            val result = RetrofitClient.apiService().getRankType()
            rankType.value = (result.apiData().toMutableList())
        },{

        })
    }

    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    /**
     * Local history is saved before the server delete is requested. The reload then reflects the
     * merged data.
     */
    fun saveHis(type_id: String) {
        launch({
            submitting.value = true
            mHisList.value?.forEach {
                AppConfig.mVideoHisBean?.addData(it)
            }
            AppConfig.mVideoHisBean!!.save_his = true
            AppConfig.savePlaybackHistory()
            RetrofitClient.apiService()
                .delVlog(AppConfig.token, BaseApp.getUniCode(), "-1")
            getList(type_id)
        }, {
            submitting.value = false
        })
    }

}
