/*
 * Fetches one filtered page of videos into the view model and toggles the loading flag only for
 * the first page.
 */
package cn.melnoto.main.page.main

import com.welvovel.base.api.RetrofitClient

private suspend fun loadVodList(
    page: Int,
    model: MainViewModel,
    typeId: String,
    area: String,
    year: String,
    lang: String,
    sort: String
) {
    if (page == 1) {
        model.submitting.value = true
    }
    try {
        model.videoAllBean.value = RetrofitClient.apiService().getVodList(typeId, area, year, lang, sort, page).apiData()
    } finally {
        // The finally block clears the flag even when the request throws.
        if (page == 1) {
            model.submitting.value = false
        }
    }
}
