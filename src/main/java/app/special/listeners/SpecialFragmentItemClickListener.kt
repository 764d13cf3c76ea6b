/*
 * Opens the detail screen for the tapped topic, passing its name, id as a string and slide
 * picture, all taken from fragment.dataList at the tapped position.
 */
package app.special.listeners

import android.view.View
import cn.melnoto.main.page.videos.zp.SpecialDetailActivity
import cn.melnoto.main.page.videos.zp.SpecialFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class SpecialFragmentItemClickListener(val fragment: SpecialFragment):
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(p0: BaseQuickAdapter<*, *>?, p1: View?, p2: Int) {
        SpecialDetailActivity.start(fragment.mContext,
            fragment.dataList[p2].getTopic_name(),
            fragment.dataList[p2].getTopic_id().toString(),
            fragment.dataList[p2].getTopic_pic_slide()
        )
    }
}
