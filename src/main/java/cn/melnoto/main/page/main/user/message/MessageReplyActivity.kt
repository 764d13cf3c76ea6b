/*
 * Screen that hosts MessageReplyFragment under a header whose right-hand text switches the view
 * model's check mode, while an observer on mCheckMode updates the UI for that mode.
 */
package cn.melnoto.main.page.main.user.message

import app.ui.message.listener.MessageReplyEditObserver
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class MessageReplyActivity : BaseVmActivity<MessageReplyViewModel>(){


    override fun getLightMode(): Boolean = true

    override fun viewModelClass(): Class<MessageReplyViewModel> = MessageReplyViewModel::class.java
    override fun getLayoutId(): Int = R.layout.activity_message_up

    override fun initView() {
        setHeadTitle("回复")
        setHeadTitleColor(R.color.black)
        setHeadRightTextColor(R.color.text_color2)
        setHeadRightText("编辑")
        setBackIsWhite(false)
        // After recreation the FragmentManager restores the fragment itself, so adding only when
        // the container is empty avoids a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction().add(R.id.frameLayout, MessageReplyFragment()).commit()
        }
    }

    override fun initData() {

    }

    override fun observe() {
        super.observe()
        mViewModel.mCheckMode.observe(this, MessageReplyEditObserver(this))
    }


    /**
     * Runs from the header's right text; the resulting mode reaches the screen through the
     * mCheckMode observer registered in observe().
     */
    override fun onActionClick() { // 切换管理模式
        mViewModel.changeCheckMode(
            false,
            false
        )
    }

    companion object{
        const val DEFAULT_MODE = 0
    }
}
