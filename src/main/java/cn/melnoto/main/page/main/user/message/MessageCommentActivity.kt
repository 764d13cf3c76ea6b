/*
 * Hosts MessageCommentFragment in frameLayout under a white header. The header action toggles the
 * view model's check mode, and CommentActivityEditObserver reacts to that mode on the activity
 * side.
 */
package cn.melnoto.main.page.main.user.message

import app.ui.message.listener.CommentActivityEditObserver
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class MessageCommentActivity : BaseVmActivity<MessageCommentViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLightMode(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_up
    }

    override fun initView() {
        setHeadTitle("评论")
        setHeadTitleColor(R.color.black)
        setBackIsWhite(false)

        // On recreation the fragment manager restores the existing fragment, so this check stops a
        // second copy being added.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frameLayout, MessageCommentFragment())
                .commit()
        }
    }

    override fun initData() {

    }

    override fun observe() {
        super.observe()
        mViewModel.mCheckMode.observe(this, CommentActivityEditObserver(this))
    }

    override fun onActionClick() {
        // focus false means toggle rather than set.
        mViewModel.changeCheckMode(false, false)
    }

    override fun viewModelClass(): Class<MessageCommentViewModel> {
        return MessageCommentViewModel::class.java
    }

}
