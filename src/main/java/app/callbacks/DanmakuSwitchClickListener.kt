/*
 * Forwards each click to the info fragment's view model by calling switchDM.
 */
package app.callbacks

import android.view.View
import cn.talroro.VideoInfoFragment

class DanmakuSwitchClickListener(val fragment: VideoInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.mViewModel.switchDM()
    }
}
