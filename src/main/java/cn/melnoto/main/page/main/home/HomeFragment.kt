/*
 * Runs the home screen, a tabbed pager whose header changes with the selected tab. initView wires
 * click listeners and bus observers. observe() connects the MainViewModel LiveData to observer
 * classes that take the fragment. Setting isGet to true asks for the type list again. This happens
 * from initView and onHiddenChanged whenever vodTypeBean is null or empty. onTabSelectedListener
 * restyles tabs and picks a background and tint colour by tab position. It also toggles header
 * sections by tab title and, for category tabs, loads stored filter conditions via initType.
 */
package cn.melnoto.main.page.main.home

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.home.listener.AllVideosClickListener
import app.home.listener.ConditionOneClickListener
import app.home.listener.ConditionTwoClickListener
import app.home.listener.DownloadClickListener
import app.home.listener.HomeBannerImageObserver
import app.home.listener.HomeBookListClickListener
import app.home.listener.HomeHistoryObserver
import app.home.listener.HomeSearchClickListener
import app.home.listener.HomeTypeListObserver
import app.home.listener.HomeVodTypeObserver
import app.home.listener.NetworkCheckClickListener
import app.home.listener.RecordClickListener
import app.home.listener.TabScrollObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.main.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.isGranted
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_home.*

class HomeFragment : BaseVmFragment<MainViewModel>() {

    companion object {
        /**
         * Page that onBackPressed returns to; a back press while already on this page is not
         * consumed.
         */
        const val defaultIndex = 0
    }

    // When true, onResume skips reloading watch history; lazyLoadData still loads it.
    var closeConPlayHis: Boolean = false

    // Tab backgrounds picked by tab position modulo 11, so position 13 gives 13 % 11 = 2 and uses
    // bg_home_tab2.
    val list = arrayOf(
        R.drawable.bg_home_tab,
        R.drawable.bg_home_tab1,
        R.drawable.bg_home_tab2,
        R.drawable.bg_home_tab3,
        R.drawable.bg_home_tab4,
        R.drawable.bg_home_tab5,
        R.drawable.bg_home_tab6,
        R.drawable.bg_home_tab7,
        R.drawable.bg_home_tab8,
        R.drawable.bg_home_tab9,
        R.drawable.bg_home_tab10
    )
    // Same length as list and indexed the same way; colours the selected tab text, the search icon
    // tint and to_all. Positions 0 and 10 both map to black.
    val listColor = arrayOf(
        R.color.black,
        R.color.tab_text_color1,
        R.color.tab_text_color2,
        R.color.tab_text_color3,
        R.color.tab_text_color4,
        R.color.tab_text_color5,
        R.color.tab_text_color6,
        R.color.tab_text_color7,
        R.color.tab_text_color8,
        R.color.tab_text_color9,
        R.color.black
    )
    val fragments = arrayListOf<Fragment>()
    val tabTitles = ArrayList<String>()

    // Assigned from the selected tab's text in onTabSelected.
    var typeName: String = ""     //当前分页的名称

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        // "changeTab" bus events are handled by TabScrollObserver for as long as this fragment's
        // lifecycle is active.
        LiveEventBus.get<Any>("changeTab")
            .observe(this, TabScrollObserver(this))
        ll_search.setOnClickListener(HomeSearchClickListener(this))
        iv_download.setOnClickListener(DownloadClickListener(this))
        iv_record.setOnClickListener(RecordClickListener(this))
        to_all.setOnClickListener(AllVideosClickListener(this))
        tv_head_action.setOnClickListener(HomeBookListClickListener(this))

