/*
 * A full-height side dialog pinned to the top-right, holding a list of seven speed labels. The
 * constructor sets the content view and onCreate sizes the window and attaches the list. The
 * adapter is built lazily on first use and gets a click listener holding both this dialog and the
 * adapter. speedIndex is a public mutable property read on every bind, so changing it and
 * refreshing the adapter moves the highlight.
 */
package cn.talroro

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SpeedItemClickListener
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Playback speed list; the row index is the speed index of the controllers (0 = 3.0X ... 6 = 0.5X,
 * -1 = none chosen yet). Choosing another row reports its index and closes the list.
 */
class SpeedListDialog(context: Context, var speedIndex: Int, val mListener: OnSourceChangedListener) :
    Dialog(context, R.style.PlayListDialogStyle) {

    /**
     * The label order must match the controllers' speed indexes, because a row's position is what
     * is reported as the chosen index.
     */
    private val adapter by lazy {
        SelectionAdapter(mutableListOf("3.0X", "2.0X", "1.5X", "1.25X", "1.0X", "0.75X", "0.5X")).also {
            it.setOnItemClickListener(SpeedItemClickListener(this, it))
        }
    }

    /**
     * The content is set at construction, before onCreate, so the list view already exists when
     * onCreate looks it up.
     */
    init {
        setContentView(R.layout.dialog_play_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = window!!.attributes
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.RIGHT or Gravity.TOP
        window!!.attributes = params
        findViewById<RecyclerView>(R.id.rvSelectWorks).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rvSelectWorks).adapter = adapter
    }

    inner class SelectionAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_play_list, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // With no speed chosen the 1.0X row is marked.
            val selected = if (speedIndex < 0) 4 else speedIndex
            // For example, speedIndex 2 colours the 1.5X row with R.color.main and every other row
            // black, while speedIndex -1 colours the 1.0X row.
            holder.setTextColor(R.id.tv, ColorUtils.getColor(if (holder.layoutPosition == selected) R.color.main else R.color.black))
            holder.setText(R.id.tv, item)
        }
    }
}
