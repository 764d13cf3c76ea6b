package cn.melnoto.main.page.main.home

import cn.melnoto.main.page.main.home.bean.HomeBannerBean
import cn.melnoto.main.page.main.home.bean.NowBannerImg
import com.youth.banner.listener.OnPageChangeListener

/**
 * Hands the shown slide's image to the home page (nowBannerImg), which blurs it into the header
 * background while this page's tab is selected.
 */
class HomeBannerPageListener(private val fragment: HomeChild22Fragment, private val item: HomeBannerBean) :
    OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val slide = item.banner?.getOrNull(position) ?: return
        fragment.mViewModel.setNowBannerImg(NowBannerImg(slide.vod_pic_slide ?: "", fragment.type_index))
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
