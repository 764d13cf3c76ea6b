/*
 * Observes loaded sub comments, appends them to the matching top comment in the view model's data
 * list, then refreshes that row.
 */
package app.callbacks

import androidx.lifecycle.Observer
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDiscussDetailFragment2
import com.welvovel.base.bean.CommentBean

/**
 * 子评论列表观察者
 */
class VideoDiscussListObserver(private val fragment: VideoDiscussDetailFragment2,private val viewModel: PlayerViewModel):Observer<List<CommentBean>>
{
    override fun onChanged(value: List<CommentBean>?) {
        // Null or empty lists are ignored, and nothing happens while adapter2 is null.
        if (value != null && !value.isEmpty()) {
            // 设置新数据
            //兼容刷新对应位置子评论列表
            if (fragment.adapter2 != null) {
                // fragment.index selects both the data entry and the adapter row. If the data or
                // its sub list is null, the append is skipped but the row is still notified.
                viewModel.dataList.value?.get(fragment.index)?.sub?.addAll(value)
                fragment.adapter2?.notifyItemChanged(fragment.index)
            }
        }
    }

}
