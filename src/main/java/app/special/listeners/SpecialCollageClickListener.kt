/*
 * On tap, asks the detail view model to toggle the collage state for the id held in
 * activity.isCollageId.
 */
package app.special.listeners

import android.view.View
import cn.melnoto.main.page.videos.zp.SpecialDetailActivity

class SpecialCollageClickListener(val activity: SpecialDetailActivity): View.OnClickListener {
    override fun onClick(p0: View?) {
        activity.mViewModel.toCollage(activity.isCollageId)

    }
}
