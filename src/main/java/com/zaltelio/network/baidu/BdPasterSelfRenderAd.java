/*
 * Adapts a Baidu NativeResponse into the custom paster ad model. The constructor copies text,
 * image, video, interaction, material-type and price data into the base class, and builds
 * download-app info that reads from the same response each time it is asked. regist hands the
 * caller's click views to the SDK and forwards exposure and click callbacks to the base notify
 * methods. isValid asks the SDK whether the response is still usable for the stored context. The
 * response and context fields are set once in the constructor and are later read by isValid,
 * regist and the download info.
 */
package com.zaltelio.network.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.zaltelio.adtype.paster.api.UMNPasterMaterial;
import com.zaltelio.adtype.paster.common.PasterAdInfo;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.utils.log.Log2;

import java.lang.reflect.Method;

public class BdPasterSelfRenderAd extends UMNCustomPasterAd {

    public NativeResponse nativeResponse;
    public Context mContext;

    public BdPasterSelfRenderAd(Context context, NativeResponse v, PasterAdInfo pasterAdInfo) {
        mContext = context;
        nativeResponse = v;
        configInfo = pasterAdInfo;

        setTitle(nativeResponse.getTitle());
        setAdSource("百度");
        setDescriptionText(nativeResponse.getDesc());
        setMainImageUrl(nativeResponse.getImageUrl());
        setImageUrlList(nativeResponse.getMultiPicUrls());
        // When the single image URL is empty but the multi-picture list has entries, the first
        // entry becomes the main image; for example, an empty URL with a list of [a, b] gives a
        // main image of a.
        if (TextUtils.isEmpty(nativeResponse.getImageUrl()) && nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
            setMainImageUrl(nativeResponse.getMultiPicUrls().get(0));
        }
        setIconImageUrl(nativeResponse.getIconUrl());
        setVideoUrl(nativeResponse.getVideoUrl());
        // The SDK duration is multiplied by 1000 before storing, so 15 becomes 15000.
        setVideoDuration(nativeResponse.getDuration() * 1000);
        int styleType = 0;
        // Style type 2 maps to interaction type 1, and every other value maps to 0. The
        // action-type check at the end of the constructor can still override this.
        if (nativeResponse.getStyleType() == 2) {
            styleType = 1;
        }
        setNativeInteractionType(styleType);

        // Video material gets type "1" and everything else gets "2". The same string is passed to
        // setAdType and tested for the log line.
        if (nativeResponse.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            mAdSourceType = "1";
            showLog(TAG, " video url:" + nativeResponse.getVideoUrl());
            showLog(TAG, "video duration:" + nativeResponse.getDuration() * 1000);
        } else {
            mAdSourceType = "2";
        }
        showLog(TAG, "is video? " + mAdSourceType.equals("1"));
        setAdType(mAdSourceType);
        // setPrice reads configInfo, so this call must stay after configInfo is assigned.
        setPrice(v);

        downloadAppinfo = new UMNPasterMaterial.DownloadAppinfo() {
            @Override
            public String getAppName() {
                return nativeResponse.getBrandName();
            }

            @Override
            public String getAppVersionName() {
                return nativeResponse.getAppVersion();
            }

            @Override
            public String getAppPublisher() {
                return nativeResponse.getPublisher();
            }

            @Override
            public long getAppSize() {
                return nativeResponse.getAppSize();
            }

            @Override
            public String getPermissionUrl() {
                return nativeResponse.getAppPermissionLink();
            }

            @Override
            public String getPrivacyAgreementUrl() {
                return nativeResponse.getAppPrivacyLink();
            }

            @Override
            public String getFunctionUrl() {
                // Any reflection failure, including a missing method, is logged and yields an
                // empty string, never null.
                try {
                    // Not exposed publicly by the SDK, so it is read via reflection
                    Method method = NativeResponse.class.getDeclaredMethod("getAppFunctionLink");
                    method.setAccessible(true);
                    return (String) method.invoke(nativeResponse);
                } catch (Exception e) {
                    Log2.printException(e);
                }
                return "";
            }

        };


        // An ad action type of 2 forces interaction type 1, whatever the style type gave earlier.
        if (nativeResponse.getAdActionType() == 2) {
            setNativeInteractionType(1);
        }
    }

    private void setPrice(NativeResponse v) {
        try {
            // For bid type 1, the price comes from the response's ECPM level through
            // getIntegerValue. Otherwise the configured price is cast to int, which drops any
            // fraction (12.9 becomes 12). Any exception, such as a null config, is printed and
            // leaves the price unset.
            if (configInfo.getBaseAdConfig().mSdkConfig.bidType == 1) {
                setAdsBidPrice(getIntegerValue(v.getECPMLevel()));
            } else {
                setAdsBidPrice((int) configInfo.getBaseAdConfig().mSdkConfig.price);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getVideoCurrentPosition() {
        // Returns the inherited field as it stands and does not ask the response.
        return mPosition;
    }

    @Override
    public int getVideoDuration() {
        return mDuration;
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isValid() {
        // A null response is reported as invalid.
        if (nativeResponse != null) {
            return nativeResponse.isAdAvailable(mContext);
        }
        return false;
    }


    @Override
    /**
     * 注册可点击的view
     */
    public void regist(ViewGroup container, UMNNativeExtraInfo umnNativeExtraInfo) {
        // With a null response nothing is registered. Otherwise umnNativeExtraInfo must be
        // non-null, because its click lists are read here. Only exposure and click reach the base
        // class; status changes, exposure failures and union clicks are only logged.
        if (null != nativeResponse) {
            nativeResponse.registerViewForInteraction(container, umnNativeExtraInfo.getClickViewList(), umnNativeExtraInfo.getCreativeClickViewList(), new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    showLog(TAG, "onAdShow");
                    notifyAdExposure();
                }

                @Override
                public void onAdClick() {
                    showLog(TAG, "onAdClicked");
                    notifyAdClicked();
                }

                @Override
                public void onADStatusChanged() {
                    showLog(TAG, "onADStatusChanged");
                }

                @Override
                public void onADExposureFailed(int i) {
                    showLog(TAG, "onADExposureFailed");
                }

                @Override
                public void onAdUnionClick() {
                    showLog(TAG, "onAdUnionClick");
                }
            });
        }
    }

    @Override
    public View getAdMediaView(Object... objects) {
        return null;
    }

}
