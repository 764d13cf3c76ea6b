/*
 * Shows downloads in two tabs, in progress and finished, backed by AllDownloadViewModel. initView
 * creates both fragments and pairs them with their titles through a CommonTabAdapter on the pager,
 * then links the TabLayout. It also registers a receiver for the refresh action, and when that
 * broadcast arrives the receiver asks the view model to reload the downloaded list. onDestroy
 * unregisters the receiver and releases the view model only when isNullViewModel is true.
 */
package cn.talroro.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.viewpager.widget.ViewPager
import cn.talroro.R
import com.google.android.material.tabs.TabLayout
import com.welvovel.base.ui.AbsFragment
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.view.wiget.CommonTabAdapter

class AllDownloadActivity: BaseVmActivity<AllDownloadViewModel>() {
    companion object {
        fun start(
            context: Context
        ) {
            context.startActivity( Intent(context, AllDownloadActivity::class.java))
        }
    }
    override fun getLightMode(): Boolean {
        return true
    }
    private lateinit var mDownloadingFragment:DownloadingFragment
    private lateinit var mDownloadedFragment:DownloadedFragment
    /**
     * Titles pair by index with the fragment list built in initView: 下载中 with the downloading
     * fragment and 已下载 with the downloaded fragment.
     */
    private var tabTitles = arrayOf("下载中", "已下载")

    override fun viewModelClass(): Class<AllDownloadViewModel> {
        return AllDownloadViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_download
    }

    override fun initView() {
        setHeadTitleColor(R.color.text_color)
        setHeadTitle("我的下载")
        setBackVisible(true)
        setBackIsWhite(false)
        mDownloadingFragment = DownloadingFragment()
        mDownloadedFragment = DownloadedFragment()
        val fragmentList = arrayListOf<AbsFragment>(mDownloadingFragment,mDownloadedFragment)
        val adapter =  CommonTabAdapter(supportFragmentManager,fragmentList,tabTitles)

        findViewById<ViewPager>(R.id.tab_vp).adapter = adapter
        findViewById<TabLayout>(R.id.tl_down).setupWithViewPager(findViewById<ViewPager>(R.id.tab_vp))

        //注册刷新广播
        val intentFilter = IntentFilter("acton_refresh")
        registerReceiver(receiver, intentFilter)

    }

    /**
     * Set up as a property when the activity is constructed, so it already exists when initView
     * registers it.
     */
    var receiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            // Checked against the same string the filter uses; any other action does nothing.
            if(intent.action == "acton_refresh"){
                mViewModel.reloadDownloadedList()
            }
        }

    }
    override fun initData() {

    }
    override fun onDestroy() {
        super.onDestroy()
        if (isNullViewModel) {
            unregisterReceiver(receiver)
            mViewModel.release()
        }
    }
}
