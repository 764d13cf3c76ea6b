package cn.melnoto.main.page.main.user

import cn.melnoto.main.R
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.ui.BaseVmActivity

class XyActivity(override val layoutId: Int = R.layout.activity_xy, override val lightMode: Boolean = true) :
    BaseVmActivity<BaseViewModel>() {
    override fun initView() {
        setHeadTitle("协议")
        setHeadTitleColor(R.color.black)
        // Black title and non-white back icon suit the light header set by lightMode = true.
        setBackIsWhite(false)
    }

    override fun initData() {
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }


}
