/*
 * Shows a comic's details and a three-column grid of its chapters, and keeps the chapters stored
 * in the database in step with the list the view model fetches. initView reads the Book from the
 * intent and picks the matching site config. initData then loads the stored chapters on an IO
 * coroutine, shows them and asks the view model for a fresh list. observe receives that list,
 * reverses it for some sources, and updateAllOldChapterData merges it into the database by
 * position before refreshing the grid. mChapters is shared by the adapter, the click handlers and
 * the merge, and it is only cleared or refilled on the main thread.
 */
package cn.melnoto.main.page.main.found.book.comics

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.melnoto.main.R
import cn.melnoto.main.page.main.found.BookViewModel
import cn.melnoto.main.page.main.found.book.Chapter
import cn.melnoto.main.page.main.found.book.book_dp.BookManager
import cn.melnoto.main.page.search.searchmanager.Book
import cn.melnoto.main.page.search.searchmanager.RuleLabelBean

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.BookSiteBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.GlideUtil

import java.util.ArrayList
import java.util.Collections

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComicsInfoActivity : BaseVmActivity<BookViewModel>() {

    var mChapters = arrayListOf<Chapter>()
    var mChapters2: MutableLiveData<List<Chapter>> = MutableLiveData(arrayListOf())
    var bookSiteBean: BookSiteBean? = null

    override fun getLightMode(): Boolean {
        return true;
    }

    /**
     * Each coroutine launched here runs on IO combined with job, so the job.cancel() in onDestroy
     * stops both the initial load and any merge still running.
     */
    val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
    val chapterDao = BookManager.db.chapterDao()
    private val job = Job()

    // Held per instance; MyAdapter is inner so it can read it to highlight the last-read chapter,
    // and initView sets it from the intent.
    private var bean: Book? = null

    override fun getLayoutId() = R.layout.activity_novel_info

    /**
     * bean is dereferenced with !! below, so this relies on initView having already set it from
     * the intent.
     */
    override fun initData() {
        CoroutineScope(coroutineContext + job).launch {
            val stored = chapterDao.getById(bean?.id.toString())
            withContext(Dispatchers.Main) {
                mChapters.addAll(stored)
                adapter.notifyDataSetChanged()
                // bookSiteBean stays null when no configured site host matches the book's source,
                // and then both the rule JSON and the prefix are read from a null bean.
                val ruleBean = GsonUtils.fromJson(bookSiteBean?.list_rule, RuleLabelBean::class.java)
                val prefix = bookSiteBean?.result_link_prefix
                mViewModel.getComicsInfo(prefix, bean!!, ruleBean)
            }
        }
    }

    companion object {
        val KEY_DATA = "data"
        fun start(context: Context, bean: Book) {
            val intent = Intent(context, ComicsInfoActivity::class.java)
            intent.putExtra(KEY_DATA, bean)
            context.startActivity(intent)
        }
    }

    /**
     * The adapter wraps the mChapters list object itself, so the code changes that list in place
     * and calls notifyDataSetChanged instead of assigning a new list.
     */
    val adapter = MyAdapter(mChapters)
    override fun initView() {
        bean = intent.getSerializableExtra(KEY_DATA) as Book

        setHeadBackgroundColor(R.drawable.bg_main_spread)
        setHeadTitleColor(R.color.white)
        setHeadTitle(bean?.name)
        setBackVisible(true)
        try {
            if (AppConfig.configInfo != null) {
                // The loop does not break, so the last site with a matching host wins; any
                // exception is swallowed and leaves bookSiteBean unchanged.
                for (bookSiteBean in AppConfig.configInfo!!.mh_site_list) {
                    if (bookSiteBean.host.equals(bean!!.source)) {
                        this.bookSiteBean = bookSiteBean
                    }
                }
            }
        } catch (e: Exception) {
        }

        findViewById<TextView>(R.id.btn_read_book).setOnClickListener {
            // Tapping read does nothing until at least one chapter has been loaded.
            if (mChapters.size != 0) {
                ReadComicsActivity.start(mContext!!, bean!!)
            }
        }
        findViewById<RecyclerView>(R.id.recycle).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.recycle).adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            bean?.historyChapterNum = position
            bean?.historyChapterId = mChapters!![position].id.toString()
            bean?.lastReadPosition = 0
            ReadComicsActivity.start(mContext!!, bean!!)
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
        mViewModel.comicsChapterList.observe(this) {
            // An empty result is ignored, so a fetch that returns no chapters never deletes the
            // stored ones.
            if (it.isNotEmpty()) {
                if (isNi()) {
                    // Reverses the emitted list in place before it is merged, so index 0 lines up
                    // with the first stored chapter.
                    Collections.reverse(it)
                }
                updateAllOldChapterData(it)
            }
        }

        mChapters2.observe(this) {
            LogUtils.e(it.size.toString())
        }
    }

    override fun viewModelClass(): Class<BookViewModel> {
        return BookViewModel::class.java
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    // Sources whose chapter list arrives in reverse order
    private fun isNi(): Boolean {
        if (bean?.source == "www.kuman57.com" || bean?.source == "www.xianman123.com"
            || bean?.source == "www.laimanhua.net" || bean?.source == "m.bdido.com"
            || bean?.source == "m.manhua39.com" || bean?.source == "www.acgzone.net"
            || bean?.source == "www.tuhao456.com" || bean?.source == "www.mh160.xyz"
            || bean?.source == "www.chuixue.net" || bean?.source == "www.js518.net"
        ) {
            return true
        }
        return false
    }

    inner class MyAdapter(list: ArrayList<Chapter>) :
        BaseQuickAdapter<Chapter, BaseViewHolder>(R.layout.item_chapter, list) {
        override fun convert(helper: BaseViewHolder, item: Chapter?) {
            val text = helper.getView<TextView>(R.id.text)
            // Highlights the cell whose adapter position equals the saved history index; the other
            // cells use the default background and the opaque gray 0xFF5A5A5A, which is what
            // -0xa5a5a6 equals as an ARGB Int.
            if (bean != null && bean!!.historyChapterNum == helper.adapterPosition) {
                text.setBackgroundResource(R.drawable.bg_cartoon_info_item2)
                text.setTextColor(Color.WHITE)
            } else {
                text.setBackgroundResource(R.drawable.bg_cartoon_info_item)
                text.setTextColor(-0xa5a5a6)
            }

            text.text = item?.title
        }
    }

    private fun updateAllOldChapterData(newChapters: List<Chapter>) {
        CoroutineScope(coroutineContext + job).launch {
            // 逐一对比
            for (i in newChapters.indices) {
                // Matches chapters by index. With 5 stored and 7 new chapters, indices 0 to 4 are
                // compared and updated, and 5 and 6 are inserted. With 7 stored and 5 new, rows 5
                // and 6 are deleted further down.
                if (mChapters.size > i) {
                    val c1 = mChapters[i]
                    val c2 = newChapters[i]
                    // A row is written back only when its title, url or content differs, so
                    // unchanged chapters cause no update.
                    if (c1.title != c2.title || c1.url != c2.url || c1.content != c2.content) {
                        c1.title = c2.title
                        c1.url = c2.url
                        c1.content = c2.content
                        // 直接对更新的数据进行修改
                        chapterDao.update(c1)
                    }
                } else {
                    // New rows are tagged with the book id so that the getById reload just below
                    // finds them.
                    newChapters[i].bookId = bean?.id.toString()
                    chapterDao.insert(newChapters[i])
                }
            }
            // Reloads from the database so the list reflects the inserted rows before trimming.
            val chapters = ArrayList<Chapter>(chapterDao.getById(bean?.id.toString()))

            // Deletes the rows beyond the fetched count from the database, then clears them from
            // the in-memory copy so the list and the table match.
            if (chapters.size > newChapters.size) {
                for (i in newChapters.size until chapters.size) {
                    chapterDao.delete(chapters[i])
                }
                chapters.subList(newChapters.size, chapters.size).clear()
            }
            // The shared list and the adapter are only touched on the main thread, after all
            // database work is done.
            withContext(Dispatchers.Main) {
                mChapters.clear()
                mChapters.addAll(chapters)
                adapter.notifyDataSetChanged()
            }
        }
    }

}
