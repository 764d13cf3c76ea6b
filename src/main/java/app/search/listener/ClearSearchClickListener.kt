/*
 * Empties the search box on a tap and sets the activity's isSearch back to false, the reverse of
 * what SearchEnterObserver sets.
 */
package app.search.listener

import android.view.View
import android.widget.EditText
import cn.melnoto.main.page.search.SearchActivity

/**
 *
 * @desc : 清空点击事件类
 */
class ClearSearchClickListener(private val activity: SearchActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<EditText>(cn.melnoto.main.R.id.et_content).setText("")
        activity.isSearch = false
    }
}
