/*
 * Runs a waterfall of interstitial channels for one slot. Each tier comes from CatAd.getInterItem
 * for the slot and the current level. Its SC picks ub, ow or rs, its SL moves level past it, and
 * its PP is the placement passed to ow and rs. The class listens to every channel impl itself,
 * forwarding success, show, click and close to the app's listener and trying the next tier on
 * failure until no tier is left.
 */
package com.cat.sdk.ad;

import android.app.Activity;

import com.cat.sdk.ad.impl.OWInterActionAdImpl;
import com.cat.sdk.ad.impl.RSInterActionAdImpl;
import com.cat.sdk.ad.impl.UbixInterActionAdImpl;
import com.cat.sdk.model.CatAd;
import com.cat.sdk.model.InterItem;
import com.cat.sdk.utils.DeveloperLog;
import com.cat.sdk.utils.HttpUtils;

/**
 * 插屏广告
 */
public class ADInteractionAd implements ADListener.ADInteractionAdListener {
    private ADMParams admParams;
    private ADInteractionAd.ADInteractionAdListener listener;
    /**
     * One impl per channel. A new load of a channel replaces its field.
     */
    private UbixInterActionAdImpl ubixInterActionAd;
    private OWInterActionAdImpl owInterActionAd;
    private RSInterActionAdImpl rsInterActionAd;
    private Activity mActivity;
    /**
     * Next tier to look up. It starts at 1 and is set to SL + 1 after each tier is chosen. It is
     * not reset, so a later loadAD continues from the tier after the last one used.
     */
    private int level = 0x1;
    private String tag = "ADInteractionAd";
    /**
     * Time of the latest loadAD, used only for elapsed times in logs. Cascades do not reset it, so
     * logged times cover the whole chain.
     */
    private Long sec = 0L;

    public ADInteractionAd(Activity activity, ADMParams admParams, ADInteractionAdListener listener) {
        this.admParams = admParams;
        this.mActivity = activity;
        this.listener = listener;
    }

    public ADInteractionAd(Activity activity, String slotId, ADInteractionAdListener listener) {
        this.admParams = new ADMParams.Builder().slotId(slotId).build();
        this.mActivity = activity;
        this.listener = listener;
    }

    /**
     * 加载ow插屏广告
     */
    private void loadOwInteractionAd(String pp) {
        // pp is the tier's PP value. This object, not the app listener, receives the impl's
        // callbacks.
        owInterActionAd = new OWInterActionAdImpl(mActivity, pp, this);
        owInterActionAd.loadAd();
        // One report is sent per tier tried, so a single loadAD can send several inter reports.
        HttpUtils.report(mActivity, "inter" + admParams.getSlotId() + "ow");
    }


    /**
     * 加载RS插屏广告
     */
    private void loadRsInteractionAd(String pp) {
        rsInterActionAd = new RSInterActionAdImpl(mActivity, pp, this);
        rsInterActionAd.loadAd();
        HttpUtils.report(mActivity, "inter" + admParams.getSlotId() + "rs");
    }


    /**
     * 加载UB插屏广告
     */
    private void loadUbixInteractionAd() {
        ubixInterActionAd = new UbixInterActionAdImpl(mActivity, admParams, this);
        ubixInterActionAd.loadAd();
        HttpUtils.report(mActivity, "inter" + admParams.getSlotId() + "ub");
    }


    /**
     * 销毁广告
     */
    public void destory() {
        // Destroys the latest impl of each channel that was loaded.
        if (ubixInterActionAd != null) {
            ubixInterActionAd.destory();
        }
        if (owInterActionAd != null) {
            owInterActionAd.destory();
        }
        if (rsInterActionAd != null) {
            rsInterActionAd.destory();
        }
    }


