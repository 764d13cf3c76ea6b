/*
 * Message hub screen. `initData` asks `MyMessageViewModel` to fetch the message list, and
 * `observe` passes the result to `MyMessageUnreadObserver`. `initView` gives each of the four rows
 * its own click listener, and each listener is built with this activity.
 */
package cn.melnoto.main.page.main.user.message

import android.annotation.SuppressLint
import android.widget.RelativeLayout
import app.ui.message.listener.MyMessageCommentClickListener
import app.ui.message.listener.MyMessageFansClickListener
import app.ui.message.listener.MyMessageSystemClickListener
import app.ui.message.listener.MyMessageUnreadObserver
import app.ui.message.listener.MyMessageUpClickListener
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class MyMessageActivity : BaseVmActivity<MyMessageViewModel>(){
    companion object {
         /**
          * Not read anywhere in this class.
          */
         const val DEFAULT_VALUE = 0
    }


    override fun getLightMode() = true

    override fun viewModelClass() = MyMessageViewModel::class.java

    override fun getLayoutId() = R.layout.activity_my_message

    override fun initData() {
        mViewModel.getData()
    }

    override fun onActionClick() {
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl1).setOnClickListener(MyMessageFansClickListener(this))
        findViewById<RelativeLayout>(R.id.rl2).setOnClickListener(MyMessageCommentClickListener(this))
        findViewById<RelativeLayout>(R.id.rl3).setOnClickListener(MyMessageUpClickListener(this))
        findViewById<RelativeLayout>(R.id.rl4).setOnClickListener(MyMessageSystemClickListener(this))
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        super.observe()
        // The observer is bound to this activity's lifecycle and receives each new `MessageBean`.
        mViewModel.mSystemMessageBeans.observe(this, MyMessageUnreadObserver(this))
    }
}
