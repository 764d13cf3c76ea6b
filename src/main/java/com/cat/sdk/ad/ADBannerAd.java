/*
 * Loads a banner for one slot through UbixBannerAdImpl, which receives the app's listener
 * directly, so its callbacks reach the app unchanged. Every loadAD also reports a banner event
 * string built from the slot id.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.cat.sdk.ad.impl.UbixBannerAdImpl;
import com.cat.sdk.utils.HttpUtils;

/**
 * 横幅广告
 */
public class ADBannerAd {
    private ADBannerAdListener listener;

    private ADMParams admParams;

    private UbixBannerAdImpl ubixBannerAd;

    private long fetchDelay;

    private Activity mActivity;

    public ADBannerAd(Activity activity, ADMParams admParams, ADBannerAdListener listener) {
        this.admParams = admParams;
        this.mActivity = activity;
        this.listener = listener;
        this.fetchDelay = 0;
    }

    /**
     * Builds ADMParams from the slot id and container alone, so width, height and show stay 0.
     */
    public ADBannerAd(Activity activity, String slotId, FrameLayout adContainer, ADBannerAdListener listener) {
        this.admParams = new ADMParams.Builder().slotId(slotId).layout(adContainer).build();
        this.mActivity = activity;
        this.listener = listener;
        this.fetchDelay = 0;
    }

    /**
     * 加载UB banner广告
     */
    private void loadUbixBannerAd() {
        // Each load destroys the previous impl before replacing it, so destory reaches only the
        // latest one.
        if (ubixBannerAd != null) {
            ubixBannerAd.destroy();
        }
        ubixBannerAd = new UbixBannerAdImpl(mActivity, admParams, listener);
        ubixBannerAd.loadAd();
    }

    /**
     * 销毁广告
     */
    public void destory() {
        // Does nothing before the first load.
        if (ubixBannerAd != null) {
            ubixBannerAd.destroy();
        }
    }


    public void loadAD() {
        loadUbixBannerAd();
        // The report key joins banner, the slot id and ub, e.g. slot 1001 gives banner1001ub. It
        // is sent whatever the load's result.
        HttpUtils.report(mActivity, "banner" + admParams.getSlotId() + "ub");
    }

    public interface ADBannerAdListener {
        /**
         * 广告位开始加载
         */
        void onADLoadStart();

        /**
         * 广告位加载成功
         */
        void onADLoadSuccess();

        /**
         * 加载广告位失败
         */
        void onADLoadedFail(int code, String msg);

        /**
         * 广告展示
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
