/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so each method maps to a single
 * request and returns the decoded response body. Most methods are suspend functions. For these,
 * Retrofit sends the request and decodes the body with the converter of whichever Retrofit
 * instance built the interface, and a non-2xx status surfaces as an HttpException. Paths are
 * relative, so they resolve against that instance's base URL. Many parameters default to
 * AppConfig.getToken() or BaseApp.getUniCode(). Kotlin evaluates these defaults on each call, so a
 * request always carries the token and code current at that moment unless the caller passes its
 * own. Methods annotated with @Field must also carry @FormUrlEncoded, because Retrofit rejects
 * form fields otherwise.
 */
package com.welvovel.base.api

import com.welvovel.base.AppConfig
import com.welvovel.base.BaseApp
import com.welvovel.base.bean.AddFIlmBean
import com.welvovel.base.bean.ApiListResult
import com.welvovel.base.bean.ApiResult
import com.welvovel.base.bean.AppConfigBean
import com.welvovel.base.bean.AppUpdateBean
import com.welvovel.base.bean.AvatarListBean
import com.welvovel.base.bean.BannerBean
import com.welvovel.base.bean.CheckAwardBean
import com.welvovel.base.bean.CollectBean
import com.welvovel.base.bean.CommentBean
import com.welvovel.base.bean.CommentDynamicBean
import com.welvovel.base.bean.DanmuBean
import com.welvovel.base.bean.ExchangeScoreBean
import com.welvovel.base.bean.FeedbackListBean
import com.welvovel.base.bean.FilmDetailBean
import com.welvovel.base.bean.FilmListBean
import com.welvovel.base.bean.HisBean
import com.welvovel.base.bean.HomeDataBean
import com.welvovel.base.bean.HomePageDataBean
import com.welvovel.base.bean.HostBean
import com.welvovel.base.bean.InviteBean
import com.welvovel.base.bean.LiveTabBean
import com.welvovel.base.bean.LivesBean
import com.welvovel.base.bean.LoginDataBean
import com.welvovel.base.bean.MessageBean
import com.welvovel.base.bean.MessageCommentBean
import com.welvovel.base.bean.MessageFansBean
import com.welvovel.base.bean.MessageReplyBean
import com.welvovel.base.bean.NewSearchBean
import com.welvovel.base.bean.NovelMianBean
import com.welvovel.base.bean.ParserBean
import com.welvovel.base.bean.RankingBean
import com.welvovel.base.bean.ScoreDaysBean
import com.welvovel.base.bean.ScoreInfoBean
import com.welvovel.base.bean.ScoreTaskBean
import com.welvovel.base.bean.SearchBean
import com.welvovel.base.bean.SearchListBean
import com.welvovel.base.bean.SearchResultListBean
import com.welvovel.base.bean.SignBean
import com.welvovel.base.bean.SignInfoBean
import com.welvovel.base.bean.SmsBean
import com.welvovel.base.bean.SpecialDetailBean
import com.welvovel.base.bean.SpecialListBean
import com.welvovel.base.bean.SystemMessageBean
import com.welvovel.base.bean.TopicBean
import com.welvovel.base.bean.TypeBookListsBean
import com.welvovel.base.bean.UpListBean
import com.welvovel.base.bean.VideoAllBean
import com.welvovel.base.bean.VlogListBean
import com.welvovel.base.bean.VodTypeBean
import com.welvovel.base.bean.VodTypesBean

