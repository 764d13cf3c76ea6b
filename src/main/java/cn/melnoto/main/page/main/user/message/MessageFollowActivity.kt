/*
 * Shows the follow list for a given user. start sends a logged-out user to login; otherwise it
 * opens this screen with user_id as an extra. initView passes that id to MessageFollowFragment as
 * an argument. The header action toggles edit mode on the view model, and
 * MessageFollowHeadTextObserver reacts to each change of that mode.
 */
package cn.melnoto.main.page.main.user.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.message.listener.MessageFollowHeadTextObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity

class MessageFollowActivity : BaseVmActivity<MessageFollowViewModel>() {
    companion object {
        fun start(context: Context,user_id:Int) {
            if (!AppConfig.isLogin()) {
                LoginActivity.start(context)
                return
            }
            val intent = Intent(context, MessageFollowActivity::class.java)
            intent.putExtra("user_id",user_id)
            context.startActivity(intent)
        }
    }

    override fun viewModelClass(): Class<MessageFollowViewModel> = MessageFollowViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_message_up

    override fun getLightMode(): Boolean = true

    override fun initView() {
        setHeadTitle("关注")
        setHeadTitleColor(R.color.black)
        setBackIsWhite(false)
        // If the extra is missing, the id defaults to 0.
        val userId = getIntent().getIntExtra("user_id",0)
        val followFragment: Fragment = MessageFollowFragment()
        val bundle = Bundle()
        bundle.putInt("user_id",userId)
        followFragment.arguments = bundle
        // After the activity is recreated, the restored fragment already fills the frame, so a
        // second copy is not added.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.frameLayout, followFragment).commit()
        }
    }

    override fun initData() {


    }

    override fun onActionClick() {
        // Passing false as the first argument makes changeCheckMode toggle the current mode,
        // ignoring the second value.
        mViewModel.changeCheckMode(false, false)
    }


    override fun observe() {
        super.observe()
        mViewModel.mCheckMode.observe(this, MessageFollowHeadTextObserver(this))
    }
}
