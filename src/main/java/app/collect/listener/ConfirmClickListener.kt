/*
 * Opens the fragment's confirmation dialog on any click and ignores the clicked view.
 */
package app.collect.listener

import android.view.View
import cn.melnoto.main.page.collect.CollectFragment

class ConfirmClickListener(private val fragment: CollectFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.showConfirmDialog()
    }

}
