/*
 * Refreshes the user home page whenever the observed profile changes. It decides whether the page
 * is the viewer's own, then sets the follow buttons or the edit button, and fills in the avatar,
 * names, sign, counts and sex. On the viewer's own page it also copies sex and point into the
 * stored user info. Views are looked up by id on each change, so this must run only after the
 * activity's layout is set.
 */
package app.user.home.listener

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.user_home.UserHomeActivity
import com.welvovel.base.AppConfig
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.util.GlideUtil

class UserInfoChangedObserver(
    private val activity: UserHomeActivity
) : Observer<Any> {

    override fun onChanged(t: Any?) {
        // The value is cast, so only a LoginDataBean or null may be posted; null leaves the page
        // unchanged.
        val userBean = t as LoginDataBean?
        if (userBean != null) {
            val edit_info = activity.findViewById<TextView>(R.id.edit_info)
            val userInfo = AppConfig.getUserInfo()
            // With no stored user, isMine is false and the page is treated as someone else's.
            val isMine = userInfo != null && userInfo.user_id == userBean.user_id
            // edit_info starts hidden and is shown only on the viewer's own page; the follow
            // buttons are not touched there.
            var editInfoVisibility = View.GONE
            if (isMine) {
                // 这是自己
                editInfoVisibility = View.VISIBLE
            } else if (userBean.follow_status == 0) {
                // Status 0 shows only the follow button; statuses other than 0, 1 and 2 leave both
                // buttons as they were.
                activity.findViewById<TextView>(R.id.del_gz).visibility = View.GONE
                activity.findViewById<TextView>(R.id.add_gz).visibility = View.VISIBLE
            } else if (userBean.follow_status == 1) {
                // Statuses 1 and 2 both show the unfollow button and differ only in its label.
                activity.findViewById<TextView>(R.id.del_gz).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.del_gz).setText("已关注")
                activity.findViewById<TextView>(R.id.add_gz).visibility = View.GONE
            } else if (userBean.follow_status == 2) {
                activity.findViewById<TextView>(R.id.del_gz).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.del_gz).setText("互相关注")
                activity.findViewById<TextView>(R.id.add_gz).visibility = View.GONE
            }
            edit_info.visibility = editInfoVisibility
            // The same portrait URL feeds two round avatars and one plain image.
            GlideUtil.loadImage(
                activity,
                userBean.user_portrait,
                activity.findViewById<ImageView>(R.id.iv_user),
                GlideUtil.roundAvatarOption
            )
            GlideUtil.loadImage(
                activity,
                userBean.user_portrait,
                activity.findViewById<ImageView>(R.id.iv_user2),
                GlideUtil.roundAvatarOption
            )
            GlideUtil.loadImage(
                activity,
                userBean.user_portrait,
                activity.findViewById<View>(R.id.iv_image) as AppCompatImageView
            )
            activity.findViewById<TextView>(R.id.tv_user_name).setText(userBean.user_nick_name)
            activity.findViewById<TextView>(R.id.tv_user_name2).setText(userBean.user_nick_name)
            // TextUtils.isEmpty counts null as empty, so a null sign also gets the placeholder
            // prompt.
            activity.findViewById<TextView>(R.id.tv_user_sign).text =
                if (TextUtils.isEmpty(userBean.user_sign)) "还没填写个性签名，点击添加" else userBean.user_sign
            activity.findViewById<TextView>(R.id.zan).text = userBean.up_num.toString()
            activity.findViewById<TextView>(R.id.guanzhu).text = userBean.follow.toString()
            activity.findViewById<TextView>(R.id.fenshi).text = userBean.fans.toString()
            activity.findViewById<TextView>(R.id.tv_user_sex).text = userBean.user_sex
            // Any sex other than exactly "女", null included, gets the man icon.
            val img = activity.resources.getDrawable(if ("女" == userBean.user_sex) R.mipmap.icon_woman else R.mipmap.icon_man)
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon has no size.
            img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
            activity.findViewById<TextView>(R.id.tv_user_sex).setCompoundDrawables(img, null, null, null)
            // Only on the viewer's own page, where a user is logged in, are sex and point
            // written into the stored info and saved.
            if (isMine) {
                AppConfig.getUserInfo()!!.user_sex = userBean.user_sex
                AppConfig.getUserInfo()!!.point = userBean.point
                AppConfig.reSetUserInfo(AppConfig.getUserInfo()!!)
            }
        }
    }
}
