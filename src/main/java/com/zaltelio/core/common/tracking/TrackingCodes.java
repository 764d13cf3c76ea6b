/*
 * Collects the string constants that reporting code shares: status codes held as strings, Chinese
 * error message texts, field keys for report payloads, and event names for the launch, request,
 * show and click stages. Most status codes are six-digit strings grouped into blocks by their
 * leading digit, from 1 to 7. Since they are text and not ints, matching must use String.equals.
 * The class is abstract and declares nothing but public static final String fields, so it cannot
 * be instantiated directly and is read through static references. Because every field is a
 * compile-time constant, Java copies its value into each class that reads it. A changed value
 * therefore reaches callers only after they are recompiled.
 */
package com.zaltelio.core.common.tracking;

// 上报用到的事件名、状态码、错误信息和字段名

public abstract class TrackingCodes {
    //状态码
    public static final String CODE_100000 = "100000";
    public static final String CODE_100200 = "100200";
    public static final String CODE_100300 = "100300";
    public static final String CODE_100401 = "100401";
    public static final String CODE_100402 = "100402";
    public static final String CODE_100501 = "100501";
    public static final String CODE_100502 = "100502";


    public static final String CODE_200000 = "200000";
    public static final String CODE_200300 = "200300";
    public static final String CODE_200301 = "200301";
    public static final String CODE_200302 = "200302";
    public static final String CODE_200303 = "200303";
    /**
     * The only code with a leading minus sign; its digits place it in the 2 block, but string
     * matching must include the sign, because "200304" and "-200304" are different values.
     */
    public static final String CODE_MINUS_200304 = "-200304";
    public static final String CODE_200305 = "200305";

    public static final String CODE_300200 = "300200";
    public static final String CODE_300400 = "300400";
    public static final String CODE_300401 = "300401";
    public static final String CODE_300402 = "300402";
    public static final String CODE_300404 = "300404";
    public static final String CODE_300405 = "300405";
    public static final String CODE_300406 = "300406";
    public static final String CODE_300407 = "300407";
    public static final String CODE_300408 = "300408";
    public static final String CODE_300409 = "300409";
    public static final String CODE_300410 = "300410";


    public static final String CODE_400301 = "400301";
    public static final String CODE_400302 = "400302";
    public static final String CODE_400303 = "400303";
    public static final String CODE_400304 = "400304";


    public static final String CODE_500000 = "500000";
    public static final String CODE_500010 = "500010";
    public static final String CODE_500020 = "500020";
    public static final String CODE_500040 = "500040";
    public static final String CODE_500041 = "500041";
    public static final String CODE_500200 = "500200";
    public static final String CODE_500210 = "500210";
    public static final String CODE_500220 = "500220";
    public static final String CODE_500230 = "500230";
    public static final String CODE_500400 = "500400";
    public static final String CODE_500500 = "500500";
    public static final String CODE_500510 = "500510";
    public static final String CODE_500511 = "500511";
    public static final String CODE_500512 = "500512";
    public static final String CODE_500513 = "500513";
    public static final String CODE_500514 = "500514";
    public static final String CODE_500515 = "500515";
    public static final String CODE_500516 = "500516";


    public static final String CODE_600000 = "600000";
    public static final String CODE_600100 = "600100";
    public static final String CODE_600110 = "600110";
    public static final String CODE_600200 = "600200";
    public static final String CODE_600201 = "600201";
    public static final String CODE_600206 = "600206";
    public static final String CODE_600207 = "600207";
    public static final String CODE_600208 = "600208";
    public static final String CODE_600209 = "600209";
    public static final String CODE_600210 = "600210";
    public static final String CODE_600211 = "600211";
    public static final String CODE_600212 = "600212";
    public static final String CODE_600220 = "600220";
    public static final String CODE_600400 = "600400";
    public static final String CODE_600401 = "600401";
    public static final String CODE_600402 = "600402";
    public static final String CODE_600403 = "600403";
    public static final String CODE_600500 = "600500";

    public static final String CODE_700000 = "700000";
    public static final String CODE_700102 = "700102";

    //adapter
    public static final String ADS_VERSION_KEY = "ads_version";//sdk和adapter版本

