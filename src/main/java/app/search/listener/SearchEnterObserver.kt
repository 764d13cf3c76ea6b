/*
 * Fills the search box when a search string is posted. It marks the activity as searching, sets
 * the text with the cursor at its end, hides the keyboard and switches the pager to page 1.
 */
package app.search.listener

import android.widget.EditText
import androidx.lifecycle.Observer
import cn.melnoto.main.page.search.SearchActivity
import com.welvovel.base.ext.hideSoftInput
import com.welvovel.base.view.wiget.GestureForbidViewPager

/**
 *
 * @desc : 搜索入口监听类
 */
class SearchEnterObserver(private val activity: SearchActivity): Observer<Any?> {

    override fun onChanged(t: Any?) {
        val content = t as String?
        activity.isSearch = true
        activity.findViewById<EditText>(cn.melnoto.main.R.id.et_content).setText(content)
        // The cursor lands after the last character, at index 4 for a four-character string; null
        // content leaves the box empty and the index 0.
        activity.findViewById<EditText>(cn.melnoto.main.R.id.et_content).setSelection(
            activity.findViewById<EditText>(cn.melnoto.main.R.id.et_content).text.toString().length
        )
        activity.findViewById<EditText>(cn.melnoto.main.R.id.et_content).hideSoftInput()
        activity.findViewById<GestureForbidViewPager>(cn.melnoto.main.R.id.viewpager).currentItem = 1
    }
}
