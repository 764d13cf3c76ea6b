/*
 * Shows a novel's details and chapter list for a Book passed in the launching Intent, and opens
 * the reader from the start button or a tapped chapter. initView reads the Book and its matching
 * site config. initData needs both of these already set: it loads stored chapters from the local
 * database on IO, shows them on Main, then asks the view model to fetch the chapter list from the
 * site. observe takes that fetched list and reconciles the database with it by position, then
 * refills mChapters, the list the adapter displays. All database coroutines share one Job, which
 * is cancelled in onDestroy.
 */
package cn.melnoto.main.page.main.found.book.novel

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.melnoto.main.R
import cn.melnoto.main.page.main.found.BookViewModel
import cn.melnoto.main.page.main.found.book.Chapter
import cn.melnoto.main.page.main.found.book.book_dp.BookManager
import cn.melnoto.main.page.main.found.book.book_dp.dao.ChapterDao
import cn.melnoto.main.page.search.searchmanager.Book
import cn.melnoto.main.page.search.searchmanager.RuleLabelBean

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.BookSiteBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.GlideUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

/**
 *@Description 小说详情
 */
class NovelInfoActivity : BaseVmActivity<BookViewModel>() {

    /**
     * Site config whose host equals the book's source; stays null when no site matches, and then
     * null prefix and rule text reach getNovelInfo.
     */
    var bookSiteBean: BookSiteBean? = null
    /**
     * The adapter holds this same list object, so it is only changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    var mChapters = ArrayList<Chapter>()
    val chapterDao: ChapterDao = BookManager.db.chapterDao()
    /**
     * Parent of every coroutine launched here, so cancelling it in onDestroy stops pending
     * database work.
     */
    private val job = Job()

    // Held per instance; MyAdapter is inner so it can read it.
    private var bean: Book? = null

    companion object {
        val KEY_DATA = "data"

        /**
         * The Book travels as a Serializable extra, which initView reads back under the same key.
         */
        fun start(context: Context, bean: Book) {
            val intent = Intent(context, NovelInfoActivity::class.java)
            intent.putExtra(KEY_DATA, bean)
            context.startActivity(intent)

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_novel_info

    }

    override fun initData() {
        // The DAO query runs on IO, and the list and adapter are touched only after switching to
        // Main; the remote fetch starts only after stored chapters are shown.
        CoroutineScope(getCoroutineContext() + job).launch {
            // Chapters are keyed by the book id as a string; a null bean gives the text "null"
            // here.
            val stored = chapterDao.getById(bean?.id.toString())

            withContext(Dispatchers.Main) {
                mChapters.addAll(stored)
                adapter.notifyDataSetChanged()
                mViewModel.getNovelInfo(
                    bookSiteBean?.result_link_prefix,
                    bean!!,
                    GsonUtils.fromJson(bookSiteBean?.list_rule, RuleLabelBean::class.java)
                )

            }
        }

    }

    override fun initView() {
        // The Intent must carry a Book under KEY_DATA, as start provides, or this cast throws.
        bean = intent.getSerializableExtra(KEY_DATA) as Book
        setHeadBackgroundColor(R.drawable.bg_main_spread)
        setHeadTitleColor(R.color.white)
        setHeadTitle(bean?.name)
        setBackVisible(true)

        // If several sites share the host, the last one in the list wins.
        for (sitBean in AppConfig.getConfigInfo()!!.xs_site_list) {
            if (sitBean.host == bean?.source) {
                bookSiteBean = sitBean
            }
        }



        findViewById<TextView>(R.id.btn_read_book).setOnClickListener {
            if (mChapters.isEmpty() || mChapters.size == 0) return@setOnClickListener
            ReadNovelActivity.start(mContext!!, bean!!)
        }


        findViewById<RecyclerView>(R.id.recycle).layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.recycle).adapter = adapter

        // Records the tapped index and chapter id, and resets lastReadPosition to 0, so the reader
        // receives this same bean opened at the chapter's beginning.
        adapter.setOnItemClickListener { _, _, position ->
            bean?.historyChapterNum = position
            bean?.historyChapterId = mChapters[position].id.toString()
            bean?.lastReadPosition = 0
            ReadNovelActivity.start(mContext!!, bean!!)
        }

        GlideUtil.loadImage(
            mContext!!,
            bean?.imgUrl,
            findViewById(R.id.iv_book_img),
            GlideUtil.videoCoverCornerOption
        )
        findViewById<TextView>(R.id.tv_book_name).text = bean?.name
        findViewById<TextView>(R.id.tv_book_author).text = bean?.author
        findViewById<TextView>(R.id.tv_book_type).text = bean?.type
        findViewById<TextView>(R.id.tv_book_desc).text = bean?.desc

    }

