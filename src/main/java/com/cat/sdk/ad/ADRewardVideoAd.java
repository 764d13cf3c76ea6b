/*
 * Loads one rewarded video for a slot by walking the slot's configured platform items level by
 * level. loadAD looks up level 1, or uses the ub platform when no item is found. It builds the
 * implementation for the item's code ("ub", "ow" or "rs") with this object as its listener, so
 * that implementation's callbacks come back here, and it reports the attempt. Each failure looks
 * up the item one level past the SL of the item last used, and the chain ends when CatAd returns
 * null. destory releases whichever implementations have been created.
 */
package com.cat.sdk.ad;

import android.app.Activity;

import com.cat.sdk.ad.impl.OWRewardVideoAdImpl;
import com.cat.sdk.ad.impl.RSRewardVideoAdImpl;
import com.cat.sdk.ad.impl.UbixRewardVideoAdImpl;
import com.cat.sdk.model.CatAd;
import com.cat.sdk.model.RewardItem;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.HttpUtils;

/**
 * Runs a waterfall over the platforms configured for the slot. Each load uses the item at the
 * current level, and each failure moves on to the next item until none is left. Every callback is
 * passed on to the app listener; a load failure is passed on only once no item is left.
 */
public class ADRewardVideoAd implements ADListener.ADRewardListener {
    /**
     * Level the next failure looks up: the SL of the last item loaded plus one, or 2 when loadAD
     * found no item.
     */
    private int level = 1;
    /**
     * Start time of the current load in milliseconds, set only by loadAD, so the elapsed times
     * logged on failure and show cover the whole fallback chain.
     */
    private Long sec = 0L;
    private ADMParams admParams;
    public Activity activity;
    private ADRewardListener listener ;
    private String tag = "ADRewardVideoAd";
    /**
     * Each field stays null until its platform is tried; a later attempt on the same platform
     * replaces the instance, and destory reaches only the one held at that time.
     */
    private OWRewardVideoAdImpl owRewardVideoAd;
    private RSRewardVideoAdImpl rsRewardVideoAd;
    private UbixRewardVideoAdImpl ubixRewardVideoAd;
    public ADRewardVideoAd(Activity activity, ADMParams admParams, ADRewardListener listener){
        this.admParams = admParams;
        this.activity = activity;
        this.listener = listener;
    }

    public ADRewardVideoAd(Activity activity, String placeID, ADRewardListener listener){
        // Wraps a bare placement id in ADMParams with only the slot id set.
        this.admParams = new ADMParams.Builder().slotId(placeID).build();
        this.activity = activity;
        this.listener = listener;
    }

    private void loadOWRewardVideoAd(String pp){
        owRewardVideoAd = new OWRewardVideoAdImpl(activity,this,pp);
        owRewardVideoAd.loadAd();
        // The report key is "reward" plus the slot id plus the platform code; for example, slot 9
        // on ow gives reward9ow.
        HttpUtils.report(activity,"reward"+admParams.getSlotId()+"ow");
    }
    private void loadRSRewardVideoAd(String pp){
        rsRewardVideoAd = new RSRewardVideoAdImpl(activity,this,pp);
        rsRewardVideoAd.loadAd();
        HttpUtils.report(activity,"reward"+admParams.getSlotId()+"rs");
    }
    private void loadUbixRewardVideoAd(){
        ubixRewardVideoAd = new UbixRewardVideoAdImpl(activity, admParams,this);
        ubixRewardVideoAd.loadAd();
        HttpUtils.report(activity,"reward"+admParams.getSlotId()+"ub");
    }

