/*
 * Switches the live page to tab 2, and a repeated click on the tab that is already selected does
 * nothing.
 */
package app.home.listener

import android.view.View
import cn.melnoto.main.page.main.home.HomeChild3Fragment

class LiveTab2ClickListener(val fragment: HomeChild3Fragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.selType != 2) {
            fragment.selType = 2
            fragment.setTop()
            // An empty cache triggers a request, while a filled cache is shown directly without
            // one.
            if (fragment.list2.isEmpty()) {
                fragment.mViewModel.getLives(fragment.selType)
            } else {
                fragment.list.clear()
                fragment.list.addAll(fragment.list2)
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }

}