    //错误信息
    public static final String ERROR_TEXT_MATERIAL_AUDIT_REJECTED = "素材送审不通过"; //素材送审不通过
    /**
     * The error texts are stored as Chinese strings and the trailing comments repeat them word for
     * word; any comparison of a received message against one of them must reproduce the exact
     * characters.
     */
    public static final String ERROR_TEXT_FILTERED_BY_BID_FLOOR = "被bidding底价过滤"; //被bidding底价过滤
    /**
     * A separate text from ERROR_TEXT_RENDER_METHOD_MISMATCH; the two strings differ by their
     * prefix, so a check written against one will not match reports that carry the other.
     */
    public static final String ERROR_TEXT_GROMORE_RENDER_MISMATCH = "GroMore渲染方式不匹配"; //GroMore渲染方式不匹配
    public static final String ERROR_TEXT_BAIDU_NOT_READY = "百度isReady false"; //百度isReady false
    public static final String ERROR_TEXT_LOAD_CALLBACK_EXCEPTION = "load回调处理逻辑中出现异常"; //load回调处理逻辑中出现异常
    public static final String ERROR_TEXT_MATERIAL_REALTIME_API_ERROR = "素材实时接口异常"; //素材实时接口异常
    public static final String ERROR_TEXT_RENDER_METHOD_NOT_FOUND = "渲染方式不存在"; //渲染方式不存在
    public static final String ERROR_TEXT_MATERIAL_ERROR = "素材物料异常"; //素材物料异常
    public static final String ERROR_TEXT_GLOBAL_TIMEOUT = "全局超时"; //全局超时
    public static final String ERROR_TEXT_AD_TYPE_MISMATCH = "请求广告类型和返回的类型不一致"; //请求广告类型和返回的类型不一致
    public static final String ERROR_TEXT_NO_FILL = "广告无填充"; //广告无填充
    public static final String ERROR_TEXT_AD_SOURCE_NOT_INTEGRATED = "没有接入该广告源"; //没有接入该广告源
    public static final String ERROR_TEXT_ADAPTER_NOT_INTEGRATED = "没有接入Adapter"; //没有接入Adapter
    public static final String ERROR_TEXT_RENDER_METHOD_MISMATCH = "渲染方式不匹配"; //渲染方式不匹配
    public static final String ERROR_TEXT_SLOT_ID_OR_APP_ID_EMPTY = "广告位ID或者appid为空"; //广告位ID或者appid为空
    public static final String ERROR_TEXT_INIT_ERROR = "初始化异常"; //初始化异常
    /**
     * The value ends with a full-width exclamation mark rather than the ASCII '!', so an exact
     * comparison must use that same character.
     */
    public static final String ERROR_TEXT_CHECK_PARAMS = "需要检查传入参数！"; //需要检查传入参数！
    public static final String ERROR_TEXT_REPEAT_LOAD = "重复加载"; //重复加载
    public static final String ERROR_TEXT_SDK_SWITCH_OFF = "SDK开关关闭"; //SDK开关关闭
    /**
     * Distinct from ERROR_TEXT_SLOT_ID_OR_APP_ID_EMPTY, which covers a missing slot ID or app ID
     * in one message; the two strings are not interchangeable when matching.
     */
    public static final String ERROR_TEXT_SLOT_ID_EMPTY = "广告位不应为空"; //广告位不应为空
    public static final String ERROR_TEXT_SDK_NOT_INITIALIZED = "聚合SDK未初始化"; //聚合SDK未初始化

    //AD
    public static final String ADS_ERROR_CODE_KEY = "ads_error_code";//错误码
    /**
     * Keys in this block use the "ads_" prefix, while the later AD_* keys use "ad_", so
     * "ads_error_msg" and "ad_error_msg" are two separate fields in a report, not one field under
     * two names.
     */
    public static final String ADS_ERROR_MSG_KEY = "ads_error_msg";//错误信息
    public static final String ADS_BID_CPM_KEY = "ads_bid_cpm";//广告bid竞价 返回的价格
    public static final String ADS_BID_SETTLEMENT_CPM_KEY = "ads_bid_settlement_cpm"; //bid 消耗清算价格  扣费价
    public static final String ADS_APP_ID_KEY = "ads_app_id"; //appid
    public static final String ADS_SLOT_ID_KEY = "ads_slot_id";//广告位id
    public static final String ADS_ID_KEY = "ads_id";//广告id

    // 上报扩展字段
    public static final String DURATION_KEY = "duration";//上报耗时
    /**
     * Differs from EXTRA_KEY ("extra") further down, which the ext block marks as the
     * sub-parameter list inside ext; using one in place of the other writes to a different field.
     */
    public static final String EXT_KEY = "ext";//扩展字段

    //加载上报
    public static final String STATUS_CODE_KEY = "status_code";//状态code主字段
    public static final String STATUS_MSG_KEY = "status_msg";//状态子字段

