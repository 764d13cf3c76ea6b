/*
 * Closes the detail activity when the bound view is tapped, via finish().
 */
package app.special.listeners

import android.view.View
import cn.melnoto.main.page.videos.zp.SpecialDetailActivity

class SpecialBackClickListener(val activity: SpecialDetailActivity): View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.finish()
    }
}
