/*
 * Shows the record screen's notice whenever a non-null list arrives; its contents are not read, so
 * even an empty list triggers it.
 */
package app.record.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.record.RecordActivity

class RecordNoticeObserver(val activity: RecordActivity):Observer<Any?> {

    override fun onChanged(data: Any?) {

        val noticeList = data as List<*>?

        if (noticeList != null) {

            activity.showNotice()

        }
    }
}
