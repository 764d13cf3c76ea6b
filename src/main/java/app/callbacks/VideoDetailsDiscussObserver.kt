/*
 * Observer that shows the discussion detail on every change; the string itself is ignored.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.VideoDetailsActivity

//选择评论区点击弹出
class VideoDetailsDiscussObserver(val activity:VideoDetailsActivity):Observer<String>
{
    override fun onChanged(value: String?) {
        activity.showHideDiscussDetail(true)
    }

}
