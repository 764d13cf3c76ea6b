/*
 * Builds a film list from a title, an intro, a row of tags and an ordered list of picked films,
 * and sends it through the view model when the header's right-hand text is tapped. Films are
 * picked in a bottom dialog whose one search field switches it between three views held in
 * isShowList: history while the field is empty, live suggestions while text is typed, and paged
 * search results after the keyboard's search action. getData asks the view model for whichever
 * view is current, and the LiveData observers registered in observe feed the answers back to the
 * adapters. The chosen films sit in the shared companion list, which MyAdapter shows and reorders
 * by drag, and isSel recolours the publish text whenever the title, intro, tags or films change.
 */
package cn.melnoto.main.page.main.user.film_list

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.film.listener.AddFilmClearSearchListener
import app.film.listener.AddFilmConfirmListener
import app.film.listener.AddFilmItemChildClickListener
import app.film.listener.AddFilmItemClickListener
import app.film.listener.AddFilmItemSelectListener
import app.film.listener.AddFilmListObserver
import app.film.listener.AddFilmResultObserver
import app.film.listener.AddFilmShowDialogListener
import app.film.listener.AddFilmTextViewClickListener
import app.film.listener.AddTagClickListener
import app.film.listener.DialogDismissListener
import app.film.listener.FilmDetailObserver
import app.film.listener.FilmItemClickListener
import app.film.listener.FilmListObserver
import app.film.listener.RecyclerRefreshRunnable
import app.film.listener.RemoveTagClickListener
import app.film.listener.SelBeanListObserver
import app.film.listener.SuggestionObserver
import app.film.listener.TagSaveClickListener

import cn.melnoto.main.R
import cn.melnoto.main.page.search.adapter.PopupWindowCommonAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.AddFIlmBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.view.FlowLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.Collections

/**
 * Every constructor parameter has a default, so Kotlin also provides the no-argument constructor
 * the system needs to create the activity; layoutId and lightMode are handed back by the overrides
 * below.
 */