    public void destory() {
        if (ubixRewardVideoAd != null){
            ubixRewardVideoAd.destory();
        }
        if (owRewardVideoAd != null){
            owRewardVideoAd.destory();
        }
        if (rsRewardVideoAd != null){
            rsRewardVideoAd.destory();
        }
    }
    /**
     * Resetting level to 1 means each call restarts the waterfall from the first item. Example:
     * the level 1 item has SC "ow" and SL 1, so level becomes 2, the ow implementation gets the
     * item's PP, and an ow failure later asks for level 2.
     */
    public void loadAD() {
        level = 1;
        RewardItem rewardItem = CatAd.getRewardItem(CatAd.getInstance(activity), admParams.getSlotId(),level);
        DeveloperLog.LogE(tag, "level=" + level + "&rewardItem = " + rewardItem);
        String sc = "ub";
        if (rewardItem != null) {
            sc = rewardItem.getSC();
            DeveloperLog.LogE(tag, "rewardItem.getSC=" + sc);
            level = rewardItem.getSL();
        }
        level += 1;
        sec = System.currentTimeMillis();
        // sc becomes "ow" or "rs" only when it was read from rewardItem, so rewardItem is non-null
        // in these branches. Any other code is treated as a load failure of that tier.
        if (sc.equals("ub")){
           loadUbixRewardVideoAd();
        } else if (sc.equals("ow")){
            loadOWRewardVideoAd(rewardItem.getPP());
        } else if (sc.equals("rs")){
            loadRSRewardVideoAd(rewardItem.getPP());
        } else {
            // level was already advanced, so this call moves on to the next item; the app sees
            // code -1 and this message only if no item is left.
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
    public void onADLoadStart() {
        DeveloperLog.LogE(tag,"onADLoadStart");
        if (listener != null){
            listener.onADLoadStart();
        }
    }

    @Override
    public void onADLoadSuccess(String ecpm) {
        DeveloperLog.LogE(tag,"onADLoadSuccess ecpm=" + ecpm);
        if (listener != null){
            listener.onADLoadSuccess(ecpm);
        }
    }

    /**
     * Takes the item at the current level. A null item ends the chain, and the app gets the code
     * and message of the last failure. Otherwise level moves past the found item before it loads.
     * Example: with items at SL 1 and 2, a failure on 1 loads 2 and sets level to 3; a failure on
     * 2 then finds nothing at 3 and reports to the app.
     */
    @Override
    public void onADLoadedFail(int code, String msg) {
        DeveloperLog.LogE(tag,"onADLoadedFail");
        DeveloperLog.LogE(tag,"onADLoadedFail&level=" + level + "&code=" + code + "&msg=" + msg+"&sec=" + (System.currentTimeMillis()-sec));
        // Try the next configured platform for this slot
        RewardItem rewardItem = CatAd.getRewardItem(CatAd.getInstance(activity), admParams.getSlotId(),level);
        if (rewardItem == null){
            if (listener != null){
                listener.onADLoadedFail(code,msg);
            }
            return;
        }
        else {
            DeveloperLog.LogE(tag,"rewardItem.getSC="+rewardItem.getSC());
            level = rewardItem.getSL();
            level += 1;

            if (rewardItem.getSC().equals("ub")){
                loadUbixRewardVideoAd();
            } else if (rewardItem.getSC().equals("ow")){
                loadOWRewardVideoAd(rewardItem.getPP());
            } else if (rewardItem.getSC().equals("rs")){
                loadRSRewardVideoAd(rewardItem.getPP());
            } else {
                // The recursive call reuses the same code and message and looks up the next level,
                // so unknown codes are skipped until a known code loads or no item is left.
                onADLoadedFail(code, msg);
            }
        }
    }

    @Override
    public void onADReward() {
        DeveloperLog.LogE(tag,"onADReward");
        if (listener != null){
            listener.onADReward();
        }
    }

    @Override
    public void onADShow() {
        DeveloperLog.LogE(tag,"onADShow&sec=" + (System.currentTimeMillis()-sec));
        if (listener != null){
            listener.onADShow();
        }
    }

    @Override
    public void onADVideoPlayComplete() {
        DeveloperLog.LogE(tag,"onADVideoPlayComplete");
        if (listener != null){
            listener.onADVideoPlayComplete();
        }
    }

    /**
     * Callbacks the app receives. Each is passed straight through from the platform
     * implementation, except load failure, which arrives only when the chain ends.
     */
    public interface ADRewardListener {
        void onADClick();

        void onADClose();

        void onADLoadStart();

        void onADLoadSuccess(String ecpm);

        void onADLoadedFail(int code, String msg);

        void onADReward();

        void onADShow();

        void onADVideoPlayComplete();
    }
}
