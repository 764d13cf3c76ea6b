/*
 * Shows the continue-watching bar with the video's name when the observed history item is
 * non-null, and hides the bar when it is null.
 */
package app.home.listener

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.home.HomeFragment
import com.welvovel.base.bean.VideoHisBean

class HomeHistoryObserver(private val fragment: HomeFragment) : Observer<VideoHisBean.HisBean?> {

    override fun onChanged(bean: VideoHisBean.HisBean?) {
        if (bean != null) {
            // Each !! throws if the fragment's view is null, so values must arrive while the view
            // exists.
            fragment.view?.findViewById<ConstraintLayout>(R.id.conPlayHis)!!.visibility = View.VISIBLE
            fragment.view?.findViewById<TextView>(R.id.tvHis)!!.text = "继续观看：" + bean.vod_name
        } else {
            fragment.view?.findViewById<ConstraintLayout>(R.id.conPlayHis)!!.visibility = View.GONE
        }
    }

}
