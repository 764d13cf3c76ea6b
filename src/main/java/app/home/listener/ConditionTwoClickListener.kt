/*
 * Opens the full video list filtered by the home data's condition2, with the area and type chosen
 * from the type string given at construction.
 */
package app.home.listener

import android.view.View
import cn.melnoto.main.page.main.home.HomeFragment
import cn.melnoto.main.page.videos.VideoAllActivity
import com.welvovel.base.bean.HomeDataBean

class ConditionTwoClickListener(var type: String, var fragment: HomeFragment, val data: HomeDataBean):View.OnClickListener{
    override fun onClick(view: View?) {
        // Types "21" and "5" force type "电视剧" with a fixed area; for example, type "21" sends area
        // "美国" and ignores typeName.
        if ("21" == type) {
            VideoAllActivity.start(
                fragment.mContext,
                data.condition2,
                "美国",
                "",
                "电视剧"
            )
        } else if ("5" == type) {
            VideoAllActivity.start(
                fragment.mContext,
                data.condition2,
                "韩国",
                "",
                "电视剧"
            )
        } else {
            // Any other type, including an empty one, sends an empty area and the fragment's
            // typeName.
            VideoAllActivity.start(
                fragment.mContext,
                data.condition2,
                "",
                "",
                fragment.typeName
            )
        }
    }
}
