/*
 * Keeps the in-memory whitelist and blacklist of material MD5s, refreshes each from the server at
 * most once per 30-minute interval, and answers audit requests. When the interval has not passed,
 * refreshList only reloads an empty list from its cache file. Otherwise it loads the cache and
 * starts the matching processor, which later replaces the map and rewrites the file. auditMd5s
 * decides from the maps when it can and otherwise sends the MD5s to MaterialRealtimeProcessor for
 * a server check. The static listType is shared state: refreshList sets it and loadListFromCache
 * builds its directory from it.
 */
package com.zaltelio.core.net.material;

import com.zaltelio.core.SdkInfo;
import com.zaltelio.core.api.UMNAdManager;
import com.zaltelio.core.net.init.SdkInitConfig;
import com.zaltelio.pb.api.nano.MaterialCheckRequest;
import com.zaltelio.utils.BaseUtils;
import com.zaltelio.utils.FileCacheUtils;
import com.zaltelio.utils.SpUtils;
import com.zaltelio.utils.log.Log2;
import com.zaltelio.utils.net.schedule.ThreadPoolManager;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 审核白名单与实时审核相关工具类
 */
public class MaterialCheckUtils {
    private static final String LOG_TAG = "-------MaterialCheckUtils";

    /**
     * onResponse gets 1 when every MD5 is whitelisted, 2 when one is blacklisted, or else the
     * server's result. onFail gets -1 and a message when the server check fails.
     */
    public interface Callback {
        void onResponse(int status);
        void onFail(int code, String msg);
    }

    /**
     * This is the directory name under the cache dir used by loadListFromCache. refreshList
     * overwrites it with wlist or bList before each load.
     */
    public static String listType = "wlist";
    public static String currentListFile = "currentlist";

    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    public static ConcurrentHashMap<String, Integer> whiteList = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String, Integer> blackList = new ConcurrentHashMap<>();
    /**
     * This is the unit for the refresh gate. A list is refetched only after 30 times this value,
     * which is 1,800,000 ms (30 minutes) with the default.
     */
    public static int refreshIntervalMs = 60 * 1000;

