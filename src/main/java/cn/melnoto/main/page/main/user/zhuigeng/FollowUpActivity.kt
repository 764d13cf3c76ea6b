/*
 * Hosts FollowUpFragment under a light header titled "我的追更" with an "编辑" action on the right. The
 * header's right action and the header's reaction to check mode both go through FollowUpViewModel.
 * The fragment shows the list itself.
 */
package cn.melnoto.main.page.main.user.zhuigeng

import app.user.follow.listener.FollowUpHeadObserver
import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class FollowUpActivity : BaseVmActivity<FollowUpViewModel>() {
    override fun getLayoutId(): Int {
        return (R.layout.activity_follow_up)
    }

    override fun initView() {
        setBackIsWhite(false)
        setHeadTitleColor(R.color.text_color)
        setHeadTitle("我的追更")
        setHeadRightText("编辑")
        setHeadRightTextSize(14f)
        setHeadRightTextColor(R.color.text_color)
        // After a configuration change the fragment manager restores the old fragment into
        // R.id.container, so adding only when the slot is empty keeps one list instead of two
        // stacked copies.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, FollowUpFragment()).commit()
        }
    }

    override fun initData() {

    }

    override fun viewModelClass(): Class<FollowUpViewModel> {
        return (FollowUpViewModel::class.java)

    }

    override fun observe() {
        super.observe()
        // Each new mCheckMode value is passed to FollowUpHeadObserver together with this activity.
        this.mViewModel.mCheckMode.observe(this, FollowUpHeadObserver(this))
    }

    /**
     * Tapping the right header text passes false, false on to the view model's changeCheckMode.
     */
    override fun onActionClick() {
        this.mViewModel.changeCheckMode(false, false)

    }

    override fun getLightMode(): Boolean {
        return true
    }

}
