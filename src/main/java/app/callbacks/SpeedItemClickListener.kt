/*
 * Item click handler for the speed list: tapping the current row does nothing; another row updates
 * speedIndex, notifies mListener, redraws the rows and closes the dialog.
 */
package app.callbacks

import android.view.View
import cn.talroro.SpeedListDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class SpeedItemClickListener(
    private val dialog: SpeedListDialog,
    private val adapter: SpeedListDialog.SelectionAdapter
) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        if (dialog.speedIndex == i) return
        dialog.speedIndex = i
        dialog.mListener.onChanged(dialog.speedIndex)
        // this.adapter is the one given at construction, not the parameter of the same name.
        this.adapter.notifyDataSetChanged()
        dialog.dismiss()
    }

}
