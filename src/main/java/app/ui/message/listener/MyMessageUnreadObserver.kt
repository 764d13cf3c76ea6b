package app.ui.message.listener

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MyMessageActivity
import com.welvovel.base.bean.MessageBean
import com.welvovel.base.ext.toDateTime

/**
 * Fills the four category rows (fans, comment, up, notice) from one MessageBean.
 */
class MyMessageUnreadObserver(val activity: MyMessageActivity): Observer<MessageBean> {
    override fun onChanged(bean: MessageBean) {
        activity.apply {
            // Badges show only for positive counts. Zero or a negative count hides them.
            findViewById<TextView>(R.id.view_red1).visibility=if (bean.fans.num>0)View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.view_red2).visibility=if (bean.comment.num>0) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.view_red3).visibility=if (bean.up.num>0) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.view_red4).visibility=if (bean.notice.num>0)View.VISIBLE else View.GONE

            // The count text is set even when its badge is hidden.
            findViewById<TextView>(R.id.view_red1).text=bean.fans.num.toString()
            findViewById<TextView>(R.id.view_red2).text=bean.comment.num.toString()
            findViewById<TextView>(R.id.view_red3).text=bean.up.num.toString()
            findViewById<TextView>(R.id.view_red4).text=bean.notice.num.toString()

            findViewById<TextView>(R.id.content1).text=bean.fans.content
            // With an empty nick name the previous comment text is left unchanged.
            if (!TextUtils.isEmpty(bean.comment.user_nick_name)){
                findViewById<TextView>(R.id.content2).text=bean.comment.user_nick_name+" 评论了你："+bean.comment.content
            }
            if (!TextUtils.isEmpty(bean.up.user_nick_name)){
                // Action "up" reads as 赞…评论. Any other action reads as 收藏…片单.
                findViewById<TextView>(R.id.content3).text=bean.up.user_nick_name+" "+(if ("up"==bean.up.action)"赞" else "收藏")+
                        "了你的"+(if ("up"==bean.up.action)"评论" else "片单")
            }

            findViewById<TextView>(R.id.content4).text=bean.notice.content

            // add_time is in seconds, and 0 leaves the old time text. 1000L makes the product
            // Long: 3,000,000 s gives 3,000,000,000 ms, which would overflow Int.
            if (bean.fans.add_time != 0) findViewById<TextView>(R.id.tv_time1).text = (bean.fans.add_time*1000L).toDateTime()
            if (bean.comment.add_time != 0) findViewById<TextView>(R.id.tv_time2).text = (bean.comment.add_time*1000L).toDateTime()
            if (bean.up.add_time != 0) findViewById<TextView>(R.id.tv_time3).text = (bean.up.add_time*1000L).toDateTime()
            if (bean.notice.add_time != 0) findViewById<TextView>(R.id.tv_time4).text = (bean.notice.add_time*1000L).toDateTime()
        }
    }

}
