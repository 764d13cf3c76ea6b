package app.ui.message.listener

import android.view.View
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MessageFansFragment
import cn.melnoto.main.page.main.user.message.MessageFansViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Handles the follow buttons on each fan row.
 */
class MessageFansChildClickListener(val fragment: MessageFansFragment) : BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.apply {
            // this.adapter is the fragment's adapter, not the parameter. The item must be non-null
            // for a tv_gz or tv_dgz tap.
            val bean = this.adapter?.getItem(position)
            // tv_gz follows the user and tv_dgz unfollows. Taps on other child views are ignored.
            if (view.id==R.id.tv_gz){
                mViewModel.addFollow(bean!!.user_id)
            }else if (view.id==R.id.tv_dgz){
                mViewModel.delFollow(bean!!.user_id)
            }
        }
    }

}
