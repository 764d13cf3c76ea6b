/*
 * Shows a message's title, content and time, read from intent extras, then hands the message id to
 * the view model's initShow.
 */
package cn.melnoto.main.page.main.user.message

import android.widget.TextView
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class MessageDetailsActivity(
    private val layoutId: Int = R.layout.activity_message_details,
    private val lightMode:Boolean = true,
) : BaseVmActivity<MessageDetailsViewModel>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getLightMode(): Boolean {
        return lightMode
    }

    override fun initView() {
        setBackIsWhite(false)
        setHeadTitle("消息详情")
        setHeadTitleColor(R.color.black)

        // A missing extra yields a null string here.
        findViewById<TextView>(R.id.tv_msg_title).text = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tv_msg_content).text = intent.getStringExtra("content")
        findViewById<TextView>(R.id.tv_msg_time).text = intent.getStringExtra("time")

        // A missing "id" extra falls back to 0, which is still passed on.
        mViewModel.initShow(intent.getIntExtra("id",0))
    }

    override fun initData() {

    }

    override fun viewModelClass(): Class<MessageDetailsViewModel> {
        return MessageDetailsViewModel::class.java
    }
}
