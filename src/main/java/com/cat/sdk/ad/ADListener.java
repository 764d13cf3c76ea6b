/*
 * Groups the callback interfaces that the ad wrappers and their channel impls use to report load,
 * show, click and close, plus reward and video completion for rewarded ads. ADInteractionAd
 * implements ADInteractionAdListener to receive channel callbacks. Splash listeners get no
 * load-start callback, and only the rewarded load-success callback carries an sc string.
 */
package com.cat.sdk.ad;

/**
 * Holds only nested interfaces and has no state of its own.
 */
public class ADListener {
    /**
     * 激励广告的监听事件
     */
    public interface ADRewardListener {
        /**
         * 广告位加载开始
         */
        void onADLoadStart();

        /**
         * 广告位加载成功
         */
        void onADLoadSuccess(String sc);

        /**
         * 广告位加载失败
         */
        void onADLoadedFail(int code, String msg);

        /**
         * 广告点击
         */
        void onADClick();

        /**
         * 奖励
         */
        void onADReward();

        /**
         * 视频播放完成
         */
        void onADVideoPlayComplete();

        /**
         * 广告关闭
         */
        void onADClose();

        /**
         * 广告展示成功
         */
        void onADShow();
    }

    /**
     * 插屏广告的监听事件
     */
    public interface ADInteractionAdListener {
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

    /**
     * 开屏广告的监听事件
     */
    public interface ADSplashAdListener {
        /**
         * 广告位加载成功
         */
        void onADLoadSuccess();

        /**
         * 广告位加载失败
         *
         * @param code 失败 code
         * @param msg  失败 log
         */
        void onADLoadedFail(int code, String msg);

        /**
         * 广告位展示成功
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
