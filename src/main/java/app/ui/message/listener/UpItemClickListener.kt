/*
 * Passes taps on the up list to the view model's chooseItem, but only while the fragment's
 * MyAdapter is in check mode; other taps do nothing.
 */
package app.ui.message.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.melnoto.main.page.main.user.message.MessageUpFragment

/*
 * 描述   : 列表点击
 */
class UpItemClickListener(private val fragment: MessageUpFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // checkMode is the flag UpCheckModeObserver writes.
        if ((fragment.adapter as MessageUpFragment.MyAdapter).checkMode) {
            //编辑模式
            fragment.mViewModel.chooseItem(position)
        }
    }
}
