/*
 * Hosts the video info screen: a pager with detail, discussion and settings fragments, a
 * send-comment button and a toggle, all tied to the shared PlayerViewModel. initView builds the
 * tab adapter from the three child fragments and gives this fragment to the click listeners. It
 * also loads the loadgif resource into the loading image and sets mDMOpen from a stored
 * preference. observe then passes mDMOpen, mVodBean and showLoading to observer classes that also
 * receive this fragment. In that way, changes in the view model reach those observers, which act
 * on the fragment.
 */
package cn.talroro

import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.callbacks.CommentCountObserver
import app.callbacks.DanmakuStateObserver
import app.callbacks.DanmakuSwitchClickListener
import app.callbacks.InfoCommentClickListener
import app.callbacks.LoadingStateObserver
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.welvovel.base.ui.AbsFragment
import com.welvovel.base.ui.BaseVmFragment
import com.welvovel.base.ui.MinSpacingTabLayout
import com.welvovel.base.view.wiget.CommonTabAdapter

class VideoInfoFragment : BaseVmFragment<PlayerViewModel>() {
    companion object{
        const val DEFAULT_TAB_INDEX = 0
    }
    var commonTabAdapter: CommonTabAdapter?=null

    var mDetailFragment = VideoDetailFragment()
    var mDiscussFragment = VideoDiscussDetailFragment2()
    var playSettingFragment =  PlaySettingFragment()
    override fun viewModelClass(): Class<PlayerViewModel> {
       return PlayerViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_info
    }

    override fun initView() {
        // The fragment order must match the title array: index 0 pairs mDetailFragment with 详情, 1
        // pairs the discussion fragment with 讨论, and 2 pairs the settings fragment with 设置.
        commonTabAdapter = CommonTabAdapter(childFragmentManager, arrayListOf<AbsFragment>(mDetailFragment,mDiscussFragment,playSettingFragment),
            arrayOf("详情","讨论","设置"))
        requireView().findViewById<TextView>(R.id.tv_senddm).setOnClickListener(InfoCommentClickListener(this))
        requireView().findViewById<ImageView>(R.id.iv_av_danmaku).setOnClickListener(DanmakuSwitchClickListener(this))
        Glide.with(mContext).load(R.mipmap.loadgif).into(requireView().findViewById<ImageView>(R.id.img_loading));
        requireView().findViewById<ViewPager>(R.id.viewpager).run {
            adapter = commonTabAdapter
            // The tab layout builds its tabs from the pager's adapter, so the adapter has to be
            // set first.
            requireView().findViewById<MinSpacingTabLayout>(R.id.tablayout).setupWithViewPager(this)
        }
        // If the key was never stored, this defaults to true, so the toggle starts on.
        mViewModel.mDMOpen.value = SPUtils.getInstance().getBoolean("KEY_IS_OPEN_DANMAKU", true)
    }

    override fun observe() {
        mViewModel.mDMOpen.observe(this, DanmakuStateObserver(this))
        mViewModel.mVodBean.observe(this, CommentCountObserver(this))
        mViewModel.showLoading.observe(this, LoadingStateObserver(this))
    }
}
