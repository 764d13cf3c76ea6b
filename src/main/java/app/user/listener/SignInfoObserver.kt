/*
 * Renders sign-in info into the user fragment: the day list adapter, the day count, and the sign
 * button's label and style.
 */
package app.user.listener

import android.graphics.Color
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.UserFragment2
import com.welvovel.base.bean.SignInfoBean

class SignInfoObserver(private val fragment: UserFragment2) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        fragment.apply {
            // A null value leaves every view unchanged.
            if (it != null) {
                view?.findViewById<RecyclerView>(R.id.recycler)!!.adapter =
                    UserFragment2.MyAdapter((it as SignInfoBean).list)
                view?.findViewById<TextView>(R.id.tv_sign_num)!!.text = it.days.toString()
                // With is_sign 1, the button gets the outlined style and a label that
                // SignButtonClickListener does not match, so a later click opens the task page.
                // Any other value restores the label that triggers sign().
                if (it.is_sign == 1) {
                    view?.findViewById<TextView>(R.id.tv_sign)!!.setBackgroundResource(R.drawable.shape_sign_r13_line)
                    view?.findViewById<TextView>(R.id.tv_sign)!!.text = "查看更多"
                    view?.findViewById<TextView>(R.id.tv_sign)!!.setTextColor(Color.parseColor("#FF5E4C"))
                } else {
                    view?.findViewById<TextView>(R.id.tv_sign)!!.text = "立即签到"
                    view?.findViewById<TextView>(R.id.tv_sign)!!.setTextColor(Color.parseColor("#ffffff"))
                    view?.findViewById<TextView>(R.id.tv_sign)!!.setBackgroundResource(R.drawable.shape_sign_r13)
                }
            }
        }
    }
}
