/*
 * Holds the main screen's state as LiveData fields and fills them from the Retrofit API service,
 * so observers react whenever a call finishes. Nearly every method runs its work in a coroutine
 * block (launch, launch2 or viewModelScope.launch) and writes the result into one or more fields.
 * Several calls also cache responses in shared preferences as Gson JSON, under keys such as
 * "vod_types", "AppConfig" and "home" plus a type, and getHomeVodTypeData reads that cache back
 * before it goes to the network. Some methods also write global AppConfig state, and clearGlide
 * and sign drive the inherited submitting and toastStr fields around their work.
 */
package cn.melnoto.main.page.main

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.talroro.parser.OkHttpUtils
import cn.melnoto.main.page.main.home.bean.NowBannerImg
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.api.RetrofitClient
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.AppUpdateBean
import com.welvovel.base.bean.BannerBean
import com.welvovel.base.bean.CheckAwardBean
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.bean.HomePageDataBean
import com.welvovel.base.bean.InviteBean
import com.welvovel.base.bean.LivesBean
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.bean.NovelMianBean
import com.welvovel.base.bean.SignBean
import com.welvovel.base.bean.SignInfoBean
import com.welvovel.base.bean.SpecialListBean
import com.welvovel.base.bean.VideoAllBean
import com.welvovel.base.bean.VideoHisBean
import com.welvovel.base.bean.VodTypeBean
import com.welvovel.base.bean.VodTypesBean
import com.welvovel.base.ui.BaseViewModel
import com.welvovel.base.util.getSpValue
import com.welvovel.base.util.putSpValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {
    //banner数据
    var bannerbean = MutableLiveData<List<BannerBean>>(ArrayList<BannerBean>())
    //分类数据
    var vodTypeBean = MutableLiveData<List<VodTypeBean>>(ArrayList<VodTypeBean>())
    //首页列表数据
    var homePageDataBean = MutableLiveData<HomePageDataBean?>()
    //当前首页数据类型
    var homeType = MutableLiveData<String?>()
    //首页列表数据
    var homeDataBeans = HashMap<String, HomeDataBean?>()
    //邀请数据
    var inviteBean = MutableLiveData<InviteBean?>()
    //app升级数据
    var appUnDataBean = MutableLiveData<AppUpdateBean?>()
    /**
     * Set by getVersion to the caller's homeFlag once the update data has been posted.
     */
    var isHome = MutableLiveData<Int?>()
    //最后观看的片子
    var hisBean = MutableLiveData<VideoHisBean.HisBean?>()
    val typeList = ArrayList<VodTypeBean?>()
    /**
     * Written only through setNowBannerImg.
     */
    var nowBannerImg = MutableLiveData<NowBannerImg?>()
    //推荐小说
    var novelMianBean = MutableLiveData<NovelMianBean?>()
    /**
     * Filled by getCartoonMian and holds the same bean type as novelMianBean.
     */
    var comicsMianBean = MutableLiveData<NovelMianBean?>()
    //榜单数据
    var rankType = MutableLiveData<List<VodTypeBean>>(ArrayList<VodTypeBean>())
    //直播数据
    var listLives = MutableLiveData<List<LivesBean>>(ArrayList<LivesBean>())
    // The tab (status) that the list in listLives was fetched for
    var livesStatus = 1
    //是否显示视频播放器
    var isShowVideo = MutableLiveData<Boolean?>(true)

    // 签到信息
    var signInfoBean = MutableLiveData<SignInfoBean?>()
    /**
     * Keeps the whole ApiResult rather than unwrapped data, so sign() can read msg from it.
     */
    var sign = MutableLiveData<ApiResult<SignBean>?>()

    // 是否领取奖励
    var mCheckAward = MutableLiveData<CheckAwardBean?>()

    var mSelRadio = MutableLiveData<Int?>(0)

    /**
     * 个人资料信息
     */
    var loginDataBean = MutableLiveData<LoginDataBean?>()

    // 应用配置是否已获取
    var isGet = MutableLiveData<Boolean?>(false)
    // 推荐专题
    var specialListBean = MutableLiveData<SpecialListBean?>()
    // 所有u视频
    var videoAllBean = MutableLiveData<VideoAllBean?>()

    /**
     * 是否领取奖励
     */
    fun checkAward(type: String) {
        launch({
            val data = RetrofitClient.apiService().checkAward(type).apiData()
            mCheckAward.value = data
        }, { })
    }

    /**
     * 清理缓存
     */
    fun clearGlide() {
        // submitting is raised on the main thread, and the memory cache is cleared there before
        // the disk work starts.
        submitting.value = true
        //必须在主线程调用
        Glide.get(BaseApp.Companion.instance!!).clearMemory()
        // Glide's disk cache clearing must run off the main thread, so it goes to Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) {
            Glide.get(BaseApp.Companion.instance!!).clearDiskCache()
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            submitting.postValue(false)
            toastStr.postValue("清理完成！")
        }
    }

    fun getAppConfig() {
        // The second block receives the failure and toasts message plus localizedMessage; a null
        // part becomes the text "null" in the concatenation.
        launch2({
            val bean = RetrofitClient.apiService().getAppConfig(BaseApp.Companion.uniCode).apiData()
            // The config is saved as JSON under "AppConfig" before it is published in
            // AppConfig.configInfo.
            putSpValue(BaseApp.Companion.instance!!, "AppConfig", Gson().toJson(bean))
            AppConfig.configInfo = bean

            AppConfig.inHost = true
            // isGet turns true only after configInfo and inHost are set, so observers of isGet can
            // read the config.
            isGet.value = true
        }) { exception ->
            toastStr.value = "" + exception.message + exception.localizedMessage
        }
    }

    /**
     * 获取小说列表
     */
    fun getBookMian() {
        launch({ novelMianBean.value = RetrofitClient.apiService().getBookMian().apiData() },
            { }
        )
    }

    /**
     * 获取漫画列表
     */
    fun getCartoonMian() {
        launch({ comicsMianBean.value = RetrofitClient.apiService().getCartoonMian().apiData() },
            { }
        )
    }

    /**
     * 发现页 banner 接口
     */
    fun getFoundBannerData() {
        launch({
            bannerbean.value = RetrofitClient.apiService().getFoundBanner("20").apiData()
        }, { })
    }

    fun getHomeVodCategory(type: String) {
        launch({
            // Each type keeps its own entry in homeDataBeans, and fetching the same type again
            // overwrites it.
            homeDataBeans.put(
                type,
                RetrofitClient.apiService().getVodCategory(AppConfig.token, type).apiData()
            )
            // The cache key joins "home" and the type, so type "3" is stored under "home3".
            putSpValue(BaseApp.Companion.instance!!, "home$type", Gson().toJson(homeDataBeans[type]))
            // homeType is set last, so an observer that reads homeDataBeans[type] finds the new
            // entry.
            homeType.value = type
        }, { })
    }

    fun getHomeVodTypeData() {
        launch({
            var bean: VodTypesBean
            val json = getSpValue(
                BaseApp.Companion.instance!!,
                "vod_types", ""
            )
            // Cache first: a non-empty "vod_types" value that parses is posted, and the method
            // returns without a network call.
            if (!TextUtils.isEmpty(json)) {
                try {
                    bean = Gson().fromJson(json, VodTypesBean::class.java)
                    vodTypeBean.value = bean.list
                    // Returning here skips both the fetch and the re-save below.
                    return@launch
                } catch (_: Exception) {
                    // Cached JSON that fails to parse falls back to the network, and the fresh
                    // result overwrites it at the save below.
                    bean = RetrofitClient.apiService().getVodType()
                }
            } else {
                // getVodType returns the bean directly, not an ApiResult, so no apiData unwrap is
                // needed.
                bean = RetrofitClient.apiService().getVodType()
            }
            vodTypeBean.value = bean.list
            putSpValue(BaseApp.Companion.instance!!, "vod_types", Gson().toJson(bean))
        }, { })
    }

    /**
     * 获取域名配置
     */
    fun getHost() {
        launch2({
            // The fetch is asynchronous, and its result goes to HostNetCallback holding this view
            // model, so no field is set here.
            OkHttpUtils.getInstance()
                .getDataAsynFromNet("https://host.example/rsa/yx_auth.json", HostNetCallback(this))
        },
            { }
        )
    }

    fun getLives(status: Int) {
        launch({
            // also records status only after apiData returns, so livesStatus always names the tab
            // of the posted list; if the call throws, both keep their old values.
            listLives.setValue(
                RetrofitClient.apiService().getLives(
                    status
                ).apiData().also { livesStatus = status }
            )
        }, { })
    }

    /**
     * 获取榜单数据
     */
    fun getRankingVodTypeData() {
        launch({ rankType.value = RetrofitClient.apiService().getRankType().apiData() },
            { }
        )
    }

    fun getShareInfo(unicode: String) {
        // With the safe call, a null response from getShareInfo posts null to inviteBean.
        launch({
            inviteBean.value = RetrofitClient.apiService().getShareInfo(AppConfig.token, unicode)
                ?.apiData()
        }, { })
    }

    fun getSingInfo() {
        launch({ signInfoBean.value = RetrofitClient.apiService().signInFo().apiData() },
            { }
        )
    }

    fun getSpecialList(status: Int) {
        launch({
            // The response is stored as returned, without an apiData unwrap.
            specialListBean.value = RetrofitClient.apiService().getSpecialList(status)
        }, { })
    }

    /**
     * 获取个人资料信息
     */
    fun getUserProfile() {
        launch({ loginDataBean.value = RetrofitClient.apiService().getUserPerson().apiData() },
            { }
        )
    }

    fun getVersion(version: String, os: String, homeFlag: Int) {
        launch({
            appUnDataBean.value = RetrofitClient.apiService().getVersion(version, os)
                ?.apiData()
            // isHome is set after appUnDataBean, so an isHome observer already sees the update
            // data.
            isHome.value = homeFlag
        }, { })
    }

    fun getVodLikeList(status: Int) {
        launch({
            // The response is stored whole, without an apiData unwrap.
            homePageDataBean.value = RetrofitClient.apiService().getVodLikeList(status)
        },
            { }
        )
    }

    /**
     *	获取片库数据
     */
    fun getVodList(state: String, cs: String, area: String, year: String, version: String,
        pg: Int
    ) {
        launch({
            // getVodList returns an ApiResult, unwrapped here as VideoAllViewModel does.
            videoAllBean.value = RetrofitClient.apiService().getVodList(state, cs, area, year, version, pg).apiData()
        },
            { }
        )
    }

    fun sign() {
        launch({
            // submitting wraps the request: it is raised first and lowered after the toast, and
            // the second block lowers it too.
            submitting.setValue(true)
            sign.setValue(RetrofitClient.apiService().sign())
            // The toast shows the msg of the stored ApiResult, or null if sign holds none.
            toastStr.setValue(sign.getValue()?.msg)
            submitting.setValue(false)
        }, { submitting.setValue(false) })
    }

    /**
     * 获取最后播放视频的数据
     */
    fun loadHisBean() {
        launch({
            val videoHisBean = AppConfig.mVideoHisBean
            // Only the first entry of hisList is published; a null history or an empty list posts
            // null so observers can clear their view.
            if (videoHisBean != null && videoHisBean.hisList.size > 0){
                hisBean.value = videoHisBean.hisList[0]
            } else{
                hisBean.value = null
            }
        }, { })
    }

    fun setNowBannerImg(imgUrl: NowBannerImg) {
        launch({
            // The value is only forwarded to nowBannerImg, with no request made.
            nowBannerImg.value = imgUrl
        }, { })
    }
}