import java.util.Objects

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * These integer codes sit alongside the ulog_type values sent by addLog and getUlogList. For
     * example, getUlogList defaults ulog_type to 2, which equals LOG_TYPE_FAV. Keep any new code
     * distinct from the five existing values.
     */
    companion object {
        val LOG_TYPE_DOWNLOAD = 5
        val LOG_TYPE_FAV = 2
        val LOG_TYPE_PLAY = 4
        val LOG_TYPE_PREFER = 3
        val LOG_TYPE_SCAN = 1
    }

    /**
     * Fetches a JSON file by name rather than an API route. It decodes straight into HostBean with
     * no ApiResult wrapper, so no status fields are checked at this layer.
     */
    @GET("newfn.json")
    suspend fun getXGHost(): HostBean

    //获取app配置
    @POST("index/index")
    suspend fun getAppConfig(
        @Query("data") data: String,
        @Query("ad_type") ad_type: String = "6",
        @Query("token") token: String = AppConfig.getToken()
    ): ApiResult<AppConfigBean>

    /**
     * Deletes a reply by its id. The id is a String sent as a query parameter, with the current
     * token appended by default.
     */
    @POST("message/delete_reply")
    suspend fun delReply(
        @Query("id") id: String,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiResult<Any>

    /**
     * Same shape as delReply but uses the comment deletion path, so the two calls cannot be
     * swapped by changing only the id.
     */
    @POST("message/delete_comment")
    suspend fun delComment(
        @Query("id") id: String,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiResult<Any>

    /**
     * A paged list for one user. The pg parameter picks the page, and the result uses the
     * ApiListResult wrapper rather than ApiResult.
     */
    @POST("message/up_list")
    suspend fun getMessageUpList(
        @Query("pg") pg: Int,
        @Query("user_id") user_id: Int,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiListResult<UpListBean>

    /**
     * Sends exactly the same parameters as getFans and decodes into the same MessageFansBean list.
     * Only the path differs between the two calls.
     */
    @POST("fans/follow")
    suspend fun getFollow(
        @Query("pg") pg: Int,
        @Query("user_id") user_id: Int,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiListResult<MessageFansBean>

    /**
     * The fans counterpart of getFollow. Both accept pg and user_id and reuse MessageFansBean for
     * each entry.
     */
    @POST("fans/fans")
    suspend fun getFans(
        @Query("pg") pg: Int,
        @Query("user_id") user_id: Int,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiListResult<MessageFansBean>

    /**
     * Unlike the other message lists, this call sends no user id. It relies only on the token to
     * pick whose replies come back.
     */
    @POST("message/reply_list")
    suspend fun getMessageReplyList(
        @Query("pg") pg: Int,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiListResult<MessageReplyBean>

    /**
     * The page goes out under the key "page", not "pg", and the user goes out as "uid". The
     * parameter named type holds the token and is sent as the "token" query key.
     */
    @POST("message/dynamic")
    suspend fun getDynamic(
        @Query("page") page: Int,
        @Query("uid") user_id: Int,
        @Query("token") type: String = AppConfig.getToken()
    ): ApiListResult<CommentDynamicBean>

    /**
     * Takes no parameters except the defaulted token. It returns a single MessageBean inside
     * ApiResult, not a list.
     */
    @POST("message/lists")
    suspend fun getMessageList(
        @Query("token") token: String = AppConfig.getToken()
    ): ApiResult<MessageBean>

    /**
     * When no id is passed, user_id defaults to 0, so the request always sends uid=0 instead of
     * omitting the key. The parameter named type carries the token.
     */
    @POST("user/person_info")
    suspend fun getUserPerson(
        @Query("uid") user_id: Int=0,
        @Query("token") type: String = AppConfig.getToken()
    ): ApiResult<LoginDataBean>

    /**
     * Looks up another user by id under the key user_id, whereas getUserPerson uses uid. Both
     * decode into LoginDataBean.
     */
    @POST("user/other")
    suspend fun getUserOther(
        @Query("user_id") user_id: Int,
        @Query("token") type: String = AppConfig.getToken()
    ): ApiResult<LoginDataBean>

    /**
     * Sends the token as a form field with no default, so the caller must always supply it.
     * fans_id names the user to follow.
     */
    @FormUrlEncoded
    @POST("fans/add_follow")
    suspend fun addFollow(
        @Field("token") token: String,
        @Field("fans_id") fans_id: Int
    ): ApiResult<Any>

    /**
     * The mirror of addFollow, posting the same two form fields to the unfollow path.
     */
    @FormUrlEncoded
    @POST("fans/del_follow")
    suspend fun delFollow(
        @Field("token") token: String,
        @Field("fans_id") fans_id: Int
    ): ApiResult<Any>


    //播放记录上传接口
    @FormUrlEncoded
    @POST("vlog/add_vlog")
    suspend fun addVideoLog(
        @Field("vod_id") vod_id: String,
        @Field("name") name: String,
        @Field("source") source: String,
        @Field("percent") percent: String,
        @Field("view_second") view_second: String,
        @Field("numIndex") numIndex: Int,
        @Field("sourceIndex") sourceIndex: Int,
        @Field("type_id") type_id: Int,
        @Field("token") token: String = AppConfig.getToken(),
        @Field("uni_code") uni_code: String = BaseApp.getUniCode()
    ): ApiResult<Any>

    /**
     * Every field is a required String with no defaults. The caller must therefore pass lists_id
     * even when creating a list, and the vod_list content is sent as a single string field.
     */
    @FormUrlEncoded
    @POST("lists/add_lists")
    suspend fun addLists(
        @Field("token") token: String,
        @Field("title") title: String,
        @Field("intro") intro:String,
        @Field("tags") tags:String,
        @Field("vod_list") vod_list: String,
        @Field("lists_id") lists_id: String
    ): ApiResult<Any>


    //上传弹幕
    @FormUrlEncoded
    @POST("danmu/add_danmu")
    suspend fun sendDM(
        @Field("token") token: String,
        @Field("vod_id") vod_id: String,
        @Field("content") content: String,
        @Field("series") series: String,
        @Field("v_time") v_time: String
    ): ApiResult<Any>


    //发送评论
    @FormUrlEncoded
    @POST("comment/add_comment")
    suspend fun sendComment(
        @Field("comment_content") comment_content: String,
        @Field("comment_rid") comment_rid: String,
        @Field("comment_pid") comment_pid: String = "",
        @Field("comment_writer") comment_writer: String = "",
        @Field("comment_mid") comment_mid: String = "1",
        @Field("token") token: String = AppConfig.getToken()
    ): ApiListResult<CommentBean>

    //评论列表
    @FormUrlEncoded
    @POST("comment/comment_list")
    suspend fun getCommentList(
        @Field("comment_rid") comment_rid: String,
        @Field("pg") pg: Int,
        @Field("comment_pid") comment_pid: String = "",
        @Field("token") token: String = AppConfig.getToken(),
        @Field("comment_mid") comment_mid: String = "1"
    ): ApiListResult<CommentBean>

    //删除评论
    @FormUrlEncoded
    @POST("comment/del_comment")
    suspend fun commentDelComment(
        @Field("ids") ids: String,
        @Field("token") token: String = AppConfig.getToken()
    ): ApiResult<Any?>

    //评论点赞
    @FormUrlEncoded
    @POST("comment/comment_up")
    suspend fun commentUp(
        @Field("comment_user_id") comment_user_id: String,
        @Field("vod_id") vod_id: String,
        @Field("comment_id") comment_id: String,
        @Field("type") type: Int,
        @Field("token") token: String = AppConfig.getToken()
    ): ApiResult<Objects>

    //子评论列表
    @FormUrlEncoded
    @POST("comment/son_comment")
    suspend fun getSonCommentList(
        @Field("comment_pid") comment_rid: String,
        @Field("pg") pg: Int,
        @Field("token") token: String = AppConfig.getToken()
    ): ApiListResult<CommentBean>

    //弹幕列表
    @FormUrlEncoded
    @POST("danmu/list")
    suspend fun getDMList(
        @Field("vod_id") vod_id: String,
        @Field("series") series: String,
        @Field("start_time") start_time: String = "0",
        @Field("end_time") end_time: String = "10000000000"
    ): ApiListResult<DanmuBean>

    //反馈
    @FormUrlEncoded
    @POST("gbook/message")
    suspend fun reqUpdate(
        @Field("token") token: String,
        @Field("content") content: String,
        @Field("vod_id") vod_id: String,
        @Field("source") source: String,
        @Field("position") position: Int,
        @Field("hand_report") hand_report: Int=0,
        @Field("type") type: Int=4
    ): ApiResult<Any>

    /**
     * Decodes directly into FeedbackListBean instead of an ApiResult wrapper. Any status handling
     * therefore depends on the fields of that bean.
     */
    @POST("note/list")
    suspend fun gbookList(
        @Query("token") token: String,
        @Query("pg") pg: Int
    ): FeedbackListBean

    //自主报告反馈
    @POST("note/message")
    suspend fun gbookMessage(
        @Query("token") token: String,
        @Query("content") content: String,
        @Query("type_id") type: Int,
        @Query("vod_id") vod_id:String=""
    ): ApiResult<Any>


    //找回密码
    @FormUrlEncoded
    @POST("user/find_pass")
    suspend fun findPass(
        @Field("user_phone") user_phone: String,
        @Field("user_pwd") user_pwd: String,
        @Field("code") uni_code: String
    ): SmsBean

    //登录
    @FormUrlEncoded
    @POST("user/login")
    suspend fun getLogin(
        @Field("user_phone") user_phone: String,
        @Field("user_pwd") user_pwd: String,
        @Field("uni_code") uni_code: String
    ): ApiResult<LoginDataBean>

    //注册
    @FormUrlEncoded
    @POST("user/register")
    suspend fun getRegister(
        @Field("user_phone") user_phone: String,
        @Field("user_pwd") user_pwd: String,
        @Field("code") code: String,
        @Field("uni_code") uni_code: String = BaseApp.getUniCode()
    ): ApiResult<LoginDataBean>

    //发送短信验证码
    @POST("user/send_sms")
    suspend fun sendSms(@Query("phone") phone: String): SmsBean

    //小说分类列表
    @POST("index/book_list")
    suspend fun getTypeBookLists(@Query("cid") cid: Int): ApiResult<TypeBookListsBean>

    //漫画分类列表
    @POST("index/cartoon_list")
    suspend fun getTypeCartoonLists(@Query("cid") cid: Int): ApiResult<TypeBookListsBean>

    //用户记录列表
    @GET("ulog/log_list")
    suspend fun getUlogList(
        @Query("pg") type: Int,
        @Query("ulog_mid") ulog_mid: Int,
        @Query("type_id") type_id: String,
        @Query("token") token: String = AppConfig.getToken(),
        @Query("ulog_type") ulog_type: Int = 2
    ): ApiListResult<CollectBean>


    //排行榜类型
    @GET("vod/rank_type")
    suspend fun getRankType(): ApiListResult<VodTypeBean>

    //排行榜
    @GET("vod/rank")
    suspend fun getRankList(
        @Query("pg") pg: Int,
        @Query("type_id") type_id: String,
        @Query("order") order: String
    ): ApiListResult<RankingBean>


    //根据视频id删除记录
    @FormUrlEncoded
    @POST("ulog/del_by_vodid")
    suspend fun delLog(
        @Field("token") token: String,
        @Field("ulog_ids") ulog_ids: String
    ): ApiResult<Any>

    /**
     * The ids are sent under the key flog_ids, even though the Kotlin parameter is named ulog_ids.
     * Multiple ids travel as one string.
     */
    @POST("flog/del_flog")
    suspend fun delFlog(
        @Query("flog_ids") ulog_ids: String,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiResult<Any>

    /**
     * The Kotlin names do not match the query keys. type_id is sent as "state", cs as "class", and
     * type as the page number "pg", so callers must pass values by position or name with care.
     */
    @GET("vod/list")
    suspend fun getVodList(
        @Query("state") type_id: String,
        @Query("class") cs: String,
        @Query("area") area: String,
        @Query("year") year: String,
        @Query("version") version: String,
        @Query("pg") type: Int
    ): ApiResult<VideoAllBean>

    /**
     * Identifies the device through the uni_code default rather than a token. The vod_id selects
     * which video's tip is reset.
     */
    @FormUrlEncoded
    @POST("vod/reset_vod_tip")
    suspend fun showHint(
        @Field("vod_id") vod_id: String,
        @Field("uni_code") uni_code: String = BaseApp.getUniCode()
    ): ApiResult<Any>

    /**
     * The only field is the defaulted uni_code, so a bare call sends just the device code.
     */
    @FormUrlEncoded
    @POST("vod/download_times")
    suspend fun vodDownload_times(
        @Field("uni_code") uni_code: String = BaseApp.getUniCode()
    ): ApiResult<Any>

    /**
     * This is not a suspend function, so it has no coroutine handling. The url value fills the
     * single path segment and is URL-encoded by Retrofit, then appended to the base URL.
     */
    @POST("{url}")
    fun parserUrl(@Path("url") url: String): ApiResult<ParserBean>

    //向指定地址提交url并返回原始响应
    @FormUrlEncoded
    @POST
    fun getJson(@Url url: String?, @Field("url") urlC: String): Call<ResponseBody>

    //历史记录
    @POST("vlog/vod_log")
    suspend fun getHisVodLog(@Query("uni_code") uni_code: String = BaseApp.getUniCode()): ApiResult<HisBean>


    /**
     * Banner slides are filtered by type_id. The response is an ApiListResult of BannerBean.
     */
    @GET("vod/slide")
    suspend fun getFoundBanner(@Query("type_id") type_id: String): ApiListResult<BannerBean>

    //影视首页
    @FormUrlEncoded
    @POST("vod/category")
    suspend fun getVodCategory(
        @Field("token") token: String,
        @Field("type_id") type_id: String
    ): ApiResult<HomeDataBean>


    //搜索建议
    @GET("vod/search_suggest")
    suspend fun getSearchList(@Query("keywords") content: String): ApiListResult<SearchListBean>

    //搜索建议
    @GET("vod/search_suggest")
    suspend fun getSearchList2(@Query("keywords") content: String): ApiListResult<AddFIlmBean>

    //获取视频热搜
    @GET("vod/new_hot_search")
    suspend fun getHotSearch(@Query("type") type: Int): ApiResult<NewSearchBean>

    /**
     * Hits the same path as getHotSearch and getHotSearch3 but decodes into a RankingBean list. It
     * also sends type_id together with type, which defaults to 1.
     */
    @GET("vod/new_hot_search")
    suspend fun getHotSearch2(@Query("type_id") type_id: Int, @Query("type") type: Int = 1): ApiListResult<RankingBean>

    /**
     * A third view of the same hot-search path. This one decodes into a SearchBean list and sends
     * only the type.
     */
    @GET("vod/new_hot_search")
    suspend fun getHotSearch3(@Query("type") type: Int): ApiListResult<SearchBean>


    //获取视频详情
    @FormUrlEncoded
    @POST("vod/detail")
    suspend fun getVideoDetail(
        @Field("ids") ids: String,
        @Field("uni_code") uni_code: String = BaseApp.getUniCode(),
        @Field("ac") ac: String = "detail",
        @Field("token") token: String = AppConfig.getToken()
    ): ApiResult<String>


    /**
     * Takes no parameters and decodes straight into VodTypesBean, without the ApiResult or
     * ApiListResult wrapper.
     */
    @GET("vod/type")
    suspend fun getVodType(): VodTypesBean


    //影视搜索
    @GET("vod/search")
    suspend fun search(
        @Query("keywords") keywords: String,
        @Query("type") type: String = "1"
    ): SearchResultListBean

    //影视搜索
    @GET("vod/search")
    suspend fun search2(
        @Query("keywords") keywords: String,
        @Query("pg") pg: Int = 1,
        @Query("type") type: String = "1"
    ): SearchResultListBean


    /**
     * All five form fields are required. ulog_type takes the integer codes listed in the companion
     * object, for example 2 for LOG_TYPE_FAV, and ulog_mid is sent as a String even though
     * getUlogList takes it as an Int.
     */
    @FormUrlEncoded
    @POST("ulog/add_log")
    suspend fun addLog(
        @Field("token") token: String,
        @Field("ulog_type") ulog_type: Int,
        @Field("ulog_rid") ulog_rid: String,
        @Field("type_id") type_id: String,
        @Field("ulog_mid") ulog_mid: String,
    ): ApiResult<Any>

    /**
     * The page number goes out as pg, and the token defaults to the current one. Each entry
     * decodes as SystemMessageBean.
     */
    @POST("message/notice")
    suspend fun getSystemMessageList(@Query("pg") pg: Int, @Query("token") token: String = AppConfig.getToken()): ApiListResult<SystemMessageBean>

    /**
     * Same paging shape as getSystemMessageList, but each entry decodes as MessageCommentBean.
     */
    @POST("message/comment")
    suspend fun getMessageCommentList(
        @Query("pg") pg: Int,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiListResult<MessageCommentBean>

    /**
     * Both token and uni_code are required here rather than defaulted, and the ids travel as one
     * string. The result decodes into SmsBean.
     */
    @POST("vlog/del_vlog")
    suspend fun delVlog(
        @Query("token") token: String,
        @Query("uni_code") uni_code: String,
        @Query("ids") ids: String
    ): SmsBean

    /**
     * Like delVlog, this takes the token and uni_code explicitly. It filters by type_id, passed as
     * a String.
     */
    @GET("vlog/vlog_list")
    suspend fun getVlogList(
        @Query("token") token: String,
        @Query("uni_code") uni_code: String,
        @Query("type_id") type_id: String
    ): ApiListResult<VlogListBean>

    /**
     * Sends ulog_ids as a single string, and the token defaults to the current one.
     */
    @POST("ulog/del_log")
    suspend fun delUlog(@Query("ulog_ids") ulog_ids: String, @Query("token") token: String = AppConfig.getToken()): ApiResult<Any>

    /**
     * Sends a status code along with the message id, so the same path serves more than one kind of
     * deletion depending on status.
     */
    @POST("message/del_msg")
    suspend fun delMsg(@Query("status") status: Int, @Query("id") id: String, @Query("token") token: String = AppConfig.getToken()): ApiResult<Any>

    /**
     * Checks the award state for the given type string and returns CheckAwardBean.
     */
    @POST("score/check_award")
    suspend fun checkAward(
        @Query("type") type: String,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiResult<CheckAwardBean>

    /**
     * Sends a description, an integer score and a type string together. The data slot is typed as
     * java.util.Objects, so no typed payload reaches the caller.
     */
    @POST("score/get_score")
    suspend fun getScore(
        @Query("desc") desc: String,
        @Query("score") score: Int,
        @Query("type") type: String,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiResult<Objects>

    /**
     * Needs only the token. The task list arrives as a single ScoreTaskBean.
     */
    @POST("score/task")
    suspend fun scoreTask(@Query("token") token: String = AppConfig.getToken()): ApiResult<ScoreTaskBean>

    /**
     * The parameter named type carries the token, which is sent under the "token" key. No other
     * input is sent.
     */
    @POST("sign/add_sign")
    suspend fun sign(@Query("token") type: String = AppConfig.getToken()): ApiResult<SignBean>

    /**
     * Reads the sign-in info with the same token-only request shape as sign.
     */
    @POST("sign/info")
    suspend fun signInFo(@Query("token") type: String = AppConfig.getToken()): ApiResult<SignInfoBean>


    /**
     * Both fields are required form values. The token is not defaulted here, unlike in
     * getFlogList.
     */
    @FormUrlEncoded
    @POST("flog/add_flog")
    suspend fun addFLog(
        @Field("token") token: String,
        @Field("vod_id") vod_id: String
    ): ApiResult<Any>


    /**
     * The parameter named type is the page number and is sent as "pg". Entries reuse AddFIlmBean,
     * the same bean that getSearchList2 returns.
     */
    @GET("flog/flog_list")
    suspend fun getFlogList(@Query("pg") type: Int, @Query("token") token: String = AppConfig.getToken()): ApiListResult<AddFIlmBean>

    /**
     * The parameter named type holds the token. With no user id, the server picks the lists by
     * token alone.
     */
    @POST("lists/my_lists")
    suspend fun getMyLists(@Query("token") type: String = AppConfig.getToken()): ApiListResult<FilmListBean>

    /**
     * Adds a user_id so another user's lists can be fetched. Results decode into FilmListBean,
     * just as getMyLists does.
     */
    @POST("lists/user_lists")
    suspend fun getUserLists(@Query("user_id") user_id: Int, @Query("token") type: String = AppConfig.getToken()): ApiListResult<FilmListBean>

    /**
     * is_up and lists_writer are Ints sent as query values, along with the list id and the
     * defaulted token.
     */
    @POST("lists/lists_up")
    suspend fun upLists(@Query("lists_id") lists_id: String, @Query("is_up") is_up: Int,@Query("lists_writer") lists_writer:Int, @Query("token") token: String = AppConfig.getToken()): ApiResult<Objects>

    /**
     * The Kotlin parameter is named is_up, but its value is sent under the key is_fav.
     */
    @POST("lists/lists_fav")
    suspend fun favLists(@Query("lists_id") lists_id: String, @Query("is_fav") is_up: Int, @Query("token") token: String = AppConfig.getToken()): ApiResult<Objects>

    /**
     * The ids go out under the plural key lists_ids, while the Kotlin parameter is named lists_id.
     */
    @POST("lists/del_lists")
    suspend fun delLists(@Query("lists_ids") lists_id: String, @Query("token") token: String = AppConfig.getToken()): ApiResult<Objects>

    /**
     * Returns FilmDetailBean for one list id. The token defaults to the current one.
     */
    @POST("lists/info")
    suspend fun getListsInfo(@Query("lists_id") lists_id: String, @Query("token") token: String = AppConfig.getToken()): ApiResult<FilmDetailBean>

    /**
     * The declared return type is nullable, and so are those of the few calls that follow. Callers
     * must therefore handle a null result as well as the wrapper's own status.
     */
    @POST("sign/score_days")
    suspend fun getScoreDays(@Query("token") token: String = AppConfig.getToken()): ApiListResult<ScoreDaysBean>?

    @POST("sign/exchange_score")
    suspend fun exchangeScore(@Query("days") days: String, @Query("token") token: String = AppConfig.getToken()): ApiResult<ExchangeScoreBean>?


    //用户版本升级接口
    @GET("index/version")
    suspend fun getVersion(@Query("version") version: String, @Query("os") os: String): ApiResult<AppUpdateBean>?


    //头像列表
    @GET("user/avatar_list")
    suspend fun getAvatarList(@Query("pg") pg: Int, @Query("limit") limit: Int): AvatarListBean?

    @GET("vod/like_list")
    suspend fun getVodLikeList(@Query("pg") type: Int): HomePageDataBean

    //获取用户分享信息
    @FormUrlEncoded
    @POST("user/share")
    suspend fun getShareInfo(@Field("token") token: String,
                             @Field("uni_code") uni_code: String): ApiResult<InviteBean>?

    //设置用户头像
    @POST("user/avatar")
    suspend fun setAvatar(@Query("token") user_phone: String,
                          @Query("avatar") user_pwd: String): SmsBean?

    //设置用户昵称
    @POST("user/nickname")
    suspend fun setNickname(@Query("token") token: String,
                            @Query("user_nick_name") user_nick_name: String): SmsBean

    //积分记录
    @POST("score/log")
    suspend fun getScoreLog(@Query("pg") pg: Int, @Query("type") type: Int, @Query("token") token: String = AppConfig.getToken()): ApiListResult<ScoreInfoBean>?

    //修改用户信息
    @POST("user/edit_info")
    suspend fun editUserInFo(
        @Query("user_nick_name") user_nick_name: String,
        @Query("avatar") avatar: String,
        @Query("user_sex") user_sex: Int=0,
        @Query("user_sign") user_sign:String="",
        @Query("token") token: String = AppConfig.getToken()
    ): ApiResult<Objects>?

    //小说首页
    @GET("index/book")
    suspend fun getBookMian(): ApiResult<NovelMianBean>

    //漫画首页
    @GET("index/cartoon")
    suspend fun getCartoonMian(): ApiResult<NovelMianBean>

    //专题列表
    @GET("vod/topic_list")
    suspend fun getSpecialList(
        @Query("pg") type: Int
    ): SpecialListBean

    /**
     * Looks up one topic by its numeric id, sent as topic_id. The result decodes directly into
     * SpecialDetailBean.
     */
    @GET("vod/topic_detail")
    suspend fun getSpecialDetailList(
        @Query("topic_id") id: Int,
        @Query("token") token: String = AppConfig.getToken()
    ): SpecialDetailBean

    /**
     * Shares the topic_list path with getSpecialList but decodes into an ApiListResult of
     * TopicBean. Unlike getSpecialList, it also sends the token.
     */
    @GET("vod/topic_list")
    suspend fun getTopicList(
        @Query("pg") pg: Int,
        @Query("token") token: String = AppConfig.getToken()
    ): ApiListResult<TopicBean>
    //直播
    @POST("vod/live")
    suspend fun getLives(
        @Query("type") type: Int
    ): ApiListResult<LivesBean>

    //直播分类
    @GET("index/live")
    suspend fun getLiveTabs(): ApiListResult<LiveTabBean>
}
