/*
 * Holds the user's film lists and a multi-select delete mode. Each bean keeps its own isChecked
 * flag. Every change to the flags ends in notifyCountChanged, which publishes the checked total
 * through mCheckCount. getList and deleteCheck fetch the list, record its size in mSize, then
 * force check mode off, which clears the flags on the new list.
 */
package cn.melnoto.main.page.main.user.film_list

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.FilmListBean
import com.welvovel.base.ui.BaseViewModel

class FilmListViewModel : BaseViewModel() {

    var mList = MutableLiveData<List<FilmListBean>>()
    /**
     * Size of the last fetched list; dealSelectAll compares the checked count against it.
     */
    var mSize = 0
    var mCheckMode = MutableLiveData<Boolean>()
    var mCheckCount = MutableLiveData<Int>()

    fun changeCheckMode(focus: Boolean, check: Boolean) {
        // With focus true the mode is set to check; otherwise it toggles, and a null value counts
        // as false, so the first toggle turns it on.
        mCheckMode.value = if (focus) check else !(mCheckMode.value ?: false)
        if (!mCheckMode.value!!) clearChoose()
    }

    fun chooseItem(position: Int) {
        // Flips the flag on the bean in place; mList is not re-emitted, so only mCheckCount
        // observers hear about it.
        mList.value!![position].isChecked = !mList.value!![position].isChecked
        notifyCountChanged()
    }

    fun clearChoose() {
        if (mList.value != null) {
            mList.value!!.forEach {
                it.isChecked = false
            }
            notifyCountChanged()
        }
    }

    fun chooseAll() {
        mList.value!!.forEach {
            it.isChecked = true
        }
        notifyCountChanged()
    }

    fun dealSelectAll() {
        // With 3 items, 3 checked clears all, while 2 checked checks all.
        if (getCheckCount() >= mSize) {
            clearChoose()
        } else {
            chooseAll()
        }
    }

    fun notifyCountChanged() {
        mCheckCount.value = getCheckCount()
    }

    fun getCheckCount(): Int {
        var count = 0
        // A null list counts as 0 checked.
        mList.value?.forEach {
            if (it.isChecked) {
                count++
            }
        }
        return count
    }

    fun getList() {
        launch({
            mList.value =
                RetrofitClient.apiService().getMyLists().apiData()?.toMutableList()
            mSize = mList.value!!.size
            // Turns selection mode off, which also unchecks every freshly loaded item.
            changeCheckMode(true, false)
        }, {
        })
    }

    fun deleteCheck() {
        if (getCheckCount() <= 0) {
            toastStr.value = "请先选择要删除的视频"
        } else {
            // Comma-separated ids of the checked entries
            var ids = ""
            // Checked ids 12 and 15 give "12,15", with no leading comma because the first id is
            // appended bare.
            mList.value!!.forEach {
                if (it.isChecked) {
                    if (ids.isEmpty()) {
                        ids += it.lists_id
                    } else {
                        ids += ",${it.lists_id}"
                    }
                }
            }

            launch({
                submitting.value = true
                // The list is fetched again after the delete so it matches what the server now
                // holds.
                RetrofitClient.apiService().delLists(ids)
                mList.value =
                    RetrofitClient.apiService().getMyLists().apiData()?.toMutableList()
                mSize = mList.value!!.size
                changeCheckMode(true, false)
                submitting.value = false
            }, {
                // Clears the submitting flag on this path too, so it is not left set.
                submitting.value = false
            })


        }
    }
}
