/*
 * Starts a search from the typed text on a tap. It saves the text to local history, asks the view
 * model to search, then hides the suggestion list and shows the pager. Empty input does nothing,
 * but spaces alone count as content.
 */
package app.search.listener

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.page.search.SearchActivity
import com.welvovel.base.view.wiget.GestureForbidViewPager

/**
 *
 * @desc : 搜索提交点击事件
 */
class SearchSubmitClickListener(private val activity: SearchActivity): View.OnClickListener {

    override fun onClick(v: View?) {
        val content = activity.findViewById<EditText>(cn.melnoto.main.R.id.et_content).text.toString()
        if (content.isNotEmpty()) {
            activity.mViewModel.addLocalSearch(content)
            activity.mViewModel.startSearch(content)
            // These two lines reverse what SearchListObserver does, which shows the list and hides
            // the pager.
            activity.findViewById<RecyclerView>(cn.melnoto.main.R.id.rcy_search).visibility = View.GONE
            activity.findViewById<GestureForbidViewPager>(cn.melnoto.main.R.id.viewpager).visibility = View.VISIBLE
        }
    }
}
