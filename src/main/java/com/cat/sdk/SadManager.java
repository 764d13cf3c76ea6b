/*
 * Starts the ad SDK for an application. It records the oaid and log setting, then, on Android P
 * and later, gives each non-main process its own WebView data directory suffix. Only in the main
 * process does it configure the UMN ad manager, set up each channel listed in the cached CatAd app
 * items, and start a background fetch of remote channel data, cached at most once per value of
 * Util.getDateMMddHH(). Manager.onInit then runs in every process with an app id and key looked up
 * from the caller's appKey. The oaid and appKey fields are set by initAd and read later by the
 * Evvitra private controller and the fetch thread.
 */
package com.cat.sdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.evvitra.ad.inland.base.util.init.EvvitraLocation;
import cn.evvitra.ad.inland.base.util.init.EvvitraPrivateController;
import cn.evvitra.ad.inland.base.util.init.EvvitraSdkConfig;
import cn.evvitra.ad.inland.core.init.EvvitraSDk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cat.sdk.model.AppItem;
import com.cat.sdk.model.CatAd;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.HttpUtils;
import com.cat.sdk.utils.Util;
import com.common.main.Manager;
import com.zaltelio.core.api.UMNAdConfig;
import com.zaltelio.core.api.UMNAdManager;
import com.zaltelio.core.api.UMNPrivacyConfig;

import java.util.List;

import mobi.oneway.export.Ad.OnewaySdk;

/**
 * Process-wide singleton whose only state is the oaid and appKey fields, which the initAd
 * overloads fill in.
 */
public class SadManager {
    private static SadManager instance;

    private SadManager() {

    }

    /**
     * Lazily creates the one instance. It is synchronized so that two threads calling at once
     * cannot each create one, and it logs on every call.
     */
    public static synchronized SadManager getInstance() {
        DeveloperLog.LogE("ApiManager", " Application getInstance");
        if (instance == null) {
            instance = new SadManager();
        }
        return instance;
    }

    /**
     * Handed to the Evvitra SDK through getOaid. It stays empty unless initAd is called with an
     * ADMConfig.
     */
    private String oaid = "";
    /**
     * Set by initAd(Application, String) and read by the fetch thread in initChannelData when that
     * thread runs, so it holds the most recent key.
     */
    private String appKey;


    public void initAd(final Application application, final ADMConfig config) {
        // The log setting is applied before the two-argument initAd because the channel SDK
        // configs built there read DeveloperLog.debug as they are built.
        oaid = config.getOaid();
        setLog(application, config.isDebug());
        initAd(application, config.getAppKey());
    }

    /**
     * 功能：获取进程号对应的进程名
     *
     * @param context 上下文
     * @return 进程名
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if(manager == null){
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        if (processInfoList == null || processInfoList.size() == 0) {
            return null;
        }
        // Matches running process entries against this process's pid. The result is null if the
        // context, the service or the list is missing, or if no entry matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Walks the cached app items and starts each channel by its AC code: ow configures OnewaySdk
     * with AI, and rs initializes the Evvitra SDK with AI and AK. The ub code only logs, since
     * initAd already called ubixSdkConfig for that channel. Items with an empty or other AC are
     * skipped, and a code listed twice is set up twice.
     */
    private void initChannel(final Application application) {
        CatAd catAd = CatAd.getInstance(application);
        // With no cached config or an empty app list, no channel other than ub is set up.
        if (catAd == null) {
            return;
        }
        if (catAd.getApp() == null || catAd.getApp().size() == 0) {
            return;
        }
        List<AppItem> appItems = catAd.getApp();
        for (int i = 0; i < appItems.size(); i++) {
            AppItem appItem = appItems.get(i);
            if (!TextUtils.isEmpty(appItem.getAC())) {
                if (appItem.getAC().equals("ub")) {
                    DeveloperLog.LogE("ApiManager", "catAd=" + appItem.getAI());
                }
                if (appItem.getAC().equals("ow")) {
                    OnewaySdk.configure(application, appItem.getAI());
                }
                if (appItem.getAC().equals("rs")) {
                    evvitraSdkConfig(application, appItem.getAI(), appItem.getAK());
                }
            }
        }
    }

