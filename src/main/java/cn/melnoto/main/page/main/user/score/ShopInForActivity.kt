/*
 * Shows a static screen: the layout supplies the content and initView sets the header, so the
 * plain base view model is used and no data is fetched.
 */
package cn.melnoto.main.page.main.user.score

import cn.melnoto.main.R
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.ui.BaseVmActivity

//积分商城兑换说明
class ShopInForActivity(private val lightMode: Boolean = false) :
    BaseVmActivity<BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_common_shop_infor
    }

    override fun getLightMode(): Boolean {
        // Returns the constructor flag, which is false unless a caller passes true.
        return lightMode
    }

    override fun initView() {
        setBackIsWhite(false)
        setHeadTitle("\u79ef\u5206\u5546\u57ce\u5151\u6362\u8bf4\u660e")
        setHeadTitleColor(R.color.black)
    }

    override fun viewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    /**
     * Left empty because the screen has nothing to load.
     */
    override fun initData() {

    }
}
