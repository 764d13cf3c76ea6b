/*
 * Adapts one KsNativeAd to the paster material interface for self-rendered display. The
 * constructor copies title, icon, description, images, video URL and duration, interaction type
 * and price into the base class setters, and installs a DownloadAppinfo that reads the SDK ad on
 * each call. getAdMediaView asks the SDK for a video view whose sound follows the mute config.
 * regist binds the caller's click views to the SDK ad and turns its click and show callbacks into
 * notifyAdClicked and notifyAdExposure. The video start and finish reports go to the base class
 * first and then to the SDK.
 */
package com.zaltelio.network.kuaishou;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.zaltelio.adtype.paster.api.UMNPasterMaterial;
import com.zaltelio.adtype.paster.common.PasterAdInfo;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.utils.log.Log2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class KsPasterSelfRenderAd extends UMNCustomPasterAd {
    /**
     * Holds the last view returned by getAdMediaView. It is null before that call or if the call
     * failed.
     */
    public View mediaView;
    public int mPosition = -1;
    /**
     * Set to the SDK's video duration times 1000, so 15 becomes 15000.
     */
    public int mDuration = -1;
    public String videoUrl = "";

    public KsNativeAd mKsNativeAd;
    public Context mContext;


    public KsPasterSelfRenderAd(Context context, KsNativeAd ksNativeAd, PasterAdInfo pasterAdInfo) {
        mKsNativeAd = ksNativeAd;
        // Must be set before setPrice runs below, because setPrice reads configInfo.
        this.configInfo = pasterAdInfo;
        this.mContext = context;

        setTitle(ksNativeAd.getAppName());

        setAdSource("快手");

        setIconImageUrl(ksNativeAd.getAppIconUrl());

        setAdFrom(ksNativeAd.getAdSource());

        // SDK material type 1 maps to "1", and any other value maps to "2".
        if (ksNativeAd.getMaterialType() == 1) {
            materialType = "1";
        } else {
            materialType = "2";
        }

        setAdType(materialType);

        setStarRating((double) ksNativeAd.getAppScore());

        setDescriptionText(ksNativeAd.getAdDescription());


        setVideoDuration((ksNativeAd.getVideoDuration() * 1000));
        mDuration = (ksNativeAd.getVideoDuration() * 1000);
        setVideoUrl(ksNativeAd.getVideoUrl());
        videoUrl = ksNativeAd.getVideoUrl();

        int interactionType = 0;
        // SDK interaction type 1 is kept, and every other value becomes 0.
        if (ksNativeAd.getInteractionType() == 1) {
            interactionType = 1;
        }
        setNativeInteractionType(interactionType);

        List<KsImage> imgList = ksNativeAd.getImageList();
        ArrayList<String> imgStrList = new ArrayList<>();
        // A null or empty image list leaves the main image unset but still stores an empty URL
        // list. Otherwise the first URL becomes the main image.
        if (imgList != null && imgList.size() > 0) {

            for (KsImage img : imgList) {
                imgStrList.add(img.getImageUrl());
            }

            setMainImageUrl(imgStrList.get(0));
        }
        setImageUrlList(imgStrList);

        setVideoUrl(ksNativeAd.getVideoUrl());
        setPrice(ksNativeAd);
        // Each getter reads ksNativeAd when it is called, so values are not copied at
        // construction.
        downloadAppinfo = (new UMNPasterMaterial.DownloadAppinfo() {
            @Override
            public String getAppName() {
                return ksNativeAd.getAppName();
            }

            public String getAppPublisher() {
                return ksNativeAd.getCorporationName();
            }

            public long getAppSize() {
                return ksNativeAd.getAppPackageSize();
            }

            public String getAppVersionName() {
                return ksNativeAd.getAppVersion();
            }

            public String getFunctionUrl() {
                try {
                    showLog(TAG, "getDescriptionUrl:" + ksNativeAd.getIntroductionInfoUrl());

                    // The URL is fetched directly for the log line and then again through
                    // reflection. Any exception, including a missing method, returns an empty
                    // string.
                    Method tempKsNativeAd = KsNativeAd.class.getDeclaredMethod("getIntroductionInfoUrl");
                    tempKsNativeAd.setAccessible(true);
                    return (String) tempKsNativeAd.invoke(ksNativeAd);
                } catch (Exception e) {
                    Log2.a(e);
                    return "";
                }
            }

            public String getPermissionUrl() {
                return ksNativeAd.getPermissionInfoUrl();
            }

            public String getPrivacyAgreementUrl() {
                return ksNativeAd.getAppPrivacyUrl();
            }
        });

        if (ksNativeAd.getInteractionType() == 1) {
            setNativeInteractionType(1);
            showLog(TAG, "is download");
        }
    }

    private void setPrice(KsNativeAd ad) {
        try {
            // When k is 1 the ad's own ECPM is used. Otherwise mSdkConfig.i is cast to int. A
            // failure is logged and leaves the price unset.
            if (configInfo.getBaseAdConfig().mSdkConfig.k == 1) {
                setAdsBidPrice(ad.getECPM());
            } else {
                setAdsBidPrice((int) configInfo.getBaseAdConfig().mSdkConfig.i);
            }
        } catch (Exception e) {
            Log2.a(e);
        }
    }

    @Override
    public View getAdMediaView(Object... object) {
        try {
            // Sound is enabled exactly when the mute flag derived from m_3 is false.
            boolean mute = getVideoPlayMute(configInfo.getBaseAdConfig().mSdkConfig.m_3);
            KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder().videoSoundEnable(!mute).build();
            mediaView = mKsNativeAd.getVideoView(mContext, videoPlayConfig);
            showLog(TAG, "-----getAdMediaView " + (mediaView != null));

            return mediaView;
        } catch (Throwable tr) {
            // Any Throwable from building the view is logged, and the method returns null.
            Log2.a(tr);
        }
        return null;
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
    public void regist(ViewGroup adContainer, UMNNativeExtraInfo nativeExtraInfo) {
        // The Activity overload is used only when there is a click-view list and the context is an
        // Activity. Other contexts use the overload without an Activity. A null click-view list
        // registers nothing, so no clicks or exposures are reported.
        if (nativeExtraInfo.getClickViewList() != null && mContext != null && mContext instanceof Activity) {
            mKsNativeAd.registerViewForInteraction((Activity) mContext, adContainer, nativeExtraInfo.getClickViewList(), new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    showLog(TAG, "onAdClicked");
                    notifyAdClicked();
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    showLog(TAG, "onAdShow");
                    notifyAdExposure();
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    showLog(TAG, "onDownloadTipsDialogShow");
                }
                @Override
                public void onDownloadTipsDialogDismiss() {
                    showLog(TAG, "onDownloadTipsDialogDismiss");
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    //拦截弹窗处理
                    return false;
                }


            });
        } else {
            if (nativeExtraInfo.getClickViewList() != null) {
                mKsNativeAd.registerViewForInteraction(adContainer, nativeExtraInfo.getClickViewList(),new KsNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                        showLog(TAG, "onAdClicked");
                        notifyAdClicked();
                    }

                    @Override
                    public void onAdShow(KsNativeAd ksNativeAd) {
                        showLog(TAG, "onAdShow");
                        notifyAdExposure();
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        showLog(TAG, "onDownloadTipsDialogShow");
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        showLog(TAG, "onDownloadTipsDialogDismiss");
                    }

                    @Override
                    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                        //拦截弹窗处理
                        return false;
                    }

                });
            } else {
                showLog(TAG, "clickView is null");
            }
        }
    }

    @Override
    public void reportVideoFinish() {
        // The base class report runs before the SDK report, and the SDK call is skipped if the ad
        // is null.
        super.reportVideoFinish();

        if (mKsNativeAd != null) {
            mKsNativeAd.reportAdVideoPlayEnd();
        }
    }

    @Override
    public void reportVideoStart() {
        super.reportVideoStart();
        // Same order as reportVideoFinish: the base report goes first, then the SDK play-start
        // report.
        if (mKsNativeAd != null) {
            mKsNativeAd.reportAdVideoPlayStart();
        }
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }
}
