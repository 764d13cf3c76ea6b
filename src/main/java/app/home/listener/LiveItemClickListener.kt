/*
 * Opens the live player for a tapped entry of the fragment's displayed list, passing a
 * LiveItemBean built from its play URL field.
 */
package app.home.listener

import android.content.Intent
import android.view.View
import cn.talroro.live.LivePlayerActivity
import cn.melnoto.main.page.main.home.HomeChild3Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.LiveItemBean
import com.welvovel.base.bean.LivesBean

class LiveItemClickListener(val fragment: HomeChild3Fragment) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val url = fragment.list[position]
        // Splits on a literal "$": "a$b$c" gives "a" and [b, c], and a value with no "$" leaves
        // the rest empty.
        val aurl = url.vod_play_url.split("$")
        val bean = LiveItemBean(aurl[0], aurl.subList(1, aurl.size))
        val intent = Intent(fragment.mContext, LivePlayerActivity::class.java)
        intent.putExtra("bean", bean)
        fragment.startActivity(intent)
    }
}
