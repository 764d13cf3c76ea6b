/*
 * Requests the home video types when told to and none are loaded yet, so a true value with a
 * non-empty list causes no new request.
 */
package app.home.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.home.HomeFragment

class HomeVodTypeObserver(val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val isType = o as Boolean
        if (isType && (fragment.mViewModel.vodTypeBean.value == null || fragment.mViewModel.vodTypeBean.value!!.isEmpty())) {
            fragment.mViewModel.getHomeVodTypeData()
        }
    }
}
