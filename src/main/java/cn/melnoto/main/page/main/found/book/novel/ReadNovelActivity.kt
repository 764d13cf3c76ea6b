/*
 * Shows a novel one chapter at a time in a scrolling list, with a side drawer of chapter titles
 * and panels for brightness, text size, colour style, night mode and auto-scroll. initView reads
 * the saved Setting, the Book from the intent and the matching site rule, wires up the views and
 * starts the ad timer. initData then loads the book's chapters from the database on an IO
 * coroutine and asks BookViewModel for the current chapter's text. Every navigation path (seek
 * bar, previous and next buttons, load-more, drawer row) sets bean.historyChapterNum first and
 * then requests that chapter. observe receives the text, puts it on the chapter, appends it to
 * adapterList and writes the book and the chapter back to the database.
 */
package cn.melnoto.main.page.main.found.book.novel

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.melnoto.main.R
import cn.melnoto.main.page.main.found.BookViewModel
import cn.melnoto.main.page.main.found.book.Chapter
import cn.melnoto.main.page.main.found.book.book_dp.BookManager
import cn.melnoto.main.page.main.found.book.comics.ReadComicsActivity
import cn.melnoto.main.page.search.searchmanager.Book

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.BookSiteBean
import com.welvovel.base.bean.ReadStyle
import com.welvovel.base.bean.Setting
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReadNovelActivity : BaseVmActivity<BookViewModel>() {
    /**
     * Site entry whose host equals bean.source, picked in initView. It is read with !! on every
     * chapter request, so a book whose source matches no site throws at the first request.
     */
    var bookSiteBean: BookSiteBean? = null
    /**
     * Drawer order: 0 lists mChapters as stored, any other value lists mInvertedOrderChapters.
     */
    var curSortflag = 0
    /**
     * Style icon currently marked selected. Clicks on this same icon are ignored, and
     * selectedStyle unmarks it before marking the new one.
     */
    var ivLastSelectd: ImageView? = null
    var mRunnable: MyRunnable? = null
    var bean = Book()
    var mChapters = ArrayList<Chapter>()
    var mInvertedOrderChapters = ArrayList<Chapter>() // 倒序排列数据
    /**
     * Chapters currently rendered in the reader. The reader adapter holds this same list instance,
     * so clear and add followed by notifyDataSetChanged are enough to redraw it.
     */
    var adapterList = ArrayList<Chapter>()
    val baseQuickAdapter = ReadNovelContentAdapter(R.layout.listview_chapter_content_item, adapterList)
    /**
     * Starts on mChapters; initChapterTitleList swaps its data between mChapters and the reversed
     * copy.
     */
    val mChapterTitleAdapter = ChapterTitleAdapter(R.layout.listview_chapter_title_item, mChapters)
    val chapterDao = BookManager.db.chapterDao()
    val bookDao = BookManager.db.bookDao()
    val mLayoutManager = MyLinearLayoutManager(mContext)
    var mSetting = Setting()
    var mHandler = Handler()
    /**
     * Maps the style's ordinal to a background and word colour pair in mSetting. Ordinal 3 sets a
     * mipmap image as the background, which works because readBgColor is only ever applied through
     * setBackgroundResource. An ordinal outside 0 to 4 leaves both values unchanged.
     */
    private fun changeStyle(readStyle: ReadStyle) {
        when (readStyle.ordinal) {
            0 -> {
                mSetting.readBgColor = R.color.sys_protect_eye_bg
                mSetting.readWordColor = R.color.sys_protect_eye_word
            }
            1 -> {
                mSetting.readBgColor = R.color.sys_common_bg
                mSetting.readWordColor = R.color.sys_common_word
            }
            2 -> {
                mSetting.readBgColor = R.color.sys_blue_deep_bg
                mSetting.readWordColor = R.color.sys_blue_deep_word
            }
            3 -> {
                mSetting.readBgColor = R.mipmap.theme_leather_bg
                mSetting.readWordColor = R.color.sys_leather_word
            }
            4 -> {
                mSetting.readBgColor = R.color.sys_breen_bg
                mSetting.readWordColor = R.color.sys_breen_word
            }
        }
    }

    /**
     * 目录刷新
     */
    private fun initChapterTitleList() {
        // When dayStyle is true the night colours are used. Otherwise the drawer takes the current
        // style's word and background colours.
        if (!mSetting.dayStyle) {
            findViewById<TextView>(R.id.tv_book_list).setTextColor(resources.getColor(mSetting.readWordColor))
            findViewById<TextView>(R.id.tv_chapter_sort).setTextColor(resources.getColor(mSetting.readWordColor))
        } else {
            findViewById<TextView>(R.id.tv_book_list).setTextColor(resources.getColor(R.color.sys_night_word))
            findViewById<TextView>(R.id.tv_chapter_sort)
                .setTextColor(resources.getColor(R.color.sys_night_word))
        }
        if (!mSetting.dayStyle) {
            findViewById<LinearLayout>(R.id.ll_chapter_list_view)
                .setBackgroundResource(mSetting.readBgColor)
        } else {
            findViewById<LinearLayout>(R.id.ll_chapter_list_view)
                .setBackgroundResource(R.color.sys_night_bg)
        }
        // For example, with 10 chapters and historyChapterNum 3, ascending order highlights row 3.
        if (curSortflag == 0) {
            mChapterTitleAdapter.curChapterPosition = bean.historyChapterNum
            mChapterTitleAdapter.setNewData(mChapters)
        } else {
            // Reversed-order row for the current chapter. With 10 chapters and historyChapterNum
            // 3, this highlights row 10 - 1 - 3 = 6 of mInvertedOrderChapters.
            mChapterTitleAdapter.curChapterPosition = mChapters.size - 1 - bean.historyChapterNum
            mChapterTitleAdapter.setNewData(mInvertedOrderChapters)
        }
        // Scrolls the drawer so that the highlighted row is visible.
        findViewById<RecyclerView>(R.id.lv_chapter_list).scrollToPosition(mChapterTitleAdapter.curChapterPosition)
    }

    private fun saveBook() {
        // Runs the DAO update on Dispatchers.IO, through coroutineContext, so the database write
        // stays off the main thread.
        CoroutineScope(coroutineContext).launch {
            bookDao.update(bean)
        }
    }


    private fun saveContent(chapter: Chapter) {
        CoroutineScope(coroutineContext).launch {
            chapterDao.update(chapter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_read_novel
    }

    /**
     * Every CoroutineScope in this class is built from this value, so their blocks run on the IO
     * dispatcher.
     */
    val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun initData() {
        // The DAO query runs on IO, and the result is handed to the Main dispatcher because it
        // touches lists shared with the adapters and the views.
        CoroutineScope(coroutineContext).launch {
            val chapters = chapterDao.getById(bean.id.toString())
            withContext(Dispatchers.Main) {
                mChapters.addAll(chapters)
                // With no stored chapters nothing is requested and the seek bar keeps its
                // defaults. historyChapterNum must be a valid index into the loaded list.
                if (mChapters.isNotEmpty()) {
                    mViewModel.getChapterContentNovel(
                        mChapters[bean.historyChapterNum],
                        bookSiteBean!!.content_rule,
                        false
                    )
                    mViewModel.autoScroll()
                    // Built only after mChapters is filled, so the reversed copy matches it row
                    // for row.
                    mInvertedOrderChapters.addAll(mChapters)
                    mInvertedOrderChapters.reverse()
                    // The maximum is the last index, so progress maps directly to a chapter index.
                    // For example, 10 chapters give a range of 0 to 9.
                    findViewById<SeekBar>(R.id.sb_read_chapter_progress).max = mChapters.size - 1
                    findViewById<SeekBar>(R.id.sb_read_chapter_progress).progress = bean.historyChapterNum
                }
            }
        }
    }

    fun initRunnable() {
        // Checked because showAd calls this again from ad callbacks, which can arrive after the
        // screen has closed.
        if (isDestroyed) return
        val adConfigBean = AppConfig.getAdData(11)
        adConfigBean?.let {
            // The timer is armed only when status is 1 and seconds is non-zero. For example,
            // seconds 30 posts MyRunnable after 30000 ms.
            if (it.status == 1 && it.seconds != 0) {
                mRunnable = MyRunnable(this)
                mHandler.postDelayed(mRunnable!!, (it.seconds * 1000).toLong())
            }
        }
    }

    fun initSetting() {
        //返回
        findViewById<LinearLayout>(R.id.ll_title_back).setOnClickListener {
            // Back first closes the bottom settings panel if it is open, and only leaves the
            // screen when that panel is already hidden.
            if (findViewById<LinearLayout>(R.id.ll_bottom_view2).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.ll_bottom_view2).visibility = View.GONE
            } else {
                onBackPressed()
            }
        }
        //章节进度控制
        findViewById<SeekBar>(R.id.sb_read_chapter_progress).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Progress is used directly as the chapter index. The bar's max is the last index,
                // mChapters.size - 1; the catch only logs an out-of-range lookup.
                bean.historyChapterNum = seekBar!!.progress
                // Clears the reader so that only the chosen chapter is shown once its text
                // arrives.
                adapterList.clear()
                try {
                    if (mChapters != null) {
                        mViewModel.getChapterContentNovel(
                            mChapters[bean.historyChapterNum],
                            bookSiteBean!!.content_rule
                        )
                    }
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        })
        //上一章
        findViewById<TextView>(R.id.tv_last_chapter).setOnClickListener {
            // At index 0 only a toast is shown. Otherwise the reader is cleared and the earlier
            // chapter replaces what was shown.
            if (bean.historyChapterNum <= 0) {
                ToastUtils.showShort("已经到顶了哦！")
            } else {
                bean.historyChapterNum = bean.historyChapterNum - 1
                adapterList.clear()
                mViewModel.getChapterContentNovel(
                    mChapters[bean.historyChapterNum],
                    bookSiteBean!!.content_rule
                )
            }
        }
        //下一章
        findViewById<TextView>(R.id.tv_next_chapter).setOnClickListener {
            // Unlike going back, going forward does not clear adapterList, so the next chapter is
            // appended below the current one.
            if (bean.historyChapterNum == mChapters.size - 1) {
                ToastUtils.showShort("已经到底了哦！")
            } else {
                bean.historyChapterNum = bean.historyChapterNum + 1
                mViewModel.getChapterContentNovel(
                    mChapters[bean.historyChapterNum],
                    bookSiteBean!!.content_rule
                )
            }
        }
        //目录
        findViewById<LinearLayout>(R.id.ll_chapter_list).setOnClickListener { view ->
            initChapterTitleList()
            findViewById<DrawerLayout>(R.id.dl_read_activity).openDrawer(Gravity.START)
            findViewById<RelativeLayout>(R.id.rl_setting1).visibility = View.GONE
        }
        //正序倒序切换
        findViewById<TextView>(R.id.tv_chapter_sort).setOnClickListener {
            // Flips between 0 and 1 and rebuilds the drawer in the new order with the matching
            // highlight.
            curSortflag = if (curSortflag == 0) {
                1
            } else {
                0
            }
            initChapterTitleList()
        }
        //日夜间切换
        if (mSetting.dayStyle) {
            findViewById<ImageView>(R.id.iv_night_and_day).setImageResource(R.mipmap.z4)
            findViewById<TextView>(R.id.tv_night_and_day).text = "日间"
        } else {
            findViewById<ImageView>(R.id.iv_night_and_day).setImageResource(R.mipmap.ao)
            findViewById<TextView>(R.id.tv_night_and_day).text = "夜间"
        }
        findViewById<LinearLayout>(R.id.ll_night_and_day).setOnClickListener {
            // Flips the mode and saves it, then redraws the reader rows and the screen background
            // with the new colours.
            mSetting.dayStyle = !mSetting.dayStyle
            if (mSetting.dayStyle) {
                findViewById<ImageView>(R.id.iv_night_and_day).setImageResource(R.mipmap.z4)
                findViewById<TextView>(R.id.tv_night_and_day).text = "日间"
            } else {
                findViewById<ImageView>(R.id.iv_night_and_day).setImageResource(R.mipmap.ao)
                findViewById<TextView>(R.id.tv_night_and_day).text = "夜间"
            }
            AppConfig.saveSetting(mSetting)
            baseQuickAdapter.notifyDataSetChanged()
            initSettingUi()
        }
        findViewById<LinearLayout>(R.id.ll_setting).setOnClickListener {
            findViewById<LinearLayout>(R.id.ll_bottom_view2).visibility = View.VISIBLE
        }
        findViewById<SeekBar>(R.id.sb_brightness_progress).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are applied. A drag stores the progress, turns off follow-system
                // and deselects the system brightness button.
                if (fromUser) {
                    BrightUtil.setBrightness(
                        this@ReadNovelActivity,
                        BrightUtil.progressToBright(progress)
                    )
                    findViewById<TextView>(R.id.tv_system_brightness).isSelected = false
                    mSetting.brightProgress = progress
                    mSetting.brightFollowSystem = false
                    AppConfig.saveSetting(mSetting)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        findViewById<TextView>(R.id.tv_system_brightness).setOnClickListener {
            findViewById<TextView>(R.id.tv_system_brightness).isSelected =
                !findViewById<TextView>(R.id.tv_system_brightness).isSelected
            // The selected state of the system brightness button is the toggle. Turning it off
            // restores the brightness stored from the last drag.
            if (findViewById<TextView>(R.id.tv_system_brightness).isSelected) {
                BrightUtil.followSystemBright(this@ReadNovelActivity)
                mSetting.brightFollowSystem = true
                AppConfig.saveSetting(mSetting)
            } else {
                BrightUtil.setBrightness(
                    this@ReadNovelActivity,
                    BrightUtil.progressToBright(mSetting.brightProgress)
                )
                mSetting.brightFollowSystem = false
                AppConfig.saveSetting(mSetting)
            }
        }
        // 字体减少
        findViewById<TextView>(R.id.tv_text_size).text = mSetting.readWordSize.toString()
        findViewById<TextView>(R.id.tv_reduce_text_size).setOnClickListener {
            // Lowers the size by 1 only while it is above 1. Raising it works the same way and
            // stops once the size reaches 40. Each change is saved and the reader rows are
            // redrawn.
            if (mSetting.readWordSize > 1) {
                mSetting.readWordSize += -1f
                AppConfig.saveSetting(mSetting)
                findViewById<TextView>(R.id.tv_text_size).text = mSetting.readWordSize.toString()
                baseQuickAdapter.notifyDataSetChanged()
            }
        }
        // 字体变大
        findViewById<TextView>(R.id.tv_increase_text_size).setOnClickListener {
            if (mSetting.readWordSize < 40) {
                mSetting.readWordSize++
                AppConfig.saveSetting(mSetting)
                findViewById<TextView>(R.id.tv_text_size).text = mSetting.readWordSize.toString()
                baseQuickAdapter.notifyDataSetChanged()
            }
        }
        // Marks the icon of the saved style and remembers it, so a click on that icon does
        // nothing.
        when (mSetting.readStyle.ordinal) {
            0 -> {
                findViewById<ImageView>(R.id.iv_protect_eye_style).isSelected = true
                ivLastSelectd = findViewById(R.id.iv_protect_eye_style)
            }
            1 -> {
                findViewById<ImageView>(R.id.iv_common_style).isSelected = true
                ivLastSelectd = findViewById(R.id.iv_common_style)
            }
            2 -> {
                findViewById<ImageView>(R.id.iv_blue_deep_style).isSelected = true
                ivLastSelectd = findViewById(R.id.iv_blue_deep_style)
            }
            3 -> {
                findViewById<ImageView>(R.id.iv_leather_style).isSelected = true
                ivLastSelectd = findViewById(R.id.iv_leather_style)
            }
            4 -> {
                findViewById<ImageView>(R.id.iv_breen_style).isSelected = true
                ivLastSelectd = findViewById(R.id.iv_breen_style)
            }
        }
        findViewById<ImageView>(R.id.iv_common_style).setOnClickListener { view ->
            if (view != ivLastSelectd) {
                selectedStyle(view as ImageView, ReadStyle.common)
            }
        }
        findViewById<ImageView>(R.id.iv_leather_style).setOnClickListener { view ->
            if (view != ivLastSelectd) {
                selectedStyle(view as ImageView, ReadStyle.leather)
            }
        }
        findViewById<ImageView>(R.id.iv_protect_eye_style).setOnClickListener { view ->
            if (view != ivLastSelectd) {
                selectedStyle(view as ImageView, ReadStyle.protectedEye)
            }
        }
        findViewById<ImageView>(R.id.iv_breen_style).setOnClickListener { view ->
            if (view != ivLastSelectd) {
                selectedStyle(view as ImageView, ReadStyle.breen)
            }
        }
        findViewById<ImageView>(R.id.iv_blue_deep_style).setOnClickListener { view ->
            if (view != ivLastSelectd) {
                selectedStyle(view as ImageView, ReadStyle.blueDeep)
            }
        }
        findViewById<TextView>(R.id.tv_auto_scroll).setOnClickListener { view ->
            mViewModel.autoScrollOpening = !mViewModel.autoScrollOpening
            if (mViewModel.autoScrollOpening) mViewModel.autoScroll()
            findViewById<TextView>(R.id.tv_auto_scroll).setSelected(mViewModel.autoScrollOpening)
        }
        // The bar stores speed inverted. For example, a saved speed of 30 shows as progress 70,
        // and dragging to 80 saves a speed of 20.
        findViewById<SeekBar>(R.id.sb_auto_scroll_progress).progress = 100 - mSetting.autoScrollSpeed
        findViewById<SeekBar>(R.id.sb_auto_scroll_progress).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                mSetting.autoScrollSpeed = 100 - progress
                AppConfig.saveSetting(mSetting)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        initSettingUi()
    }

    fun initSettingUi() {
        // Applies the same night-or-style rule as the drawer to the whole screen's background.
        if (!mSetting.dayStyle) {
            findViewById<DrawerLayout>(R.id.dl_read_activity)
                .setBackgroundResource(mSetting.readBgColor)
        } else {
            findViewById<DrawerLayout>(R.id.dl_read_activity)
                .setBackgroundResource(R.color.sys_night_bg)
        }
    }

    override fun viewModelClass(): Class<BookViewModel> {
        return BookViewModel::class.java
    }

    override fun initView() {
        AppConfig.initSetting()
        mSetting = AppConfig.getBookSettingBean()!!
        // The Book arrives as a Serializable extra and is cast directly; a missing extra would
        // throw here.
        bean = intent.getSerializableExtra(ReadComicsActivity.KEY_DATA) as Book
        // Scans every configured site without stopping early, so when several hosts match, the
        // last one wins.
        for (xsSiteBean in AppConfig.getConfigInfo()!!.xs_site_list) {
            if (xsSiteBean.host == bean.source) {
                bookSiteBean = xsSiteBean
            }
        }

        // Pull-down refresh is off. Pulling up past the end loads the next chapter and appends it
        // to the reader.
        findViewById<SmartRefreshLayout>(R.id.srl_content).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.srl_content).setOnLoadMoreListener {
            // The load-more indicator is closed at once, since the chapter text arrives later
            // through observe.
            findViewById<SmartRefreshLayout>(R.id.srl_content).finishLoadMore()
            if (bean.historyChapterNum == mChapters.size - 1) {
                ToastUtils.showShort("已经到底了哦！")
            } else {
                // Guards an empty list. With no chapters, size - 1 is -1, so the bottom check
                // above does not catch that case.
                if (mChapters != null && mChapters.size > 0) {
                    bean.historyChapterNum = bean.historyChapterNum + 1
                    mViewModel.getChapterContentNovel(
                        mChapters[bean.historyChapterNum],
                        bookSiteBean!!.content_rule
                    )
                }
            }
        }
        findViewById<RecyclerView>(R.id.rv_content).layoutManager = mLayoutManager
        findViewById<RecyclerView>(R.id.rv_content).adapter = baseQuickAdapter
        findViewById<RecyclerView>(R.id.lv_chapter_list).layoutManager =
            LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.lv_chapter_list).adapter = mChapterTitleAdapter
        findViewById<RecyclerView>(R.id.rv_content).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag hides the top settings bar.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    findViewById<RelativeLayout>(R.id.rl_setting1).visibility = View.GONE
                }
            }
        })
        // Tapping any reader row stops auto-scroll and toggles the top settings bar. Showing the
        // bar also closes the bottom panel.
        baseQuickAdapter.setOnItemClickListener { adapter, view, i ->
            mViewModel.autoScrollOpening = false
            if (findViewById<RelativeLayout>(R.id.rl_setting1).visibility == View.GONE) {
                findViewById<LinearLayout>(R.id.ll_bottom_view2).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_setting1).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.rl_setting1).visibility = View.GONE
            }
        }
        mChapterTitleAdapter.setOnItemClickListener { adapter, view, i ->
            // The chapter's position in mChapters: its number can skip where the contents page
            // has an entry without a link.
            val number = mChapters.indexOf(adapter.data[i] as Chapter)
            // Tapping the chapter already being read does nothing and leaves the drawer open.
            if (bean.historyChapterNum != number) {
                findViewById<DrawerLayout>(R.id.dl_read_activity).closeDrawer(Gravity.START)
                bean.historyChapterNum = number
                findViewById<SeekBar>(R.id.sb_read_chapter_progress).progress =
                    bean.historyChapterNum
                adapterList.clear()
                mViewModel.getChapterContentNovel(
                    mChapters[bean.historyChapterNum],
                    bookSiteBean!!.content_rule
                )
                // The highlight uses the row index i in whichever order is shown, while
                // historyChapterNum holds the chapter's position in mChapters.
                mChapterTitleAdapter.curChapterPosition = i
            }
        }
        // Setup order matters: initSetting needs mSetting and the views ready, and initRunnable
        // starts the ad timer last.
        baseQuickAdapter.notifyDataSetChanged()
        initSetting()
        initRunnable()
    }

    override fun observe() {
        super.observe()
        mViewModel.novelChapterContent.observe(this) { s ->
            if ("章节内容获取失败" == s) {
                ToastUtil.show("章节内容获取失败")
                return@observe
            }
            if (mChapters != null) {
                try {
                    if (bean != null) {
                        // The content is stored on the Chapter object it was fetched for, the one
                        // that sits in mChapters and adapterList, so the adapter and the chapter DB
                        // row both see it.
                        val chapter =
                            mViewModel.novelContentChapter ?: mChapters[bean.historyChapterNum]
                        chapter.content = s
                        adapterList.add(chapter)
                        //初次加载需要滚到最顶部。
                        if (adapterList.size == 1) {
                            findViewById<RecyclerView>(R.id.rv_content).scrollToPosition(0)
                        }
                        // Saves historyChapterNum with the book and the fetched text with its
                        // chapter, each in its own IO coroutine.
                        saveBook()
                        saveContent(chapter)
                        baseQuickAdapter.notifyDataSetChanged()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mViewModel.notifyUi.observe(this) { aBoolean: Boolean ->
            if (aBoolean) {
                // Each true value nudges the reader content down by 2 pixels.
                findViewById<RecyclerView>(R.id.rv_content).scrollBy(0, 2)
            }
        }
    }

    /**
     * Holds a direct reference to the activity. When the handler fires it, it posts showAd through
     * a main-looper Handler.
     */
    class MyRunnable(var readComicsActivity: ReadNovelActivity) : Runnable {
        override fun run() {
            Handler(Looper.getMainLooper())
                .post { readComicsActivity.showAd() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending timer so that showAd is not called after the screen is gone.
        if (mRunnable != null) {
            mHandler.removeCallbacks(mRunnable!!)
        }
    }

    override fun getLightMode(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the status and navigation bars in sticky immersive mode. The flags are reapplied
        // on every focus change because the system can bring the bars back.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        window.decorView.systemUiVisibility = uiOptions
    }

    fun selectedStyle(curSelected: ImageView, readStyle: ReadStyle) {
        // changeStyle must run before the refresh calls below, so the adapter and the background
        // read the new colours.
        changeStyle(readStyle)
        ivLastSelectd?.isSelected = false
        ivLastSelectd = curSelected
        curSelected.isSelected = true
        mSetting.readStyle = readStyle
        AppConfig.saveSetting(mSetting)
        baseQuickAdapter.notifyDataSetChanged()
        initSettingUi()
    }

    fun showAd() {
        // Drops any other pending run of the same runnable before loading, so only one ad request
        // is active.
        mHandler.removeCallbacks(mRunnable!!)
        val TTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val adSlot = AdSlot.Builder()
            .setCodeId(AppConfig.getAdId(11)) //广告id
            .setOrientation(1)
            .setUserID("user123")
            .build()
        TTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(i: Int, s: String?) {
                LogUtils.e("小说插屏广告onError code = $i msg = $s")
                // On a load error the timer is started again, and the next attempt follows after
                // the configured delay.
                initRunnable()
            }

            override fun onFullScreenVideoAdLoad(TTFullScreenVideoAd: TTFullScreenVideoAd?) {
            }

            override fun onFullScreenVideoCached() {}
            // The ad is shown only from this cached callback, not from onFullScreenVideoAdLoad.
            // After showing it, the timer is restarted, so ads repeat at the configured interval.
            override fun onFullScreenVideoCached(TTFullScreenVideoAd: TTFullScreenVideoAd?) {
                if (isDestroyed) return
                TTFullScreenVideoAd?.showFullScreenVideoAd(this@ReadNovelActivity)
                initRunnable()
            }
        })
    }

    companion object {
        val KEY_DATA = "data"
        /**
         * Packs the book under this class's KEY_DATA and opens the reader from any Context.
         */
        fun start(context: Context, bean: Book) {
            val intent = Intent(context, ReadNovelActivity::class.java)
            intent.putExtra(KEY_DATA, bean)
            context.startActivity(intent)
        }
    }
}
