/*
 * Routes a banner tap by the item's vod_jump_type. A value of 0 opens the player by vod_id, 1
 * opens the in-app page with the title and vod_jumpurl, and 2 hands vod_jumpurl to the system
 * viewer through ACTION_VIEW. Any other value does nothing, and the host adapter supplies the
 * context.
 */
package app.home.listener

import android.content.Intent
import android.net.Uri
import cn.talroro.PlayerActivityConfig
import cn.melnoto.main.page.main.home.HomeChild22Fragment
import cn.melnoto.main.page.main.user.ExemptionActivity
import com.welvovel.base.bean.HomeDataBean
import com.youth.banner.listener.OnBannerListener

class HomeBannerClickListener(private val adapter: HomeChild22Fragment.MyAdapter) : OnBannerListener<Any> {

    override fun OnBannerClick(data: Any, position: Int) {
        // The cast throws if the banner holds any other data type.
        data as HomeDataBean.BannerDTO
        if (data.vod_jump_type == 0) {
            PlayerActivityConfig.startBySearchResult(data.vod_id.toString())
        } else if (data.vod_jump_type == 1) {
            val `in` = Intent(adapter.mContext, ExemptionActivity::class.java)
            `in`.putExtra("stringTitle", data.vod_name)
            `in`.putExtra("url", data.vod_jumpurl)
            adapter.mContext?.startActivity(`in`)
        } else if (data.vod_jump_type == 2) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(data.vod_jumpurl)
            adapter.mContext?.startActivity(intent)
        }
    }
}
