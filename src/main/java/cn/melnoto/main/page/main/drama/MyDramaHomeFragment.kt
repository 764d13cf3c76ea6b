/*
 * Embeds the drama-home widget from DJXHolder in fl_container and passes this fragment's hidden
 * state, pause, resume and visibility hint on to the widget's fragment. The widget is loaded in
 * initView if DJXSdk has started successfully, and it is reloaded on every "user_dj_state_changed"
 * event. widget is null until then, so each override's forwarding call does nothing at that point.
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

class MyDramaHomeFragment(@LayoutRes private val layoutId: Int = R.layout.frag_main_drama2) : BaseVmFragment<MainViewModel>() {
    private var widget: IDJXWidget? = null
    private fun attachWidget() {
        // Every call drops the previous widget reference, and the replace transaction below puts
        // the new fragment in its place.
        widget = DJXHolder.loadDramaHome(null)
        widget?.fragment?.apply {
            // This copies the host's current visibility hint so a newly attached child does not
            // begin in a different visibility state.
            userVisibleHint = this@MyDramaHomeFragment.userVisibleHint
        }
        widget?.let {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.fl_container, it.fragment)
                commitNowAllowingStateLoss()
            }
        }
    }
    override fun getLayoutId() = this.layoutId

    override fun initView() {
        if (DJXSdk.isStartSuccess()) {
            attachWidget()
        }
        // This lets the widget appear, or be rebuilt, after the SDK state changes, even when the
        // start check above failed.
        LiveEventBus.get("user_dj_state_changed", Boolean::class.javaObjectType).observe(this, Observer {
            attachWidget()
        })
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
