/*
 * Observer that fills the summary fragment's text views from an emitted VodBean: title, release
 * year, type with area, remarks, actors and content, plus the source tip taken from the view
 * model's mPlayFrom rather than from the bean. The fragment's view must already exist, and both
 * type and player_info must be non-null.
 */
package app.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.SummaryFragment
import com.welvovel.base.bean.VodBean

class SummaryBeanObserver(private val fragment: SummaryFragment) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val bean = it as VodBean
        fragment.requireView().findViewById<TextView>(R.id.tv_title).text = bean.vod_name
        fragment.requireView().findViewById<TextView>(R.id.tv_time).text = "上映时间：${bean.vod_year}"
        fragment.requireView().findViewById<TextView>(R.id.tv_year).text =
            ("类型： ${bean.type!!.type_name}${" | "}${bean.vod_area}")
        fragment.requireView().findViewById<TextView>(R.id.tv_update).text = bean.vod_remarks
        fragment.requireView().findViewById<TextView>(R.id.tv_source).text =
            "上传来源：${fragment.mViewModel.mPlayFrom.player_info!!.tip}"
        fragment.requireView().findViewById<TextView>(R.id.tv_actors).text =
            "演员：${bean.vod_actor}"
        fragment.requireView().findViewById<TextView>(R.id.tv_summary).text = bean.vod_content
    }
}
