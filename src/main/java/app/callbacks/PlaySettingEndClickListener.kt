/*
 * Each tap calls the fragment's showSkipTimeDialog with false as its argument.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlaySettingFragment

class PlaySettingEndClickListener(
    private val fragment: PlaySettingFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showSkipTimeDialog(false)
    }
}
