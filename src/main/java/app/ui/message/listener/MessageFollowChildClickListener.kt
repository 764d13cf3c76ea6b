package app.ui.message.listener

import android.view.View
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.message.MessageFollowFragment
import cn.melnoto.main.page.main.user.message.MessageFollowViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageFollowChildClickListener(val fragment: MessageFollowFragment) : BaseQuickAdapter.OnItemChildClickListener{
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.apply {
            // this.adapter is the fragment's adapter, not the parameter. The item must be non-null
            // for a tv_gz or tv_dgz tap.
            val bean = this.adapter?.getItem(position)
            // Only tv_gz and tv_dgz taps act. Other child views are ignored.
            if (view.id==R.id.tv_gz){
                mViewModel.delFollow(bean!!.fans_id)
            }else if (view.id==R.id.tv_dgz){
                mViewModel.delFollow(bean!!.fans_id)
            }
        }
    }

}
