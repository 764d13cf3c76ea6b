/*
 * Backs a screen for building a film list. It loads paged catalogue and search results into
 * LiveData, marks entries whose vod_id is already in selBeans as checked, and submits the chosen
 * films with a title, intro and tags. Paging calls replace the list on page 1 and append on later
 * pages, so page 1 has to be requested first. Selection lives in two places: selBeans drives check
 * marks when results load, and selBeanList is what addLists sends. The remove methods edit each
 * one separately. lists_id is read by both getDetails and addLists.
 */
package cn.melnoto.main.page.main.user.film_list

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.AddFIlmBean
import com.welvovel.base.bean.AddFilmBeans
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.FilmDetailBean
import com.welvovel.base.ui.BaseViewModel
import com.wc.mycode.JniUtils

class AddFilmViewModel : BaseViewModel() {
    var type = 0

    /**
     * Holds paged catalogue results from getFlogList. addSelBeans2 and delSelBeans2 flip isChecked
     * on its items in place and then reassign the same list so observers are notified.
     */
    var listLives: MutableLiveData<MutableList<AddFIlmBean>> = MutableLiveData(mutableListOf())

    var searchlist: MutableLiveData<MutableList<AddFIlmBean>> = MutableLiveData(mutableListOf())

    var searchresult: MutableLiveData<MutableList<AddFIlmBean>> = MutableLiveData(mutableListOf())

    var addRecommend = MutableLiveData<ApiResult<Any>>()

    /**
     * Sent with addLists and used by getDetails to fetch that list's info.
     */
    var lists_id: String = ""

    var selBeans: MutableList<AddFIlmBean> = mutableListOf()

    var selBeanList: MutableLiveData<MutableList<AddFIlmBean>> = MutableLiveData(mutableListOf())
    var mFilmDetailBean = MutableLiveData<FilmDetailBean>()


    /**
     * Builds one AddFilmBeans per entry of selBeanList, sending a null or empty intro as "". It
     * serialises them to JSON and posts the server's result to addRecommend. An empty or null
     * selBeanList sends an empty JSON array. Failures go to an empty handler, so addRecommend
     * keeps its old value.
     */
    fun addLists(title: String, intro: String, tags: String) {
        var list = mutableListOf<AddFilmBeans>()
        selBeanList.value?.forEach {
            list.add(
                AddFilmBeans(
                    it.vod_id,
                    if (TextUtils.isEmpty(it.intro)) "" else it.intro!!
                )
            )
        }
        var listS = Gson().toJson(list)
        launch({
            addRecommend.value = RetrofitClient.apiService().addLists(
                AppConfig.token,
                title,
                intro,
                tags,
                listS,
                lists_id
            )
        }, {

        })

    }


    /**
     * Matches by vod_id rather than identity, so a bean from search results can tick the same film
     * in listLives. Only the first match changes, and nothing is posted when there is no match.
     */
    fun addSelBeans2(addFIlmBean: AddFIlmBean) {
        var selBeans = listLives.value ?: mutableListOf()
        for (i in selBeans.indices) {
            if (addFIlmBean.vod_id == selBeans[i].vod_id) {
                selBeans[i].isChecked = true
                listLives.value = selBeans
                break
            }
        }
    }

    /**
     * Removes by equality first, and only if that fails removes the first entry with the same
     * vod_id.
     */
    fun delSelBeans(addFIlmBean: AddFIlmBean) {
        var isRemove = selBeans.remove(addFIlmBean)
        if (!isRemove) {
            for (i in selBeans.indices) {
                if (addFIlmBean.vod_id == selBeans[i].vod_id) {
                    selBeans.removeAt(i)
                    break
                }
            }
        }
    }

    fun delSelBeans2(addFIlmBean: AddFIlmBean) {
        var selBeans = listLives.value ?: mutableListOf()
        for (i in selBeans.indices) {
            if (addFIlmBean.vod_id == selBeans[i].vod_id) {
                selBeans[i].isChecked = false
                listLives.value = selBeans
                break
            }
        }
    }

    /**
     * Uses the same two-step removal as delSelBeans, but on selBeanList's current list. That list
     * is edited in place and the LiveData is not reassigned.
     */
    fun delselBeanList(addFIlmBean: AddFIlmBean) {
        if (!selBeanList.value?.remove(addFIlmBean)!!) {
            for (i in selBeanList.value!!.indices) {
                if (addFIlmBean.vod_id == selBeanList.value!![i].vod_id) {
                    selBeanList.value!!.removeAt(i)
                    break
                }
            }
        }
    }

    /**
     * submitting is true while the request runs and is reset on both success and failure.
     */
    fun getDetails(){
        launch({
            submitting.value = true
            mFilmDetailBean.value=RetrofitClient.apiService().getListsInfo(lists_id).apiData()
            submitting.value = false
        },{
            submitting.value = false
        })
    }

    /**
     * Example: if selBeans holds vod_id 5, an entry with vod_id 5 on the fetched page gets
     * isChecked set before the page is posted.
     */
    fun getFlogList(pg: Int) {
        launch({
            var beans =
                RetrofitClient.apiService().getFlogList(pg).apiData()
            // mark items that are already selected
            if (selBeans.size > 0) {
                for (i in beans.indices) {
                    for (j in selBeans.indices) {
                        if (beans[i].vod_id == selBeans[j].vod_id) {
                            beans[i].isChecked = true
                        }
                    }
                }
            }

            // Page 1 replaces listLives; any other page number appends to the current list.
            if (pg == 1) {
                listLives.value = beans.toMutableList()
            } else {
                var data = listLives.value ?: mutableListOf()
                data.addAll(beans)
                listLives.value = data
            }
        }, {

        })
    }

    fun getSearchList(content:String){
        launch({
            searchlist.value=RetrofitClient.apiService().getSearchList2(content).apiData().toMutableList()
        },{

        })
    }

    /**
     * The response carries two Base64 fields, random and list. Both are decoded and passed to
     * JniUtils.encryptData. Its bytes are turned into a String and parsed by Gson as a list of
     * AddFIlmBean.
     */
    fun startSearch(content:String,pg2:Int){
        launch({
            var beans=RetrofitClient.apiService().search2(content,pg2)
            var beans2 = GsonUtils.fromJson<List<AddFIlmBean>>(
                String(
                    JniUtils.encryptData(
                        BaseApp.instance!!,
                        Base64.decode(beans.random, Base64.NO_WRAP),
                        Base64.decode(beans.list, Base64.NO_WRAP)
                    )!!
                ),
                object : TypeToken<List<AddFIlmBean>>() {}.type
            ) as List<AddFIlmBean>
            // Uses the same check marking and page 1 replace versus later-page append as
            // getFlogList, but writes the results to searchresult.
            if (beans2.size > 0) {
                for (i in beans2.indices) {
                    for (j in selBeans.indices) {
                        if (beans2[i].vod_id == selBeans[j].vod_id) {
                            beans2[i].isChecked = true
                        }
                    }
                }
            }
            if (pg2 == 1) {
                searchresult.value = beans2.toMutableList()
            } else {
                var data = searchresult.value?: mutableListOf()
                data.addAll(beans2)
                searchresult.value = data
            }
        },{

        })
    }
}
