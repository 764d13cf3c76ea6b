/*
 * Hosts MessageUpFragment for the likes screen. The user_id intent extra is passed on as the
 * fragment's "user_id" argument. The header action routes to the view model's changeCheckMode, and
 * mCheckMode changes are handed to UpActivityEditObserver. start sends users who are not logged in
 * to LoginActivity instead of opening this screen.
 */
package cn.melnoto.main.page.main.user.message

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.ui.message.listener.UpActivityEditObserver

import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity

import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity

//点赞消息
class MessageUpActivity : BaseVmActivity<MessageUpViewModel>() {
    override fun viewModelClass(): Class<MessageUpViewModel> = MessageUpViewModel::class.java

    override fun getLightMode(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_message_up

    override fun initView() {
        setHeadTitle("点赞")
        setHeadTitleColor(R.color.black)
        setBackIsWhite(false)
        // Defaults to 0 when the extra is absent.
        val user_id = intent.getIntExtra("user_id", 0)
        var fragment: Fragment = MessageUpFragment()
        val bundle = Bundle()
        bundle.putInt("user_id", user_id)
        fragment.arguments = bundle
        // This uses add, not replace, so a fragment is put into frameLayout only when it
        // holds none yet.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.frameLayout, fragment
                )
                .commit()
        }
    }

    override fun initData() {}

    /**
     * Header action clicks are routed to the view model's check-mode switch.
     */
    override fun onActionClick() {
        mViewModel.changeCheckMode(false, false)
    }

    override fun observe() {
        super.observe()
        mViewModel.run {
            mCheckMode.observe(this@MessageUpActivity, UpActivityEditObserver(this@MessageUpActivity))
        }
    }

    companion object {
        /**
         * Puts user_id under the same "user_id" key that initView reads back.
         */
        fun start(context: Context, user_id: Int) {
            if (!AppConfig.isLogin()) {
                LoginActivity.start(context)
            } else {
                val starter = Intent(context, MessageUpActivity::class.java)
                starter.putExtra("user_id", user_id)
                context.startActivity(starter)
            }

        }
    }
}
