/*
 * Reflects each selected count from the up view model in the delete label and select-all text,
 * then redraws every list row.
 */
package app.ui.message.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import app.util.setTextConcat
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MessageUpFragment

/*
 * 描述   : 设置选中数量
 */
class UpSelectionObserver(private val fragment: MessageUpFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The LiveData must emit an Int; other values fail this cast.
        val num = t as Int
        setTextConcat("删除（", num, '）', fragment.view?.findViewById(R.id.tvSelectCount))
        // With mSize 10, a count of 10 gives "取消全选" and a count of 9 gives "全选".
        if (num >= fragment.mViewModel.mSize) {
            fragment.view?.findViewById<TextView>(R.id.tvSelect)!!.text = "取消全选"
        } else {
            fragment.view?.findViewById<TextView>(R.id.tvSelect)!!.text = "全选"
        }
        fragment.adapter!!.notifyDataSetChanged()
    }

}
