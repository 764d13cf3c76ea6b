/*
 * Shows the user's film lists in a RecyclerView and switches between browsing and multi-select
 * deletion. initData and lazyLoadData both call getList. observe sends mList, mCheckMode and
 * mCheckCount updates to observer objects built with this activity, which have access to the
 * public adapter and dialog helpers. Tapping a row either marks it through chooseItem or opens
 * FilmDetailsActivity, depending on the adapter's checkMode flag. The header action calls
 * changeCheckMode. Deletion is confirmed through a ComfirmDialogFragment held in a field, which
 * onDestroy may dismiss.
 */
package cn.melnoto.main.page.main.user.film_list

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.film.listener.FilmListAddClickListener
import app.film.listener.FilmListCheckModeObserver
import app.film.listener.FilmListConfirmClickListener
import app.film.listener.FilmListDataObserver
import app.film.listener.FilmListSelectCountObserver
import app.film.listener.SelectAllClickListener

import cn.melnoto.main.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.FilmListBean
import com.welvovel.base.ui.AbsDialogFragment
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.ui.ComfirmDialogFragment

/**
 * 我的片单
 */
class FilmListActivity : BaseVmActivity<FilmListViewModel>() {

    override fun getLayoutId() = R.layout.activity_filmlist

    override fun getLightMode(): Boolean = true

    override fun initData() {
        mViewModel.getList()
    }

    /**
     * Created with the activity and exposed publicly, so the row-click handler and outside callers
     * all work on the same adapter instance.
     */
    val adapter = MyAdapter()
    override fun initView() {
        setHeadTitleColor(R.color.text_color)
        setHeadTitle("我的片单")
        setBackVisible(true)
        setHeadRightText("编辑")
        setHeadRightTextSize(14f)
        setHeadRightTextColor(R.color.text_color_333_50)

        setBackIsWhite(false)

        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = adapter

        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // In check mode a tap only reports the position to the view model. Otherwise it
                // opens the details screen.
                if (this@FilmListActivity.adapter.getCheckMode()) {
                    mViewModel.chooseItem(position)
                } else {
                    val item = this@FilmListActivity.adapter.getItem(position) as FilmListBean?
                    val intent = Intent(this@FilmListActivity, FilmDetailsActivity::class.java)
                    intent.putExtra("detail_id", item?.lists_id.toString())
                    // A missing or empty picture list sends "" rather than null, which satisfies
                    // the non-null assertion in FilmDetailsActivity.initView.
                    intent.putExtra("bg_img", item?.vod_pic?.getOrNull(0) ?: "")
                    startActivity(intent)
                }
            }
        }
        // Shown by the adapter in place of rows whenever the list is empty.
        val emptyView = layoutInflater.inflate(com.welvovel.base.R.layout.base_empty_view, null, false)
        adapter.emptyView = emptyView

        findViewById<TextView>(R.id.tvSelect).setOnClickListener(SelectAllClickListener(this))

        findViewById<TextView>(R.id.tvSelectCount).setOnClickListener(FilmListConfirmClickListener(this))

        findViewById<ImageView>(R.id.add_film).setOnClickListener(FilmListAddClickListener(this))

    }

    /**
     * True only while the activity is neither finishing nor destroyed.
     */
    fun isValidActivity(): Boolean {
        return !isDestroyed && !isFinishing
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getList()
    }

    override fun observe() {
        super.observe()

        mViewModel.apply {
            mList.observe(this@FilmListActivity, FilmListDataObserver(this@FilmListActivity))
            mCheckMode.observe(this@FilmListActivity, FilmListCheckModeObserver(this@FilmListActivity))
            mCheckCount.observe(this@FilmListActivity, FilmListSelectCountObserver(this@FilmListActivity))
        }
    }

    /**
     * Handles taps on the header's right-hand text, which is set to "编辑" in initView.
     */
    override fun onActionClick() {
        mViewModel.changeCheckMode(false, false)
    }

    override fun viewModelClass(): Class<FilmListViewModel> = FilmListViewModel::class.java

    class MyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_film_list) {
        /**
         * Controls whether each row shows its selection indicator. It is changed only through
         * setCheckMode.
         */
        private var checkMode: Boolean = false
        override fun convert(helper: BaseViewHolder, item: Any) {
            val data = item as FilmListBean
            // When there is no picture, any pending or previous Glide load is cleared, so a
            // recycled row does not keep another list's cover.
            if (data.vod_pic.size > 0)
                Glide.with(helper.itemView).load(data.vod_pic?.get(0))
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                    .into(helper.getView<ImageView>(R.id.image))
            else
                Glide.with(helper.itemView).clear(helper.getView<ImageView>(R.id.image))
            helper.setText(R.id.tv_vod_name, data.title)
            helper.setText(R.id.tv_vod_msg, "共${data.total}部")
            val isSel = helper.getView<View>(R.id.is_sel)
            // The indicator appears only in check mode. Its selected state mirrors the item's
            // isChecked flag.
            isSel.visibility = if (checkMode) View.VISIBLE else View.GONE
            isSel.isSelected = data.isChecked
        }

        fun getCheckMode() = checkMode

        /**
         * Rebinds every row after the flag changes so that all indicators appear or disappear
         * together.
         */
        fun setCheckMode(checkMode: Boolean) {

            this.checkMode = checkMode
            notifyDataSetChanged()
        }
    }

    private var confirmDialog: ComfirmDialogFragment? = null

    fun getFragment(): ComfirmDialogFragment? {
        return confirmDialog
    }

    fun setFragment(confirmDialog: ComfirmDialogFragment?) {
        this.confirmDialog = confirmDialog
    }

    /**
     * Builds a new dialog on each call and replaces the stored reference. A freshly built fragment
     * is not yet added, so it is always shown. Only the tv_enter button triggers deletion; other
     * child clicks are ignored.
     */
    fun showConfirmDialog() {

        //提示
        confirmDialog = ComfirmDialogFragment("确定", "取消", "确定要删除吗？")
        if (this.confirmDialog?.isAdded == false) {
            this.confirmDialog?.show(supportFragmentManager, "ComfirmDialogFragment")
        }
        confirmDialog?.setOnChildClickListener(object : AbsDialogFragment.OnChildViewClickListener {
            override fun onClick(id: Int, param: Any?, param2: Any?) {
                when (id) {
                    R.id.tv_enter -> {
                        mViewModel.deleteCheck()
                    }
                }
            }

        })
    }

    companion object {
        val DEFAULT_VALUE = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the stored dialog only when the field is set and isValidActivity returns true.
        if (confirmDialog != null && isValidActivity()) {
            confirmDialog!!.dismiss()
        }
    }

}
