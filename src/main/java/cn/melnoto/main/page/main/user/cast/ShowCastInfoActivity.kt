/*
 * Displays a static layout beneath a black header title with no data loading, relying on the plain
 * base view model.
 */
package cn.melnoto.main.page.main.user.cast

import cn.melnoto.main.R
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.ui.BaseVmActivity

/**
 * The defaults are what Android uses, as it instantiates activities without constructor arguments.
 */
class ShowCastInfoActivity(private val layoutId: Int = R.layout.activity_show_cast_info, private val lightMode: Boolean = true) :
    BaseVmActivity<BaseViewModel>() {
    override fun getLayoutId() = layoutId
    override fun getLightMode() = lightMode
    override fun initView() {
        setHeadTitle("电视投屏")
        setHeadTitleColor(R.color.black)
        setBackIsWhite(false)
    }

    override fun initData() {
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }


}
