/*
 * System notification screen. It sets up the header, hosts a `MyMessageFragment`, and shows an
 * edit state driven by `mCheckMode`. The action button toggles select mode through
 * `changeCheckMode`.
 */
package cn.melnoto.main.page.main.user.message

import app.ui.message.listener.SystemMessageEditObserver
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class SystemMessageActivity : BaseVmActivity<SystemMessageViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLightMode() = true

    override fun viewModelClass() = SystemMessageViewModel::class.java

    override fun getLayoutId() = R.layout.activity_message_up

    override fun initView() {
        setHeadTitle("系统通知")
        setHeadTitleColor(R.color.black)
        setBackIsWhite(false)
        // The check prevents a second fragment from being stacked when the activity is recreated
        // and the saved fragment is restored.
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            supportFragmentManager.beginTransaction().add(R.id.frameLayout, MyMessageFragment()).commit()
        }
    }

    override fun initData() {

    }

    override fun observe() {
        super.observe()
        mViewModel.mCheckMode.observe(this, SystemMessageEditObserver(this))
    }

    override fun onActionClick() {
        // Passing false for `focus` makes `changeCheckMode` flip the current select mode instead
        // of setting it.
        mViewModel.changeCheckMode(false,false)
    }
}
