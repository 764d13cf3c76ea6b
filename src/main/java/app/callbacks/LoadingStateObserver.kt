/*
 * Shows the rl_loading overlay while the flag is true and hides it with GONE otherwise, which also
 * frees its layout space; the fragment must have a view when events arrive.
 */
package app.callbacks

import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoInfoFragment

/**
 * 加载中状态观察者：映射 [VideoInfoFragment] 中的匿名 Observer 对象。
 *
 * @property fragment VideoInfoFragment
 */
class LoadingStateObserver(
    private val fragment: VideoInfoFragment
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
       if (t) {
           fragment.view!!.findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.VISIBLE
       } else {
           fragment.view!!.findViewById<RelativeLayout>(R.id.rl_loading).visibility = View.GONE
       }
    }
}
