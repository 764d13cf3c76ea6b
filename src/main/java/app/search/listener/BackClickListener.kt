/*
 * Forwards a tap to the search activity's onBackPressed, so the button acts like the system back
 * key.
 */
package app.search.listener

import android.view.View
import cn.melnoto.main.page.search.SearchActivity

/**
 *
 * @desc : 返回点击事件类
 */
class BackClickListener(private val activity: SearchActivity): View.OnClickListener{

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
