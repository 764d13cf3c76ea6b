/*
 * Shows a three-column grid of saved books of one kind (novels or comics, picked by an intent
 * flag) and lets the user open one or bulk-delete several. initData reads the books from the
 * Room-style DAO on the IO dispatcher and hands them to the main thread through mHandler, which
 * refreshes MyAdapter. The header's right action switches edit mode. In edit mode, taps toggle
 * selection and the bottom bar offers select-all and delete. Edit mode and select-all state live
 * in the companion so the nested adapter can read them.
 */
package cn.melnoto.main.page.main.found.book

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.melnoto.main.R
import cn.melnoto.main.page.collect.CollectViewModel
import cn.melnoto.main.page.main.found.book.book_dp.BookManager
import cn.melnoto.main.page.main.found.book.book_dp.dao.BookDao
import cn.melnoto.main.page.main.found.book.comics.ComicsInfoActivity
import cn.melnoto.main.page.main.found.book.novel.NovelInfoActivity
import cn.melnoto.main.page.search.searchmanager.Book

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.ToastUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyBookListActivity : BaseVmActivity<CollectViewModel>() {
    val list = arrayListOf<Book>()
    val adapter: MyAdapter = MyAdapter(list)
    val bDao: BookDao = BookManager.db.bookDao()
    /**
     * Set from the KEY_IS extra in initView; it picks both which books the DAO returns and which
     * detail screen a tap opens.
     */
    var isNovel = true

    /**
     * initData launches its coroutine on this, so the blocking DAO read stays off the main thread.
     */
    val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    override fun initView() {

        isNovel = intent.getBooleanExtra(KEY_IS, true)
        // These flags live in the companion and outlast any one screen, so each new screen starts
        // out of edit mode with nothing marked all-selected.
        isBJ = false
        isAllSel = false

        setHeadBackgroundColor(R.drawable.bg_main_spread)
        setHeadTitleColor(R.color.white)
        setHeadTitle("我的书籍")
        setBackVisible(true)
        setHeadRightText("编辑")
        setHeadRightTextSize(14f)
        setHeadRightTextColor(R.color.white)

        findViewById<TextView>(R.id.sel_all).text = "选择全部"
        findViewById<RecyclerView>(R.id.recycler).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // In edit mode a tap flips that book's mark and rechecks whether every book is now marked;
        // otherwise it opens the novel or comic detail screen for the tapped book.
        adapter.setOnItemClickListener { _, _, i ->
            if (isBJ) {
                list[i].isSelected = !list[i].isSelected
                adapter.notifyItemChanged(i)
                inAllSel()
            }else{
                if (isNovel) {
                    NovelInfoActivity.start(mContext!!, list[i])
                } else {
                    ComicsInfoActivity.start(mContext!!, list[i])
                }
            }

        }

        findViewById<TextView>(R.id.sel_all).setOnClickListener {
            // Every book gets the opposite of the current flag. If isAllSel is false, all books
            // become selected and the label then reads 取消全选.
            for (book in list) {
                book.isSelected = !isAllSel
            }
            isAllSel = !isAllSel
            adapter.notifyDataSetChanged()
            findViewById<TextView>(R.id.sel_all).text = if (isAllSel) "取消全选" else "选择全部"
        }
        findViewById<TextView>(R.id.del).setOnClickListener {
            // The DAO deletes block, so they run on a separate thread. delList then reloads
            // through initData.
            Thread {
                delList()
            }.start()
        }
    }
    fun delList(){
        for (book in list) {
            if (book.isSelected) {
                bDao!!.delete(book)
            }
        }
        initData()
    }

    override fun observe() {
        super.observe()
    }

    override fun onActionClick() {
        // Entering edit mode is refused while the list is empty, but leaving it is always allowed.
        if (!isBJ&&list.size==0){
            ToastUtil.show("暂无数据编辑")
            return
        }
        isBJ = !isBJ
        if (isBJ) {
            setHeadRightText("取消")
            findViewById<LinearLayout>(R.id.ll_bj).visibility = View.VISIBLE
        } else {
            setHeadRightText("编辑")
            findViewById<LinearLayout>(R.id.ll_bj).visibility = View.GONE
        }
    }

    // Message 1 refreshes the list on the main thread after a reload
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1->{
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    override fun initData() {
        // The DAO read runs on the IO dispatcher; the list is rebuilt on the main thread through
        // mHandler, and message 1, queued after it, tells the adapter.
        CoroutineScope(coroutineContext).launch{
            val books = bDao!!.get(isNovel)
            mHandler.post {
                list.clear()
                list.addAll(books)
            }
            var message=Message()
            message.what=1
            mHandler.sendMessage(message)
        }
    }

    /**
     * isAllSel ends true only when no book is unselected, so an empty list also counts as all
     * selected.
     */
    fun inAllSel() {
        isAllSel = true
        for (book in list) {
            if (!book.isSelected) {
                isAllSel=false
            }
        }
        if (isAllSel){
            findViewById<TextView>(R.id.sel_all).text = "取消全选"
        }else{
            findViewById<TextView>(R.id.sel_all).text = "选择全部"
        }
    }

    override fun getLightMode(): Boolean {
        return true
    }

    /**
     * The adapter is built on the activity's own list instance, so clearing and refilling that
     * list changes what it shows. Being a nested class, it reads edit mode from the companion's
     * isBJ.
     */
    class MyAdapter( list: ArrayList<Book>) : BaseQuickAdapter<Book, BaseViewHolder>(R.layout.item_my_book,list) {
        override fun convert(helper: BaseViewHolder, item: Book) {
            Glide.with(helper.itemView).load(item.imgUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(helper.getView<ImageView>(R.id.image))
            helper.getView<View>(R.id.iv_sel).isSelected = item.isSelected
            helper.setText(R.id.tv_name, item.name)
            if (!TextUtils.isEmpty(item.type)){
                // The type is cut at its first "(": "Fantasy(Ongoing)" shows as "Fantasy", and a
                // type with no parenthesis shows whole.
                val end = item.type!!.indexOf("(")
                helper.setText(R.id.tv_type, if (end >= 0) item.type!!.substring(0, end) else item.type)
            }
            // The selection mark shows only in edit mode, so onActionClick's toggle affects rows
            // as they are next bound.
            helper.getView<View>(R.id.iv_sel).visibility= if (isBJ) View.VISIBLE else View.GONE
        }

    }

    override fun viewModelClass(): Class<CollectViewModel> {
        return CollectViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_book_list
    }

    companion object {
        const val KEY_IS = "KEY_IS"

        /**
         * Passes isNovel as the KEY_IS extra, which initView reads back with true as the default.
         */
        fun start(context: Context, isNovel:Boolean) {
            val intent = Intent(context, MyBookListActivity::class.java)
            intent.putExtra(KEY_IS, isNovel)
            context.startActivity(intent)
        }
        /**
         * Companion fields are shared by every instance of this screen and by the adapter.
         */
        var isBJ = false
        var isAllSel=false
    }

}
