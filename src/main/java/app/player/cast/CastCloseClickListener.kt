/*
 * Click handler that asks the fragment's view model to hide the cast fragment.
 */
package app.player.cast

import android.view.View
import cn.talroro.cast.CastDLNAFragment

class CastCloseClickListener(val fragment: CastDLNAFragment) :View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.mViewModel.showHideCastFragment(false)
    }
}
