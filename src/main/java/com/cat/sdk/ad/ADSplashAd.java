/*
 * Loads and shows one splash ad for a slot by walking the slot's configured platform items level
 * by level. loadAD picks the item for level 1, or the ub platform when none is found. It builds
 * that platform's implementation with this object as listener and reports the attempt. Each
 * failure loads the item one past the last SL, and the app's listener hears of the failure only
 * when CatAd returns null. The code of the platform chosen last is kept in sc, so show can hand a
 * container to the matching implementation after a load.
 */
package com.cat.sdk.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cat.sdk.ad.impl.OWSplashAdImpl;
import com.cat.sdk.ad.impl.RSSplashAdImpl;
import com.cat.sdk.ad.impl.UbixSplashAdImpl;
import com.cat.sdk.model.CatAd;
import com.cat.sdk.model.SplashItem;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.HttpUtils;

public class ADSplashAd implements ADListener.ADSplashAdListener {
    private int level = 1;
    private ADMParams admParams;
    private ADSplashAdListener listener;
    private Activity mActivity;
    private long fetchDelay;
    private String tag="ADSplashAd";
    /**
     * Start time of the current load in milliseconds, set only by loadAD, so the elapsed times
     * logged on failure and show cover every fallback.
     */
    private Long sec = 0L;
    /**
     * Code of the platform chosen last. loadAD and onADLoadedFail write it and show reads it. It
     * starts as ub, and loadAD overwrites it only when an item is found.
     */
    private String sc = "ub";
    private OWSplashAdImpl owSplashAd;
    private RSSplashAdImpl rsSplashAd;
    private UbixSplashAdImpl ubixSplashAd;

    public ADSplashAd(Activity activity,ADMParams admParams,ADSplashAdListener listener){
        this.admParams = admParams;
        this.mActivity = activity;
        this.listener = listener;
        this.fetchDelay = 0;
    }

    public ADSplashAd(Activity activity,String slotId, FrameLayout layout,ADSplashAdListener listener){
        // Builds params from the slot id and the container layout; getmViewGroup later returns
        // that layout.
        this.admParams = new ADMParams.Builder().slotId(slotId).layout(layout).build();
        this.mActivity = activity;
        this.listener = listener;
        this.fetchDelay = 0;
    }

