/*
 * Close handler for the summary fragment: asks the fragment's view model to hide the summary.
 */
package app.callbacks

import android.view.View
import cn.talroro.PlayerViewModel
import cn.talroro.SummaryFragment

class SummaryCloseClickListener(private val fragment: SummaryFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.mViewModel.showHideSummaryFragment(false)
    }
}
