/*
 * Shows a comic book's chapters as one vertical list of page images, with a chapter picker,
 * brightness and display switches, and a timed full-screen ad. initView reads the Book extra,
 * matches its source to a site rule, wires the listeners and applies stored settings; initData
 * then loads the chapter rows on the IO dispatcher and asks BookViewModel for the saved chapter's
 * content. The observer stores each returned content string, splits it into page entries appended
 * to imgUrlList, and saves the reading position. bean.historyChapterNum is the shared chapter
 * index that the navigation handlers move before requesting content, and the chapter highlight
 * reads it.
 */
package cn.melnoto.main.page.main.found.book.comics

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.melnoto.main.R
import cn.melnoto.main.page.main.found.BookViewModel
import cn.melnoto.main.page.main.found.book.Chapter
import cn.melnoto.main.page.main.found.book.book_dp.BookManager
import cn.melnoto.main.page.main.found.book.novel.BrightUtil
import cn.melnoto.main.page.search.searchmanager.Book

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.BookSiteBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.putSpValue
import com.welvovel.base.util.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadComicsActivity : BaseVmActivity<BookViewModel>() {

    /**
     * Adapter index of the first visible page entry last seen by the scroll listener; the page
     * seek bar computes its target relative to this entry, so it must stay a valid index into
     * imgUrlList.
     */
    private var mLastPosition = 0

    companion object {
        val KEY_DATA = "data"
        /**
         * initView reads the book back with getSerializableExtra and a cast, so callers must put
         * it under KEY_DATA.
         */
        fun start(context: Context, bean: Book) {
            val intent = Intent(context, ReadComicsActivity::class.java)
            intent.putExtra(KEY_DATA, bean)
            context.startActivity(intent)
        }
    }

    /**
     * Site entry whose host equals the book's source, chosen in initView; its content_rule goes
     * with every content request and is read with !!, so a book with no matching site fails at the
     * first request.
     */
    var bookSiteBean: BookSiteBean? = null

    private fun initAdapterChapter() {
        findViewById<RecyclerView>(R.id.recycle_chapter).setLayoutManager(LinearLayoutManager(mContext))
        // Picking a different chapter clears the shown pages before requesting its content, so
        // setContent sees an empty list and resets the titles, bar maximum and scroll to page one;
        // picking the current chapter does nothing.
        chapterAdapter.setOnItemClickListener { adapter, view, i ->
            if (bean.historyChapterNum!=i) {
                bean.historyChapterNum = i
                imgUrlList.clear()
                baseQuickAdapter.notifyDataSetChanged()
                mViewModel.getChapterContent(
                    mChapters[bean.historyChapterNum],
                    bookSiteBean!!.content_rule
                )
                hideControl()
            }
        }
        findViewById<RecyclerView>(R.id.recycle_chapter).setAdapter(chapterAdapter)
    }

    /**
     * 1 when the user's stored brightness level is used, 0 when the system brightness is followed;
     * every toggle and the brightness bar keep it in step with the stored key.
     */
    var mh_setting_is_xtld = 0

    /**
     * 获取系统亮度
     */
    private fun getSystemBrightness(): Int {
        // Falls back to 0 when the setting cannot be read; the value is on the 0–255 scale that
        // setCurrentScreenBrightness divides by 255.
        var systemBrightness = 0
        try {
            systemBrightness = Settings.System.getInt(
                contentResolver, Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        return systemBrightness
    }

    /**
     * Applies five stored flags to the views, where 0 means on for the keep-screen-on and
     * page-info switches. Title placement is applied only while page info is on: info_is_bottom 1
     * shows tv_title, otherwise title2. With nothing stored, brightness follows the system, the
     * stored level defaults to 180 and both switches show as on.
     */
    private fun initSetting() {
        mh_setting_is_xtld =
            getSpValue(mContext!!, "mh_setting_is_xtld", 0)
        val mh_setting_ld = getSpValue(mContext!!, "mh_setting_ld", 180)
        val mh_setting_is_cl =
            getSpValue(mContext!!, "mh_setting_is_cl", 0)
        val mh_setting_info =
            getSpValue(mContext!!, "mh_setting_info", 0)
        val mh_setting_info_is_bottom =
            getSpValue(mContext!!, "mh_setting_info_is_bottom", 0)
        findViewById<TextView>(R.id.tv_system_brightness).isSelected = mh_setting_is_xtld == 0
        findViewById<SeekBar>(R.id.sb_brightness_progress).progress = mh_setting_ld
        if (mh_setting_is_xtld == 0) {
            setCurrentScreenBrightness(
                getSystemBrightness()
            )
        } else {
            setCurrentScreenBrightness(mh_setting_ld)
        }
        // Keep-screen-on is active when the stored flag is 0, so it is on by default.
        findViewById<SmartRefreshLayout>(R.id.srl_content).setKeepScreenOn(mh_setting_is_cl == 0)
        if (mh_setting_info == 0) {
            if (mh_setting_info_is_bottom == 1) {
                findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                findViewById<TextView>(R.id.title2).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                findViewById<TextView>(R.id.title2).visibility = View.VISIBLE
            }
        }
        findViewById<ImageView>(R.id.setting_img_cl).setImageResource(if (mh_setting_is_cl == 0) R.mipmap.setting_kai else R.mipmap.setting_guan)
        findViewById<ImageView>(R.id.setting_img_info).setImageResource(if (mh_setting_info == 0) R.mipmap.setting_kai else R.mipmap.setting_guan)
        findViewById<ImageView>(R.id.setting_img_info_bottom).setImageResource(if (mh_setting_info_is_bottom == 0) R.mipmap.setting_kai else R.mipmap.setting_guan)
    }

    private fun initSettingOnClick() {
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_last_chapter).setOnClickListener {
            // Previous chapter: index 0 only shows a toast; otherwise the index steps back and the
            // pages are cleared so the new chapter replaces the current one.
            if (bean.historyChapterNum <= 0) {
                ToastUtils.showShort("已经到顶了哦！")
            } else {
                bean.historyChapterNum = bean.historyChapterNum - 1
                imgUrlList.clear()
                baseQuickAdapter.notifyDataSetChanged()
                mViewModel.getChapterContent(
                    mChapters[bean.historyChapterNum],
                    bookSiteBean!!.content_rule
                )
            }
        }
        findViewById<TextView>(R.id.tv_next_chapter).setOnClickListener {
            // Next chapter: the last index only shows a toast. The page list is not cleared here,
            // so setContent appends the new chapter's pages after the current ones.
            if (bean.historyChapterNum == mChapters.size - 1) {
                ToastUtils.showShort("已经到底了哦！")
            } else {
                bean.historyChapterNum = bean.historyChapterNum + 1
                mViewModel.getChapterContent(
                    mChapters[bean.historyChapterNum],
                    bookSiteBean!!.content_rule
                )
            }
        }
        // Opens the chapter list scrolled to the current chapter; notifyDataSetChanged redraws the
        // highlight that convert derives from historyChapterNum.
        findViewById<LinearLayout>(R.id.ll_chapter_list).setOnClickListener {
            hideControl()
            findViewById<ConstraintLayout>(R.id.cl_chapter).visibility = View.VISIBLE
            chapterAdapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.recycle_chapter).scrollToPosition(bean.historyChapterNum)
        }
        findViewById<LinearLayout>(R.id.ll_setting).setOnClickListener {
            hideControl()
            findViewById<LinearLayout>(R.id.cl_setting).visibility = View.VISIBLE
        }
        // Flips between system and stored brightness, saves the choice and applies the matching
        // level; the selected state marks system mode.
        findViewById<TextView>(R.id.tv_system_brightness).setOnClickListener {
            mh_setting_is_xtld = if (mh_setting_is_xtld == 0) {
                1
            } else {
                0
            }
            putSpValue(mContext!!, "mh_setting_is_xtld", mh_setting_is_xtld)
            val ld = getSpValue(mContext!!, "mh_setting_ld", 180)
            if (mh_setting_is_xtld == 0) {
                setCurrentScreenBrightness(getSystemBrightness())
            } else {
                setCurrentScreenBrightness(ld)
            }
            findViewById<TextView>(R.id.tv_system_brightness).isSelected = mh_setting_is_xtld == 0
        }
        findViewById<ImageView>(R.id.setting_img_cl).setOnClickListener {
            // Reads the stored flag rather than a field to decide the new value, then updates
            // keep-screen-on and the switch icon together.
            val is_cl: Int = if (getSpValue(
                    mContext!!, "mh_setting_is_cl", 0
                ) == 0
            ) {
                1
            } else {
                0
            }
            putSpValue(mContext!!, "mh_setting_is_cl", is_cl)
            findViewById<SmartRefreshLayout>(R.id.srl_content).setKeepScreenOn(is_cl == 0)
            findViewById<ImageView>(R.id.setting_img_cl).setImageResource(if (is_cl == 0) R.mipmap.setting_kai else R.mipmap.setting_guan)
        }
        // Toggles page info: turning it on restores the placement chosen by info_is_bottom,
        // turning it off hides both title views.
        findViewById<ImageView>(R.id.setting_img_info).setOnClickListener {
            val is_bottom = getSpValue(
                mContext!!, "mh_setting_info_is_bottom", 0
            )
            val is_info: Int = if (getSpValue(
                    mContext!!, "mh_setting_info", 0
                ) == 0
            ) {
                1
            } else {
                0
            }
            putSpValue(mContext!!, "mh_setting_info", is_info)
            if (is_info == 0) {
                if (is_bottom == 1) {
                    findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.title2).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                    findViewById<TextView>(R.id.title2).visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                findViewById<TextView>(R.id.title2).visibility = View.GONE
            }
            findViewById<ImageView>(R.id.setting_img_info).setImageResource(if (is_info == 0) R.mipmap.setting_kai else R.mipmap.setting_guan)
        }
        findViewById<SeekBar>(R.id.sb_brightness_progress).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Any change, including one made in code, switches to the user's own brightness
                // and stores the bar position as the level; progressToBright maps the position
                // before setBrightness applies it.
                BrightUtil.setBrightness(
                    this@ReadComicsActivity,
                    BrightUtil.progressToBright(
                        progress
                    )
                )
                findViewById<TextView>(R.id.tv_system_brightness).isSelected = false
                mh_setting_is_xtld = 1
                putSpValue(mContext!!, "mh_setting_is_xtld", 1)
                putSpValue(mContext!!, "mh_setting_ld", progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Toggles title placement; the choice is always stored, but the views change only while
        // page info is on (is_info 0).
        findViewById<ImageView>(R.id.setting_img_info_bottom).setOnClickListener {
            val is_bottom = getSpValue(
                mContext!!, "mh_setting_info_is_bottom", 0
            )
            val is_info = getSpValue(mContext!!, "mh_setting_info", 0)
            val is_bottom2: Int = if (is_bottom == 0) {
                1
            } else {
                0
            }
            putSpValue(mContext!!, "mh_setting_info_is_bottom", is_bottom2)
            if (is_info == 0) {
                if (is_bottom2 == 1) {
                    findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.title2).visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_title).visibility = View.GONE
                    findViewById<TextView>(R.id.title2).visibility = View.VISIBLE
                }
            }
            findViewById<ImageView>(R.id.setting_img_info_bottom).setImageResource(if (is_bottom2 == 0) R.mipmap.setting_kai else R.mipmap.setting_guan)
        }
    }

    var bean = Book()
    private fun saveBook() {
        // Writes the book row on the IO dispatcher from a new scope that nothing cancels, so the
        // write is not tied to the activity's lifetime.
        CoroutineScope(coroutineContext).launch {
            bookDao.update(bean)
        }
    }

    private fun saveContent(bean: Chapter) {
        CoroutineScope(coroutineContext).launch {
            chapterDao.update(bean)
        }
    }

    var mChapters = arrayListOf<Chapter>()
    /**
     * Page entries of every loaded chapter in order; the content adapter shares this list, so it
     * must be changed in place and the adapter notified.
     */
    var imgUrlList = arrayListOf<CartoonContentBean>()
    val baseQuickAdapter: ReadComicsContentAdapter = ReadComicsContentAdapter(R.layout.item_comics_content, imgUrlList)
    val chapterDao = BookManager.db.chapterDao()
    val bookDao = BookManager.db.bookDao()

    override fun initData() {
        // The chapter rows load off the main thread; an empty result only shows a failure toast,
        // and the saved chapter index is used directly to pick the first chapter to request.
        CoroutineScope(coroutineContext).launch {
            mChapters.addAll(chapterDao.getById(bean.id.toString()))
            if (mChapters.isNotEmpty()) {
                mViewModel.getChapterContent(
                    mChapters[bean.historyChapterNum],
                    bookSiteBean!!.content_rule
                )
            } else runOnUiThread { ToastUtil.show("章节内容获取失败") }
        }
    }
    /**
     * Splits the content on the separator "jh_jh" and appends one entry per piece with its 1-based
     * page, the piece count and the chapter index. img holds the list size before appending: 0
     * means a fresh list, so titles read page 1 and the bar maximum is the piece count; otherwise
     * the new range is announced and the view jumps to index img+1. Example: 20 entries shown and
     * a 15-page chapter arrives, so entries 20–34 are inserted and the list scrolls to 21.
     */
    private fun setContent(result: String) {
        if (TextUtils.isEmpty(result)) {
            LogUtils.e("漫画", "内容地址为null")
            return
        }
        var img = imgUrlList.size
        val imgs = result.split("jh_jh").toTypedArray()
        val sourceNum = bean.historyChapterNum
        val chapter = mChapters[bean.historyChapterNum]
        imgs.forEachIndexed { index, s ->
            imgUrlList.add(
                CartoonContentBean(
                    s,
                    chapter.title,
                    chapter.id.toString(),
                    index + 1,
                    imgs.size,
                    sourceNum
                )
            )
        }
        if (img==0){
            findViewById<TextView>(R.id.tv_title).text = "${chapter.title}   ${1}/${imgs.size}"
            findViewById<TextView>(R.id.title2).text = "${chapter.title}   ${1}/${imgs.size}"
            findViewById<SeekBar>(R.id.sb_read_chapter_progress).max =imgs.size
            baseQuickAdapter.notifyDataSetChanged()
            if (imgs.size>0){
                findViewById<RecyclerView>(R.id.rv_content).scrollToPosition(0)
            }
        }else{
            baseQuickAdapter.notifyItemRangeInserted(img,imgs.size)
            img++
            if (img<imgUrlList.size){
                findViewById<RecyclerView>(R.id.rv_content).scrollToPosition(img)
            }
        }
        // Records the chapter as read with its page count and resets the in-chapter position to 0,
        // then persists the book.
        bean.historyChapterId = mChapters[bean.historyChapterNum].id.toString()
        bean.lastReadPosition = 0
        bean.chapterTotalNum = imgs.size
        saveBook()
    }

    /**
     * Show/Hide control panel
     */
    private fun showControl() {
        findViewById<LinearLayout>(R.id.ll_bottom_view).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_back).visibility = View.VISIBLE
    }

    /**
     * Closes the bottom bar, back bar, chapter list and settings panel, touching each only when it
     * is visible.
     */
    private fun hideControl() {
        if (findViewById<LinearLayout>(R.id.ll_bottom_view).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.ll_bottom_view).visibility = View.GONE
        }
        if (findViewById<RelativeLayout>(R.id.rl_back).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.rl_back).visibility = View.GONE
        }
        if (findViewById<ConstraintLayout>(R.id.cl_chapter).visibility == View.VISIBLE) {
            findViewById<ConstraintLayout>(R.id.cl_chapter).visibility = View.GONE
        }
        if (findViewById<LinearLayout>(R.id.cl_setting).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.cl_setting).visibility = View.GONE
        }
    }

    /**
     * Shared with the scroll listener, which asks it for the first visible entry.
     */
    val mLayoutManager: LinearLayoutManager = LinearLayoutManager(mContext)

    override fun getLayoutId(): Int {
        return R.layout.activity_read_comics
    }

    override fun initView() {
        bean = intent.getSerializableExtra(KEY_DATA) as Book
        // The loop keeps the last site whose host matches bean.source; with no match bookSiteBean
        // stays null.
        for (bookSiteBean1 in AppConfig.configInfo!!.mh_site_list) {
            if (bookSiteBean1.host == bean.source) {
                bookSiteBean = bookSiteBean1
            }
        }

        // Refresh and load-more start disabled; observe enables load-more once the first content
        // result arrives. Loading more moves to the next chapter and appends its pages, and the
        // observer calls finishLoadMore when the result comes.
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setOnLoadMoreListener {
            if (bean.historyChapterNum == mChapters.size - 1) {
                ToastUtil.show("已经到底了")
                findViewById<SmartRefreshLayout>(R.id.srl_content).finishLoadMore()
            } else {
                if (mChapters != null && mChapters.size > 0) {
                    bean.historyChapterNum = bean.historyChapterNum + 1
                    mViewModel.getChapterContent(
                        mChapters[bean.historyChapterNum],
                        bookSiteBean!!.content_rule
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rv_content).adapter = baseQuickAdapter
        findViewById<RecyclerView>(R.id.rv_content).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Updates the titles and page bar only when the first visible entry changes; each
            // entry carries its own chapter title and page count, so the bar follows whichever
            // chapter is on screen.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPosition = mLayoutManager.findFirstVisibleItemPosition()
                if (firstPosition >= 0) {
                    if (firstPosition != mLastPosition) {
                        val item = baseQuickAdapter.getItem(firstPosition) ?: return
                        findViewById<TextView>(R.id.tv_title).text =
                            "${item.title}   ${item.page}/${item.numPage}"
                        findViewById<TextView>(R.id.title2).text =
                            "${item.title}   ${item.page}/${item.numPage}"
                        mLastPosition = firstPosition
                        findViewById<SeekBar>(R.id.sb_read_chapter_progress).max = item.numPage
                        findViewById<SeekBar>(R.id.sb_read_chapter_progress).progress = item.page
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag closes any open panels.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideControl()
                }
            }
        })
        findViewById<SeekBar>(R.id.sb_read_chapter_progress).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // A user move to p scrolls to page p of the chapter on screen: mLastPosition minus its
            // page plus p. Example: entry 25 is page 6, so moving to 10 scrolls to 25 - 6 + 10 =
            // 29.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    val bean = imgUrlList[mLastPosition]
                    findViewById<RecyclerView>(R.id.rv_content).scrollToPosition(
                        mLastPosition - bean.page + progress
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // A tap opens the controls only when no panel is open; otherwise it closes everything.
        baseQuickAdapter.setOnItemClickListener { adapter, view, position ->
            if (!(findViewById<RelativeLayout>(R.id.rl_back).visibility == View.VISIBLE ||
                        findViewById<ConstraintLayout>(R.id.cl_chapter).visibility == View.VISIBLE ||
                        findViewById<LinearLayout>(R.id.cl_setting).visibility == View.VISIBLE)
            ) {
                showControl()
            } else {
                hideControl()
            }
        }
        // The stored brightness is shown before the bar's listener is set, so showing it stores nothing.
        initSetting()
        initSettingOnClick()
        initAdapterChapter()
        this.initRunnable()
    }

    override fun observe() {
        super.observe()
        // The failure text only shows a toast; any other content is saved on the chapter row and
        // rendered, with exceptions from indexing or rendering printed. In every case load-more is
        // re-enabled and any pending load is finished.
        mViewModel.comicsChapterContent.observe(this) {
            if ("章节内容获取失败" == it) {
                ToastUtil.show("章节内容获取失败")
            } else {
                if (mChapters != null) {
                    try {
                        if (bean != null) {
                            mChapters[bean.historyChapterNum].content = it
                            saveContent(mChapters[bean.historyChapterNum])
                            setContent(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableLoadMore(true)
            findViewById<SmartRefreshLayout>(R.id.srl_content).finishLoadMore()
        }
    }

    override fun getLightMode(): Boolean {
        return true
    }

    override fun viewModelClass() = BookViewModel::class.java

    val coroutineContext: CoroutineContext
        get() = Dispatchers.IO
    /**
     * Window brightness is a 0–1 fraction, so a 0–255 level is divided by 255: 180 gives about
     * 0.71.
     */
    fun setCurrentScreenBrightness(aimBrightness: Int) {
        val lp = window.attributes
        lp.screenBrightness = aimBrightness / 255f
        window.attributes = lp
    }

    val chapterAdapter: BaseQuickAdapter<Chapter, BaseViewHolder> =
        object : BaseQuickAdapter<Chapter, BaseViewHolder>(R.layout.item_cartoon_chapter, mChapters) {
            override fun convert(baseViewHolder: BaseViewHolder, bean: Chapter) {
                baseViewHolder.setText(R.id.text, bean.title)
                val text: TextView = baseViewHolder.getView(R.id.text)
                // Colors the row at the current chapter index differently from the rest; rows show
                // the right highlight only after the list is redrawn.
                if (baseViewHolder.getAdapterPosition() == this@ReadComicsActivity.bean.historyChapterNum) {
                    text.setTextColor(-0xbe961f)
                } else {
                    text.setTextColor(-0x1)
                }
            }
        }
    var mRunnable: MyRunnable? = null

    /**
     * Posts showAd to the main looper and holds the activity until it runs or onDestroy removes it
     * from mHandler.
     */
    class MyRunnable(var readComicsActivity: ReadComicsActivity) : Runnable {
        override fun run() {
            Handler(Looper.getMainLooper()).post(Runnable {
                readComicsActivity.showAd()
            })
        }
    }

    /**
     * Created without a looper argument, so it binds to the looper of the thread that builds the
     * activity.
     */
    var mHandler = Handler()

    /**
     * Schedules showAd only when ad entry 12 exists, has status 1 and a non-zero delay; 60 seconds
     * becomes a 60000 ms delay.
     */
    fun initRunnable(){
        var ad = AppConfig.getAdData(12)
        if (ad!=null&&ad.status==1&&ad.seconds!=0) {
            mRunnable= MyRunnable(this)
            mHandler.postDelayed(mRunnable!!,(ad.seconds*1000).toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending ad run so it cannot fire after the activity is destroyed.
        if (mHandler!=null&&mRunnable!=null) {
            mHandler.removeCallbacks(mRunnable!!)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    fun showAd() {
        // Cancels any pending run before loading. Each load result below reschedules while the
        // activity is not destroyed, so ads repeat at the configured interval.
        mHandler.removeCallbacks(mRunnable!!)
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId(AppConfig.getAdId(12))
            .setOrientation(1)
            .setUserID("user123")
            .build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            // A load error is only logged, and the next try is scheduled while the activity is
            // alive.
            override fun onError(code: Int, message: String?) {
                LogUtils.e("漫画插屏广告onError code = $code msg = $message")
                if (!isDestroyed) initRunnable()
            }

            override fun onFullScreenVideoAdLoad(mTTFullScreenVideoAd: TTFullScreenVideoAd?) {
            }

            override fun onFullScreenVideoCached() {}
            // The ad is shown and the next one scheduled once it is cached.
            override fun onFullScreenVideoCached(mTTFullScreenVideoAd: TTFullScreenVideoAd?) {
                if (mTTFullScreenVideoAd != null) {
                    mTTFullScreenVideoAd.showFullScreenVideoAd(this@ReadComicsActivity)
                }
                if (!isDestroyed) initRunnable()
            }
        })
    }
}
