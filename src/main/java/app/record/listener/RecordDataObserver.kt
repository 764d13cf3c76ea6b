/*
 * Pushes each observed history list into the record screen's adapter.
 */
package app.record.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.record.RecordActivity
import com.welvovel.base.bean.VideoHisBean

class RecordDataObserver(private val activity: RecordActivity) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        // A null value passes the cast and goes to setNewData as is; the element type is not
        // checked.
        @Suppress("UNCHECKED_CAST")
        val hisList = data as List<VideoHisBean.HisBean>?

        activity.adapter.setNewData(hisList)

    }
}
