package app.ui.message.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.message.MessageDetailsActivity
import cn.melnoto.main.page.main.user.message.MyMessageFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.ext.toDateTime

class MyMessageItemClickListener(val fragment: MyMessageFragment): BaseQuickAdapter.OnItemClickListener{
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //进入系统通知详情
        fragment.apply {
            // In check mode a tap only toggles selection and does not open details.
            if ((this.adapter as MyMessageFragment.MyAdapter).checkMode){
                (mViewModel).chooseItem(position)
            }else{
                // Passes id, title, content and a formatted time. add_time is in seconds and is
                // scaled by 1000 to milliseconds.
                startActivity(Intent(mContext,MessageDetailsActivity::class.java).also {
                    // this.adapter is the fragment's adapter. The item must be non-null for the
                    // time extra.
                    val bean = this.adapter?.getItem(position)
                    it.putExtra("id",bean?.id)
                    it.putExtra("title",bean?.title)
                    it.putExtra("content",bean?.content)
                    it.putExtra("time",(bean!!.add_time*1000).toDateTime())
                })
            }
        }
    }

}
