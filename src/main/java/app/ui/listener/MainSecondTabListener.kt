/*
 * Selects tab 1 on click: if it is not already current, it clears the old selection, stores 1,
 * then reselects.
 */
package app.ui.listener

import android.view.View
import cn.melnoto.main.page.main.MainActivity

class MainSecondTabListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.selIndex != 1) {
            activity.cancelSel()
            activity.selIndex = 1
            activity.sel()
        }
    }
}
