/*
 * Drives a search screen for three content types chosen by mSearchType: video, novel and cartoon.
 * Each type keeps its own search history in SearchHistoryStore and uses its own hot-search
 * endpoint. A video search runs as one coroutine job. That job fetches an encoded payload, turns
 * it into a list of SearchResultBean and publishes it. Novel and cartoon searches hand a site list
 * to a BookSearchManager, which reports back through MyHander on the main thread. mSearchState
 * tracks progress with the companion constants, and startSearch calls stopSearch before each new
 * search.
 */
package cn.melnoto.main.page.search

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import cn.melnoto.main.page.search.searchmanager.Book
import cn.melnoto.main.page.search.searchmanager.BookSearchManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.NewSearchBean
import com.welvovel.base.bean.SearchBean
import com.welvovel.base.bean.SearchListBean
import com.welvovel.base.bean.SearchResultBean
import com.welvovel.base.store.SearchHistoryStore
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.util.weak
import com.wc.mycode.JniUtils
import kotlinx.coroutines.Job

class SearchViewModel : BaseViewModel() {
    var mSearchType = SearchActivity.SEARCH_TYPE_VIDEO
    /**
     * History for the current type only; getLocalSearch refreshes it after every add or clear.
     */
    var localsearch = MutableLiveData<List<String>>(mutableListOf())
    var hotsearchBook = MutableLiveData<List<SearchBean>>(mutableListOf())
    var hotsearch = MutableLiveData<NewSearchBean>()
    var searchContent = MutableLiveData<String>()
    var searchresult = MutableLiveData<List<SearchResultBean>>(mutableListOf())
    var searchlist = MutableLiveData<List<SearchListBean>>(mutableListOf())
    /**
     * Kept mutable so MyHander can append books one at a time as they arrive.
     */
    var searchbookresult = MutableLiveData<MutableList<Book>>(mutableListOf())
    var mSearchJob: Job? = null
    var mSearchManager: BookSearchManager? = null

    /**
     * Holds one of the SEARCH_STATE_ constants and starts at idle (0).
     */
    val mSearchState = MutableLiveData(0)

    /**
     * Saves first, then reads the store back, so localsearch shows whatever the store now keeps
     * for this type's key.
     */
    fun addLocalSearch(word: String) {
        SearchHistoryStore.saveSearchHistory(word, getLocalKey())
        getLocalSearch()
    }

    fun deleteSearchHistory() {
        SearchHistoryStore.clear(getLocalKey())
        getLocalSearch()
    }

    fun getHotSearch() {
        launch({
            // Video results go to hotsearch as a NewSearchBean. Novel and cartoon results go to
            // hotsearchBook as a list of SearchBean.
            if (mSearchType!=SearchActivity.SEARCH_TYPE_VIDEO){
                hotsearchBook.value = RetrofitClient.apiService().getHotSearch3(mSearchType)
                    .apiData()
            }else{
                hotsearch.value = RetrofitClient.apiService().getHotSearch(mSearchType)
                    .apiData()
            }
        }, {})

    }

    /**
     * Maps the type to a store key. For example, SEARCH_TYPE_NOVEL gives "key_history_novel". Any
     * type not matched falls back to the video key.
     */
    fun getLocalKey(): String {
        if (mSearchType == SearchActivity.SEARCH_TYPE_VIDEO) {
            return "key_history_video"
        } else if (mSearchType == SearchActivity.SEARCH_TYPE_NOVEL) {
            return "key_history_novel"
        } else if (mSearchType == SearchActivity.SEARCH_TYPE_CARTOON) {
            return "key_history_cartoon"
        }
        return "key_history_video"
    }

    fun getLocalSearch(){
        localsearch.value = SearchHistoryStore.getSearchHistory(getLocalKey())
    }

    fun getSearchList(content:String){
        launch({
            searchlist.value = RetrofitClient.apiService().getSearchList(content).apiData()
        },{

        })
    }

