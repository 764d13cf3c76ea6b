/*
 * Clears the FeedbackActivity text field whenever the observed Boolean turns true, and leaves the
 * text unchanged on false.
 */
package app.feedback.listener

import android.widget.EditText
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.feedback.FeedbackActivity

/**
 * 为真时清空输入内容
 */
class FeedbackClearObserver(private val a: FeedbackActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t!!) {
            a.findViewById<EditText>(R.id.et_content).setText("")
        }
    }
}
