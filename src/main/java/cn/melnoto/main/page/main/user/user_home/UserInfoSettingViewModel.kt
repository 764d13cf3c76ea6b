/*
 * Loads the signed-in user's profile into mUserProfileBean and sends the edited profile back
 * through the API, with mEditUserInFo holding the server's reply. getUserProfile must have filled
 * the profile before editUserInFo runs.
 */
package cn.melnoto.main.page.main.user.user_home

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.ui.BaseViewModel
import java.util.Objects

class UserInfoSettingViewModel : BaseViewModel() {

    var mUserProfileBean = MutableLiveData<LoginDataBean>()
    var mEditUserInFo = MutableLiveData<ApiResult<Objects>>()

    /**
     * Reads the current profile snapshot, so any edits must already be written into
     * mUserProfileBean.value; a null value makes the !! throw inside the launched block.
     */
    fun editUserInFo() {

        launch({
            val bean = mUserProfileBean.value
            mEditUserInFo.value =
                RetrofitClient.apiService().editUserInFo(
                    bean!!.user_nick_name,
                    bean.user_portrait,
                    if (bean.user_sex == "男") {
                        1
                    } else {
                        2
                    },
                    bean.user_sign,
                )
        }, {})


    }


    fun getUserProfile() {
        launch({
            // apiData() unwraps the ApiResult, and only that payload is stored as the profile.
            mUserProfileBean.value = RetrofitClient.apiService().getUserPerson().apiData()
        }, {

        })
    }

}
