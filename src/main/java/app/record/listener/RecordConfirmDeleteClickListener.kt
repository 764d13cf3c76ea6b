/*
 * Click handler that only asks the record screen to show its confirmation dialog; the clicked view
 * is ignored.
 */
package app.record.listener

import android.view.View
import cn.melnoto.main.page.record.RecordActivity

class RecordConfirmDeleteClickListener(private val activity: RecordActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        activity.showConfirmDialog()

    }
}
