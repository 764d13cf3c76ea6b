/*
 * Forwards a tap to the fragment's view model to delete the search history; no view is changed
 * here.
 */
package app.search.listener

import android.view.View
import cn.melnoto.main.page.search.SearchHotFragment
import cn.melnoto.main.page.search.SearchViewModel

/**
 *
 * @desc : 清空历史点击事件
 */
class ClearHistoryClickListener(private val fragment: SearchHotFragment): View.OnClickListener{

    override fun onClick(v: View?) {
        fragment.mViewModel.deleteSearchHistory()
    }
}
