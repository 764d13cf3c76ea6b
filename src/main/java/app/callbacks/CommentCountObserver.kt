/*
 * Writes the comment count of each new detail bean into the comment_num view, leaving it blank
 * when the count is zero or less.
 */
package app.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoInfoFragment
import com.welvovel.base.bean.VodBean

class CommentCountObserver(val fragment: VideoInfoFragment) : Observer<VodBean?> {
    override fun onChanged(bean: VodBean?) {
        // The detail is cleared (null) while an automatic source search runs.
        if (bean == null) return
        if (bean.comment_num > 0) {
            // Counts over 999 get a trailing plus, so 1200 shows "1200+" while 42 shows "42".
            fragment.view?.findViewById<TextView>(R.id.comment_num)!!.text = "" + bean.comment_num + if (bean.comment_num > 999) "+" else ""
        } else {
            fragment.view?.findViewById<TextView>(R.id.comment_num)!!.text = ""
        }
    }
}
