/*
 * Observes a type id and moves the home ViewPager2 to the page whose vodTypeBean entry has that
 * id.
 */
package app.home.listener

import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.home.HomeFragment

class TabScrollObserver(val fragment: HomeFragment) : Observer<Any> {
    override fun onChanged(t: Any?) {
        val m = t as String?
        for (i in 0 until fragment.mViewModel.vodTypeBean.value!!.size) {
            // When nothing matches, the page stays as it is. The loop does not stop at a match, so
            // if several entries share the id, the last one's index wins.
            if (m == fragment.mViewModel.vodTypeBean.value!![i].type_id) {
                val viewPager = fragment.view!!
                    .findViewById<ViewPager2>(R.id.view_page)
                viewPager.setCurrentItem(i)
            }
        }
    }
}
