/*
 * Loads a template ad for one slot through UbixNativExpressAdImpl, which gets the app's listener
 * directly, including onGetAdView for the rendered view. Pause and resume are forwarded to the
 * current impl, and every loadAD reports an express event string built from the slot id.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.view.View;

import com.cat.sdk.ad.impl.UbixNativExpressAdImpl;
import com.cat.sdk.utils.HttpUtils;

/**
 * 模板广告
 */
public class ADNativeExpressAd {

    /**
     * The same Activity is passed to the impl and to the report.
     */
    public Activity activty;
    private NativeExpressAdListener listener;
    private ADMParams admParams;

    private String placeId;

    private UbixNativExpressAdImpl ubixNativExpressAd;

    public ADNativeExpressAd(Activity activity, ADMParams admParams, NativeExpressAdListener listener) {
        this.admParams = admParams;
        this.activty = activity;
        this.listener = listener;
    }

    /**
     * Builds ADMParams from the slot id alone, so no container is set and width, height and show
     * are 0.
     */
    public ADNativeExpressAd(Activity activity, String slotId, NativeExpressAdListener listener) {
        this.admParams = new ADMParams.Builder().slotId(slotId).build();
        this.activty = activity;
        this.listener = listener;
    }


    /**
     * Each load destroys the earlier impl, if any, and creates a new one.
     */
    private void loadUbixNativAd() {
        if (ubixNativExpressAd != null) {
            ubixNativExpressAd.destroy();
        }
        ubixNativExpressAd = new UbixNativExpressAdImpl(activty, admParams, listener);
        ubixNativExpressAd.loadAd();
    }

    /**
     * 销毁广告
     */
    public void destory() {
        // Does nothing before the first load.
        if (ubixNativExpressAd != null) {
            ubixNativExpressAd.destroy();
        }
    }

    public void loadAD() {
        loadUbixNativAd();
        // The report key joins express, the slot id and ub, e.g. slot 2002 gives express2002ub. It
        // is sent whatever the load's result.
        HttpUtils.report(activty, "express" + admParams.getSlotId() + "ub");
    }

    /**
     * Does nothing until loadAD has created an impl.
     */
    public void pause(){
        if(ubixNativExpressAd!=null){
            ubixNativExpressAd.onPause();
        }
    }

    public void resume(){
        if(ubixNativExpressAd!=null){
            ubixNativExpressAd.onResume();
        }
    }

    /**
     * Passed unchanged to the impl, so these callbacks reach the app with no wrapper in between.
     */
    public interface NativeExpressAdListener {
        /**
         * 广告位加载开始
         */
        void onADLoadStart();

        /**
         * 广告位加载成功
         */
        void onADLoadSuccess();

        /**
         * 广告位加载失败
         */
        void onADLoadedFail(int code, String msg);

        /**
         * 获取广告view
         *
         * @param adView 返回广告 view
         */
        void onGetAdView(View adView);

        /**
         * 广告展示成功
         */
        void onADShow();

        /**
         * 广告点击
         */
        void onADClick();

        /**
         * 广告关闭
         */
        void onADClose();
    }
}
