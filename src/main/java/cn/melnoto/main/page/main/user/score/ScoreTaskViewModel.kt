package cn.melnoto.main.page.main.user.score

import androidx.lifecycle.MutableLiveData
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.CheckAwardBean
import com.welvovel.base.bean.ScoreTaskBean
import com.welvovel.base.bean.SignBean
import com.welvovel.base.bean.SignInfoBean
import com.welvovel.base.ui.BaseViewModel
import java.util.Objects

/**
 * 赚取能量界面的VM类
 */
class ScoreTaskViewModel : BaseViewModel() {
    //日常任务
    var mScoreTaskBean: MutableLiveData<ScoreTaskBean> = MutableLiveData()

    //签到信息
    var signInfoBean = MutableLiveData<SignInfoBean>()

    //签到结果
    var sign = MutableLiveData<ApiResult<SignBean>>()

    //本次领取能量数目
    var nowScore: Int = 0

    //描述
    var nowDesc: String = ""

    //完成任务的方式
    var nowType: String = ""

    //分享领取积分
    var mIsGetScore = MutableLiveData<ApiResult<Objects>>()

    //签到领步米奖励
    var mCheckAward: MutableLiveData<CheckAwardBean> = MutableLiveData()

    /**
     * 获取签到奖励
     */
    fun checkAward(type: String) {
        // The activity's mCheckAward observer reloads the task list once the award request has
        // returned, so it reflects the new award. The errorBlock here does nothing.
        launch(block = {
            mCheckAward.value = RetrofitClient.apiService().checkAward(type).apiData()
        }, error = {
        })
    }

    /**
     * 分享
     * @param desc --- 描述
     * @param lowScore --- 分数
     * @param type --- 类型（具体值看文档--分享类型）
     */
    fun getScore(desc: String, lowScore: Int, type: String) {
        // The now fields are set before the request, so they hold these arguments even if the
        // request fails.
        launch(block = {
            nowDesc = desc
            nowScore = lowScore
            nowType = type
            mIsGetScore.value = RetrofitClient.apiService().getScore(desc, lowScore, type)
            scoreTask()
        }, error = {
        })
    }

    /**
     * 获取签到信息
     */
    fun getSingInfo() {
        launch(block = {
            signInfoBean.value = RetrofitClient.apiService().signInFo().apiData()
        }, error = {
        })
    }

    /**
     * 获取任务详情
     */
    fun scoreTask() {
        launch(block = {
            mScoreTaskBean.value = RetrofitClient.apiService().scoreTask().apiData()
        }, error = {
        }
        )
    }

    /**
     * 签到
     */
    fun sign() {
        // The whole ApiResult is kept, so its msg is toasted whatever the outcome.
        launch(block = {
            sign.value = RetrofitClient.apiService().sign()
            toastStr.value = sign.value?.msg
        }, error = {
        })
    }
}
