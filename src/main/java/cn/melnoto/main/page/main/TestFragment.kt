/*
 * Fragment that plays a fixed remote video as soon as its views are set up, with MainViewModel as
 * its view model.
 */
package cn.melnoto.main.page.main

import cn.melnoto.main.R
import com.welvovel.base.ui.BaseVmFragment
import kotlinx.android.synthetic.main.testfragment.*

class TestFragment(private val layoutId: Int = R.layout.testfragment) : BaseVmFragment<MainViewModel>() {

    // The layout comes from the constructor argument and defaults to testfragment.
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        // The address is hard-coded, so this screen plays the same clip every time.
        video_view.setUrl("https://txmov2.a.kwimgs.com/upic/2023/11/29/15/BMjAyMzExMjkxNTIyMDRfMzgzNzk4NDUyM18xMTgzNzc4NjU5NjhfMF8z_b_Bc114fd54248de2fecbbac11d205e1d7a.mp4")
        video_view.start()
    }

    override fun observe() {
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return  MainViewModel::class.java
    }
}
