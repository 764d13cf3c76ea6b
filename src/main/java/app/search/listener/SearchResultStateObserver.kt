/*
 * Updates the search result fragment's status text and progress bar whenever the observed search
 * state changes. Each state value from SearchViewModel picks a message and whether the progress
 * bar shows. The stopped and complete messages embed the current size of mResultAdapter's data, so
 * the count reflects the results already added when the state arrives.
 */
package app.search.listener

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.search.SearchResultFragment
import cn.melnoto.main.page.search.SearchViewModel

class SearchResultStateObserver(private val fragment: SearchResultFragment) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        with(fragment) {
            // The value is cast to a nullable Int, and null or any value that matches none of the
            // four states leaves the views unchanged.
            when (o as Int?) {
                SearchViewModel.SEARCH_STATE_IDEL -> {
                    (view?.findViewById<View>(R.id.tv_state) as TextView).text = "准备搜索"
                    (view?.findViewById<View>(R.id.progress) as ProgressBar).visibility = View.GONE

                }
                SearchViewModel.SEARCH_STATE_START -> {
                    (view?.findViewById<View>(R.id.tv_state) as TextView).text = "搜索中，已搜索(0)条结果"
                    (view?.findViewById<View>(R.id.progress) as ProgressBar).visibility = View.VISIBLE
                }
                SearchViewModel.SEARCH_STATE_STOPED -> {
                    (view?.findViewById<View>(R.id.tv_state) as TextView).text = "搜索停止，共(${mResultAdapter.data.size})条结果"
                    (view?.findViewById<View>(R.id.progress) as ProgressBar).visibility = View.GONE
                }
                SearchViewModel.SEARCH_STATE_COMPLETE -> {
                    (view?.findViewById<View>(R.id.tv_state) as TextView).text = "搜索完成，共(${mResultAdapter.data.size})条结果"
                    (view?.findViewById<View>(R.id.progress) as ProgressBar).visibility = View.GONE
                }
            }
        }
    }
}
