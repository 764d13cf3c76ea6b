/*
 * Renders the sign-in section from observed SignInfoBean data and ignores null emissions. Each
 * emission puts a new four-column GridLayoutManager with ScoreTaskSpanSizeLookup and a new
 * MyAdapter over the bean's list on recycler1. It then shows the day count and switches the sign
 * button between its signed and unsigned look.
 */
package app.scoretask.listeners

import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.ScoreTaskActivity
import cn.melnoto.main.page.main.user.score.ScoreTaskSpanSizeLookup
import com.welvovel.base.bean.SignInfoBean

class SignInfoObserver(
    private val activity: ScoreTaskActivity
) : Observer<SignInfoBean?> {

    override fun onChanged(value: SignInfoBean?) {
        value?.let {
            // The layout manager and adapter are replaced on every emission rather than updated,
            // so the grid shows the latest list even if its length changed.
            val gridLayoutManager = GridLayoutManager(activity, 4)
            gridLayoutManager.spanSizeLookup = ScoreTaskSpanSizeLookup()
            activity.findViewById<RecyclerView>(R.id.recycler1).layoutManager =
                gridLayoutManager
            activity.findViewById<RecyclerView>(R.id.recycler1).adapter =
                ScoreTaskActivity.MyAdapter(it.list)
            activity.findViewById<TextView>(R.id.tv_sign_num).text = it.days.toString()
            // Only an is_sign of 1 counts as signed; any other value, including 0, gives the
            // unsigned label, white text and the main background.
            if (it.is_sign == 1) {
                activity.findViewById<TextView>(R.id.tv_sign)
                    .setBackgroundResource(R.drawable.shape_sign_r13_line)
                activity.findViewById<TextView>(R.id.tv_sign).text = "已签到"
                activity.findViewById<TextView>(R.id.tv_sign)
                    .setTextColor(Color.parseColor("#FF7833"))
            } else {
                activity.findViewById<TextView>(R.id.tv_sign).text = "立即签到"
                activity.findViewById<TextView>(R.id.tv_sign).setTextColor(Color.parseColor("#ffffff"))
                activity.findViewById<TextView>(R.id.tv_sign)
                    .setBackgroundResource(R.drawable.shape_main_r4)
            }

        }
    }
}
