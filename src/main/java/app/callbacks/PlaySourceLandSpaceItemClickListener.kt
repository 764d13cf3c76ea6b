/*
 * Handles a tap in the landscape play-source dialog: a different source is recorded in
 * playSourceIndex, the list is refreshed, the listener is told, and the dialog closes.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlaySourceDialogLandSpace
import com.chad.library.adapter.base.BaseQuickAdapter

class PlaySourceLandSpaceItemClickListener(
    private val dialog: PlaySourceDialogLandSpace,
    private val adapter: PlaySourceDialogLandSpace.SelectionAdapter
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Tapping the current source does nothing.
        if (dialog.playSourceIndex != position) {
            dialog.playSourceIndex = position
            this.adapter.notifyDataSetChanged()
            dialog.mListener.onChanged(position)
            dialog.dismiss()
        }
    }
}
