package app.ui.message.listener

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MyMessageFragment

class MyMessageSelectCountObserver(val fragment: MyMessageFragment) : Observer<Int>{
    override fun onChanged(t: Int?) {
        fragment.apply {
            // The label carries the count, e.g. 删除（3）.
            view!!.findViewById<TextView>(R.id.tvSelectCount).text = "删除（" + t + '）'
            // With mSize 5, a count of 5 shows 取消全选 and 4 shows 全选. A count of 0 with mSize 0 also
            // shows 取消全选.
            if (t!! >=mViewModel.mSize)
                view!!.findViewById<TextView>(R.id.tvSelect).text = "取消全选"
            else
                view!!.findViewById<TextView>(R.id.tvSelect).text = "全选"
            // Redraws every row so the check marks match the new selection.
            adapter!!.notifyDataSetChanged()
        }
    }

}
