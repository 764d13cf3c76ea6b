package app.ui.message.listener

import android.view.View
import cn.melnoto.main.page.main.user.message.MessageFansFragment
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class MessageFansItemClickListener(val fragment: MessageFansFragment): BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
       fragment.apply {
           // In check mode a tap only toggles selection. Otherwise it opens the user's home page.
           if ((this.adapter as MessageFansFragment.MyAdapter).checkMode){
               mViewModel.chooseItem(position)
           }else{
               // this.adapter is the fragment's adapter. The item must be non-null here.
               val bean = this.adapter?.getItem(position)
               UserHomeActivity.start(mContext, bean!!.user_id)
           }
       }

    }

}
