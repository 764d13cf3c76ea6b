package app.ui.message.listener

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MyMessageFragment

/**
 * 切换模式
 */
class MyMessageCheckModeObserver(val fragment: MyMessageFragment) : Observer<Boolean>{
    /**
     * The value must be non-null and the fragment view must exist. The rlEdit bar is shown only in
     * check mode.
     */
    override fun onChanged(b: Boolean?) {
        fragment.apply {
            (adapter as MyMessageFragment.MyAdapter).checkMode=(b!!)

            view!!.findViewById<LinearLayout>(R.id.rlEdit).visibility=if (b)View.VISIBLE else View.GONE

        }
    }

}
