/*
 * Page-change callback that only defers to ViewPager2's default page-selection handling.
 */
package cn.melnoto.main.page.main.home

import androidx.viewpager2.widget.ViewPager2

class InitDataPageCallback : ViewPager2.OnPageChangeCallback() {

    public override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
    }
}
