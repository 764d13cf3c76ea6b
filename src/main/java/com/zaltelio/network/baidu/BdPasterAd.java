/*
 * Wraps one NativeResponse from the Baidu mobile ads SDK as a paster ad for the UMNCustomPasterAd
 * base class. The constructor copies title, description, images, icon, duration and download-app
 * details into the base class, and picks the video ("1") or image ("2") type and a bid price. For
 * video ads, getAdMediaView builds an XNativeView player and routes its playback callbacks to the
 * base class's notify methods and progress polling. regist routes exposure and click callbacks the
 * same way. Mute, pause and resume do nothing until getAdMediaView has built the player, and
 * getVideoCurrentPosition returns -1 until then.
 */
package com.zaltelio.network.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.zaltelio.adtype.paster.api.UMNPasterMaterial;
import com.zaltelio.adtype.paster.common.PasterAdInfo;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.utils.log.Log2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BdPasterAd extends UMNCustomPasterAd {

    public NativeResponse nativeResponse;
    /**
     * Stays null until getAdMediaView builds a player for a video ad, so for image ads the mute,
     * pause and resume overrides never reach a view.
     */
    public XNativeView videoView;
    private Context mContext;
    /**
     * The player inside videoView, read by reflection; it stays null if that lookup fails, and
     * getVideoCurrentPosition then returns -1.
     */
    public FeedPortraitVideoView portraitVideoView;

    public BdPasterAd(Context context, NativeResponse nativeResponse, PasterAdInfo configInfo) {
        this.mContext = context;
        this.nativeResponse = nativeResponse;
        this.configInfo = configInfo;
        setTitle(nativeResponse.getTitle());
        setAdSource("百度");
        setDescriptionText(this.nativeResponse.getDesc());
        setMainImageUrl(this.nativeResponse.getImageUrl());
        setImageUrlList(this.nativeResponse.getMultiPicUrls());

        // When the single image URL is empty, the first multi-picture URL becomes the main image;
        // for example an empty image URL with pictures [a, b] gives main image a, while the full
        // list set above is kept.
        if (TextUtils.isEmpty(this.nativeResponse.getImageUrl()) && this.nativeResponse.getMultiPicUrls() != null && this.nativeResponse.getMultiPicUrls().size() > 0) {
            setMainImageUrl(this.nativeResponse.getMultiPicUrls().get(0));
        }

        setIconImageUrl(this.nativeResponse.getIconUrl());
        // The SDK duration is multiplied by 1000 before it is stored, so a duration of 15 is
        // stored as 15000.
        setVideoDuration(this.nativeResponse.getDuration() * 1000);

        // The string type decides rendering later, because getAdMediaView builds a player only
        // when mAdSourceType equals "1"; every non-video material type becomes "2".
        if (this.nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            mAdSourceType = "1";
            showLog(TAG, " video url:" + this.nativeResponse.getVideoUrl());
            showLog(TAG, "video duration:" + this.nativeResponse.getDuration() * 1000);
        } else {
            mAdSourceType = "2";
        }
        showLog(TAG, "is video? " + mAdSourceType.equals("1"));
        setAdType(mAdSourceType);
        setPrice(nativeResponse);
        // Each getter reads the response at call time instead of copying values now, so the
        // answers follow the response's current state.
        downloadAppinfo = new UMNPasterMaterial.DownloadAppinfo() {
            @Override
            public String getAppName() {
                return BdPasterAd.this.nativeResponse.getBrandName();
            }

            @Override
            public String getAppPublisher() {
                return BdPasterAd.this.nativeResponse.getPublisher();
            }

            @Override
            public long getAppSize() {
                return ((long) BdPasterAd.this.nativeResponse.getAppSize());
            }

            @Override
            public String getAppVersionName() {
                return BdPasterAd.this.nativeResponse.getAppVersion();
            }

            @Override
            public String getFunctionUrl() {
                // Falls back to the empty string when the reflective lookup or call throws; the
                // exception is logged, not passed on.
                String appFunctionLink = "";
                try {
                    // not part of the public API, read through reflection
                    Method declaredMethod = NativeResponse.class.getDeclaredMethod("getAppFunctionLink");
                    declaredMethod.setAccessible(true);
                    appFunctionLink = (String) declaredMethod.invoke(BdPasterAd.this.nativeResponse);
                } catch (Exception e) {
                    Log2.printException(e);
                }
                return appFunctionLink;
            }

            @Override
            public String getPermissionUrl() {
                return BdPasterAd.this.nativeResponse.getAppPermissionLink();
            }

            @Override
            public String getPrivacyAgreementUrl() {
                return BdPasterAd.this.nativeResponse.getAppPrivacyLink();
            }
        };

        // An SDK action type of 2 maps to native interaction type 1; other action types leave the
        // interaction type unset here.
        if (this.nativeResponse.getAdActionType() == 2) {
            setNativeInteractionType(1);
        }
    }

    /**
     * In bidding mode (biddingType 1) the price is the response's ECPM level converted by
     * getIntegerValue; otherwise it is the configured fixed price cast to int. Any exception is
     * logged, and this method then sets no bid price.
     */
    private void setPrice(NativeResponse nativeResponse) {
        try {
            if (configInfo.getBaseAdConfig().mSdkConfig.biddingType == 1) {
                setAdsBidPrice(getIntegerValue(nativeResponse.getECPMLevel()));
            } else {
                setAdsBidPrice((int) configInfo.getBaseAdConfig().mSdkConfig.price);
            }
        } catch (Exception e) {
            com.zaltelio.utils.log.Log2.printException(e);
        }
    }


    @Override
    public View getAdMediaView(Object... args) {
        // Image ads fall through to the base class's media view.
        if (mAdSourceType.equals("1")) {
            videoView = new XNativeView(mContext);
            // The initial mute state comes from the SDK config through getVideoPlayMute and can be
            // changed later by setVideoMute.
            boolean videoMute = getVideoPlayMute(configInfo.getBaseAdConfig().mSdkConfig.videoMute);
            videoView.setVideoMute(videoMute);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            videoView.setLayoutParams(layoutParams);
            videoView.setNativeItem(nativeResponse);
            videoView.render();
            try {
                // inner player, needed for the playback position
                Field mVideoView = videoView.getClass().getDeclaredField("mVideoView");
                mVideoView.setAccessible(true);
                portraitVideoView = (FeedPortraitVideoView) mVideoView.get(videoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Playback start and resume begin progress polling, and completion, error and pause
            // each cancel it, so polling runs only from a start or resume until the next stop
            // event.
            videoView.setNativeVideoListener(new INativeVideoListener() {
                @Override
                public void onCompletion() {
                    showLog(TAG, "onCompletion");
                    notifyVideoCompleted();
                    cancleGetVideoProgress();
                }

                @Override
                public void onError() {
                    showLog(TAG, "onError");
                    notifyVideoError();
                    cancleGetVideoProgress();
                }

                @Override
                public void onPause() {
                    showLog(TAG, "onPause");
                    notifyVideoPause();
                    cancleGetVideoProgress();
                }

                @Override
                public void onRenderingStart() {
                    showLog(TAG, "onRenderingStart");
                    notifyVideoStart();
                    startUpdateProgress();
                }

                @Override
                public void onResume() {
                    showLog(TAG, "onResume");
                    notifyVideoResume();
                    startUpdateProgress();
                }
            });
            return videoView;
        }
        return super.getAdMediaView(args);
    }

    @Override
    public void regist(ViewGroup adParent, UMNNativeExtraInfo nativeExtraInfo) {
        // 注册交互区域
        if (nativeResponse != null) {
            // nativeExtraInfo is dereferenced here, so it must not be null. Only exposure and
            // clicks reach the base class notifications; exposure failures, status changes and
            // union clicks are only logged.
            nativeResponse.registerViewForInteraction(
                    adParent,
                    nativeExtraInfo.getClickViewList(),
                    nativeExtraInfo.getCreativeClickViewList(),
                    new NativeResponse.AdInteractionListener() {

                        @Override
                        public void onADExposed() {
                            showLog(TAG, "onAdShow");
                            notifyAdExposure();
                        }

                        @Override
                        public void onADExposureFailed(int i) {
                            showLog(TAG, "onADExposureFailed");
                        }

                        @Override
                        public void onADStatusChanged() {
                            showLog(TAG, "onADStatusChanged");
                        }

                        @Override
                        public void onAdClick() {
                            showLog(TAG, "onAdClicked");
                            notifyAdClicked();
                        }

                        @Override
                        public void onAdUnionClick() {
                            showLog(TAG, "onAdUnionClick");
                        }
                    });
        }
    }

    @Override
    public void destroy() {
        // Progress polling is cancelled too, so no position updates follow teardown.
        super.destroy();
        showLog(TAG, "destroy");
        cancleGetVideoProgress();
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public boolean isValid() {
        // Validity is left to the SDK's isAdAvailable with the stored context; a null response
        // counts as invalid.
        if (nativeResponse != null)
            return nativeResponse.isAdAvailable(mContext);
        return false;
    }

    @Override
    public int getVideoCurrentPosition() {
        try {
            // -1 means no position is known, either because no inner player was extracted or
            // because the call threw; a known position is cast to int.
            return portraitVideoView != null ? (int) portraitVideoView.getCurrentPosition() : -1;
        } catch (Exception e) {
            Log2.printException(e);
        }
        return -1;
    }

    @Override
    public void setVideoMute(boolean videoMute) {
        if (videoView != null)
            videoView.setVideoMute(videoMute);
    }

    @Override
    public void pauseVideo() {
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void resumeVideo() {
        if (videoView != null)
            videoView.resume();
    }

}
