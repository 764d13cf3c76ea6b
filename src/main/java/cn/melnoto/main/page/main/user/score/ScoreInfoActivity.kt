/*
 * Shows the score history in two tabs, income and expense. Each tab is a ScoreInfoFragment created
 * with type 1 or 2 and paged by a ViewPager, and the TabLayout builds its tabs from the adapter
 * titles. A tab listener swaps each tab's default label for a TextView the first time the tab
 * changes state. After that it only restyles the view: selected tabs get 18sp bold text in the
 * main color, and unselected tabs get 16sp normal text in the tab indicator color.
 */
package cn.melnoto.main.page.main.user.score

import android.graphics.Typeface
import android.widget.TextView
import cn.melnoto.main.R
import com.google.android.material.tabs.TabLayout
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.view.wiget.CommonTabAdapter
import kotlinx.android.synthetic.main.activity_score_info.*

class ScoreInfoActivity(
    private val layoutId: Int = R.layout.activity_score_info,
    private val lightMode: Boolean = true
) : BaseVmActivity<ScoreViewModel>() {
    override fun getLayoutId() = layoutId
    override fun getLightMode() = lightMode

    override fun initView() {
        setHeadTitle("积分明细")
        setBackIsWhite(false)
        setHeadTitleColor(R.color.black)

        //initTabLayout
        val tabsTitle = arrayListOf("收入", "支出")//tab名的列表
        //viewPagerFragment
        val fragmentList = ArrayList<ScoreInfoFragment>()//用来装载Fragment的集合
        // Fragment order matches tabsTitle: type 1 goes under "收入" and type 2 under "支出".
        fragmentList.add(ScoreInfoFragment.newInstance(1))
        fragmentList.add(ScoreInfoFragment.newInstance(2))
        //创建viewpager的adapter
        val myViewPagerAdapter = CommonTabAdapter(supportFragmentManager, fragmentList, tabsTitle.toTypedArray<CharSequence>())
        viewpager.adapter = myViewPagerAdapter//kotlin支持直接用控件的id来拿到控件
        //TabLayout加载viewpager
        tablayout.setupWithViewPager(viewpager)

        // The listener is added after setup, so the tab that is already selected is not styled
        // until the selection changes.
        tablayout.addOnTabSelectedListener(onTabSelectedListener)
    }


    // This property is initialized during construction, so it exists before initView uses it.
    val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // On first use the tab has no custom view, so a TextView is created with the tab's
            // text; later calls only restyle that view.
            if (tab.customView == null) {
                val tabView = TextView(mContext)
                tabView.textSize = 18f
                tabView.setTextColor(resources.getColor(R.color.main))
                tabView.text = tab.text
                tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tab.customView = tabView
            } else {
                (tab.customView as TextView?)?.textSize = 18f
                (tab.customView as TextView?)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                (tab.customView as TextView?)?.setTextColor(resources.getColor(R.color.main))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (tab.customView == null) {
                val tabView = TextView(mContext)
                tabView.textSize = 16f
                tabView.setTextColor(resources.getColor(R.color.colorTabNormalIndictor))
                tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tabView.text = tab.text
                tab.customView = tabView
            } else {
                (tab.customView as TextView?)?.textSize = 16f
                (tab.customView as TextView?)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                (tab.customView as TextView?)?.setTextColor(resources.getColor(R.color.colorTabNormalIndictor))
            }
        }

        // Reselecting a tab leaves its style unchanged.
        override fun onTabReselected(tab: TabLayout.Tab) {

        }
    }

    override fun initData() {
    }

    override fun viewModelClass(): Class<ScoreViewModel> = ScoreViewModel::class.java

}