    override fun observe() {
        super.observe()
        mViewModel.novelChapterList.observe(this) {
            // An empty result is ignored, so the stored chapters stay on screen.
            if (it.isNotEmpty()) {
                updateAllOldChapterData(it)
            }
        }

    }

    /**
     * 更新所有老数据
     */
    private fun updateAllOldChapterData(newChapters: List<Chapter>) {
        // Matches old and new chapters by index. With 5 stored and 3 fetched, indices 0 to 2 are
        // updated where title, url or content differ, then rows 3 and 4 are deleted. With 2 stored
        // and 4 fetched, 0 to 1 are updated and 2 to 3 are inserted with bookId set.
        CoroutineScope(getCoroutineContext() + job).launch {
            for (index in newChapters.indices) {
                if (mChapters.size > index) {          //已经在数据库中存在的数据，进行更新
                    val oldChapter = mChapters[index]
                    val newChapter = newChapters[index]
                    if (oldChapter.title != newChapter.title ||
                        oldChapter.url != newChapter.url ||
                        oldChapter.content != newChapter.content
                    ) {
                        oldChapter.title = newChapter.title
                        oldChapter.url = newChapter.url
                        oldChapter.content = newChapter.content
                        chapterDao.update(oldChapter)
                    }

                }

                                                                //数据库中没有的数据，进行插入
                else {
                    val newChapter = newChapters[index]
                    newChapter.bookId = bean?.id.toString()
                    chapterDao.insert(newChapter)
                }
            }
            // Reloads after the writes. Trimming from newChapters.size onward assumes getById
            // returns rows in chapter order.
            val stored = ArrayList(chapterDao.getById(bean?.id.toString()))
            if (stored.size > newChapters.size) {
                if (newChapters.size < stored.size) {
                    for (wl in newChapters.size until stored.size) {
                        chapterDao.delete(stored[wl])
                    }
                }

                stored.subList(newChapters.size, stored.size).clear()
            }
            // Replaces the shared list on Main, so the adapter never sees a half-built list.
            withContext(Dispatchers.Main) {
                mChapters.clear()
                mChapters.addAll(stored)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun viewModelClass(): Class<BookViewModel> {
        return BookViewModel::class.java

    }

    override fun getLightMode(): Boolean {
        return true
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    val adapter = MyAdapter(mChapters)

    /**
     * Inner, so it reads this activity's bean field.
     */
    inner class MyAdapter(list: ArrayList<Chapter>) :
        BaseQuickAdapter<Chapter, BaseViewHolder>(R.layout.item_chapter_novel, list) {
        override fun convert(helper: BaseViewHolder, item: Chapter?) {
            val textView = helper.getView<TextView>(R.id.text)
            // Highlights the row whose position equals the book's saved historyChapterNum.
            if (bean != null && bean!!.historyChapterNum == helper.adapterPosition) {
                textView.setTextColor(mContext.resources.getColor(R.color.main))
            } else textView.setTextColor(mContext.resources.getColor(R.color.text_color))
            textView.text = item?.title
        }
    }


    /**
     * The IO dispatcher used for every database coroutine in this activity.
     */
    fun getCoroutineContext(): CoroutineContext {
        return Dispatchers.IO
    }
}
