/*
 * Shows a screen of live tabs: initData asks the view model to load the tab list, observe hands
 * each loaded list to fillTab, and fillTab turns every LiveTabBean into a title plus a
 * LiveMainFragment built from that bean's content string, then binds them to the ViewPager and
 * TabLayout.
 */
package cn.melnoto.main.page.main.found.live

import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import cn.melnoto.main.R
import com.google.android.material.tabs.TabLayout
import com.welvovel.base.bean.LiveTabBean
import com.welvovel.base.ui.AbsFragment
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.view.wiget.CommonTabAdapter

class LiveMainActivity : BaseVmActivity<LiveMainViewModel>() {

    var mList: MutableList<AbsFragment> = mutableListOf()
    var mTitle: MutableList<String> = mutableListOf()
    override fun getLightMode(): Boolean {
        return true
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_live_main
    }

    override fun initData() {
        mViewModel.getLiveTabs()
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
    }

    override fun observe() {
        super.observe()
        mViewModel.tabBean.observe(this) {
            fillTab(it)
        }
    }
    /**
     * Both lists are cleared first so that a repeated emission rebuilds the pages instead of
     * appending to them. The adapter is replaced each time, and setupWithViewPager takes the
     * titles from it, so mTitle and mList must stay index-aligned.
     */
    fun fillTab(tablist: List<LiveTabBean>) {
        mTitle.clear()
        mList.clear()
        for (bean in tablist) {
            mTitle.add(bean.type_name)
            mList.add(
                LiveMainFragment.newInstance(
                    bean.content
                )
            )
        }
        findViewById<ViewPager>(R.id.viewpager).adapter = CommonTabAdapter(supportFragmentManager, mList, mTitle.toTypedArray())
        findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager))
    }
    override fun viewModelClass(): Class<LiveMainViewModel> {
        return LiveMainViewModel::class.java
    }
}
