/*
 * When a row in the avatar list is tapped, stores that avatar's URL on the activity and previews
 * it, cropped to a circle, in the image view.
 */
package app.avatar.change

import android.view.View
import android.widget.ImageView
import cn.melnoto.main.R
import cn.melnoto.main.page.setting.change.ChangeAvatarActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.bean.AvatarListBean

class AvatarItemClickListener(private val activity: ChangeAvatarActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        with(activity) {
            // AvatarUpdateObserver copies this value into the cached user info once the server
            // accepts the change.
            user_avatar = avatarList[position].img_url.toString()
            Glide.with(mContext!!).load(user_avatar).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(R.id.image))
        }
    }
}