    public ADSplashAd(Activity activity, String slotId, FrameLayout layout, ADSplashAdListener listener, long fetchDelay){
        this.admParams = new ADMParams.Builder().slotId(slotId).layout(layout).build();
        this.mActivity = activity;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    private void loadOWSplashAd(String pp){
        // The ow and rs implementations receive the item's PP plus the full params; the ub one
        // receives only the params.
        owSplashAd = new OWSplashAdImpl(mActivity,pp,admParams, this);
        owSplashAd.loadAd();
        HttpUtils.report(mActivity,"splash"+admParams.getSlotId()+"ow");
    }

    private void loadRSSplashAd(String pp){
        rsSplashAd = new RSSplashAdImpl(mActivity,pp,admParams, this);
        rsSplashAd.loadAd();
        HttpUtils.report(mActivity,"splash"+admParams.getSlotId()+"rs");
    }

    private void loadUbixSplashAd(){
        ubixSplashAd = new UbixSplashAdImpl(mActivity, admParams,this);
        ubixSplashAd.loadAd();
        HttpUtils.report(mActivity,"splash"+admParams.getSlotId()+"ub");
    }

    public void destory() {
        if (ubixSplashAd != null){
            ubixSplashAd.destory();
        }
        if (owSplashAd != null){
            owSplashAd.destory();
        }
        if (rsSplashAd != null){
            rsSplashAd.destory();
        }
    }

    /**
     * Returns the layout held in the params: the one passed to a layout-taking constructor, or
     * whatever the caller's ADMParams carries.
     */
    public ViewGroup getmViewGroup() {
        return admParams.getLayout();
    }

    /**
     * Resets level to 1, so each call restarts from the first item. Example: the item has SC "rs"
     * and SL 1, so sc becomes rs, level becomes 2, and the rs implementation is built with the
     * item's PP.
     */
    public void loadAD() {
        level = 1;
        SplashItem splashItem = CatAd.getSplashItem(CatAd.getInstance(mActivity), admParams.getSlotId(),level);
        DeveloperLog.LogE(tag, "level=" + level + "&splashItem = " + splashItem);
        if (splashItem != null) {
            sc = splashItem.getSC();
            DeveloperLog.LogE(tag, "splashItem.getSC=" + sc);
            level = splashItem.getSL();
        }
        level += 1;
        sec = System.currentTimeMillis();
        // sc is "ow" or "rs" only when it came from splashItem, so splashItem is non-null in these
        // branches. Any other code is treated as a load failure of that tier.
        if (sc.equals("ub")){
            loadUbixSplashAd();
        } else if (sc.equals("ow")){
            loadOWSplashAd(splashItem.getPP());
        } else if (sc.equals("rs")){
            loadRSSplashAd(splashItem.getPP());
        } else {
            // level was already advanced, so this moves on to the next item; the app sees code -1
            // only if no item is left.
            onADLoadedFail(-1, "unsupported channel " + sc);
        }
    }

    @Override
    public void onADClick() {
        DeveloperLog.LogE(tag,"onADClick");
        if (listener != null){
            listener.onADClick();
        }
    }

    @Override
    public void onADClose() {
        DeveloperLog.LogE(tag,"onADClose");
        if (listener != null){
            listener.onADClose();
        }
    }

    @Override
    public void onADLoadSuccess() {
        DeveloperLog.LogE(tag,"onADLoadSuccess");
        if (listener != null){
            listener.onADLoadSuccess();
        }
    }

    /**
     * Loads the item at the current level and sets level to its SL plus one, so repeated failures
     * walk up the tiers. sc is updated before the load, so show targets the new platform. A null
     * item ends the chain and forwards the last failure's code and message.
     */
    @Override
    public void onADLoadedFail(int code, String msg) {
        DeveloperLog.LogE(tag,"onADLoadedFail&level=" + level + "&code=" + code + "&msg=" + msg+"&sec=" + (System.currentTimeMillis()-sec));
        // Try the next configured platform for this slot
        SplashItem splashItem = CatAd.getSplashItem(CatAd.getInstance(mActivity), admParams.getSlotId(),level);

        if (splashItem == null){
            if (listener != null){
                listener.onADLoadedFail(code,msg);
            }
            return;
        }
        else {
            sc = splashItem.getSC();
            DeveloperLog.LogE(tag,"splashItem.getSC="+sc);
            level = splashItem.getSL();
            level += 1;

            if (sc.equals("ub")){
               loadUbixSplashAd();
            } else if (sc.equals("ow")){
                loadOWSplashAd(splashItem.getPP());
            } else if (sc.equals("rs")){
                loadRSSplashAd(splashItem.getPP());
            } else {
                // Recursing with the same code and message skips the unknown item; meanwhile sc
                // holds that unknown code, which none of show's tests match.
                onADLoadedFail(code, msg);
            }
        }
    }

    @Override
    public void onADShow() {
        DeveloperLog.LogE(tag,"onADShow&sec=" + (System.currentTimeMillis()-sec));
        if (listener != null){
            listener.onADShow();
        }
    }

    /**
     * Calls show on the implementation matching sc. Because each field is set only when its
     * platform was tried, this must follow a load that chose that platform.
     */
    public void show(ViewGroup mViewGroup){
        if (sc.equals("ub")){
            ubixSplashAd.show(mViewGroup);
        }
        if (sc.equals("ow")){
           owSplashAd.show(mViewGroup);
        }
        if (sc.equals("rs")){
            rsSplashAd.show(mViewGroup);
        }
    }

    /**
     * App callbacks. Each is passed through unchanged, except load failure, which is held back
     * until no item is left.
     */
    public interface ADSplashAdListener {

        void onADClick();

        void onADClose();

        void onADLoadSuccess();

        void onADLoadedFail(int code, String msg);

        void onADShow();
    }
}
