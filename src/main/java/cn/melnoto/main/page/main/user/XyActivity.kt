/*
 * Shows a fixed layout under a titled header; nothing is loaded, so the generic base view model is
 * enough.
 */
package cn.melnoto.main.page.main.user

import cn.melnoto.main.R
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.ui.BaseVmActivity

/**
 * Android creates activities with the no-argument constructor, so these defaults apply.
 */
class XyActivity(private val layoutId: Int = R.layout.activity_xy, private val lightMode: Boolean = true) :
    BaseVmActivity<BaseViewModel>() {
    override fun getLayoutId() = layoutId
    override fun getLightMode() = lightMode
    override fun initView() {
        setHeadTitle("协议")
        setHeadTitleColor(R.color.black)
        setBackIsWhite(false)
    }

    override fun initData() {
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }


}
