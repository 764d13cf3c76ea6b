/*
 * Lists score log entries for one direction, chosen by the "type" argument. newInstance stores the
 * type in the fragment arguments. initLayoutManager copies it to the view model, which uses it for
 * the request, and to the adapter, which uses it to format scores. Each row shows the description,
 * the time and the score.
 */
package cn.melnoto.main.page.main.user.score

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.melnoto.main.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.ScoreInfoBean
import com.welvovel.base.ext.toDateTime
import com.welvovel.base.ui.BaseRefreshFragment
import kotlinx.android.synthetic.main.fragment_child_group.*

class ScoreInfoFragment(
    private val layoutId: Int = R.layout.fragment_child_group
) : BaseRefreshFragment<ScoreInfoBean, ScoreInfoViewModel>() {
    override fun getLayoutId() = layoutId

    val showVideoAdapter = ShowVideoAdapter()

    companion object {
        // The type goes into the arguments Bundle, which Android keeps when the fragment is
        // recreated.
        fun newInstance(type: Int): ScoreInfoFragment {
            val fragment = ScoreInfoFragment()
            val args = Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initAdapter() {
        adapter = showVideoAdapter
    }

    override fun initLayoutManager() {
        // The shared layout contains an add-group bar that this list does not use.
        rl_add_group.visibility = View.GONE
        layoutManager = LinearLayoutManager(mContext)
        // A missing key falls back to 1; null arguments make the !! throw.
        mViewModel.type = arguments?.getInt("type", 1)!!
        showVideoAdapter.type = mViewModel.type
    }

    override fun isActivityMode(): Boolean = false

    override fun viewModelClass(): Class<ScoreInfoViewModel> = ScoreInfoViewModel::class.java


    class ShowVideoAdapter : BaseQuickAdapter<ScoreInfoBean, BaseViewHolder>(R.layout.item_score_info) {
        var type = 1

        override fun convert(helper: BaseViewHolder, item: ScoreInfoBean) {
            helper.setText(R.id.tv_title, item.desc)
            // add_time is multiplied by 1000 before formatting, treating it as seconds, e.g. 2
            // becomes 2000.
            helper.setText(R.id.tv_time, (item.add_time*1000L).toDateTime())
            // Type 1 shows a plus sign in orange, e.g. 20 becomes "+20". Other types show the raw
            // score in black.
            if (type == 1) {
                helper.setText(R.id.tv_score, "+"+item.score)
                helper.setTextColor(
                    R.id.tv_score,
                    mContext.resources.getColor(R.color.text_color_f8a339)
                )
            } else {
                helper.setText(R.id.tv_score, item.score.toString())
                helper.setTextColor(
                    R.id.tv_score,
                    mContext.resources.getColor(R.color.black)
                )
            }
        }
    }
}
