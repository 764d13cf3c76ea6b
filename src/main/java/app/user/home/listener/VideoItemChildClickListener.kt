/*
 * Opens the player for the video of a tapped list item and reacts only to the ll_video child. The
 * item comes from MyCommentFragment's adapter by position, and a missing item or a null vod_id
 * does nothing. This repeats the video branch of CommentItemChildClickListener.
 */
package app.user.home.listener

import android.view.View
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.user_home.MyCommentFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoItemChildClickListener(
    private val fragment: MyCommentFragment
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ll_video) {
            val item = fragment.adapter?.getItem(position)
            if (item != null) {
                val vodId = item.vod_id
                if (vodId != null) {
                    PlayerActivityConfig.startBySearchResult(vodId)
                }
            }
        }
    }
}
