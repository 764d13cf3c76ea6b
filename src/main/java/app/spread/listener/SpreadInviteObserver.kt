/*
 * Fills the spread page from an InviteBean, setting the title, invite count, code, explanation,
 * rule and question texts. It also shows an image that ZxingUtils.createQRImage builds from the
 * invite link. The answer text is split on "$" and rejoined with newlines before display.
 */
package app.spread.listener

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.spread.SpreadFragment
import cn.melnoto.main.util.ZxingUtils
import com.welvovel.base.bean.InviteBean

class SpreadInviteObserver(private val fragment: SpreadFragment) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        // A null value or one that is not an InviteBean throws here.
        val it = data as InviteBean
        fragment.run {
            findViewById<TextView>(R.id.tv_title).text = it.title
            findViewById<TextView>(R.id.tv_count).text =
                StringBuilder("已推广").append(it.invite_num).append('人').toString()
            findViewById<TextView>(R.id.tv_code).text = it.invite_code
            findViewById<TextView>(R.id.tv_explain_title).text = it.explain_title
            findViewById<TextView>(R.id.tv_explain_desc).text = it.explain_desc
            findViewById<TextView>(R.id.tv_rule_title).text = it.rule
            findViewById<TextView>(R.id.tv_rule_desc).text = it.rule_desc
            findViewById<TextView>(R.id.tv_question_title).text = it.question
            val split = it.answer.split("$")
            var s = ""
            // Adds a newline after every piece except the last, so "a$b" becomes "a\nb"; text with
            // no "$" is left as it is.
            for (i in split.indices) {
                val next = split[i]
                s += (if (i == split.size - 1) next else "$next\n")
            }
            findViewById<TextView>(R.id.tv_question_desc).text = s
            // Builds a 200 by 200 bitmap from the link.
            val image = ZxingUtils.createQRImage(it.link, 200, 200, null, "")
            findViewById<ImageView>(R.id.iv_pic).setImageBitmap(image)
        }

    }

}