    //请求上报
    public static final String STATUS_LAUNCH_START = "status_md_launch_start";//聚合拉取广告策略开始
    /**
     * Event names in this block share the "status_md_" prefix and spell success as "succ" in the
     * value even where the constant name says SUCCESS; the value is the text that gets reported,
     * so renaming a constant changes nothing in reports, while editing a value changes the event
     * name itself.
     */
    public static final String STATUS_LAUNCH_LOCAL_SUCCESS = "status_md_launch_local_succ";//聚合拉取本地广告策略成功
    public static final String STATUS_LAUNCH_LOCAL_FAIL = "status_md_launch_local_fail";//聚合拉取本地广告策略失败
    public static final String STATUS_LAUNCH_NET_FAIL = "status_md_launch_net_fail";//聚合拉取网络广告策略失败
    /**
     * A field key rather than an event name, despite sitting among the launch events; it carries
     * the "ubixm_" prefix like the keys in the mock block below.
     */
    public static final String NET_STATUS_CODE_KEY = "ubixm_net_status_code";//网络请求Code字段
    public static final String STATUS_SDK_LAUNCH_START = "status_md_sdk_launch_start";//SDK启动开始
    public static final String STATUS_SDK_LAUNCH_SUCCESS = "status_md_sdk_launch_succ";//SDK启动成功
    public static final String STATUS_SDK_LAUNCH_FAIL = "status_md_sdk_launch_fail";//SDK启动失败
    public static final String STATUS_REQUEST_START = "status_md_request_start";//请求广告开始
    public static final String STATUS_REQUEST_SUCCESS = "status_md_request_succ";//请求广告成功
    public static final String STATUS_REQUEST_FAIL = "status_md_request_fail";//请求广告失败
    public static final String STATUS_REQUEST_ATTR_FAIL = "status_md_request_attr_fail";//参数检查失败
    public static final String STATUS_REQUEST_CONFIG_FAIL = "status_md_request_config_fail";//拉取广告配置失败
    public static final String STATUS_REQUEST_CONFIG_SUCCESS = "status_md_request_config_succ";//拉取广告配置成功
    public static final String STATUS_PREREDIRECT_FAIL = "status_md_preredirect_fail";//预跳转前置处理失败
    /**
     * The five redirect entries share one trailing comment and differ only by the suffix start,
     * succ, fail, load_succ or load_fail, so the suffix is the only thing that tells these events
     * apart.
     */
    public static final String STATUS_REDIRECT_START = "status_md_redirect_start";//预跳转
    public static final String STATUS_REDIRECT_SUCCESS = "status_md_redirect_succ";//预跳转
    public static final String STATUS_REDIRECT_FAIL = "status_md_redirect_fail";//预跳转
    public static final String STATUS_REDIRECT_LOAD_SUCCESS = "status_md_redirect_load_succ";//预跳转
    public static final String STATUS_REDIRECT_LOAD_FAIL = "status_md_redirect_load_fail";//预跳转
    public static final String STATUS_ADS_MATERIAL_SUCCESS = "status_md_ads_material_succ";//广告素材获取素材成功
    public static final String STATUS_ADS_INVALID = "status_md_ads_invalid";//素材异常
    public static final String STATUS_ADS_BIDFLOOR_SUCC = "status_md_ads_bidfloor_succ";//广告Bidding竞价成功

    /**
     * Start of the "ad_" key set; these sit alongside the similarly named "ads_" keys above, and
     * each prefix yields its own field.
     */
    public static final String AD_ERROR_CODE_KEY = "ad_error_code";//错误码
    public static final String AD_ERROR_MSG_KEY = "ad_error_msg";//错误信息
    public static final String AD_SLOT_ID_KEY = "ad_slot_id";//广告位id
    public static final String AD_MODE_KEY = "ad_mode";//广告模式
    public static final String AD_TYPE_KEY = "ad_type";//广告类型
    public static final String AD_TRAFFIC_ID_KEY = "ad_traffic_id";//流量id
    public static final String AD_BID_PRICE_KEY = "ad_bid_price";//广告bid竞价
    public static final String AD_CONTRACT_TYPE_KEY = "ad_contract_type";//契约类型
    public static final String AD_MARGIN_RATE_KEY = "ad_margin_rate";//流量主毛利比率
    public static final String AD_REQUEST_ID_KEY = "ad_request_id";//广告请求ID

    //流量主下发字段-mock
    public static final String CTR_CONFIG_KEY = "ubixm_ctr_config";//账号所有控制字段
    public static final String SCREEN_SIZE_KEY = "ubixm_screen_size";//屏幕尺寸
    public static final String ATTRS_KEY = "ubixm_attrs";//业务自定义参数扩展字段
    public static final String USER_CTR_COORD_KEY = "ubixm_user_ctr_coord";//用户点击坐标
    public static final String ADS_CTR_COORD_KEY = "ubixm_ads_ctr_coord";//广告点击坐标

