/*
 * Embeds the drama-draw widget from DJXHolder in fl_container and passes this fragment's
 * visibility and lifecycle on to the widget's fragment. attachWidget runs in initView only when
 * DJXSdk reports a successful start. It runs again on every "user_dj_state_changed" event, and
 * "home_show_page" events set the widget's hidden state. widget stays null until attachWidget has
 * run, so the safe calls in each forwarding override do nothing before that.
 */
package cn.melnoto.main.page.main.drama

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer

import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.welvovel.base.ui.BaseVmFragment
import com.jeremyliao.liveeventbus.LiveEventBus

class MyDramaDrawFragment(@LayoutRes private val layoutId: Int = R.layout.frag_main_drama) : BaseVmFragment<MainViewModel>() {
    private var widget: IDJXWidget? = null
    private fun attachWidget() {
        // Each call replaces the held widget, and replace below swaps in its fragment, so repeated
        // events leave a single child in the container.
        widget = DJXHolder.loadDramaDraw(null, null,null)
        widget?.fragment?.apply {
            // The new child starts with the host's current visibility hint; later changes come
            // through setUserVisibleHint.
            userVisibleHint = this@MyDramaDrawFragment.userVisibleHint
        }
        widget?.let {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fl_container, it.fragment)
                // The commit runs at once and tolerates saved state, so it also works when called
                // from the event observer.
                commitNowAllowingStateLoss()
            }
        }
    }
    override fun getLayoutId() = this.layoutId

    override fun initView() {
        if (DJXSdk.isStartSuccess()) {
            attachWidget()
        }
        LiveEventBus.get("user_dj_state_changed", Boolean::class.javaObjectType).observe(this, Observer {
            attachWidget()
        })
        LiveEventBus
            .get("home_show_page",Int::class.javaObjectType)
            .observe(this){
                // Any tab other than the drama tab (index 4, MainActivity's ll_2) marks the widget
                // fragment hidden.
                widget?.fragment?.onHiddenChanged(it != 4)
            }
    }

    override fun observe() {

    }

    override fun viewModelClass() = MainViewModel::class.java
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        widget?.fragment?.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        widget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        widget?.fragment?.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        widget?.fragment?.userVisibleHint = isVisibleToUser
    }
}
