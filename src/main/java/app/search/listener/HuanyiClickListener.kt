/*
 * Pages through the recommend list six items at a time on each tap, wrapping back to page 1 after
 * the last page.
 */
package app.search.listener

import android.view.View
import cn.melnoto.main.page.search.SearchHotFragment
import com.welvovel.base.bean.NewSearchBean

/**
 *
 * @desc : 换一换点击事件
 */
class HuanyiClickListener(private val fragment: SearchHotFragment, private val recommendList: NewSearchBean): View.OnClickListener {

    override fun onClick(v: View?) {
        // hy1 is the 1-based page and hy2 is the page count set by RecommendObserver. For example,
        // 14 items give hy2 3, and page 3 shows indices 12 and 13.
        fragment.hy1 += 1
        if (fragment.hy1 > fragment.hy2) {
            fragment.hy1 = 1
        }
        fragment.mHotAdapter.setNewData(
            recommendList.recommend!!.subList(
                (fragment.hy1 - 1) * 6,
                minOf(fragment.hy1 * 6, recommendList.recommend!!.size)
            )
        )
    }
}
