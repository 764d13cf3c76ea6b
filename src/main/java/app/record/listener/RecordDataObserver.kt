package app.record.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.record.RecordActivity

class RecordDataObserver(private val activity: RecordActivity) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        // Null passes straight to setNewData; non-list data throws here.
        val hisList = data as List<*>?

        activity.adapter.setNewData(hisList)

    }
}
