/*
 * Selects tab 2 on click: if it is not already current, it clears the old selection, stores 2,
 * then reselects.
 */
package app.ui.listener

import android.view.View
import cn.melnoto.main.page.main.MainActivity

class MainThirdTabListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (activity.selIndex != 2) {
            activity.cancelSel()
            activity.selIndex = 2
            activity.sel()
        }
    }
}
