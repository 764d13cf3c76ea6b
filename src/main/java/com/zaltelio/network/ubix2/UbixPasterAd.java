/*
 * Wraps a UBiX native ad as a paster ad whose video plays in the SDK's own media view instead of
 * being played by the host. Material setup and view registration come from UbixPasterSelfRenderAd,
 * and regist hands off to it, which also starts the SDK video. getAdMediaView builds the media
 * view once. It applies the configured mute setting and a listener that forwards SDK playback
 * events to the notify methods and stores position and duration.
 */
package com.zaltelio.network.ubix2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.nativee.NativeAd;
import com.ubix.ssp.open.nativee.UBiXNativeVideoListener;
import com.zaltelio.adtype.paster.common.PasterAdInfo;
import com.zaltelio.core.bean.UMNNativeExtraInfo;

/**
 * 由 SDK 提供视频播放视图的贴片广告
 */
public class UbixPasterAd extends UbixPasterSelfRenderAd {

    /**
     * Cached SDK media view. It stays null until getAdMediaView finishes without an exception, so
     * a failed attempt is retried on the next call.
     */
    private View   view = null;
    /**
     * Mute state derived from the configured videoMute when the media view is first built;
     * setVideoMute does not update it.
     */
    private boolean mute;

    public UbixPasterAd(Context context, NativeAd ubixNativeAd, PasterAdInfo pasterInfo) {
        super(context, ubixNativeAd, pasterInfo);
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }


    @Override
    public void resumeVideo() {
    }

    @Override
    public void pauseVideo() {
        if (null != ubixNativeAd) {
            ubixNativeAd.pauseVideo();
        }
    }

    @Override
    public void destroy() {
        // Only cancleGetVideoProgress runs here, the same step the pause and complete callbacks
        // take.
        cancleGetVideoProgress();
    }

    @Override
    public void regist(ViewGroup container, UMNNativeExtraInfo nativeInfo) {
        // The parent registers the click and close views and then starts the SDK video.
        super.regist(container, nativeInfo);
    }

    @Override
    public View getAdMediaView(Object... object) {
        try {
            // The mute setting and the listener are applied only on the first successful build of
            // the view.
            if (null == view) {
                showLog(TAG, "-------getAdMediaView: " + ubixNativeAd.getMediaView() + " " + configInfo.getBaseAdConfig().mSdkConfig.videoMute);
                mute = getVideoPlayMute(configInfo.getBaseAdConfig().mSdkConfig.videoMute);
                ubixNativeAd.setVideoMute(mute);
                ubixNativeAd.setVideoListener(new UBiXNativeVideoListener() {
                    @Override
                    public void onVideoStart() {
                        showLog(TAG, "---onVideoStart");
                        notifyVideoStart();
                    }

                    @Override
                    public void onVideoPause() {
                        showLog(TAG, "----onVideoPause");
                        notifyVideoPause();
                        cancleGetVideoProgress();
                    }

                    @Override
                    public void onVideoResume() {
                        showLog(TAG,"----onVideoResume");
                        notifyVideoResume();

                    }

                    @Override
                    public void onVideoComplete() {
                        showLog(TAG, "----onVideoComplete");
                        notifyVideoCompleted();
                        cancleGetVideoProgress();
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        showLog(TAG,"----onVideoError");
                        notifyVideoError();

                    }

                    @Override
                    public void onVideoProgressUpdate(long l, long l1) {
                        showLog(TAG, "----onVideoProgressUpdate " + l + " " + l1);
                        try {
                            // The first callback value is stored as the position; the second is
                            // passed to setVideoDuration.
                            mPosition = (int) l;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setVideoDuration((int) l1);
                        // Arguments are passed second value first: for a callback of (5000,
                        // 15000), mPosition becomes 5000 and the call is
                        // notifyVideoProgress(15000, 5000).
                        notifyVideoProgress((int) l1, (int) l);
                    }
                });

                // Assigned last, so if any earlier step throws, view stays null and the whole
                // setup is repeated on the next call.
                view = ubixNativeAd.getMediaView();
            }
        } catch (Throwable e) {
            showLog(TAG, "-------getAdMediaView error: " + e);
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getVideoCurrentPosition() {
        return mPosition;
    }

    @Override
    public int getVideoDuration() {
        // Returns mDuration, which the shown code assigns only in the parent constructor, not the
        // duration reported in progress callbacks.
        return mDuration;
    }

    @Override
    public void setVideoMute(boolean videoMute) {
        showLog(TAG, "-----setVideoMute:  " + videoMute);
        if (null != ubixNativeAd) {
            ubixNativeAd.setVideoMute(videoMute);
        }
    }
}