        // isNullOrEmpty treats null and an empty list alike, so either case sets isGet, which
        // HomeVodTypeObserver watches.
        if (mViewModel.vodTypeBean.value.isNullOrEmpty()) {
            //只有在业务数据中不存在的情况下才去刷新
            mViewModel.isGet.value = true
        }
        if (!AppConfig.network) {
            // Unlike the check above, a null list gives false here, so offline with no data yet
            // keeps the panel hidden; only a loaded but empty list shows it.
            if (mViewModel.vodTypeBean.value?.isEmpty() == true) {
                rl_no_network.visibility = View.VISIBLE
            } else {
                rl_no_network.visibility = View.GONE
            }
        } else {
            rl_no_network.visibility = View.GONE
        }
        // The same rule is reapplied on every network event; going online always hides the panel.
        LiveEventBus.get("network", Boolean::class.java).observe(this,Observer { b ->
            if (!b && mViewModel.vodTypeBean.value?.isEmpty() == true) {
                rl_no_network.visibility = View.VISIBLE
            }else{
                rl_no_network.visibility = View.GONE
            }
        })
        rl_no_network.setOnClickListener(NetworkCheckClickListener(this))
    }

    // Stays true until lazyLoadData first runs; until then setUserVisibleHint does not forward
    // visibility to isShowVideo.
    var isOne: Boolean = true

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Cleared before the permission check, so visibility forwarding starts even when the
        // history load below is skipped.
        isOne = false
        if (!isGranted()) return
        // The shared history holder is created only once, on the first load that finds it null.
        if (AppConfig.mVideoHisBean == null) {
            AppConfig.initVideoHis()
        }
        mViewModel.loadHisBean()
    }

    override fun viewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun observe() {
        mViewModel.apply {
            vodTypeBean.observe(this@HomeFragment, HomeTypeListObserver(this@HomeFragment))
            hisBean.observe(this@HomeFragment, HomeHistoryObserver(this@HomeFragment))
            nowBannerImg.observe(this@HomeFragment, HomeBannerImageObserver(this@HomeFragment))
            isGet.observe(this@HomeFragment,HomeVodTypeObserver(this@HomeFragment))
        }
    }

    override fun onBackPressed(): Boolean {
        // The synthetic view lookup can be null when no view exists; returning false leaves the
        // back press to the caller.
        if (view_page == null) {
            return false
        }
        if (view_page.getCurrentItem() == defaultIndex) {
            return false
        } else {
            // Jumps to the first page and consumes the back press, so a second back press falls
            // through.
            view_page.setCurrentItem(defaultIndex)
            return true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            // Repeats the initView retry when the fragment is shown again, so a failed first fetch
            // gets another attempt.
            if(mViewModel.vodTypeBean.value.isNullOrEmpty()){
                mViewModel.isGet.value = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!closeConPlayHis) {
            mViewModel.loadHisBean()
        }
    }

    // Unlike onResume, this does not check closeConPlayHis.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isOne) {
            mViewModel.isShowVideo.value = isVisibleToUser
        }
    }

    // Selected tabs get 22sp bold text in the positional colour; unselected tabs get 18sp normal
    // rank_gray. The first time a tab is styled, a TextView is built from tab.text and installed
    // as its custom view; later calls restyle that same view.
    val onTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (tab.customView == null) {
                val textView = TextView(activity)
                textView.textSize = 18f
                textView.setTextColor(resources.getColor(R.color.rank_gray))
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView.text = tab.text
                tab.customView = textView
            } else {
                val textView = tab.customView as TextView?
                textView?.textSize = 18f
                textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                textView?.setTextColor(resources.getColor(R.color.rank_gray))
            }

        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            if (tab.customView == null) {
                val textView = TextView(activity)
                textView.textSize = 22f
                textView.text = tab.text
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tab.customView = textView
                textView.setTextColor(resources.getColor(listColor[tab.position % listColor.size]))
            } else {
                val textView = tab.customView as TextView?
                textView?.textSize = 22f
                textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                textView?.setTextColor(resources.getColor(listColor[tab.position % listColor.size]))
            }
            // The header layout follows the tab title. Only "精选" shows ll_jx; "直播" hides all four
            // sections; "小说" and "漫画" show tv_head_action. Every other title shows ll_type and
            // loads its conditions.
            this@HomeFragment.typeName = tab.text as String
            when (tab.text) {
                "精选" -> {
                    ll_jx.visibility = View.VISIBLE
                    ll_type.visibility = View.GONE
                    tv_head_action.visibility = View.GONE
                    ll_search.visibility = View.VISIBLE
                }
                "直播" -> {
                    ll_jx.visibility = View.GONE
                    ll_type.visibility = View.GONE
                    tv_head_action.visibility = View.GONE
                    ll_search.visibility = View.GONE
                }
                "小说", "漫画" -> {
                    ll_jx.visibility = View.GONE
                    ll_type.visibility = View.GONE
                    tv_head_action.visibility = View.VISIBLE
                    ll_search.visibility = View.VISIBLE
                }
                else -> {
                    ll_jx.visibility = View.GONE
                    ll_type.visibility = View.VISIBLE
                    tv_head_action.visibility = View.GONE
                    ll_search.visibility = View.VISIBLE
                    // Passes the tab position, which initType uses directly as the typeList index.
                    initType(tab.position)
                }
            }
            imageView.setImageResource(list[tab.position % list.size])

            // The icon's own drawable is tinted in place with SRC_ATOP, so the tint replaces the
            // colour of the icon pixels while keeping their shape.
            val drawable: Drawable = img_search.drawable
            drawable.setColorFilter(
                mContext.resources.getColor(listColor[tab.position % listColor.size]),
                PorterDuff.Mode.SRC_ATOP
            )
            img_search.setImageDrawable(drawable)
            to_all?.setTextColor(resources.getColor(listColor[tab.position % listColor.size]))
        }
    }

    // Builds the SharedPreferences key "home" plus the type id (type_id 5 reads "home5"). It
    // parses the stored JSON into HomeDataBean and fills both condition labels and their click
    // listeners. Nothing changes if the position is past typeList or nothing is stored.
    fun initType(position: Int) {
        if (mViewModel.typeList.size > position) {
            val type = mViewModel.typeList[position]!!.type_id
            val text =
                getSpValue(
                    BaseApp.instance,
                    "home$type",
                    ""
                ) as String?;
            if (!TextUtils.isEmpty(text)) {
                try {
                    // If parsing throws, the labels and listeners keep whatever the previous tab
                    // set.
                    val data = Gson().fromJson(text, HomeDataBean::class.java)
                    tv_type1.text = data.condition1
                    tv_type2.text = data.condition2
                    tv_type1.setOnClickListener(ConditionOneClickListener(type, this, data))
                    tv_type2.setOnClickListener(ConditionTwoClickListener(type, this, data))
                } catch (e: Exception) {
                }
            }
        }
    }
}
