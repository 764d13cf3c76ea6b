/*
 * Hosts CollectFragment in the shared container layout and uses a light status bar mode; list,
 * tabs and editing all live in the fragment and CollectViewModel.
 */
package cn.melnoto.main.page.collect

import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmActivity

class CollectActivity : BaseVmActivity<CollectViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.common_container
    }

    override fun initView() {
        // The fragment is only added when the container is empty, so a recreated activity reuses
        // the restored fragment instead of stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.container,CollectFragment()).commit()
        }
    }

    override fun getLightMode(): Boolean {
        return true
    }

    override fun initData() {


    }

    override fun viewModelClass(): Class<CollectViewModel> {
        return CollectViewModel::class.java
    }

    override fun observe() {
        super.observe()
    }
}
