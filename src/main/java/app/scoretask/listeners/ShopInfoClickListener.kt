/*
 * Click handler that opens the shop information screen from the score shop; unlike the task link,
 * it expects no result back.
 */
package app.scoretask.listeners

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.user.score.ScoreShopActivity
import cn.melnoto.main.page.main.user.score.ShopInForActivity

class ShopInfoClickListener(private val activity: ScoreShopActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity.mContext, ShopInForActivity::class.java))
    }
}