    companion object{
        val SEARCH_STATE_IDEL = 0
        val SEARCH_STATE_START = 1
        val SEARCH_STATE_COMPLETE = 2
        val SEARCH_STATE_STOPED = 3
    }

    /**
     * Video cancels the coroutine job. Novel and cartoon release the manager and drop it, so the
     * next search builds a new one. release=true leaves the state idle (0); false marks it stopped
     * (3).
     */
    fun stopSearch(release: Boolean) {
        if (mSearchType == SearchActivity.SEARCH_TYPE_VIDEO) {
            mSearchJob?.cancel()
        } else  if (mSearchType == SearchActivity.SEARCH_TYPE_CARTOON) {
            mSearchManager?.release()
            mSearchManager = null
        } else  if (mSearchType == SearchActivity.SEARCH_TYPE_NOVEL) {
            mSearchManager?.release()
            mSearchManager = null
        }
        mSearchState.value=if(release)SEARCH_STATE_IDEL else SEARCH_STATE_STOPED

    }
    fun startSearch(word: String) {
        // Resets the state to idle and clears both result lists before any new work starts, so
        // observers see empty results for the new word.
        stopSearch(true)
        searchContent.value=word
        searchresult.value= mutableListOf()
        searchbookresult.value= mutableListOf()
        if (mSearchType == SearchActivity.SEARCH_TYPE_VIDEO){
            mSearchJob=launch({
                mSearchState.value= SEARCH_STATE_START
                val search = RetrofitClient.apiService().search(word)
               // Both Base64 fields are decoded to bytes and passed to JniUtils.encryptData. The
               // returned bytes are then read as a JSON array of SearchResultBean.
               val list =  JniUtils.encryptData(BaseApp.instance, Base64.decode(search.random,Base64.NO_WRAP),
                   Base64.decode(search.list,Base64.NO_WRAP))
                val listSearch = GsonUtils.fromJson<List<SearchResultBean>>(String(list),object :TypeToken<List<SearchResultBean>>(){}.type)
                searchresult.value=listSearch
               mSearchState.value= SEARCH_STATE_COMPLETE
            },{
                mSearchState.value= SEARCH_STATE_COMPLETE
            })

        }else if (mSearchType == SearchActivity.SEARCH_TYPE_CARTOON) {
            // Without a site list the method returns here. The results stay empty and the state
            // stays idle from stopSearch.
            if (AppConfig.configInfo?.mh_site_list == null) {
                return
            }
            mSearchManager?.release()
            // The manager gets the site list, the word and a new handler bound to this view model.
            mSearchManager = BookSearchManager(AppConfig.configInfo!!.mh_site_list,word,MyHander(this))
            mSearchManager?.startSearch()
        } else if (mSearchType == SearchActivity.SEARCH_TYPE_NOVEL) {
            if (AppConfig.configInfo?.xs_site_list == null) {
                return
            }
            mSearchManager?.release()
            mSearchManager = BookSearchManager(AppConfig.configInfo!!.xs_site_list,word,MyHander(this))
            mSearchManager?.startSearch()
        }
    }


    /**
     * Built on the main looper, so handleMessage runs on the main thread, where LiveData.value may
     * be set. Message codes: 0 means started, 1 carries one found Book in obj, and 2 means
     * complete.
     */
    class MyHander(val viewModel: SearchViewModel):Handler(Looper.getMainLooper()){
        var mViewModel: SearchViewModel? by weak { viewModel }
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                0->{
                    mViewModel?.mSearchState?.value=SEARCH_STATE_START
                }
                1->{
                    val book = msg.obj as Book
                    mViewModel?.searchbookresult?.value?.add(book)
                    // Adding to the list in place notifies no observer. Assigning the same list
                    // back makes LiveData dispatch it again.
                    mViewModel?.searchbookresult?.value=mViewModel?.searchbookresult?.value
                }
                2->{
                    mViewModel?.mSearchState?.value=SEARCH_STATE_COMPLETE
                }
            }
        }
    }
}
