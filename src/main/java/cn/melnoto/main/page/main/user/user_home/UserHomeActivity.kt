/*
 * A user profile screen with a collapsing header and two tabbed pages. start() sends users who are
 * not logged in to LoginActivity and otherwise opens this activity with a "user_id" extra.
 * initView copies that id onto the view model, sets up the header, tabs and pager, and attaches
 * click listeners. The pager's fragments read the id from the view model when they are created.
 * observe() passes profile updates to UserInfoChangedObserver, and each onResume fetches the
 * profile again, so the page updates after edits made elsewhere.
 */
package cn.melnoto.main.page.main.user.user_home

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.user.home.listener.AddFollowClickListener
import app.user.home.listener.DelFollowClickListener
import app.user.home.listener.MessageFansClickListener
import app.user.home.listener.MessageFollowClickListener
import app.user.home.listener.MessageUpClickListener
import app.user.home.listener.OpenInfoSettingClickListener
import app.user.home.listener.OpenMineSettingClickListener
import app.user.home.listener.TabTitleConfigurator
import app.user.home.listener.UserInfoChangedObserver
import cn.melnoto.main.R
import cn.melnoto.main.page.login.LoginActivity
import cn.melnoto.main.page.main.user.UserFilmFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which the system uses to create the activity; the defaults are therefore the values in effect.
 */
class UserHomeActivity(
    private val layoutId: Int = R.layout.activity_user_home,
    private val lightMode: Boolean = true
) : BaseVmActivity<UserHomeViewModel>() {

    companion object {
        fun start(context: Context, user_id: Int) {
            // Without a login, nothing else runs: the login screen opens and no intent for this
            // screen is built.
            if (!AppConfig.isLogin()) {
                LoginActivity.start(context)
                return
            }

            val intent = Intent(context, UserHomeActivity::class.java)
            // initView reads this key back with a default of 0.
            intent.putExtra("user_id", user_id)
            context.startActivity(intent)
        }
    }

    override fun viewModelClass(): Class<UserHomeViewModel> {
        return UserHomeViewModel::class.java
    }


    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun getLightMode(): Boolean {
        return lightMode
    }

    override fun initData() {

    }

    override fun initView() {
        // This must run before the pager is set up, since createFragment reads mViewModel.user_id.
        mViewModel.user_id = intent.getIntExtra("user_id", 0)

        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Logs the collapse fraction; for a scroll range of 600, an offset of -300 prints
                // 0.5.
                Log.e("verticalOffset",verticalOffset.toString() + "==percentage==" +Math.abs(verticalOffset).toFloat()/ appBarLayout!!.totalScrollRange.toFloat())
                // The offset runs from 0 when expanded to minus totalScrollRange when fully
                // collapsed. For a range of 600, only -600 shows ll_user_info3; -599 still hides
                // it.
                if (Math.abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    findViewById<LinearLayout>(R.id.ll_user_info3).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.ll_user_info3).visibility = View.GONE
                }
            }
        })

        // The listener is a property initialised when the activity is constructed, so it already
        // exists here, although it is declared further down.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(onTabSelectedListener)

        // The array length sets the page count, and the same array goes to the tab titles, so they
        // stay in step.
        val ss = arrayOf("动态", "片单")
        findViewById<ViewPager2>(R.id.view_pager2).adapter = object :FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                // Position 0 is the comment list; every other position gets the film list.
                // FragmentStateAdapter calls this lazily and may call it again after a fragment is
                // destroyed.
                return if (position == 0) {
                    MyCommentFragment.newInstance(mViewModel.user_id)
                } else {
                    UserFilmFragment.newInstance(mViewModel.user_id)
                }
            }

            override fun getItemCount(): Int {
                return ss.size
            }

        }
        // attach() links tab_layout and view_pager2 so that swiping and tapping tabs stay in sync;
        // without it the tabs stay empty.
        TabLayoutMediator(findViewById(R.id.tab_layout),findViewById(R.id.view_pager2),
            TabTitleConfigurator(ss)
        ).attach()


        // Each click listener receives the activity itself.
        findViewById<LinearLayout>(R.id.ll_zan).setOnClickListener(MessageUpClickListener(this))
        findViewById<LinearLayout>(R.id.ll_fenshi).setOnClickListener(MessageFansClickListener(this))
        findViewById<LinearLayout>(R.id.ll_guanzhu).setOnClickListener(MessageFollowClickListener(this))

        findViewById<TextView>(R.id.tv_user_sign).setOnClickListener(OpenMineSettingClickListener(this))
        findViewById<TextView>(R.id.edit_info).setOnClickListener(OpenInfoSettingClickListener(this))
        findViewById<TextView>(R.id.add_gz).setOnClickListener(AddFollowClickListener(this))
        findViewById<TextView>(R.id.del_gz).setOnClickListener(DelFollowClickListener(this))
    }

    override fun observe() {
        super.observe()
        // With the activity as lifecycle owner, profile updates reach the observer only while the
        // screen is started.
        mViewModel.loginDataBean.observe(this, UserInfoChangedObserver(this))

    }

    val onTabSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        // A tab has no custom view the first time it changes state, so one is built from its text;
        // after that the existing TextView is only restyled. Unselected tabs get 16 sp normal text
        // in colorTabNormalIndictor.
        override fun onTabUnselected(tab: TabLayout.Tab) {
            if (tab.customView == null) {
                val customView = TextView(this@UserHomeActivity)
                customView.textSize = 16f
                customView.setTextColor(resources.getColor(R.color.colorTabNormalIndictor))
                customView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                customView.text = tab.text
                tab.customView = customView
            } else {
                (tab.customView as TextView?)?.textSize = 16F
                (tab.customView as TextView?)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                (tab.customView as TextView?)?.setTextColor(resources.getColor(R.color.colorTabNormalIndictor))
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            // Selected tabs get 18 sp bold text in the main colour, built the same way as in
            // onTabUnselected.
            if (tab.customView == null) {
                val customView = TextView(this@UserHomeActivity)
                customView.textSize = 18f
                customView.setTextColor(resources.getColor(R.color.main))
                customView.text = tab.text
                customView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tab.customView = customView
            } else {
                (tab.customView as TextView?)?.textSize = 18F
                (tab.customView as TextView?)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                (tab.customView as TextView?)?.setTextColor(resources.getColor(R.color.main))
            }
        }

    }


    override fun onActionClick() {
        super.onActionClick()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after creation, so the profile is fetched
        // at least once per visit.
        mViewModel.getUserProfile()
    }
}
