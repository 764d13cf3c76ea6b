package cn.talroro.download

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a GridLayoutManager list: edgeSpace outside the first and last column, columnSpace
 * between columns and rowSpace under each row, painted with the given drawable. Full-width rows
 * (headers) get no spacing.
 */
class DividerGridItemDecoration(
    context: Context,
    @DrawableRes drawableRes: Int,
    private val edgeSpace: Int,
    private val rowSpace: Int,
    private val columnSpace: Int
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = manager.spanCount
        if (lp.spanSize >= spanCount) return
        val column = lp.spanIndex
        // Each item's share of the edges and gaps, so all columns keep the same width.
        val total = edgeSpace * 2 + columnSpace * (spanCount - 1)
        val each = total / spanCount
        val left = edgeSpace + column * (columnSpace - each)
        outRect.set(left, 0, each - left, rowSpace)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as? GridLayoutManager.LayoutParams ?: continue
            if (lp.spanSize >= ((parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1)) continue
            // The spacing under the row and beside the item.
            drawable.setBounds(child.left - edgeSpace, child.bottom, child.right + edgeSpace, child.bottom + rowSpace)
            drawable.draw(c)
        }
    }
}
