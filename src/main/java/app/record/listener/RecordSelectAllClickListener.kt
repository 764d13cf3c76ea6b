/*
 * Click handler that only forwards to the view model's dealSelectAll; the clicked view is ignored.
 */
package app.record.listener

import android.view.View
import cn.melnoto.main.page.record.RecordActivity

class RecordSelectAllClickListener(val activity: RecordActivity):View.OnClickListener {

    override fun onClick(v: View?) {

        activity.mViewModel.dealSelectAll()

    }
}
