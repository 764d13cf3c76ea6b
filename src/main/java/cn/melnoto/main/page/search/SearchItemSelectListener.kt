/*
 * Handles a tap on a suggestion. It switches the activity from the suggestion list to the pager,
 * records and searches the value, and writes it into the field.
 */
package cn.melnoto.main.page.search

import android.view.View
import cn.melnoto.main.page.search.adapter.PopupWindowCommonAdapter
import kotlinx.android.synthetic.main.activity_search.*

class SearchItemSelectListener(private val activity: SearchActivity) :
    PopupWindowCommonAdapter.OnItemSelectListener {
    override fun onItemClick(position: Int, itemValue: String?) {
        activity.rcy_search.visibility = View.GONE
        activity.viewpager.visibility = View.VISIBLE
        activity.mViewModel.addLocalSearch(itemValue!!)
        activity.mViewModel.startSearch(itemValue)
        activity.et_content.setText(itemValue)
        // Set after setText, so later edits skip suggestion lookups until the field is emptied.
        activity.isSearch=true
    }

}
