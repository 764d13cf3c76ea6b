/*
 * Selects tab 3 on click; if it is not already current, it swaps the selection and then asks the
 * user fragment to set up its ad.
 */
package app.ui.listener

import android.view.View
import cn.melnoto.main.page.main.MainActivity

class MainUserTabListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.selIndex != 3) {
            activity.cancelSel()
            activity.selIndex = 3
            activity.sel()
            activity.mUserFragment.initAd()
        }
    }
}
