/*
 * Error handler for the vod list that clears the first-page loading flag.
 */
package cn.melnoto.main.page.main

private suspend fun onVodListError(page: Int, model: MainViewModel, e: Exception) {
    if (page == 1) {
        model.submitting.value = false
    }
}
