/*
 * Base for one paster ad from an ad platform. Subclasses supply the views, registration, lifecycle
 * and dislike hooks. This class relays their playback, click, exposure and dislike events to a
 * UMNPasterEventListener, and APK download progress to a UMNPasterApkDownloadListener. Each relay
 * method checks its listener for null first, so subclasses may fire events before any listener is
 * set, or with none set at all. The ad source type is a plain string that starts as UNKNOW_TYPE
 * and is set from outside through setAdType.
 */
package com.zaltelio.adtype.paster.common;

import android.view.View;
import android.view.ViewGroup;

import com.zaltelio.adtype.paster.api.UMNPasterApkDownloadListener;
import com.zaltelio.adtype.paster.api.UMNPasterEventListener;
import com.zaltelio.core.bean.BaseAdBean;
import com.zaltelio.core.bean.SdkPlusConfig;
import com.zaltelio.core.bean.UMNNativeExtraInfo;

public abstract class PasterAdBase extends BaseAdBean {

    public final String TAG = ("----" + PasterAdBase.class.getSimpleName());

    public final String IMAGE_TYPE = "2";
    public static final String VIDEO_TYPE = "1";
    public final String UNKNOW_TYPE = "0";

    /**
     * Holds one of the *_TYPE values by convention, but setAdType stores any string without
     * checking it.
     */
    public String mAdSourceType = UNKNOW_TYPE;

    public void setAdType(String type) {
        mAdSourceType = type;
    }

    /**
     * Set only through the UMNPasterEventListener overload of setNativeEventListener, and read by
     * the notify methods before they forward.
     */
    private UMNPasterEventListener mNativeEventListener;
    public UMNPasterApkDownloadListener apkDownloadListener;

    public String getAdType() {
        return mAdSourceType;
    }

    /**
     * Reports true unless a subclass overrides it.
     */
    public boolean isValid() {
        return true;
    }

    public abstract void clear(View view);

    public abstract void onResume();

    public abstract void onPause();


    public abstract View getAdMediaView(Object... obj);

    /**
     * Looks up the per-slot mute flag in SdkPlusConfig, passing false as the second argument.
     */
    public boolean getVideoPlayMute(String slotId) {
        return SdkPlusConfig.getVideoPlayMute(slotId, false);
    }

    public String getVideoPlayPolicy(String slotId) {
        return SdkPlusConfig.getVideoPlayPolicy(slotId);
    }

    public void setNativeEventListener(UMNPasterEventListener eventListener) {
        mNativeEventListener = eventListener;
    }

    /**
     * Despite the shared name, this overload sets the public apkDownloadListener, not the event
     * listener; Java picks the overload from the argument's static type.
     */
    public void setNativeEventListener(UMNPasterApkDownloadListener listener) {
        apkDownloadListener = listener;
    }

    /**
     * The progress value i is passed through as given; no range is checked here.
     */
    public void apkDownloadProgressUpdate(int i) {
        if (apkDownloadListener != null) {
            apkDownloadListener.onProgressUpdate(i);
        }
    }

    public void apkDownloadFinished() {
        if (apkDownloadListener != null) {
            apkDownloadListener.onDownloadFinished();
        }
    }

    public void apkDownloadPaused(int i) {
        if (apkDownloadListener != null) {
            apkDownloadListener.onPaused(i);
        }
    }

    public void apkDownloadFailed() {
        if (apkDownloadListener != null) {
            apkDownloadListener.onDownloadFailed();
        }
    }


    final public void notifyAdClicked() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdClicked();
        }
    }

    final public void notifyAdExposure() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdExposure();
        }
    }

    /**
     * A dislike click reaches the listener as onAdClose.
     */
    final public void notifyAdDislikeClick() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onAdClose();
        }
    }

    final public void notifyVideoStart() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onVideoStart();
        }
    }

    final public void notifyVideoPause() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onVideoPause();
        }
    }

    final public void notifyVideoStop() {
        //没啥用目前
    }

    final public void notifyVideoResume() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onVideoResume();
        }
    }

    final public void notifyVideoCompleted() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onVideoCompleted();
        }
    }

    final public void notifyVideoError() {
        if (mNativeEventListener != null) {
            mNativeEventListener.onVideoError();
        }
    }

    /**
     * Forwards duration and position unchanged, in that order.
     */
    final public void notifyVideoProgress(int duration, int pos) {
        if (mNativeEventListener != null) {
            mNativeEventListener.onVideoProgressUpdate(duration, pos);
        }
    }

    public abstract boolean isNativeExpress();

    public abstract void regist(ViewGroup viewGroup, UMNNativeExtraInfo bridgeNativeExtraInfo);

    public abstract void bindDislikeListener(View.OnClickListener dislikeListener);

    public abstract View getAdIconView();

    public abstract ViewGroup getCustomAdContainer();

}