    public void loadAD() {
        CatAd catAd = CatAd.getInstance(mActivity);
        InterItem interItem = CatAd.getInterItem(catAd, admParams.getSlotId(), level);
        DeveloperLog.LogE(tag, "level=" + level + "&interItem = " + interItem);
        String defSC = "ub";
        if (interItem != null) {
            defSC = interItem.getSC();
            DeveloperLog.LogE(tag, "interItem.getSC=" + defSC);
            level = interItem.getSL();
        }
        // Example: with level 1 and a tier whose SL is 1 and SC is ow, level becomes 2 and ow
        // loads. With no tier, ub loads and level still becomes 2.
        level = level + 1;
        sec = System.currentTimeMillis();
        // Only "ub" is possible when interItem is null, so the getPP calls below always have a
        // tier. Any other SC is treated as a load failure of that tier.
        if (defSC.equals("ub")) {
            loadUbixInteractionAd();
        } else if (defSC.equals("ow")) {
            loadOwInteractionAd(interItem.getPP());
        } else if (defSC.equals("rs")) {
            loadRsInteractionAd(interItem.getPP());
        } else {
            onADLoadedFail(-1, "unsupported channel " + defSC);
        }
    }

    /**
     * The callbacks below come from whichever channel impl is active and go to the app listener
     * when one is set.
     */
    @Override
    public void onADLoadStart() {
        DeveloperLog.LogE(tag, "onADLoadStart");
        if (listener != null) {
            listener.onADLoadStart();
        }
    }

    @Override
    public void onADLoadSuccess() {
        DeveloperLog.LogE(tag, "onADLoadSuccess");
        if (listener != null) {
            listener.onADLoadSuccess();
        }
    }

    /**
     * Looks up the tier for the current level. If there is none, the failure goes to the app.
     * Otherwise level moves past that tier's SL and its channel is loaded. An SC outside ub, ow
     * and rs is treated as a failure of that tier, so the chain moves on.
     */
    @Override
    public void onADLoadedFail(int code, String msg) {
        // Elapsed time is measured from loadAD, not from the start of this tier.
        DeveloperLog.LogE(tag, "onADLoadedFail&level=" + level + "&code=" + code + "&msg=" + msg + "&sec=" + (System.currentTimeMillis() - sec));
        CatAd catAd = CatAd.getInstance(mActivity);
        InterItem interItem = CatAd.getInterItem(catAd, admParams.getSlotId(), level);
//        普通模式一个渠道失败回调到应用层
        if (interItem == null) {
            if (listener != null) {
                listener.onADLoadedFail(code, msg);
            }
            return;
        }
        DeveloperLog.LogE(tag, "interItem.getSC=" + interItem.getSC());
        // Example: after an ow tier with SL 1 fails, level is 2. A tier with SL 2 and SC rs loads
        // rs and sets level to 3, and a later failure with no tier for level 3 reaches the app.
        level = interItem.getSL();
        level = level + 1;

//        级联失败调取下一个平台
        if (interItem.getSC().equals("ub")) {
            loadUbixInteractionAd();
        } else if (interItem.getSC().equals("ow")) {
            loadOwInteractionAd(interItem.getPP());
        } else if (interItem.getSC().equals("rs")) {
            loadRsInteractionAd(interItem.getPP());
        } else {
            // Recursing with the same code and message looks up the next tier, because level has
            // already moved past this one.
            onADLoadedFail(code, msg);
        }
    }

    @Override
    public void onADShow() {
        DeveloperLog.LogE(tag, "onADShow&sec=" + (System.currentTimeMillis() - sec));
        if (listener != null) {
            listener.onADShow();
        }
    }

    @Override
    public void onADClick() {
        DeveloperLog.LogE(tag, "onADClick");
        if (listener != null) {
            listener.onADClick();
        }
    }

    @Override
    public void onADClose() {
        DeveloperLog.LogE(tag, "onADClose");
        if (listener != null) {
            listener.onADClose();
        }
    }


    /**
     * App-facing listener. It has the same methods as ADListener.ADInteractionAdListener, which
     * this class implements to hear from the channel impls.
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
}
