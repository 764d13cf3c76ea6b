/*
 * Shows a summary panel tied to the shared PlayerViewModel: the close button gets
 * SummaryCloseClickListener, and each change of mVodBean goes to SummaryBeanObserver, both holding
 * this fragment.
 */
package cn.talroro

import android.widget.ImageView
import app.callbacks.SummaryBeanObserver
import app.callbacks.SummaryCloseClickListener
import com.welvovel.base.ui.BaseVmFragment

class SummaryFragment:BaseVmFragment<PlayerViewModel>() {
    companion object {
        const val defaultValue = 0
    }
    override fun viewModelClass(): Class<PlayerViewModel>
        = PlayerViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_summary

    override fun initView() {
        // view!! throws if the root view is not created yet when initView runs.
        view!!.let {
            val iv = it.findViewById<ImageView>(R.id.close)
            iv.setOnClickListener(SummaryCloseClickListener(this))
        }
    }

    override fun observe() {
        mViewModel.mVodBean.observe(this,SummaryBeanObserver(this))
    }
}
