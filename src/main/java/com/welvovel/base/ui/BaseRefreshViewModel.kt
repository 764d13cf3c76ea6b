/*
 * Holds a paged list for a screen with pull-to-refresh and load-more, and exposes the list and its
 * status flags as LiveData. Subclasses supply each page through getData, which can read pageIndex.
 * refresh restarts at FIRST_PAGE, while loadMore advances the page and appends the results. Both
 * paths end in onData, which publishes the list and decides whether more pages remain.
 */
package com.welvovel.base.ui

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.ApiListResult

abstract class BaseRefreshViewModel<T> : BaseViewModel() {

    companion object {

        val FIRST_PAGE = 1
    }

    /**
     * loadMore raises this before fetching, and refresh resets it.
     */
    var pageIndex = FIRST_PAGE

    val dataList = MutableLiveData<MutableList<T>>(mutableListOf())

    /**
     * 加载更多状态
     */
    val loadMoreStatus = MutableLiveData<LoadMoreStatus>()

    val refreshStatus = MutableLiveData<Boolean>()

    val reloadStatus = MutableLiveData<Boolean>()

    open fun onRefresh() = Unit

    abstract suspend fun getData(): ApiListResult<T>

    fun loadMore() {
        loadMoreStatus.value = LoadMoreStatus.LOADING
        launch({
            ++pageIndex
            val newData = try {
                getData()
            } catch (e: Exception) {
                // A failed fetch steps the page back, so the next attempt asks for it again.
                --pageIndex
                throw e
            }
            // Appends to the existing list in place, and starts from an empty list if none is set.
            val currentList = dataList.value ?: mutableListOf()
            currentList.addAll(newData.list)
            onData(newData, currentList)
        }, {
            loadMoreStatus.value = LoadMoreStatus.COMPLETED
        })
    }

    /**
     * Marks END once the server total is covered: with a total of 25, 20 items stays COMPLETED and
     * 25 items gives END.
     */
    open fun onData(result: ApiListResult<T>, currentList: MutableList<T>) {
        dataList.value = currentList
        loadMoreStatus.value =
            if (result.total <= currentList.size) LoadMoreStatus.END else LoadMoreStatus.COMPLETED
    }

    fun refresh() {
        refreshStatus.value = true
        reloadStatus.value = false
        launch({
            // 重新加载数据时重置页码
            pageIndex = FIRST_PAGE


            val newData = getData()

            if (newData.total < AppConfig.DEFAULT_PAGE_LIMIT) {
                loadMoreStatus.value = LoadMoreStatus.END
            } else {
                loadMoreStatus.value = LoadMoreStatus.COMPLETED
            }
            refreshStatus.value = false
            onData(newData, newData.list.toMutableList())
        }, {
            refreshStatus.value = false
            reloadStatus.value = pageIndex == FIRST_PAGE
        })
        onRefresh()
    }
}