    public void initChannelData(final Context mActivity) {
        DeveloperLog.LogE("ApiManager", "data=initChannelAppKey");
        try {
            //用于控制api上传时间
            final String admore_plat_hour = "admore_plat_hour" + Util.getDateMMddHH();
            DeveloperLog.LogE("ApiManager", "admore_plat_hour=" + admore_plat_hour);
            Integer admore_plat_hour_result = Util.ReadGlobalParamInt(mActivity, admore_plat_hour);
            DeveloperLog.LogE("ApiManager", "admore_plat_hour_result=" + admore_plat_hour_result);
            // The flag key changes with each new value of getDateMMddHH. A successful fetch writes
            // 1 under the current key, and later calls under the same key return here without a
            // request.
            if (admore_plat_hour_result == 1) {
                return;
            }
            // The request runs on a new thread because Android forbids network calls on the main
            // thread, so this method returns at once.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                    final String data = HttpUtils.RequestHttpGet("https://ad.api.example/admore/ad/api/init?app_id=" + appKey);
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject obj = JSON.parseObject(data);
                        Integer code = obj.getInteger("code");
                        String admore_data = obj.getString("data");
                        // Only a zero code with a non-empty body other than {} is cached. On any
                        // other reply the hour flag stays unset, so the next call fetches again.
                        if (code == 0 && !TextUtils.isEmpty(admore_data)) {
                            if (!"{}".equals(admore_data)) {
                                DeveloperLog.LogE("ApiManager", "data=" + admore_data);
                                Util.WriteGlobalParam(mActivity, "admore_plat", admore_data);
                                Util.WriteGlobalParam(mActivity, admore_plat_hour, 1);
                            }
                        }
                    }
                    } catch (Exception e) {
                        // Any exception in the fetch or the parse is only logged on the worker
                        // thread.
                        DeveloperLog.LogE("ApiManager", "e=" + e.getMessage());
                    }
                }
            }).start();
        } catch (Exception e) {
            DeveloperLog.LogE("ApiManager", "e=" + e.getMessage());

        }
    }

    /**
     * Turns debug logging on or off in both DeveloperLog and CatADConfig.
     */
    public void setLog(final Application application, boolean b) {
        DeveloperLog.enableDebug(application, b);
        CatADConfig.getInstance().setDebug(b);
    }

    /**
     * Stores appKey, then runs the per-process steps below. Calling it again repeats every channel
     * setup.
     */
    public void initAd(final Application application, String appKey) {
        this.appKey = appKey;
        DeveloperLog.LogE("ApiManager", " Application initAd");
        // From Android P, WebView cannot share one data directory across processes, so each
        // non-main process uses its process name as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final String processName = getProcessName(application);
            if (!application.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        // Channel SDKs and the remote fetch start only in the main process. A null process name
        // also fails this check.
        if (application.getPackageName().equals(getProcessName(application))) {
            //ub初始化
            ubixSdkConfig(application, appKey);
            //初始化各个渠道
            initChannel(application);
            //初始化渠道appKey
            initChannelData(application);
        }
        // Runs in every process. Exceptions from the id and key lookups or from onInit are caught
        // and dropped here.
        try {
            Manager.getInstance().onInit(application, getAppId(appKey), getAppKey(appKey));
        } catch (Exception e) {
        }

    }

    /**
     * Maps a known appKey to its app id. Two keys share APP_ID_5, e.g. 918209163 gives the same id
     * as 385744308, and any other key yields APP_ID_13.
     */
    private String getAppId(String appKey) {
        if (appKey.equals("494434760")) {
            return "APP_ID_1";
        } else if (appKey.equals("742469063")) {
            return "APP_ID_2";
        } else if (appKey.equals("424008845")) {
            return "APP_ID_3";
        } else if (appKey.equals("710683685")) {
            return "APP_ID_4";
        } else if (appKey.equals("385744308")) {
            return "APP_ID_5";
        } else if (appKey.equals("918209163")) {
            return "APP_ID_5";
        } else if (appKey.equals("776007189")) {
            return "APP_ID_6";
        } else if (appKey.equals("905812165")) {
            return "APP_ID_7";
        } else if (appKey.equals("971593069")) {
            return "APP_ID_8";
        } else if (appKey.equals("589874976")) {
            return "APP_ID_9";
        } else if (appKey.equals("327431187")) {
            return "APP_ID_10";
        } else if (appKey.equals("910452731045")) {
            return "APP_ID_11";
        } else if (appKey.equals("136896724406")) {
            return "APP_ID_12";
        } else {
            return "APP_ID_13";
        }
    }

    /**
     * Key counterpart of getAppId, with the same branches in the same order. The id and key for
     * one appKey therefore share a suffix, e.g. 776007189 gives APP_ID_6 and APP_KEY_6.
     */
    private String getAppKey(String appKey) {
        if (appKey.equals("494434760")) {
            return "APP_KEY_1";
        } else if (appKey.equals("742469063")) {
            return "APP_KEY_2";
        } else if (appKey.equals("424008845")) {
            return "APP_KEY_3";
        } else if (appKey.equals("710683685")) {
            return "APP_KEY_4";
        } else if (appKey.equals("385744308")) {
            return "APP_KEY_5";
        } else if (appKey.equals("918209163")) {
            return "APP_KEY_5";
        } else if (appKey.equals("776007189")) {
            return "APP_KEY_6";
        } else if (appKey.equals("905812165")) {
            return "APP_KEY_7";
        } else if (appKey.equals("971593069")) {
            return "APP_KEY_8";
        } else if (appKey.equals("589874976")) {
            return "APP_KEY_9";
        } else if (appKey.equals("327431187")) {
            return "APP_KEY_10";
        } else if (appKey.equals("910452731045")) {
            return "APP_KEY_11";
        } else if (appKey.equals("136896724406")) {
            return "APP_KEY_12";
        } else {
            return "APP_KEY_13";
        }
    }

    /**
     * Unlike getAppId, an unlisted value is returned unchanged rather than mapped to a default.
     * Here 918209163 and 385744308 get distinct ids, UBIX_APP_ID_10 and UBIX_APP_ID_11.
     */
    private String ubixAppid(String appId) {
        String reAppId = appId;
        if (appId.equals("494434760")) {
            reAppId = "UBIX_APP_ID_1";
        } else if (appId.equals("742469063")) {
            reAppId = "UBIX_APP_ID_2";
        } else if (appId.equals("424008845")) {
            reAppId = "UBIX_APP_ID_3";
        } else if (appId.equals("710683685")) {
            reAppId = "UBIX_APP_ID_4";
        } else if (appId.equals("776007189")) {
            reAppId = "UBIX_APP_ID_5";
        } else if (appId.equals("905812165")) {
            reAppId = "UBIX_APP_ID_6";
        } else if (appId.equals("971593069")) {
            reAppId = "UBIX_APP_ID_7";
        } else if (appId.equals("589874976")) {
            reAppId = "UBIX_APP_ID_8";
        } else if (appId.equals("327431187")) {
            reAppId = "UBIX_APP_ID_9";
        }else if (appId.equals("918209163")){
            reAppId = "UBIX_APP_ID_10";
        }else if (appId.equals("385744308")){
            reAppId = "UBIX_APP_ID_11";
        }
        return reAppId;
    }

    /**
     * Initializes UMNAdManager with the mapped app id, the current DeveloperLog.debug value and a
     * privacy config. That config denies app list, location, external write, isW, MAC address and
     * phone state, allows isO and isA, and leaves every other value to the UMNPrivacyConfig
     * defaults.
     */
    private void ubixSdkConfig(final Application application, String appId) {
        String ubixAppId = ubixAppid(appId);
        UMNPrivacyConfig privacyConfig = new UMNPrivacyConfig() {
            @Override
            public boolean appList() {
                return false;
            }

            @Override
            public boolean isO() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return false;
            }

            @Override
            public boolean isA() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isW() {
                return false;
            }

            @Override
            public boolean isCanUseMacAddress() {
                return false;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            // These remaining overrides only call super, so they keep the default behavior.
            @Override
            public Location getLocation() {
                return super.getLocation();
            }

            @Override
            public String getDevImei() {
                return super.getDevImei();
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public List<String> getAppList() {
                return super.getAppList();
            }

            @Override
            public boolean isProgrammaticRecommend() {
                return super.isProgrammaticRecommend();
            }

            @Override
            public boolean isLimitPersonalAds() {
                return super.isLimitPersonalAds();
            }

            @Override
            public String getO() {
                return super.getO();
            }

            @Override
            public String getA() {
                return super.getA();
            }
        };
        UMNAdConfig config = new UMNAdConfig.Builder()
                .setAppId(ubixAppId)
                .setDebug(DeveloperLog.debug)
                .setPrivacyConfig(privacyConfig)
                .build();
        UMNAdManager.getInstance().init(application, config);
    }

    /**
     * Builds the Evvitra private controller with fixed values for location, IP and IMEI rather
     * than values read from the device. Its oaid comes from the field each time getOaid is called.
     */
    private void evvitraSdkConfig(final Application application, String appId, String appKey) {
        EvvitraPrivateController privacyConfig = new EvvitraPrivateController() {
            @Override
            public EvvitraLocation getLocation() {
                return new EvvitraLocation(10.0, 10.0, 10.0);
            }

            @Override
            public String getOaid() {
                // Read when the SDK calls, so it reflects the oaid stored by the latest initAd
                // that took a config.
                return oaid;
            }

            @Override
            public String getIP() {
                return "1.1.1.1";
            }

            @Override
            public String getImei() {
                return "863264046897003";
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUseGaid() {
                return true;
            }

            @Override
            public boolean isCanUseIP() {
                return false;
            }
        };
        EvvitraSdkConfig sdkConfig = new EvvitraSdkConfig.Builder()
                .setAppId(appId)
                .setAppKey(appKey)
                .setEnableLog(DeveloperLog.debug)
                .setPrivateController(privacyConfig)
                .build();

        // Set before init so that the state is already in place when the SDK starts.
        EvvitraSDk.setPersonalizedAdState(true);
        EvvitraSDk.init(application, sdkConfig);

    }
}
