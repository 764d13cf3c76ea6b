/*
 * Reports a newly tapped play source to the dialog's listener and closes the dialog; tapping the
 * current index is ignored and playSourceIndex is left unchanged.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlaySourceDialogPortrait
import com.chad.library.adapter.base.BaseQuickAdapter

class PlaySourcePortraitItemClickListener(
    private val dialog: PlaySourceDialogPortrait
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (dialog.playSourceIndex != position) {
            dialog.mListener.onChanged(position)
            dialog.dismiss()
        }
    }
}
