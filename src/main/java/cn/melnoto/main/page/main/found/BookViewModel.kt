/*
 * Holds the LiveData state for book and comic screens and fills it from the network. Main-page
 * data comes from the API service inside launch, with the submitting flag raised and lowered
 * around each call. Chapter lists and chapter texts come through callback-based fetchers, whose
 * results are pushed with postValue so the callbacks may run on any thread. An empty or failed
 * chapter text is replaced with a fixed failure message. Auto-scroll runs a background loop that
 * posts ticks to notifyUi while autoScrollOpening stays true.
 */
package cn.melnoto.main.page.main.found

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.melnoto.main.page.main.found.book.Chapter
import cn.melnoto.main.page.main.found.book.ResultCallback
import cn.melnoto.main.page.main.found.book.getBookChapters
import cn.melnoto.main.page.main.found.book.getBookChapters2
import cn.melnoto.main.page.main.found.book.getChapterContent
import cn.melnoto.main.page.main.found.book.getChapterContent2
import cn.melnoto.main.page.search.searchmanager.Book
import cn.melnoto.main.page.search.searchmanager.RuleLabelBean
import com.welvovel.base.AppConfig
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.NovelMianBean
import com.welvovel.base.ui.BaseViewModel

class BookViewModel: BaseViewModel() {
    var novelMianBean = MutableLiveData<NovelMianBean>()
    var comicsMianBean = MutableLiveData<NovelMianBean>()


    /**
     * The error handler also clears submitting, so a failed request does not leave the loading
     * state on.
     */
    fun getBookMian(){
        launch(
            {
                submitting.value = true
                novelMianBean.value =
                    RetrofitClient.apiService().getBookMian().apiData()
                submitting.value = false
            },
            { e -> submitting.value = false }
        )
    }

    fun getCartoonMian(){
        launch(
            {
                submitting.value = true
                comicsMianBean.value =
                    RetrofitClient.apiService().getCartoonMian().apiData()
                submitting.value = false
            },
            { e -> submitting.value = false }
        )
    }
    var comicsChapterList = MutableLiveData<List<Chapter>>(ArrayList())
    //漫画
    fun getComicsInfo(resultLinkPrefix: String?, bean: Book, ruleLabelBean: RuleLabelBean){
        launch(
            {
                submitting.value = true
                // resultLinkPrefix must be non-null here, because the !! throws otherwise.
                getBookChapters2(resultLinkPrefix!!,bean,ruleLabelBean,object :ResultCallback{
                    override fun onError(e: Exception?) {
                        submitting.postValue(false)
                    }

                    // The result is cast to ArrayList<Chapter>, so any other result type throws
                    // ClassCastException inside the callback.
                    override fun onFinish(resultO: Any?, code: Int) {
                        submitting.postValue(false)
                        val chapterList = resultO as ArrayList<Chapter>
                        comicsChapterList.postValue(chapterList)
                    }

                })
            },
            { e -> submitting.value = false }
        )
    }
    var novelChapterList = MutableLiveData<List<Chapter>>(ArrayList())
    //小说
    fun getNovelInfo(resultLinkPrefix: String?, bean: Book, ruleLabelBean: RuleLabelBean){
        launch(
            {
                submitting.value = true
                getBookChapters(resultLinkPrefix!!,bean,ruleLabelBean,object :ResultCallback{
                    // Only submitting is cleared on error, so novelChapterList keeps its previous
                    // list.
                    override fun onError(e: Exception?) {
                        submitting.postValue(false)
                    }

                    override fun onFinish(resultO: Any?, code: Int) {
                        val chapterList = resultO as ArrayList<Chapter>
                        submitting.postValue(false)
                        novelChapterList.postValue(chapterList)
                    }

                })
            },
            { e -> submitting.value = false }
        )
    }

    var comicsChapterContent = MutableLiveData<String>()
    //漫画
    fun getChapterContent(chapter: Chapter, content_rule: String){
        launch(
            {
                // Unlike the novel path, this does not change submitting at all.
                getChapterContent2(chapter.url,content_rule,object :ResultCallback{
                    override fun onError(e: Exception?) {
                        comicsChapterContent.postValue("章节内容获取失败")
                    }

                    override fun onFinish(resultO: Any?, code: Int) {
                        val contentStr = resultO as String
                        comicsChapterContent.postValue(if (TextUtils.isEmpty(contentStr)) "章节内容获取失败" else contentStr)
                    }

                })
            },
            { e ->
                comicsChapterContent.postValue("章节内容获取失败")
            }
        )
    }
    var novelChapterContent = MutableLiveData<String>()
    // The chapter whose content novelChapterContent last received
    var novelContentChapter: Chapter? = null
    //小说
    fun getChapterContentNovel(chapter: Chapter, content_rule: String,isL:Boolean = true){
        launch(
            {
                // This three-argument call resolves to the imported fetcher, not to the
                // two-argument member of the same name.
                getChapterContent(chapter.url,content_rule,object :ResultCallback{
                    override fun onError(e: Exception?) {
                        novelChapterContent.postValue("章节内容获取失败")
                    }

                    override fun onFinish(resultO: Any?, code: Int) {
                        // When isL is false, submitting is left as it is on success. The error
                        // path never clears it.
                        if (isL)
                            submitting.postValue(false)
                        val contentStr = resultO as String
                        // The chapter is stored before the post, so an observer of
                        // novelChapterContent that reads novelContentChapter sees the chapter that
                        // matches the text.
                        novelContentChapter = chapter
                        novelChapterContent.postValue(if (TextUtils.isEmpty(contentStr)) "章节内容获取失败" else contentStr)
                    }

                })
            },
            { e ->
                novelChapterContent.postValue("章节内容获取失败")
            }
        )
    }

    //自动滚动
    @Volatile
    var autoScrollOpening = false//是否开启自动播放
    /**
     * Set autoScrollOpening to true before calling this, or the new thread exits at once. Each
     * call starts its own thread, so two calls while the flag is on run two loops. Setting the
     * volatile flag to false stops a loop after its current sleep.
     */
    fun autoScroll(){
        Thread{
            while (autoScrollOpening){
                try {
                    // The delay is the configured speed plus 1 ms, so a speed of 0 still sleeps 1
                    // ms. A speed of 20 gives 21 ms per tick.
                    Thread.sleep(AppConfig.getBookSettingBean()!!.autoScrollSpeed.toLong() + 1)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                notifyUi.postValue(true)
            }
        }.start()
    }
    /**
     * Each tick posts true. postValue merges values posted before the main thread runs, so
     * observers may see fewer ticks than the loop produced.
     */
    var notifyUi = MutableLiveData<Boolean>()
}
