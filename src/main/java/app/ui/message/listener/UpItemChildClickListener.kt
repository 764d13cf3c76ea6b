/*
 * Opens UserHomeActivity for the user_id of the item whose child view was tapped, read from the
 * fragment's adapter.
 */
package app.ui.message.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.melnoto.main.page.main.user.message.MessageUpFragment
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity

/**
 * 描述   : 子项点击
 */
class UpItemChildClickListener(private val fragment: MessageUpFragment) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //查看用户首页
        val bean =  fragment.adapter?.getItem(position)
        // The !! throws when the adapter is null or returns no item for the position.
        UserHomeActivity.start(fragment.mContext, bean!!.user_id)
    }
}
