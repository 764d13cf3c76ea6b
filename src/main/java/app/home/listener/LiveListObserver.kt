/*
 * Stores each non-empty list of live entries in the fragment's cache for the status the view model
 * last requested. It shows the list only if that status is still the selected tab.
 */
package app.home.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.home.HomeChild3Fragment
import com.welvovel.base.bean.LivesBean

class LiveListObserver(val fragment: HomeChild3Fragment) : Observer<Any> {
    override fun onChanged(o: Any) {
        @Suppress("UNCHECKED_CAST")
        val result = o as List<LivesBean>
        if (result.isNotEmpty()) {
            // The result is cached under the tab it was fetched for, and shown only while that tab
            // is selected.
            val type = fragment.mViewModel.livesStatus
            // Status values other than 1, 2 or 3 are not cached anywhere.
            if (type == 1) {
                fragment.list1.clear()
                fragment.list1.addAll(result)
            } else if (type == 2) {
                fragment.list2.clear()
                fragment.list2.addAll(result)
            } else if (type == 3) {
                fragment.list3.clear()
                fragment.list3.addAll(result)
            }
            // A reply that arrives after the user has switched tabs fills its cache but leaves the
            // displayed list alone.
            if (type == fragment.selType) {
                fragment.list.clear()
                fragment.list.addAll(result)
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }

}
