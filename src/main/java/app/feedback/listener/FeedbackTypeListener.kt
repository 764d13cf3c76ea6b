/*
 * Maps the checked radio button's label text to FeedbackActivity.checkType as 0 to 3, in the order
 * listed.
 */
package app.feedback.listener

import android.widget.RadioButton
import android.widget.RadioGroup
import cn.melnoto.main.page.feedback.FeedbackActivity

class FeedbackTypeListener(private val a: FeedbackActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val radioButton = a.findViewById<RadioButton>(checkedId)
        // Matching uses the exact label text, so any other label leaves checkType unchanged.
        when (radioButton.text.toString()) {
            "内容报错" -> a.checkType = 0
            "资源找片" -> a.checkType = 1
            "功能建议" -> a.checkType = 2
            "其他" -> a.checkType = 3
        }
    }
}