class AddFilmActivity(
    @LayoutRes private val layoutId: Int = R.layout.activity_add_film,
    private val lightMode: Boolean = true
) :
    BaseVmActivity<AddFilmViewModel>() {
    companion object {
        /**
         * Films chosen for the list. As a companion member it is shared by every instance and
         * outlives any one activity; isSel and onActionClick check its size, and MyAdapter's move
         * and remove callbacks change it in place.
         */
        var list: MutableList<AddFIlmBean> = ArrayList()
    }

    /**
     * Callbacks through which the drag helper edits the adapter's data; both take adapter
     * positions.
     */
    interface ItemTouchMoveListener {
        fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
        fun onItemRemove(position: Int): Boolean
    }

    /**
     * 为RecyclerView设置条目可拖拽
     * @param moveListener 需要实现ItemTouchMoveListener这个接口
     */
    class MyItemTouchHelperCallback(private val moveListener: ItemTouchMoveListener) :
        ItemTouchHelper.Callback() {
        companion object {
            const val defaultValue: Int = 0
        }

        /**
         * Rows can be dragged up and down. The left and right swipe flags are declared, but
         * isItemViewSwipeEnabled returns false, so touch never starts a swipe.
         */
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            //拖拽:上下 滑动:左右
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            val swipeFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        /**
         * A row may only trade places with a row of the same view type; otherwise the move is
         * refused and the dragged row stays put. For matching types, dragging row 2 onto row 3
         * asks the listener to swap entries 2 and 3.
         */
        override fun onMove(
            recyclerView: RecyclerView, srcHolder: RecyclerView.ViewHolder,
            targetHolder: RecyclerView.ViewHolder
        ): Boolean {
            return if (srcHolder.itemViewType != targetHolder.itemViewType) false
            else moveListener.onItemMove(srcHolder.adapterPosition, targetHolder.adapterPosition)
        }

        /**
         * Runs when a drag ends: gives the row a white background and full opacity again, then
         * posts RecyclerRefreshRunnable so that it runs after this callback and the helper's own
         * cleanup have returned.
         */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            viewHolder.itemView.setBackgroundColor(Color.WHITE)
            viewHolder.itemView.alpha = 1.0f
            super.clearView(recyclerView, viewHolder)
            recyclerView.post(RecyclerRefreshRunnable(recyclerView))
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        /**
         * A long press anywhere on a row starts the drag, so the row layout needs no drag handle.
         */
        override fun isLongPressDragEnabled(): Boolean = true
        override fun isItemViewSwipeEnabled(): Boolean = false

    }

    var isShowList = 0//显示列表索引 0term,1suggest_list,2result_list
    var dialog: AlertDialog? = null
    var recyclerLog: RecyclerView? = null
    var recycler2: RecyclerView? = null
    var recycler3: RecyclerView? = null
    var refreshLayout: SmartRefreshLayout? = null
    var et_search: EditText? = null
    var tv_ts: TextView? = null
    var mAdapter: BaseQuickAdapter<AddFIlmBean, BaseViewHolder>? = null//搜索历史
    var searchadapther: PopupWindowCommonAdapter? = null//提示词
    var mAdapter2: BaseQuickAdapter<AddFIlmBean, BaseViewHolder>? = null//搜索到的
    /**
     * Created with the activity and used twice: as the adapter of recyclerSelVideo and as the move
     * listener of its drag callback.
     */
    val myAdapter: MyAdapter = MyAdapter()
    /**
     * Tag texts in display order. addTag inserts at index 0, and isSel and onActionClick join the
     * entries with commas.
     */
    var arr = arrayListOf<String>()
    /**
     * Page number of the history view; onLoadMore raises it and onRefresh sets it back to 1.
     */
    var pg = 1
    /**
     * Page number of the search result view; set back to 1 on refresh and on every new search from
     * the keyboard.
     */
    var pg2 = 1
    /**
     * Suggestion words, passed to the suggestion adapter in initDialog.
     */
    val newList: ArrayList<String> = ArrayList()
    override fun getLayoutId() = layoutId

    override fun getLightMode() = lightMode

    override fun viewModelClass(): Class<AddFilmViewModel> = AddFilmViewModel::class.java

    /**
     * With no lists_id the history is fetched: isShowList starts at 0, so getData asks for page pg
     * = 1. Otherwise the view model loads the details of the existing list.
     */
    override fun initData() {
        if (TextUtils.isEmpty(mViewModel.lists_id)) {
            getData()
        } else {
            mViewModel.getDetails()
        }
    }

    override fun initView() {
        setHeadTitleColor(R.color.text_color)
        setHeadTitle("创建片单")
        setBackVisible(true)
        setHeadRightText("发表")
        setHeadRightTextSize(14f)
        setHeadRightTextColor(R.color.text_color_main_50)
        setBackIsWhite(false)
        // The tag input is added here, and addTag inserts every tag at index 0, so this input
        // stays after all the tags.
        val tagInput = View.inflate(this, R.layout.item_film_flowlayout, null)
        tagInput.setOnClickListener(AddTagClickListener(this))
        findViewById<FlowLayout>(R.id.flowLayout).addView(tagInput)
        findViewById<RecyclerView>(R.id.recyclerSelVideo).layoutManager = LinearLayoutManager(this)
        // 创建ItemTouchHelper
        val callback = MyItemTouchHelperCallback(myAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        // 关联RecyclerView
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.recyclerSelVideo))
        findViewById<RecyclerView>(R.id.recyclerSelVideo).adapter = myAdapter
        // Built once and reused, so showDialog only shows it again; it needs listLives and
        // searchresult to hold lists already.
        initDialog()//初始化选择影视dialog
        findViewById<LinearLayout>(R.id.ll_sel_video).setOnClickListener(AddFilmShowDialogListener(this))
        myAdapter.setOnItemChildClickListener(AddFilmItemChildClickListener(this))
        // The intent must carry a lists_id extra, or the !! throws here; an empty value means a
        // new list, which is what initData checks.
        mViewModel.lists_id = intent.getStringExtra("lists_id")!!
        val etTitle = findViewById<EditText>(R.id.et_title)
        // Both watchers only re-run isSel, so the publish text colour follows the fields while
        // they are edited.
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                isSel()
            }

        })
        val etIntro = findViewById<EditText>(R.id.et_intro)
        etIntro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                isSel()
            }

        })
    }

    /**
     * With arr = [b] and the layout showing b and then the input, addTag("a") makes arr = [a, b]
     * and shows a, b, input. The new chip hides its add icon, shows its delete icon, sends taps to
     * AddFilmTextViewClickListener and delete to RemoveTagClickListener, and isSel runs again
     * because the joined tags changed.
     */
    fun addTag(string: String) {
        arr.add(0, string)
        val tag = View.inflate(this@AddFilmActivity, R.layout.item_film_flowlayout, null)
        tag.findViewById<View>(R.id.iv_add).visibility = View.GONE
        tag.findViewById<View>(R.id.iv_delete).visibility = View.VISIBLE
        val textView1 = tag.findViewById<View>(R.id.tv) as TextView
        textView1.text = string
        textView1.setTextColor(-15066598)
        tag.setOnClickListener(AddFilmTextViewClickListener(this, textView1))
        tag.findViewById<View>(R.id.iv_delete).setOnClickListener(RemoveTagClickListener(this, textView1, tag))
        findViewById<FlowLayout>(R.id.flowLayout).addView(tag, 0)//添加到改标签栏并显示在加号之前
        isSel()
    }

    fun initFlowLayout(tags: String) {
        // Because addTag prepends, the tags are added last to first, so "a,b,c" ends up as
        // arr = [a, b, c] and is shown in that order.
        val tagList = tags.split(",")
        // Splitting an empty string gives one empty element, so an empty tags value still adds one
        // blank tag.
        for (tag in tagList.asReversed()) {
            addTag(tag)
        }
    }

    inner class MyAdapter : BaseQuickAdapter<AddFIlmBean, BaseViewHolder>(R.layout.item_add_film),
        ItemTouchMoveListener {
        /**
         * Binds one picked film. The first <em>…</em> pair in vod_name becomes an orange span
         * through Html.fromHtml, the metadata line joins year, type and area with " | ", and
         * tv_index shows the 1-based layout position, so row 0 reads "1". Clicks on tv_video_intro
         * and iv_delete go to the child click listener set in initView.
         */
        override fun convert(holder: BaseViewHolder, item: AddFIlmBean) {
            // 设置数据
            item.let {
                holder.setText(
                    R.id.tv_vod_name, Html.fromHtml(
                        it.vod_name.replaceFirst("</em>", "</span>")
                            .replaceFirst("<em>", "<span style=\"color:#FF7833;\">")
                    )
                )
                holder.setText(
                    R.id.tv_vod_msg,
                    "${it.vod_year} | ${it.type_name} | ${it.vod_area}"
                )
                holder.setText(R.id.tv_vod_msg2, it.vod_remarks)
                holder.setText(R.id.tv_vod_msg3, it.vod_actor)
                holder.setText(R.id.tv_index, "${holder.layoutPosition + 1}")
                Glide.with(holder.itemView)
                    .load(it.vod_pic)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into((holder.getView(R.id.image) as ImageView))
                holder.addOnClickListener(R.id.tv_video_intro)
                holder.addOnClickListener(R.id.iv_delete)
            }
        }


        /**
         * Swaps the two entries in the companion list and moves the row; returning true tells the
         * helper the move took place. notifyItemMoved does not rebind, so the index labels keep
         * their old numbers until the rows are bound again.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            Collections.swap(list, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        /**
         * Drops the film from the companion list and its row, then re-runs isSel because the film
         * count is part of the publish condition.
         */
        override fun onItemRemove(position: Int): Boolean {
            list.removeAt(position)
            notifyItemRemoved(position)
            isSel()
            return true
        }


    }

    /**
     * 0 loads history page pg, 1 asks for suggestions for the current search text, and 2 loads
     * result page pg2 for that text; any other value does nothing.
     */
    fun getData() {
        when (isShowList) {
            0 -> {
                mViewModel.getFlogList(pg)
            }

            1 -> {
                mViewModel.getSearchList(et_search?.text.toString())
            }

            2 -> {
                mViewModel.startSearch(et_search?.text.toString(), pg2)
            }
        }
    }

    fun initDialog() {
        // popFromBottom sets up the window before the content view is set and before the dialog is
        // first shown.
        dialog = AlertDialog.Builder(this, R.style.DefaultDialogStyle).create()
        popFromBottom(dialog!!)
        val view2 = View.inflate(this, R.layout.dialog_sel_video, null)//影视选择框
        view2.findViewById<View>(R.id.tv_sure).setOnClickListener(AddFilmConfirmListener(this))
        view2.findViewById<View>(R.id.iv_delete).setOnClickListener(AddFilmClearSearchListener(this))
        et_search = view2.findViewById<EditText>(R.id.et_search)
        tv_ts = view2.findViewById(R.id.tv_ts)
        refreshLayout = view2.findViewById(R.id.refreshLayout)
        recyclerLog = view2.findViewById<RecyclerView>(R.id.recycler)
        recycler2 = view2.findViewById<RecyclerView>(R.id.recycler2)//相关匹配
        recycler3 = view2.findViewById<RecyclerView>(R.id.recycler3)//影视查询结果
        recyclerLog?.layoutManager = LinearLayoutManager(this)
        recycler2?.layoutManager = LinearLayoutManager(this)
        recycler3?.layoutManager = LinearLayoutManager(this)

        // Both result adapters are built on the lists held by the view model's LiveData, so those
        // values must be non-null here or the !! throws.
        mAdapter = MyAdapterZJ(mViewModel.listLives.value!!)
        searchadapther = PopupWindowCommonAdapter(this, newList)
        recyclerLog?.adapter = mAdapter
        recycler2?.adapter = searchadapther
        mAdapter2 = MyAdapter2(mViewModel.searchresult.value!!)
        recycler3?.adapter = mAdapter2
        // Paging follows the current view. Load more raises pg in history mode or pg2 in result
        // mode and fetches again, and refresh sets that page back to 1; suggestions are never
        // fetched from here. Both spinners finish at once, without waiting for the request.
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(p0: RefreshLayout) {
                if (isShowList == 0) pg++ else if (isShowList == 2) pg2++
                if (isShowList != 1) getData()
                p0.finishLoadMore()
            }

            override fun onRefresh(p0: RefreshLayout) {
                if (isShowList == 0) pg = 1 else if (isShowList == 2) pg2 = 1
                p0.setEnableLoadMore(true)
                if (isShowList != 1) getData()
                p0.finishRefresh()
            }

        })
        // The keyboard's search action hides the keyboard, switches to result mode at page 1 and
        // leaves only recycler3 visible. Returning true consumes the action, and any other action
        // returns false so the default handling runs.
        et_search?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (et_search?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(
                        getCurrentFocus()?.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                isShowList = 2
                pg2 = 1
                getData()
                recyclerLog?.visibility = View.GONE
                tv_ts?.visibility = View.GONE
                recycler2?.visibility = View.GONE
                recycler3?.visibility = View.VISIBLE
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Each change to non-empty text switches to suggestion mode and asks for suggestions
        // again. Clearing the field goes back to history mode and shows the history list and tip
        // without fetching them again.
        et_search?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null && !TextUtils.isEmpty(p0.toString()) && p0.toString().isNotEmpty()) {
                    isShowList = 1
                    recyclerLog?.visibility = View.GONE
                    tv_ts?.visibility = View.GONE
                    recycler2?.visibility = View.VISIBLE
                    recycler3?.visibility = View.GONE
                    getData()
                } else {
                    isShowList = 0
                    recyclerLog?.visibility = View.VISIBLE
                    tv_ts?.visibility = View.VISIBLE
                    recycler2?.visibility = View.GONE
                    recycler3?.visibility = View.GONE
                }
            }
        })
        this.dialog?.setView(view2)
        // History rows and result rows get different click listeners, while suggestions use a
        // select listener.
        mAdapter?.setOnItemClickListener(FilmItemClickListener(this))
        searchadapther?.setOnItemSelectListener(AddFilmItemSelectListener(this))
        mAdapter2?.setOnItemClickListener(AddFilmItemClickListener(this))
    }

    /**
     * 显示编辑标签的dialog
     */
    fun showEditTagDialog(checkedTextView: TextView?) {
        val dialog = AlertDialog.Builder(this, R.style.DefaultDialogStyle).create()
        val layout = View.inflate(this, R.layout.dialog_enter2, null)
        val et = layout.findViewById<EditText>(R.id.et)
        dialog.setView(layout)
        layout.findViewById<View>(R.id.tv_sure)
            .setOnClickListener(TagSaveClickListener(et, this, checkedTextView, dialog))
        layout.findViewById<View>(R.id.tv_cancel).setOnClickListener(DialogDismissListener(dialog))
        dialog.show()
    }

    /**
     * 弹框从底部弹出，宽度充满父布局，高度wrap_content
     */
    fun popFromBottom(dialog: Dialog) {
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.decorView?.setPadding(0, 0, 0, 0)
        val attributes = window?.attributes
        attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(attributes)
    }

    /**
     * Does nothing before initDialog has created the dialog; after that it shows the same dialog,
     * with its views and search state as they were left.
     */
    fun showDialog() {
        dialog?.let {
            if (dialog != null) {
                dialog!!.show()
            }
        }
    }

    /**
     * The publish text turns R.color.main only when the title, the intro, the comma-joined tags
     * and the film list are all non-empty; otherwise it stays dimmed. With arr empty, the range
     * 0..-1 is empty, tip stays "" and the text stays dimmed.
     */
    fun isSel() {
        val title = findViewById<EditText>(R.id.et_title).text.toString()
        val intro = findViewById<EditText>(R.id.et_intro).text.toString()
        var tip = ""
        for (index in 0..arr.size - 1) {
            if (index == 0) {
                tip = arr[index]
            } else {
                tip += ",${arr[index]}"
            }
        }
        val flag = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(intro)
                && !TextUtils.isEmpty(tip) && list.size != 0
        setHeadRightTextColor(if (flag) R.color.main else R.color.text_color_main_50)
    }

    /**
     * Checks the same conditions as isSel, in the order title, intro, tags, films, and shows the
     * toast for the first one that fails. Only when all pass does it send the title, the intro and
     * the joined tags, so arr = [a, b] sends "a,b".
     */
    override fun onActionClick() {
        super.onActionClick()
        val title = findViewById<EditText>(R.id.et_title).text.toString()
        val intro = findViewById<EditText>(R.id.et_intro).text.toString()
        var tip = ""
        for (index in 0..arr.size - 1) {
            if (index == 0) {
                tip = arr[index]
            } else {
                tip += ",${arr[index]}"
            }
        }
        if (TextUtils.isEmpty(title)) {
            toast("请输入片单标题")
        } else if (TextUtils.isEmpty(intro)) {
            toast("请输入片单介绍")
        } else if (TextUtils.isEmpty(tip)) {
            toast("请添加片单标签")
        } else if (list.size == 0) {
            toast("请添加影视")
        } else {
            mViewModel.addLists(title, intro, tip)
        }
    }

    /**
     * Connects each view model LiveData to its observer. The observers are tied to this activity's
     * lifecycle, so updates stop once it is destroyed.
     */
    override fun observe() {
        super.observe()
        mViewModel.listLives.observe(this, AddFilmListObserver(this))
        mViewModel.searchlist.observe(this, SuggestionObserver(this))
        mViewModel.searchresult.observe(this, FilmListObserver(this))
        mViewModel.selBeanList.observe(this, SelBeanListObserver(this))
        mViewModel.mFilmDetailBean.observe(this, FilmDetailObserver(this, mViewModel))
        mViewModel.addRecommend.observe(this, AddFilmResultObserver(this))
    }

    /**
     * History rows show a picture with rounded corners, the plain name and remarks, and a
     * selection mark whose visibility follows checkMode and whose selected state mirrors
     * isChecked.
     */
    class MyAdapterZJ(list: MutableList<AddFIlmBean>) :
        BaseQuickAdapter<AddFIlmBean, BaseViewHolder>(
            R.layout.item_record, list
        ) {


        /**
         * Setting the mode rebinds every row, so all the marks appear or vanish together.
         */
        var checkMode = true
            set(value) {
                field = value
                notifyDataSetChanged()
            }//记录是否显示选择标记


        override fun convert(holder: BaseViewHolder, item: AddFIlmBean) {
            item.let {
                Glide.with(holder.itemView)
                    .load(it.vod_pic)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into((holder.getView(R.id.image) as ImageView))
                holder.setText(R.id.tv_vod_name, it.vod_name)
                holder.setText(R.id.tv_vod_msg, it.vod_remarks)
                holder.getView<View>(R.id.is_sel)
                    .setVisibility(if (checkMode) View.VISIBLE else View.GONE)
                holder.getView<View>(R.id.is_sel).isSelected = it.isChecked
            }
        }
    }

    /**
     * Shows search results in the same row layout as MyAdapterZJ, but the name gets the same
     * change from <em> to an orange span as in MyAdapter.
     */
    class MyAdapter2(list: MutableList<AddFIlmBean>) :
        BaseQuickAdapter<AddFIlmBean, BaseViewHolder>(
            R.layout.item_record, list
        ) {


        /**
         * As in MyAdapterZJ, setting this rebinds all rows at once.
         */
        var checkMode = true
            set(value) {
                field = value
                notifyDataSetChanged()
            }//记录是否显示选择标记


        override fun convert(holder: BaseViewHolder, item: AddFIlmBean) {
            item.let {
                Glide.with(holder.itemView)
                    .load(it.vod_pic)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into((holder.getView(R.id.image) as ImageView))
                holder.setText(
                    R.id.tv_vod_name, Html.fromHtml(
                        it.vod_name.replaceFirst("</em>", "</span>")
                            .replaceFirst("<em>", "<span style=\"color:#FF7833;\">")
                    )
                )
                holder.setText(R.id.tv_vod_msg, it.vod_remarks)
                holder.getView<View>(R.id.is_sel)
                    .setVisibility(if (checkMode) View.VISIBLE else View.GONE)
                holder.getView<View>(R.id.is_sel).isSelected = it.isChecked
            }
        }
    }


}
