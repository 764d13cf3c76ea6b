/*
 * Base for ad types that fetch their placement configuration from the server before loading.
 * loadAD checks SDK init and the placement id. On a pool thread it then builds a request from the
 * stored app key and placement id and sends it with the subclass's ad type. On success it stores
 * the parsed list and rule and posts message 0 or 1 to a handler, whose callback turns that into
 * onLoadADSuccess or onLoadADFails. reloadPlaceAdList repeats the request only to refresh adRuler.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cat.sdk.ErrorMsg;
import com.cat.sdk.PoolThreadManager;
import com.cat.sdk.SReporter;
import com.cat.sdk.api.AdHandler;
import com.cat.sdk.api.ApiManager;
import com.cat.sdk.model.CatAdParam;
import com.cat.sdk.model.PlaceAdData;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.QSpUtils;

import java.util.ArrayList;

public abstract class AdvanceBase {
    public String placeId;
    public Activity mActivity;
    /**
     * Ad type sent with each request; -1 until the constructor sets it.
     */
    private int adtype = -1;
    private Handler handler;
    /**
     * Filled by loadAD before message 0, or by the handler callback from adData before it calls
     * onLoadADSuccess.
     */
    public ArrayList<PlaceAdData> adList;
    /**
     * Single fallback entry: when it is set, an empty server list still succeeds, with a
     * one-element list.
     */
    public PlaceAdData adData;
    public String appkey;
    /**
     * Rule parsed from every successful response, even one with an empty list; stays null until a
     * response arrives.
     */
    public String adRuler = null;
    public AdvanceBase(Activity activity, String placeId, int adtype){
        this.adtype = adtype;
        mActivity = activity;
        this.placeId = placeId;
        // callback is a field initializer, which Java runs before this constructor body, so it is
        // already set when passed here.
        handler = new AdHandler(callback);
        // App key read once from shared preferences, defaulting to empty, so a later change needs
        // a new instance.
        appkey = QSpUtils.getFromSP(activity,QSpUtils.MY_APP_KEY,"");
    }
    /**
     * Runs on the handler's thread for each posted message: 0 means a non-empty list was stored, 1
     * means the list was empty. Any exception, including one from a subclass's onLoadADSuccess,
     * becomes the ADCONFIG failure, and every message counts as handled.
     */
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            try {
                switch (message.what) {
                    case 0:
                        onLoadADSuccess();
                        break;
                    case 1:
                        // No list from the server: fall back to the single ad data, if any
                        if (adData != null) {
                            adList = new ArrayList<>();
                            adList.add(adData);
                            onLoadADSuccess();
                        } else {
                            onLoadADFails(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
                        }
                        break;
                }
            }catch (Exception e){
                onLoadADFails(ErrorMsg.ADCONFIG_NULL, ErrorMsg.ADCONFIG_ERROR);
            }
            return true;
        }
    };

    /**
     * Re-sends the placement request only to refresh adRuler. adList is untouched, and a failed
     * request is ignored.
     */
    public void reloadPlaceAdList(){
        if (!PoolThreadManager.getInstance().isInit()) {
            onLoadADFails(ErrorMsg.INIT_ERROR, ErrorMsg.SDKINIT_ERROR);
            // The failure callback runs before the exception, so the subclass is told even though
            // the caller then receives the RuntimeException.
            throw new RuntimeException("Sdk is not init, please check.");
        }
        if (TextUtils.isEmpty(placeId)) {
            onLoadADFails(ErrorMsg.PLACEID_NULL, ErrorMsg.PLACE_EMPTY);
            return;
        } else {
            PoolThreadManager.getInstance().getThreadPoolExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    CatAdParam ipadparam = new CatAdParam.Builder()
                            .setAppkey(appkey)
                            .setAdPlaceID(placeId)
                            .build();

                    SReporter.getInstance().eventCollect(mActivity, placeId, 201);
                    ApiManager.requestPlaceidAd(mActivity,adtype,ipadparam, new ApiManager.ApiRequestListenner() {
                        @Override
                        public void success(String response, CatAdParam param) {
                            adRuler = ApiManager.parseRuler(response);
                        }
                        @Override
                        public void fails(int code, String msg) {
                        }
                    });
                }
            });
        }
    }
    /**
     * Requires the PoolThreadManager to be initialised; otherwise it reports INIT_ERROR and
     * throws. An empty placement id reports PLACEID_NULL and returns without a request.
     */
    public void loadAD() {
        DeveloperLog.LogE("ApiManager"," loadAD ads"+PoolThreadManager.getInstance().isInit());
        if (!PoolThreadManager.getInstance().isInit()) {
            onLoadADFails(ErrorMsg.INIT_ERROR, ErrorMsg.SDKINIT_ERROR);
            throw new RuntimeException("catSdk is not init");
        }
        DeveloperLog.LogE("ApiManager"," loadAD ads111");
        if (TextUtils.isEmpty(placeId)) {
            onLoadADFails(ErrorMsg.PLACEID_NULL, ErrorMsg.PLACE_EMPTY);
            return;
        } else {
            DeveloperLog.LogE("ApiManager"," loadAD ads2222");

            PoolThreadManager.getInstance().getThreadPoolExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    CatAdParam ipadparam = new CatAdParam.Builder()
                            .setAppkey(appkey)
                            .setAdPlaceID(placeId)
                            .build();

                    // Event 201 is reported before the request, 200 after a non-empty list and 401
                    // after an empty one.
                    SReporter.getInstance().eventCollect(mActivity, placeId, 201);
                    DeveloperLog.LogE("ApiManager"," loadAD ads33333");
                    ApiManager.requestPlaceidAd(mActivity,adtype,ipadparam, new ApiManager.ApiRequestListenner() {
                        @Override
                        public void success(String response, CatAdParam param) {
                            // This local list shadows the field, hence the explicit
                            // AdvanceBase.this below.
                            ArrayList<PlaceAdData> adList = ApiManager.parsePlaceAdList(response, param);
                            adRuler = ApiManager.parseRuler(response);
                            Message message = new Message();
                            if (adList == null || adList.isEmpty()) {
                                message.what = 1;
                                message.obj = "advance sdk request error";
                                SReporter.getInstance().eventCollect(mActivity, placeId, 401);
                            }else {
                                AdvanceBase.this.adList = adList;
                                message.what = 0;
                                SReporter.getInstance().eventCollect(mActivity, placeId, 200);
                            }
                            DeveloperLog.LogE("ApiManager"," loadAD ads44444==="+message.what);
                            DeveloperLog.LogE("ApiManager"," loadAD ads44444");
                            // Success goes through the handler, so the subclass callbacks run on
                            // the handler's thread instead of the thread that delivered the
                            // response.
                            handler.sendMessage(message);
                        }
                        @Override
                        public void fails(int code, String msg) {
                            // Unlike success, a request failure calls onLoadADFails directly, on
                            // whatever thread invokes this listener.
                            onLoadADFails(code, msg);
                        }
                    });
                }
            });
        }
    }

    public abstract void onLoadADSuccess();
    public abstract void onLoadADFails(int errcode, String msg);
    public abstract void resume();
    public abstract void destory();
}
