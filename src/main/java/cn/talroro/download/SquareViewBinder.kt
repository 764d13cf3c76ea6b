package cn.talroro.download

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.talroro.R
import com.drakeet.multitype.ItemViewBinder
import java.util.TreeSet

/**
 * Draws a download Square with its state; the view carries the Square as tag for the click
 * listener. Every index shown as queued or cached is added to cachedIndexes.
 */
class SquareViewBinder(val cachedIndexes: TreeSet<Int>) :
    ItemViewBinder<Square, SquareViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_download_square, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Square) {
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(item.click)
        holder.name.text = item.name
        val state = if (item.finished) "已缓存" else if (item.isSelected) "缓存中" else ""
        holder.state.text = state
        holder.state.visibility = if (state.isEmpty()) View.GONE else View.VISIBLE
        if (state.isNotEmpty()) {
            cachedIndexes.add(item.urlIndex)
        }
    }

    class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val name: TextView = rootView.findViewById(R.id.tv_square)
        val state: TextView = rootView.findViewById(R.id.tv_square_state)
    }
}