    /**
     * 刷新白名单或黑名单
     */
    public static void refreshList(final int auditType) {
        long lastRequestAllWhiteTime = SpUtils.getLong("wlist_lastTime");
        long lastRequestAllBlackTime = SpUtils.getLong("blist_lastTime");
        // Only audit types 2 (whitelist) and 3 (blacklist) refresh anything. Any other value
        // returns before listType or the stored times change.
        if (auditType != 2 && auditType != 3) {
            return;
        }
        if (auditType == 2) {
            listType = "wlist";
            // Example: with the last fetch at 1,000,000 ms and now at 2,000,000 ms, the gap is
            // 1,000,000, which is below 1,800,000. No fetch happens, and only an empty whiteList
            // is refilled from its cache file.
            if ((System.currentTimeMillis() - lastRequestAllWhiteTime) < 30 * refreshIntervalMs) {
                if (whiteList != null && whiteList.size() == 0) {
                    loadListFromCache(listType, true);
                }
                return;
            }
            // The time is stored before the request is sent, so a failed fetch still waits a full
            // interval before the next attempt.
            SpUtils.putLong("wlist_lastTime", System.currentTimeMillis());
        } else if (auditType == 3) {
            listType = "bList";
            if ((System.currentTimeMillis() - lastRequestAllBlackTime) < 30 * refreshIntervalMs) {
                if (blackList != null && blackList.size() == 0) {
                    loadListFromCache(listType, false);
                }
                return;
            }
            SpUtils.putLong("blist_lastTime", System.currentTimeMillis());
        }
        Log2.debug("----Whitelis: ", "---请求列表接口 审核方式 " + auditType);
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // First the file named by currentListFile in the listType directory is loaded into
                // blackList. Then the list's own file is loaded into the map that auditType
                // selects, before the network fetch starts.
                loadListFromCache(currentListFile, false);
                loadListFromCache(listType, auditType == 2);
                if (auditType == 2) {
                    // On success, the processor replaces the map with the server's data and
                    // rewrites the cache file.
                    new MaterialWlistProcessor().execute();
                } else if (auditType == 3) {
                    new MaterialBlistProcessor().execute();
                }
            }
        });
    }

    /**
     * The caller's values, plus the configured app id and client version, are copied into one
     * request. The outcome reaches callback through MaterialRealtimeProcessor.
     */
    private static void sendCheckRequest(int auditType, String pkgName, String sdkVersion, String channelId, String md5s, final Callback callback) {
        MaterialCheckRequest request = new MaterialCheckRequest();
        request.appId = UMNAdManager.getInstance().mConfig.appId;
        request.clientVersion = SdkInfo.clientVersion;
        request.sdkVersion = sdkVersion;
        request.channelId = channelId;
        request.md5s = md5s;
        request.pkgName = pkgName;
        request.auditType = auditType;

        new MaterialRealtimeProcessor(request, callback).execute();
    }

    /**
     * 审核md5s
     */
    public static void auditMd5s(int auditType, String pkgName, String sdkVersion, String channelId, String md5s, final Callback callback) {
        try {
            Log2.debug(LOG_TAG, "---Map b size " + blackList.size() + " w: " + whiteList.size());
            // md5s is a comma-separated list. For example, "a,b" becomes two keys, and each is
            // looked up on its own.
            String[] md5ss = md5s.split(",");
            // Every audit mode other than 3 uses the whitelist, and all MD5s must be present for a
            // local pass.
            if (SdkInitConfig.auditMode != 3) {
                boolean flag = false;// 是否有md5不在白名单map中
                for (int i = 0; i < md5ss.length; i++) {
                    if (!whiteList.containsKey(md5ss[i])) {
                        flag = true;
                        Log2.debug(LOG_TAG, "白名单map不含该md5 " + md5ss[i]);
                        break;
                    }
                }

                // Example: with whiteList holding only a, md5s "a,b" stops at b and sends both to
                // the server. md5s "a" calls onResponse(1) without a request.
                if (!flag) {
                    Log2.debug(LOG_TAG, "白名单包含该md5，审核通过 ");
                    callback.onResponse(1);
                } else {
                    sendCheckRequest(auditType, pkgName, sdkVersion, channelId, md5s, callback);
                }
            } else {
                boolean flag = false;// 是否有md5在黑名单map中
                for (int i = 0; i < md5ss.length; i++) {
                    if (blackList.containsKey(md5ss[i])) {
                        flag = true;
                        Log2.debug(LOG_TAG, "黑名单map包含该md5 " + md5s);
                        break;
                    }
                }

                // A blacklist miss is not a pass, because the server still decides. A hit returns
                // 2 without a request.
                if (!flag) {
                    sendCheckRequest(auditType, pkgName, sdkVersion, channelId, md5s, callback);
                } else {
                    callback.onResponse(2);
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * 更新缓存到内存
     */
    synchronized public static void loadListFromCache(String fileprefix, boolean isWhiteList) {
        // The method is synchronized on the class, so cache loads from callers and from
        // refreshList's pool task run one at a time.
        try {
            if (BaseUtils.getContext().getCacheDir() == null) {
                return;
            }
            // The path is cacheDir/listType/fileprefix, so the result depends on the static
            // listType at call time. For example, after refreshList(2), prefix wlist reads
            // cacheDir/wlist/wlist.
            String path = BaseUtils.getContext().getCacheDir().getPath() + File.separator + listType + File.separator + fileprefix;
            Log2.debug(LOG_TAG, "---Map path " + path);
            File xmFile = new File(path);
            if (!xmFile.exists()) {
                return;
            }
            // If the file holds something other than a ConcurrentHashMap, ClassCastException is
            // thrown and caught below, and both maps stay as they were.
            ConcurrentHashMap<String, Integer> tempMap = (ConcurrentHashMap<String, Integer>) FileCacheUtils.readObject(path);
            if (tempMap != null) {
                if (isWhiteList) {
                    // The copy is swapped in whole, as the processors do, so readers never see a
                    // half-filled map.
                    whiteList = new ConcurrentHashMap<>(tempMap);
                } else {
                    blackList = new ConcurrentHashMap<>(tempMap);
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }
}
