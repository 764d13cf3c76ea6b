/*
 * Shows the video upload screen: the header gets its title and, only for a logged-in user, the
 * nickname and circle-cropped portrait are filled in. initData does nothing.
 */
package cn.melnoto.main.page.up_video

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import cn.melnoto.main.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.welvovel.base.AppConfig
import com.welvovel.base.ui.BaseVmActivity

class UpVideoActivity:BaseVmActivity<UpVideoViewModel>() {
    override fun getLightMode(): Boolean = true

    override fun viewModelClass(): Class<UpVideoViewModel> = UpVideoViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_up_video

    override fun initData() {

    }

    override fun initView() {
        setHeadTitle("上传视频")
        if(AppConfig.isLogin()){
            // The portrait load is skipped when the URL is null or empty, leaving the layout's
            // image in place; the nickname is still set.
            if (!TextUtils.isEmpty(AppConfig.userInfo?.user_portrait)) {
                Glide.with(mContext!!)
                    .load(AppConfig.userInfo?.user_portrait)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(findViewById<ImageView>(R.id.civ_user))
            }
            findViewById<TextView>(R.id.tv_name).text = AppConfig.userInfo?.user_nick_name
        }
    }


}
