/*
 * Copies the material of one UBiX native ad into the framework's paster ad model for the host to
 * render itself. The constructor reads title, description, type, duration, video URL, images,
 * interaction type and bid price once, while downloadAppinfo queries the ad each time it is asked.
 * regist registers the host's click and close views, maps exposure, click and close to the notify
 * methods, and starts the video. Because getAdMediaView returns null, the host plays videoUrl, and
 * the report methods pass its start, progress and finish back to the SDK.
 */
package com.zaltelio.network.ubix2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.open.nativee.NativeAd;
import com.ubix.ssp.open.nativee.UBiXImage;
import com.ubix.ssp.open.nativee.UBiXNativeInteractionListener;
import com.zaltelio.adtype.paster.api.UMNPasterMaterial;
import com.zaltelio.adtype.paster.common.PasterAdInfo;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.utils.log.Log2;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频素材自渲染
 */
public class UbixPasterSelfRenderAd extends UMNCustomPasterAd {
    public Context mContext;
    /**
     * Stays -1 in this class; only UbixPasterAd's progress callback updates it.
     */
    public int mPosition = -1;
    /**
     * Video duration from the SDK, truncated to int and set once in the constructor.
     */
    public int mDuration = -1;
    public String videoUrl = "";
    public NativeAd ubixNativeAd;


    /**
     * With bidType 1 the SDK price is used, otherwise the configured basePrice; for example, 420
     * from the SDK versus a basePrice of 100. If reading the config throws, no price is set.
     */
    private void setPrice(long price) {
        try {

            if (configInfo.getBaseAdConfig().mSdkConfig.bidType == 1) {
                setAdsBidPrice((int) price);
            } else {
                setAdsBidPrice((int) configInfo.getBaseAdConfig().mSdkConfig.basePrice);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public UbixPasterSelfRenderAd(Context context, NativeAd ubixNativeAd, PasterAdInfo pasterInfo) {
        this.ubixNativeAd = ubixNativeAd;
        this.configInfo = pasterInfo;
        mContext = context;
        setTitle(ubixNativeAd.getAppName());
        setAdSource("UBiX");
        setAdFrom(ubixNativeAd.getAdSource());
        // "1" marks a video ad and "2" any other ad.
        setAdType(ubixNativeAd.isVideoAd() ? "1" : "2");
        setDescriptionText(ubixNativeAd.getDesc());
        mDuration = (int) ubixNativeAd.getVideoDuration();
        setVideoDuration(mDuration);
        showLog(TAG, new StringBuilder("------mDuration: ").append(mDuration).append(" ").append(ubixNativeAd.getVideoDuration()).toString());
        videoUrl = ubixNativeAd.getCustomizeVideo().getVideoUrl();
        setVideoUrl(videoUrl);
        setNativeInteractionType(ubixNativeAd.isDownloadAd() ? 1 : 0);
        List<UBiXImage> imageList = ubixNativeAd.getImageList();
        List<String> urlList = new ArrayList<>();
        // The first image URL becomes the main image; with a null or empty list, an empty URL list
        // is set and no main image.
        if (imageList != null && imageList.size() > 0) {
            for (UBiXImage img : imageList) {
                urlList.add(img.getUrl());
            }
            setMainImageUrl(urlList.get(0));
        }
        setImageUrlList(urlList);
        // Must come after configInfo is assigned above, because setPrice reads the bid config from
        // it.
        setPrice(ubixNativeAd.getPrice());

        downloadAppinfo = new UMNPasterMaterial.DownloadAppinfo() {
            @Override
            public String getAppName() {
                return ubixNativeAd.getAppName();
            }

            @Override
            public String getAppVersionName() {
                return ubixNativeAd.getAppVersion();
            }

            @Override
            public String getAppPublisher() {
                return ubixNativeAd.getAppPublisher();
            }

            @Override
            public String getPrivacyAgreementUrl() {
                return ubixNativeAd.getAppPrivacyLink();
            }

            @Override
            public String getFunctionUrl() {
                // Unlike the other getters, this one and getAppSize catch any Throwable and fall
                // back to an empty string or 0.
                try {
                    return UbixPasterSelfRenderAd.this.ubixNativeAd.getAppIntroduceLink();
                } catch (Throwable e) {
                    Log2.logThrowable(e);
                }
                return "";
            }

            @Override
            public String getPermissionUrl() {
                return ubixNativeAd.getAppPermissionLink();
            }

            @Override
            public long getAppSize() {
                try {
                    return ubixNativeAd.getAppDownloadSize();
                } catch (Throwable e) {
                }
                return 0;
            }

        };
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public int getVideoCurrentPosition() {
        return mPosition;
    }

    @Override
    public int getVideoDuration() {
        return mDuration;
    }


    @Override
    public void regist(ViewGroup container, UMNNativeExtraInfo nativeInfo) {
        List<View> clickViewList = new ArrayList<>();
        List<View> closeViewList = new ArrayList<>();
        if (nativeInfo.getClickViewList() != null) {
            clickViewList.addAll(nativeInfo.getClickViewList());
        }
        if (nativeInfo.getCloseView() != null) {
            closeViewList.add(nativeInfo.getCloseView());
        }
        // The click list and close view are taken straight from nativeInfo, so nativeInfo itself
        // must not be null.
        ubixNativeAd.registerViews(container, nativeInfo.getClickViewList(), nativeInfo.getCloseView(), new UBiXNativeInteractionListener() {
            @Override
            public void onAdExposed() {
                showLog(TAG, "onAdExposed");
                notifyAdExposure();
            }

            @Override
            public void onAdClicked(View view) {
                showLog(TAG, "click");
                notifyAdClicked();
            }

            @Override
            public void onAdClosed() {
                showLog(TAG, "onAdClosed");
                // Closing the ad is reported to the framework as a dislike click.
                notifyAdDislikeClick();
            }
        });
        // Playback starts right after registration; UbixPasterAd reaches this through super.regist
        // as well.
        ubixNativeAd.startVideo();
    }

    @Override
    public View getAdMediaView(Object... object) {
        // A null media view leaves video playback to the host, which uses videoUrl.
        return null;
    }

    @Override
    public void reportVideoFinish() {
        super.reportVideoFinish();
        showLog(TAG, new StringBuilder("-----reportVideoFinish ").append(ubixNativeAd != null).toString());
        if (null != ubixNativeAd) {
            ubixNativeAd.getCustomizeVideo().reportVideoComplete();
        }
    }


    @Override
    public void reportVideoProgress(int percent, int position) {
        super.reportVideoProgress(percent, position);
        try {
            showLog(TAG, "-----reportVideoProgress " + position + " " + percent);
            if (null != ubixNativeAd) {
                // The SDK receives position first and percent second, the reverse of this method's
                // parameters. A Throwable here is logged, unlike in the start and finish reports.
                ubixNativeAd.getCustomizeVideo().reportVideoProgress(position, percent);
            }
        } catch (Throwable throwable) {
            showLog(TAG, new StringBuilder("-----reportVideoProgress Exception ").append(throwable.getMessage()).toString());
        }
    }

    @Override
    public void reportVideoStart() {
        super.reportVideoStart();
        showLog(TAG, new StringBuilder("-----reportVideoStart ").append(ubixNativeAd != null).toString());
        if (null != ubixNativeAd) {
            ubixNativeAd.getCustomizeVideo().reportVideoStart();
        }
    }

}
