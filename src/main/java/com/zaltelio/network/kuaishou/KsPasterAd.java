/*
 * Wraps a Kuaishou native ad as a paster ad material. The constructor copies the ad's text, icon,
 * images, video URL, duration, price and download-app details into the base class. regist binds
 * click views to the ad and forwards click, exposure and APK download events to the base notify
 * methods. getAdMediaView returns either an in-house UBiXVideoView that plays the ad's video
 * through the cache proxy, or the SDK's own video view. mPosition and mDuration back the position
 * and duration getters. pauseVideo, resumeVideo and setVideoMute reach only the in-house player.
 */
package com.zaltelio.network.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsApkDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.zaltelio.adtype.paster.api.UMNPasterMaterial;
import com.zaltelio.adtype.paster.common.PasterAdInfo;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.log.Log2;
import com.zaltelio.utils.video.UBiXVideoView;
import com.zaltelio.utils.video.VideoDataSource;
import com.zaltelio.utils.video.VideoInnerInterface;
import com.zaltelio.utils.video.videocache.VideoCacheProxy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KsPasterAd extends UMNCustomPasterAd {
    public com.kwad.sdk.api.KsNativeAd mKsNativeAd;
    public Context mContext;
    public View mediaView;
    public UBiXVideoView videoView;
    /**
     * Stays -1 until the in-house player reports progress, and is never updated when the SDK video
     * view is used.
     */
    public int mPosition = -1;
    /**
     * Video length in milliseconds, set in the constructor.
     */
    public int mDuration = -1;
    /**
     * A non-empty value is one of the two conditions for getAdMediaView to use the in-house
     * player.
     */
    public String videoUrl = "";

    public KsPasterAd(Context aContext, com.kwad.sdk.api.KsNativeAd ksNativeAd, PasterAdInfo baseAdInfo) {
        mKsNativeAd = ksNativeAd;
        configInfo = baseAdInfo;
        mContext = aContext;

        setTitle(mKsNativeAd.getAppName());
        setAdSource("快手");
        setIconImageUrl(mKsNativeAd.getAppIconUrl());
        setAdFrom(mKsNativeAd.getAdSource());
        // SDK material type 1 maps to "1"; any other value, including unknown ones, maps to "2".
        if (mKsNativeAd.getMaterialType() == 1) {
            materialType = "1";
        } else {
            materialType = "2";
        }
        setAdType(materialType);
        setStarRating((double) mKsNativeAd.getAppScore());//评分
        setDescriptionText(mKsNativeAd.getAdDescription());
        // The SDK duration is scaled by 1000, so 15 becomes 15000.
        setVideoDuration(mKsNativeAd.getVideoDuration() * 1000);
        mDuration = mKsNativeAd.getVideoDuration() * 1000;
        setVideoUrl(mKsNativeAd.getVideoUrl());
        videoUrl = mKsNativeAd.getVideoUrl();
        List<KsImage> imageList = mKsNativeAd.getImageList();
        ArrayList<String> listimg = new ArrayList<>();
        // The first image becomes the main image. The URL list is set even when it is empty, and
        // then no main image is set.
        if (imageList != null && imageList.size() > 0) {
            for (KsImage image : imageList) {
                listimg.add(image.getImageUrl());
            }
            setMainImageUrl(listimg.get(0));
        }
        setImageUrlList(listimg);
        setVideoUrl(mKsNativeAd.getVideoUrl());
        // Must run after configInfo is assigned above, because setPrice reads the bidding config
        // from it.
        setPrice(ksNativeAd);
        // Each getter queries ksNativeAd at call time instead of copying values at construction.
        downloadAppinfo = new UMNPasterMaterial.DownloadAppinfo() {
            @Override
            public String getAppName() {
                return ksNativeAd.getAppName();
            }

            @Override
            public String getAppPublisher() {
                return ksNativeAd.getCorporationName();
            }

            @Override
            public String getAppVersionName() {
                return ksNativeAd.getAppVersion();
            }

            @Override
            public long getAppSize() {
                return ksNativeAd.getAppPackageSize();
            }

            @Override
            public String getPermissionUrl() {
                return ksNativeAd.getPermissionInfoUrl();
            }

            @Override
            public String getFunctionUrl() {
                try {
                    showLog(TAG, "getDescriptionUrl:" + ksNativeAd.getIntroductionInfoUrl());
                    // The URL is fetched again by reflection, and any failure, such as a missing
                    // method, returns "" rather than propagating.
                    Class<?> itxt = com.kwad.sdk.api.KsNativeAd.class;
                    Method method = itxt.getDeclaredMethod("getIntroductionInfoUrl");
                    method.setAccessible(true);
                    String result = (String) method.invoke(ksNativeAd);
                    return result;
                } catch (Exception e) {
                    Log2.logException(e);
                    return "";
                }
            }

            @Override
            public String getPrivacyAgreementUrl() {
                return ksNativeAd.getAppPrivacyUrl();
            }
        };


        // Only interaction type 1 is passed on; other types leave the base class's default.
        if (mKsNativeAd.getInteractionType() == 1) {
            setNativeInteractionType(1);
        }
    }

    /**
     * With bidding type 1 the SDK's ECPM is used; otherwise the configured price, cast to int. Any
     * exception, such as a missing config, is printed and leaves the price unset.
     */
    private void setPrice(com.kwad.sdk.api.KsNativeAd ksNativeAd) {
        try {
            if (configInfo.getBaseAdConfig().mSdkConfig.biddingType == 1) {
                setAdsBidPrice(ksNativeAd.getECPM());
            } else {
                setAdsBidPrice((int) configInfo.getBaseAdConfig().mSdkConfig.price);
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void regist(final ViewGroup clickView, final UMNNativeExtraInfo umnNativeExtraInfo) {
        // umnNativeExtraInfo must be non-null. When the context is an Activity, the Activity
        // overload of registerViewForInteraction is used; otherwise the view-only overload. Both
        // listeners turn SDK clicks and shows into notifyAdClicked and notifyAdExposure. With no
        // click list, nothing is bound and the call only logs.
        if (umnNativeExtraInfo.getClickViewList() != null && mContext != null && mContext instanceof Activity) {
            mKsNativeAd.registerViewForInteraction((Activity) mContext, clickView, umnNativeExtraInfo.getClickViewList(), new com.kwad.sdk.api.KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, com.kwad.sdk.api.KsNativeAd ad) {
                    showLog(TAG, "onAdClicked");
                    notifyAdClicked();
                }

                @Override
                public void onAdShow(com.kwad.sdk.api.KsNativeAd ad) {
                    showLog(TAG, "onAdShow");
                    notifyAdExposure();
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }
            });
        } else if (umnNativeExtraInfo.getClickViewList() != null) {
            mKsNativeAd.registerViewForInteraction(clickView, umnNativeExtraInfo.getClickViewList(), new com.kwad.sdk.api.KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, com.kwad.sdk.api.KsNativeAd ad) {
                    showLog(TAG, "onAdClicked");
                    notifyAdClicked();
                }

                @Override
                public void onAdShow(com.kwad.sdk.api.KsNativeAd ad) {
                    showLog(TAG, "onAdShow");
                    notifyAdExposure();
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }
            });
        } else {
            showLog(TAG, "clickView is null");
        }

        // The download listener is attached whether or not the views were bound. Only progress,
        // finish, failure and pause are forwarded; idle, start and installed are ignored.
        if (mKsNativeAd != null) {
            mKsNativeAd.setDownloadListener(new KsApkDownloadListener() {
                @Override
                public void onIdle() {
                }

                @Override
                public void onDownloadStarted() {
                }

                @Override
                public void onProgressUpdate(int progress) {
                    apkDownloadProgressUpdate(progress);
                }

                @Override
                public void onDownloadFinished() {
                    apkDownloadFinished();
                }

                @Override
                public void onDownloadFailed() {
                    apkDownloadFailed();
                }

                @Override
                public void onInstalled() {
                }

                @Override
                public void onPaused(int progress) {
                    apkDownloadPaused(progress);
                }
            });
        }

    }

    @Override
    public View getAdMediaView(Object... objects) {
        try {
            // The in-house player is used only when the source type is "1" and a video URL exists.
            // Otherwise the SDK view is used, with its sound following getVideoPlayMute for the
            // configured material id. Any Throwable returns null.
            if ("1".equals(mAdSourceType) && !TextUtils.isEmpty(videoUrl)) {
                return createVideoView();
            } else {
                boolean isMute = false;
                String materialId = this.configInfo.getBaseAdConfig().mSdkConfig.materialId;
                if (getVideoPlayMute(materialId)) {
                    isMute = true;
                } else {
                    isMute = false;
                }
                KsAdVideoPlayConfig.Builder builder = new KsAdVideoPlayConfig.Builder().videoSoundEnable(!isMute);
                mediaView =
                        mKsNativeAd.getVideoView(mContext, builder.build());
                showLog(TAG, "-----getAdMediaView " + (mediaView != null));

                return mediaView;
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * Progress polling starts on play start and on resume, and is cancelled on pause, skip,
     * completion and error. Play start and end are also reported to the Kuaishou ad object.
     */
    private View createVideoView() {
        if (mKsNativeAd == null) {
            return null;
        }

        videoView = new UBiXVideoView(mContext);
        videoView.setVideoViewListener(new VideoInnerInterface() {
            @Override
            public void onVideoResume(int currentPosition) {
                showLog(TAG, "onVideoResume position" + currentPosition);
                notifyVideoResume();
                startUpdateProgress();
            }

            @Override
            public void onVideoPause(int currentPosition) {
                showLog(TAG, "onVideoPause position" + mPosition);
                notifyVideoPause();
                cancleGetVideoProgress();
            }

            @Override
            public void onVideoProgressUpdate(int currentPosition, long totalDuration, long current) {
                try {
                    mPosition = (int) totalDuration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVideoSkipped(int currentPosition, long skipTime) {
                cancleGetVideoProgress();
            }

            @Override
            public void onVideoPlayStarted(int position) {
                notifyVideoStart();
                mKsNativeAd.reportAdVideoPlayStart();
                startUpdateProgress();
            }

            @Override
            public void onVideoPlayCompleted(int position) {
                showLog(TAG, "onVideoPlayCompleted position" + mPosition);
                mKsNativeAd.reportAdVideoPlayEnd();
                notifyVideoCompleted();
                cancleGetVideoProgress();
            }

            @Override
            public void onVideoPlayError(int currentPosition, int extra) {
                showLog(TAG, "onVideoPlayError position" + mPosition);
                notifyVideoError();
                cancleGetVideoProgress();
            }

            @Override
            public void onAdExposed(int position, View customView) {

            }

            @Override
            public void onAdClicked(int clickType, View clickSize, HashMap<String, String> extraData) {

            }

            @Override
            public void onAdRenderFail(int code, ErrorInfo errorInfo) {
            }

            @Override
            public void onAdRenderSuccess(int point) {

            }

            @Override
            public void onAdClose(int code) {

            }

            @Override
            public boolean onAdAutoClick(int currentPosition) {
                return false;
            }

            @Override
            public void onPrivacyClick(int currentPosition) {

            }

            @Override
            public void onPermissionClick(int currentPosition) {

            }
        });

        // The video URL goes through VideoCacheProxy so playback reads from the local cache. The
        // player is set up at position 0 and set to auto-play, and only then is the
        // start-after-preloading call made.
        VideoDataSource dataSource = new VideoDataSource(VideoCacheProxy.getInstance().getProxyUrl(mKsNativeAd.getVideoUrl()), "快手广告");
        videoView.setUp(dataSource, 0);
        videoView.setAutoPlay(true);
        videoView.startVideoAfterPreloading();

        return videoView;
    }

    @Override
    public void destroy() {
        // Only progress polling is stopped; videoView and the Kuaishou ad object are left as they
        // are.
        cancleGetVideoProgress();
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public int getVideoCurrentPosition() {
        // Returns -1 until the first progress callback from the in-house player.
        return mPosition;
    }

    @Override
    public int getVideoDuration() {
        return mDuration;
    }

    @Override
    public void pauseVideo() {
        // Does nothing when the SDK video view is in use, because videoView is then null.
        if (videoView != null) {
            videoView.notifyVideoPause();
        }
    }

    @Override
    public void resumeVideo() {
        if (videoView != null) {
            videoView.notifyVideoResume();
        }
    }

    @Override
    public void setVideoMute(boolean isMute) {
        if (videoView != null) {
            videoView.setMute(isMute);
        }
    }
}
