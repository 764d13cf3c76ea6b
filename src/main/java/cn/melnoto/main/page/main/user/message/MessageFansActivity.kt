/*
 * Hosts a MessageFansFragment for one user id inside the frameLayout container. Opening the screen
 * goes through start, which sends logged-out users to login instead. The header action forwards to
 * the view model's changeCheckMode. FansActivityEditObserver watches that view model's mCheckMode
 * for this activity.
 */
package cn.melnoto.main.page.main.user.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.message.listener.FansActivityEditObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity

class MessageFansActivity : BaseVmActivity<MessageFansViewModel>(){

    companion object{
        /**
         * When not logged in, this opens LoginActivity and returns without launching this screen.
         */
        fun start(context: Context, user_id: Int) {
            if (!AppConfig.isLogin()) {
                LoginActivity.start(context)
                return
            }

            val intent = Intent(context, MessageFansActivity::class.java)
            intent.putExtra("user_id",user_id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_up
    }

    override fun getLightMode(): Boolean {
        return true
    }

    override fun initView() {
        setHeadTitle("粉丝")
        setHeadTitleColor(R.color.black)
        setBackIsWhite(false)
        // A missing extra falls back to 0, and the fragment receives that value under the same
        // "user_id" key.
        val user_id = intent.getIntExtra("user_id",0)
        val fragment: Fragment = MessageFansFragment()
        val bundle = Bundle()
        bundle.putInt("user_id",user_id)
        fragment.arguments = bundle
        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction().add(R.id.frameLayout,fragment).commit()
        }
    }

    override fun initData() {
    }

    override fun onActionClick() {
        // Passes focus false and check false on every header action tap.
        mViewModel.changeCheckMode(false, false)
    }

    override fun observe() {
        super.observe()
        // The observer is bound to this activity's lifecycle, so it only gets updates while the
        // activity is active and is removed when it is destroyed.
        mViewModel.mCheckMode.observe(this, FansActivityEditObserver(this))
    }

    override fun viewModelClass(): Class<MessageFansViewModel> {
        return MessageFansViewModel::class.java
    }
}
