/*
 * Builds the sharing screen on BaseVmActivity with MainViewModel. initView sets the header and
 * gives the share button to SpreadShareClickListener. initData asks the view model for share info,
 * and observe passes each inviteBean value to SpreadInviteObserver.
 */
package cn.melnoto.main.page.main.spread

import android.widget.TextView

import app.spread.listener.SpreadInviteObserver
import app.spread.listener.SpreadShareClickListener

import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel

import com.welvovel.base.BaseApp
import com.welvovel.base.ui.BaseVmActivity

class SpreadFragment : BaseVmActivity<MainViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_spread
    }

    override fun initView() {
        setHeadTitle("推广")
        setBackIsWhite(true)
        setHeadTitleColor(R.color.text_color)

        findViewById<TextView>(R.id.tv_share).setOnClickListener(SpreadShareClickListener(this))

    }

    override fun initData() {
        // The share info is looked up by the app-wide BaseApp.uniCode. The result does not come
        // back from this call; it arrives later through mViewModel.inviteBean.
        mViewModel.getShareInfo(BaseApp.uniCode)
    }

    override fun observe() {
        mViewModel.inviteBean.observe(this, SpreadInviteObserver(this))
    }

    override fun getLightMode(): Boolean {
        return true
    }

    override val lp: Boolean get() {
        return false
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }
}
