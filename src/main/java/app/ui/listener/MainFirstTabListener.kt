/*
 * Selects tab 0 on click: if it is not already current, it clears the old selection, stores 0,
 * then reselects.
 */
package app.ui.listener

import android.view.View
import cn.melnoto.main.page.main.MainActivity

class MainFirstTabListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.selIndex != 0) {
            activity.cancelSel()
            activity.selIndex = 0
            activity.sel()
        }
    }
}
