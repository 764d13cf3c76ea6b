/*
 * On click, requests reward ad code 6 from the detail fragment, then dismisses the given dialog.
 */
package app.callbacks

import android.app.Dialog
import android.view.View
import cn.talroro.VideoDetailFragment

class DialogDismissClickListener(val fragment: VideoDetailFragment, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.loadRewardAd(6)
        dialog.dismiss()
    }
}
