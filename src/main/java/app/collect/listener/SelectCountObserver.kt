/*
 * Reacts to changes in the selected count by writing it into the delete label, switching the
 * select-all button's text and redrawing the whole list.
 */
package app.collect.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import app.util.setTextConcat
import cn.melnoto.main.R
import cn.melnoto.main.page.collect.CollectFragment

class SelectCountObserver(private val fragment: CollectFragment) : Observer<Int> {

    override fun onChanged(integer: Int?) {
        setTextConcat("删除（", integer, '）', fragment.view?.findViewById(R.id.tvSelectCount))
        // A count at or above mSize, such as 5 of 5, counts as all selected; a null count throws
        // here.
        if (integer!! >= fragment.mViewModel.mSize) {
            fragment.view?.findViewById<TextView>(R.id.tvSelect)!!.text = "取消全选"
        } else {
            fragment.view?.findViewById<TextView>(R.id.tvSelect)!!.text = "全选"
        }
        fragment.adapter!!.notifyDataSetChanged()
    }

}