    public static final String IS_TRIGGER_CTR_KEY = "ubixm_is_trigger_ctr";//是否触发账号控制策略
    public static final String MOCK_COORD_KEY = "ubixm_mock_coord";//mock坐标
    public static final String USE_STRATEGY_CACHE_KEY = "ubixm_use_strategy_cache";//mock-是否使用策略缓存
    public static final String AD_STRATEGY_LIMIT_TIME_KEY = "ubixm_ad_strategy_limit_time";//mock-策略缓存时限
    public static final String AD_USE_LIMIT_TIME_KEY = "ubixm_ad_use_limit_time";//mock-广告使用时限
    public static final String AD_AUDIT_TYPE_KEY = "ubixm_ad_audit_type";//mock-送审状态
    public static final String AD_BIDFLOOR_CPM_KEY = "ubixm_ad_bidfloor_cpm";//mock-bid 底价
    public static final String AD_WATERFALL_INDEX_KEY = "ubixm_ad_waterfall_index";//mock-瀑布流序号
    public static final String AD_RENDER_METHOD_KEY = "ubixm_ad_render_method";//mock-渲染方式
    /**
     * Unlike the keys just above, this one and the next two have no "ubixm_" prefix, so the
     * reported field name is the bare text exactly as written here.
     */
    public static final String AD_FROM_CACHE_KEY = "ad_from_cache";//是否来自缓存
    public static final String BID_TYPE_KEY = "bid_type";//bid类型
    public static final String CLICK_TRIGGER_KEY = "click_trigger";//点击触发

    //mock-bidding数据回传字段
    public static final String BIDDING_WIN_SECOND_PRICE_KEY = "bidding_win_second_price";//bidding第二价格
    public static final String BIDDING_LOSS_WINPRICE_KEY = "bidding_loss_winprice";//bidding失败时的胜出价格
    public static final String BIDDING_LOSS_COUNT_KEY = "bidding_loss_count";//bidding loss次数
    public static final String PRICE_METHOD_KEY = "price_method";//bidding 价格回传方式

    //ext---
    public static final String EXTRA_KEY = "extra";//ext-子参数列表
    /**
     * These ext sub-keys are short names without any prefix, such as "uid" and "age"; going by the
     * block comment they belong under ext, not among the top-level report fields.
     */
    public static final String CHANNEL_KEY = "channel";//ext-channel
    public static final String AGE_KEY = "age";//ext-age
    public static final String GENDER_KEY = "gender";//ext-gender 性别
    public static final String SUB_CHANNEL_KEY = "sub_channel";//ext-sub_channel
    public static final String MONITOR_MD_KEY = "monitor_md";//ext-monitor_md
    public static final String IS_SUBSCRIBER_KEY = "is_subscriber";//ext-is_subscriber
    public static final String UID_KEY = "uid";//ext-uid
    public static final String PUB_SEGMENT_ID_KEY = "pub_segment_id";//ext-pub_segment_id

    //展示
    public static final String SHOW_AD = "show_md_ad";//展示
    /**
     * Every show event value starts with "show_md_ad", which is the value of SHOW_AD itself, so a
     * prefix test such as startsWith(SHOW_AD) matches all nine show events, not just SHOW_AD;
     * compare with equals to pick out a single event.
     */
    public static final String SHOW_AD_START = "show_md_ad_start";//展示开始
    public static final String SHOW_AD_VALID = "show_md_ad_valid";//聚合数据有效性校验事件
    public static final String SHOW_AD_REPEAT = "show_md_ad_repeat";//当前ads重复展示
    public static final String SHOW_AD_FAIL = "show_md_ad_fail";//展示失败
    public static final String SHOW_AD_VIDEO_START = "show_md_ad_video_start";//视频播放开始
    public static final String SHOW_AD_VIDEO_SUCCESS = "show_md_ad_video_succ";//视频播放成功
    public static final String SHOW_AD_VIDEO_FAIL = "show_md_ad_video_fail";//视频播放失败
    public static final String SHOW_AD_REWARD_SUCCESS = "show_md_ad_reward_succ";//激励回调成功

    //用户点击
    public static final String CLICK_AD_CLICK = "click_md_ad_click"; //用户点击广告
    /**
     * All click event values start with "click_md_ad_", so only the suffix click, repeat, dislike
     * or filter tells them apart.
     */
    public static final String CLICK_AD_REPEAT = "click_md_ad_repeat"; //当前ads重复点击
    public static final String CLICK_AD_DISLIKE = "click_md_ad_dislike"; //当前ads关闭事件
    public static final String CLICK_AD_FILTER = "click_md_ad_filter"; //点击被过滤

}
