/*
 * Handles a tap in the dialog's episode list by storing the new index, reporting it to the
 * dialog's listener, refreshing the list and closing the dialog.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlayListDialog
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 播放列表点击监听器：映射 [cn.talroro.PlayListDialog] 中的匿名 OnItemClickListener 对象。
 *
 * @property dialog 弹出对话框
 * @property adapter 选择列表适配器，需从外部捕获以调用 notifyDataSetChanged()
 */
class PlayListItemClickListener(
    private val dialog: PlayListDialog,
    private val adapter: PlayListDialog.SelectionAdapter
) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // Tapping the item that is already selected does nothing and leaves the dialog open.
        if (dialog.urlIndex != i) {
            dialog.urlIndex = i
            dialog.mListener.onChanged(i)
            adapter.notifyDataSetChanged()
            dialog.dismiss()
        }
    }
}
