/*
 * Switches the record screen between normal and edit mode when the observed Boolean changes.
 */
package app.record.listener

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.record.RecordActivity

class RecordEditModeObserver(val activity: RecordActivity):Observer<Any> {

    override fun onChanged(data: Any) {

        // Any value that is not a Boolean throws ClassCastException.
        val mEidtMode = data as Boolean

        activity.adapter.checkMode = mEidtMode

        // The edit bar is shown only in edit mode and removed from layout otherwise.
        activity.findViewById<LinearLayout>(R.id.rlEdit).visibility =
            if (mEidtMode) View.VISIBLE else View.GONE
        // The header shows 取消 while editing and 编辑 otherwise.
        activity.setHeadRightText(if (mEidtMode) "取消" else "编辑")

    }
}
