/*
 * Backs the settings screen: each action writes a LiveData field that the UI observes, using the
 * base class's submitting flag as a busy indicator and toastStr for messages. Network calls go
 * through the base class's launch with two lambdas, and the avatar and nickname changes send the
 * token from AppConfig. Cache clearing does not use launch and splits its work between the calling
 * thread and an IO coroutine.
 */
package cn.melnoto.main.page.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.AppUpdateBean
import com.welvovel.base.bean.AvatarListBean
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.ui.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {
    var avatarListBean = MutableLiveData<AvatarListBean>()
    var setDataBean = MutableLiveData<SmsBean>()
    var setNicknameBean = MutableLiveData<SmsBean>()
    var appUnDataBean = MutableLiveData<AppUpdateBean>()

    //清除图片缓存
    fun clearGlide() {
        submitting.value = true
        // The memory cache is cleared on the calling thread, while the disk cache is cleared in an
        // IO coroutine, because Glide requires disk clearing off the main thread.
        Glide.get(BaseApp.instance).clearMemory()
        viewModelScope.launch(Dispatchers.IO) {
            Glide.get(BaseApp.instance).clearDiskCache()
            // postValue is used because this runs on an IO thread, where setting value directly
            // would throw.
            submitting.postValue(false)
            toastStr.postValue("清理完成！")
        }
    }

    //获取头像列表
    fun getAvatarList(page: Int) {
        launch(
            {
                // The page size is fixed at 24 avatars per request.
                avatarListBean.value = RetrofitClient.apiService().getAvatarList(page,24)
            },
            {

            }
        )
    }

    // 检查更新
    fun getVersion(version: String, os: String, type: Int) {
        launch({
            // apiData() is reached only through a safe call, so a null response stores null in
            // appUnDataBean.
            appUnDataBean.value =
                RetrofitClient.apiService().getVersion(version, os)?.apiData()
        }, {

        })
    }

    //设置头像
    fun setAvatar(avatar: String) {
        launch({
            submitting.value = true
            setDataBean.value = RetrofitClient.apiService().setAvatar(AppConfig.token, avatar)
            submitting.value = false
        }, {
            submitting.value = false
        })
    }

    //设置昵称
    fun setNickname(user_nick_name: String) {
        launch({
            submitting.value = true
            setNicknameBean.value = RetrofitClient.apiService().setNickname(AppConfig.token, user_nick_name)
            submitting.value = false
        }, {
            submitting.value = false
        })
    }

}
