/*
 * Runs one price-bidding round across a list of ad sources for each ad format, then sends show and
 * win-price calls to whichever source finished with the highest price. Each load method stores the
 * caller's AdLoadCallback and walks the source list in order. For each usable source it
 * initializes the adapter, reports the request and starts the adapter's load with a listener. A
 * bid success records state 1 and goes through setMaxPriceAdAdapter, which keeps the best source
 * in endBaseAdSourceData; a failure records state 2 and goes through checkAdapterIsFinished.
 * Whichever of those two calls finds no source left at state 0 ends the round through
 * onBiddingFinished. Ad events reach the caller's listener only once isFinished() holds, and the
 * show and notify methods act only after a winner has been stored.
 */
package cn.evvitra.ad.inland.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingRewardVideoListener;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeADSourceLoadListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.javabean.BaseAdSourceData;
import cn.evvitra.ad.inland.core.javabean.EvvitraServiceConfig;

import java.util.ArrayList;

/**
 * Concrete BaseAdLoader holding the per-round bidding rules. The source list, the winner
 * (endBaseAdSourceData), isEndSourceSet and the finished flags live in the base class and are
 * shared by every load method of one instance. A load call never resets the load states already
 * stored on the entries, so a second call on the same instance starts from those states as they
 * stand.
 */
public final class AdBiddingManager extends BaseAdLoader {

    /**
     * Prefix for every log line written by this instance; it is the fully qualified class name,
     * not the simple name.
     */
    public final String logTag = AdBiddingManager.class.getName();

    /**
     * The list is kept by BaseAdLoader as baseAdSourceDataList. The load methods iterate it in
     * order, and the load states stored on its entries are what isNotFinishedAdapter scans to
     * decide whether bidding has ended.
     */
    public AdBiddingManager(Context context, ArrayList<BaseAdSourceData> list) {
        super(context, list);
    }

    /**
     * Same value as reading manager.logTag directly; a null manager throws NullPointerException.
     */
    public static String getLogTag(AdBiddingManager manager) {
        return manager.logTag;
    }

    /**
     * Starts a feed round. Sources are walked in list order. A null entry is skipped, and a source
     * with a null adapter or a null sources bean counts as failed; the sources after them are still
     * initialized and requested. Each call replaces loadCallback with the one given.
     */
    public final void loadFeed(final AdEventListener listener, AdLoadCallback adLoadCallback) {
        // Assigned before the loop, so this call's callback is already in place if a source that
        // fails inside the loop ends the round through checkAdapterIsFinished and
        // onBiddingFinished.
        loadCallback = adLoadCallback;
        // The loop only starts requests. Results come back through the listeners, possibly after
        // this method has returned, so the round can still be open when the loop exits. With an
        // empty list nothing runs and this method never reaches checkAdapterIsFinished itself.
        for (int i = 0; i < baseAdSourceDataList.size(); i++) {
            final BaseAdSourceData baseAdSourceData = baseAdSourceDataList.get(i);
            // Null entries get no state, and isNotFinishedAdapter skips them as well, so they can
            // never hold the round open.
            if (baseAdSourceData == null) {
                continue;
            }
            final BaseAdAdapter adapter = baseAdSourceData.getAdAdapter();
            // A source without an adapter is marked failed at once. checkAdapterIsFinished only
            // ends the round when no entry is left at state 0. With entries A (no adapter) and B
            // still at 0, the round stays open until B reports.
            if (adapter == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraServiceConfig.DataBean.SourcesBean sourcesBean = baseAdSourceData.getSourcesBean();
            // Same immediate-failure path for a source without its sources bean. Every report call
            // below needs that bean.
            if (sourcesBean == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            // The ad config goes only to the load call and the init config only to initialize;
            // neither is null-checked here.
            final EvvitraAdapterADConfig adapterADConfig = baseAdSourceData.getAdapterADConfig();
            EvvitraAdapterInitConfig adapterInitConfig = baseAdSourceData.getAdapterInitConfig();
            LogEvvitra.e(logTag + " " + "loadFeed" + " load  plat=" + baseAdSourceData.getPlatform() + " " + baseAdSourceData);
            // initialize receives the application from EvvitraSDkManager, not this.context. The
            // load call below runs as soon as initialize returns, without waiting for onSuccess.
            // An init failure is only logged, so the source's state then depends on what the load
            // listener reports.
            adapter.initialize(EvvitraSDkManager.getInstance().getApplication(), adapterInitConfig, new EvvitraMediaInitCallback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onFail(final String message) {
                    LogEvvitra.e(logTag + " " + "loadFeed" + " plat=" + baseAdSourceData.getPlatform() + "  init adapter " + adapter.getNetworkName() + " fail:" + message);
                }
            });
            // Reported once per started source and before the load call, so a source whose load
            // then fails still counts as requested.
            AdReportHelper.reportRequest(sourcesBean);
            adapter.loadFeedAD(this.context, adapterADConfig, new EvvitraBiddingListener() {

                // A failure is recorded only while isNotFinished() holds. A failure arriving after
                // the round has ended changes neither the state nor the error fields, and does not
                // call checkAdapterIsFinished again.
                @Override
                public final void onAdBiddingFailure(int code, final String desc) {
                    LogEvvitra.e(logTag + " " + "loadFeed" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdBiddingFailure  isNotFinished=" + isNotFinished());
                    if (isNotFinished()) {
                        baseAdSourceData.setLoadSuccessState(2);
                        baseAdSourceData.setErrorCode(code);
                        baseAdSourceData.setErrorMessage(desc);
                        checkAdapterIsFinished(baseAdSourceData);
                    }
                }

                // A win arriving after the round has ended is likewise dropped. It sends no
                // load-success report, stores no price and cannot replace the winner.
                @Override
                public final void onAdBiddingSuccess(double price) {
                    LogEvvitra.e(logTag + " " + "loadFeed" + " plat=" + baseAdSourceData.getPlatform() + "  onAdBiddingSuccess isNotFinished=" + isNotFinished() + " price=" + price);
                    if (isNotFinished()) {
                        AdReportHelper.reportLoadSuccess(sourcesBean);
                        // State 1 takes this source out of the pending count that
                        // setMaxPriceAdAdapter checks through isNotFinishedAdapter right after.
                        baseAdSourceData.setLoadSuccessState(1);
                        // The price must be stored before setMaxPriceAdAdapter, because that
                        // method compares this source's getPrice() against the current winner's.
                        baseAdSourceData.setPrice(price);
                        setMaxPriceAdAdapter(baseAdSourceData);
                    }
                }

                // Every started source gets its own listener. A click is reported for whichever
                // source fired it, in every case. It is passed to the caller only once
                // isFinished() holds and a listener was given. The log label isLoadAdCallback
                // prints isFinished().
                @Override
                public final void onAdClick() {
                    LogEvvitra.e(logTag + " " + "loadFeed" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClick  isLoadAdCallback=" + isFinished());
                    AdReportHelper.reportClick(sourcesBean);
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                }

                // Close is never reported, only forwarded, and only after the round has finished.
                @Override
                public final void onAdClose() {
                    LogEvvitra.e(logTag + " " + "loadFeed" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClose  isLoadAdCallback=" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                }

                @Override
                public final void onAdExposure() {
                    LogEvvitra.e(logTag + " " + "loadFeed" + " plat=" + baseAdSourceData.getPlatform() + "  onAdExposure  isLoadAdCallback=" + isFinished());
                    // Exposure is reported with the price this source stored in
                    // onAdBiddingSuccess, then forwarded under the same isFinished() gate as the
                    // other events.
                    AdReportHelper.reportExposure(sourcesBean, baseAdSourceData.getPrice());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdExposure();
                        }
                    }
                }

                // Render failures are not reported. They reach the caller only after the round has
                // finished, wrapped as described below.
                @Override
                public final void onAdRenderFailure(int code, String desc) {
                    LogEvvitra.e(logTag + " " + "loadFeed" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdRenderFailure   isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            // The outer code and message come from
                            // EvvitraAdBaseError.AD_RENDER_ERROR. The adapter's own numeric code is
                            // kept as a string, next to its description.
                            listener.onAdRenderFailure(new EvvitraAdError(EvvitraAdBaseError.AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.AD_RENDER_ERROR.getErrorMessage(), String.valueOf(code), desc));
                        }
                    }
                }

                // The view is passed on unchanged; the log records whether it is null, and a null
                // view is forwarded as is.
                @Override
                public final void onAdRenderSuccess(final View view) {
                    LogEvvitra.e(logTag + " " + "loadFeed" + " plat=" + baseAdSourceData.getPlatform() + "  onAdRenderSuccess  onAdRenderSuccess  (null == view)=" + (null == view) + " isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdRenderSuccess(view);
                        }
                    }
                }
            });
        }
    }

    /**
     * Native round. It uses the same loop and skipping rules as loadFeed, but takes no event
     * listener. Exposure and click are only reported, and close is only logged. The result is
     * carried by the advert stored on the source.
     */
    public final void loadNative(AdLoadCallback adLoadCallback) {
        // Set before the loop for the same reason as in loadFeed. This method forwards no ad
        // events, so the advert stored on the winning source is what a caller works with
        // afterwards.
        loadCallback = adLoadCallback;
        for (int i = 0; i < baseAdSourceDataList.size(); i++) {
            final BaseAdSourceData baseAdSourceData = baseAdSourceDataList.get(i);
            if (baseAdSourceData == null) {
                continue;
            }
            final BaseAdAdapter adapter = baseAdSourceData.getAdAdapter();
            if (adapter == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraServiceConfig.DataBean.SourcesBean sourcesBean = baseAdSourceData.getSourcesBean();
            if (sourcesBean == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraAdapterADConfig adapterADConfig = baseAdSourceData.getAdapterADConfig();
            EvvitraAdapterInitConfig adapterInitConfig = baseAdSourceData.getAdapterInitConfig();
            LogEvvitra.e(logTag + " " + "loadNative" + " load  plat=" + baseAdSourceData.getPlatform() + " " + baseAdSourceData);
            // As in loadFeed, loadNativeAD follows immediately and does not wait for init success;
            // an init failure only produces a log line.
            adapter.initialize(EvvitraSDkManager.getInstance().getApplication(), adapterInitConfig, new EvvitraMediaInitCallback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onFail(final String message) {
                    LogEvvitra.e(logTag + " " + "loadNative" + " plat=" + baseAdSourceData.getPlatform() + "  init adapter " + adapter.getNetworkName() + " fail:" + message);

                }
            });
            AdReportHelper.reportRequest(sourcesBean);
            adapter.loadNativeAD(this.context, adapterADConfig, new EvvitraNativeADSourceLoadListener() {

                // Native sources report one load success carrying the advert instead of a
                // price-only bid; the log reuses the onAdBiddingSuccess label.
                @Override
                public final void onAdLoadSuccess(EvvitraNativeAdvert evvitraNativeAdvert) {
                    LogEvvitra.e(logTag + " " + "loadNative" + " plat=" + baseAdSourceData.getPlatform() + "  onAdBiddingSuccess isNotFinished=" + isNotFinished() + " price=" + evvitraNativeAdvert.getEvvitraNativeAdData().getPrice());
                    if (isNotFinished()) {
                        AdReportHelper.reportLoadSuccess(sourcesBean);
                        baseAdSourceData.setLoadSuccessState(1);
                        // The advert is stored on the source before setMaxPriceAdAdapter runs, so
                        // the entry kept as endBaseAdSourceData already carries its advert.
                        baseAdSourceData.setNativeAdvert(evvitraNativeAdvert);
                        // The native price is read from the advert's data and cast to double for
                        // setPrice. It is then compared with the prices of the other native
                        // sources in setMaxPriceAdAdapter.
                        baseAdSourceData.setPrice((double) evvitraNativeAdvert.getEvvitraNativeAdData().getPrice());
                        setMaxPriceAdAdapter(baseAdSourceData);
                    }
                }

                // Same gated failure path as the bidding listeners: the state, code and message
                // are recorded only while the round is open.
                @Override
                public final void onAdLoadFailure(int code, String desc) {
                    LogEvvitra.e(logTag + " " + "loadNative" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdBiddingFailure  isNotFinished=" + isNotFinished());
                    if (isNotFinished()) {
                        baseAdSourceData.setLoadSuccessState(2);
                        baseAdSourceData.setErrorCode(code);
                        baseAdSourceData.setErrorMessage(desc);
                        checkAdapterIsFinished(baseAdSourceData);
                    }
                }

                // Exposure is reported with the stored price, but nothing is forwarded because
                // this method has no listener.
                @Override
                public final void onExposure() {
                    LogEvvitra.e(logTag + " " + "loadNative" + " plat=" + baseAdSourceData.getPlatform() + "  onExposure  isLoadAdCallback=" + isFinished());
                    AdReportHelper.reportExposure(sourcesBean, baseAdSourceData.getPrice());

                }

                // Close is only logged: no report and no forwarding.
                @Override
                public final void onClose() {
                    LogEvvitra.e(logTag + " " + "loadNative" + " plat=" + baseAdSourceData.getPlatform() + "  onClose  isLoadAdCallback=" + isFinished());

                }

                // Click is reported for this source in every case, whether or not the round has
                // ended; nothing is forwarded.
                @Override
                public final void onClick() {
                    LogEvvitra.e(logTag + " " + "loadNative" + " plat=" + baseAdSourceData.getPlatform() + "  onClick  isLoadAdCallback=" + isFinished());
                    AdReportHelper.reportClick(sourcesBean);
                }
            });
        }
    }

    /**
     * Banner round, with the same source walk, skipped sources, reporting order and event gating as
     * loadFeed.
     */
    public final void loadBanner(final AdEventListener listener, AdLoadCallback adLoadCallback) {
        // Same placement as in loadFeed: the callback is in place before any synchronous failure
        // in the loop can end the round.
        loadCallback = adLoadCallback;
        for (int i = 0; i < baseAdSourceDataList.size(); i++) {
            final BaseAdSourceData baseAdSourceData = baseAdSourceDataList.get(i);
            if (baseAdSourceData == null) {
                continue;
            }
            final BaseAdAdapter adapter = baseAdSourceData.getAdAdapter();
            if (adapter == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraServiceConfig.DataBean.SourcesBean sourcesBean = baseAdSourceData.getSourcesBean();
            if (sourcesBean == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraAdapterADConfig adapterADConfig = baseAdSourceData.getAdapterADConfig();
            EvvitraAdapterInitConfig adapterInitConfig = baseAdSourceData.getAdapterInitConfig();
            LogEvvitra.e(logTag + " " + "loadBanner" + " load  plat=" + baseAdSourceData.getPlatform() + " " + baseAdSourceData);
            adapter.initialize(EvvitraSDkManager.getInstance().getApplication(), adapterInitConfig, new EvvitraMediaInitCallback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onFail(final String message) {
                    LogEvvitra.e(logTag + " " + "loadBanner" + " plat=" + baseAdSourceData.getPlatform() + " init adapter " + adapter.getNetworkName() + " fail:" + message);
                }
            });
            AdReportHelper.reportRequest(sourcesBean);
            // loadBannerAD takes the same EvvitraBiddingListener shape as the feed load, so banner
            // bids feed the same price comparison and finish checks.
            adapter.loadBannerAD(this.context, adapterADConfig, new EvvitraBiddingListener() {

                @Override
                public final void onAdBiddingFailure(int code, final String desc) {
                    LogEvvitra.e(logTag + " " + "loadBanner" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "   onAdBiddingFailure  isNotFinished=" + isNotFinished());
                    if (isNotFinished()) {
                        baseAdSourceData.setLoadSuccessState(2);
                        baseAdSourceData.setErrorCode(code);
                        baseAdSourceData.setErrorMessage(desc);
                        checkAdapterIsFinished(baseAdSourceData);
                    }
                }

                @Override
                public final void onAdBiddingSuccess(double price) {
                    LogEvvitra.e(logTag + " " + "loadBanner" + " plat=" + baseAdSourceData.getPlatform() + "  onAdBiddingSuccess isNotFinished=" + isNotFinished() + " price=" + price);
                    if (isNotFinished()) {
                        AdReportHelper.reportLoadSuccess(sourcesBean);
                        baseAdSourceData.setLoadSuccessState(1);
                        baseAdSourceData.setPrice(price);
                        setMaxPriceAdAdapter(baseAdSourceData);
                    }
                }

                @Override
                public final void onAdClick() {
                    LogEvvitra.e(logTag + " " + "loadBanner" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClick  isFinished()" + isFinished());
                    // The click report comes before the isFinished() check, so it is sent even
                    // when the event is not forwarded.
                    AdReportHelper.reportClick(sourcesBean);
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                }

                @Override
                public final void onAdClose() {
                    LogEvvitra.e(logTag + " " + "loadBanner" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClose  isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                }

                @Override
                public final void onAdExposure() {
                    LogEvvitra.e(logTag + " " + "loadBanner" + " plat=" + baseAdSourceData.getPlatform() + "  onAdExposure  isFinished()" + isFinished());
                    // The exposure report uses the price stored on this source, which is zero or
                    // unset only if the load never succeeded through onAdBiddingSuccess.
                    AdReportHelper.reportExposure(sourcesBean, baseAdSourceData.getPrice());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdExposure();
                        }
                    }
                }

                @Override
                public final void onAdRenderFailure(int code, String desc) {
                    LogEvvitra.e(logTag + " " + "loadBanner" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdRenderFailure  isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            // As for feeds, the outer code and message come from AD_RENDER_ERROR,
                            // and the adapter's numeric code travels as a string next to its
                            // description.
                            listener.onAdRenderFailure(new EvvitraAdError(EvvitraAdBaseError.AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.AD_RENDER_ERROR.getErrorMessage(), String.valueOf(code), desc));
                        }
                    }
                }

                @Override
                public final void onAdRenderSuccess(final View view) {
                    LogEvvitra.e(logTag + " " + "loadBanner" + " plat=" + baseAdSourceData.getPlatform() + "  onAdRenderSuccess  (null == view)=" + (null == view) + " isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdRenderSuccess(view);
                        }
                    }
                }
            });
        }
    }

    /**
     * Interstitial round with the same source walk, skipped sources, reporting order and event
     * gating as loadFeed; its log lines are labelled getInterstitialAdData. Nothing is shown here:
     * after the round, showInterstitial calls showInterstitialAD on the winning adapter.
     */
    public final void loadInterstitial(final AdEventListener listener, AdLoadCallback adLoadCallback) {
        loadCallback = adLoadCallback;
        for (int i = 0; i < baseAdSourceDataList.size(); i++) {
            final BaseAdSourceData baseAdSourceData = baseAdSourceDataList.get(i);
            if (baseAdSourceData == null) {
                continue;
            }
            final BaseAdAdapter adapter = baseAdSourceData.getAdAdapter();
            if (adapter == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraServiceConfig.DataBean.SourcesBean sourcesBean = baseAdSourceData.getSourcesBean();
            if (sourcesBean == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraAdapterADConfig adapterADConfig = baseAdSourceData.getAdapterADConfig();
            EvvitraAdapterInitConfig adapterInitConfig = baseAdSourceData.getAdapterInitConfig();
            LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " load  plat=" + baseAdSourceData.getPlatform() + " " + baseAdSourceData);
            adapter.initialize(EvvitraSDkManager.getInstance().getApplication(), adapterInitConfig, new EvvitraMediaInitCallback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onFail(final String message) {
                    LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " plat=" + baseAdSourceData.getPlatform() + "  init adapter " + adapter.getNetworkName() + " fail:" + message);
                }
            });
            AdReportHelper.reportRequest(sourcesBean);
            // Bid results from loadInterstitialAD go through the same state updates,
            // setMaxPriceAdAdapter and checkAdapterIsFinished as the other formats.
            adapter.loadInterstitialAD(this.context, adapterADConfig, new EvvitraBiddingListener() {

                @Override
                public final void onAdBiddingFailure(int code, final String desc) {
                    LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdBiddingFailure  isNotFinished=" + isNotFinished());
                    if (isNotFinished()) {
                        baseAdSourceData.setLoadSuccessState(2);
                        baseAdSourceData.setErrorCode(code);
                        baseAdSourceData.setErrorMessage(desc);
                        checkAdapterIsFinished(baseAdSourceData);
                    }
                }

                @Override
                public final void onAdBiddingSuccess(double price) {
                    LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " plat=" + baseAdSourceData.getPlatform() + "  onAdBiddingSuccess isNotFinished=" + isNotFinished() + " price=" + price);
                    if (isNotFinished()) {
                        AdReportHelper.reportLoadSuccess(sourcesBean);
                        baseAdSourceData.setLoadSuccessState(1);
                        baseAdSourceData.setPrice(price);
                        setMaxPriceAdAdapter(baseAdSourceData);
                    }
                }

                @Override
                public final void onAdClick() {
                    LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClick    isFinished()" + isFinished());
                    // Reported before the gate, so clicks count even while other sources are still
                    // bidding.
                    AdReportHelper.reportClick(sourcesBean);
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                }

                @Override
                public final void onAdClose() {
                    LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClose   isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                }

                @Override
                public final void onAdExposure() {
                    LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " plat=" + baseAdSourceData.getPlatform() + "  onAdExposure    isFinished()" + isFinished());
                    AdReportHelper.reportExposure(sourcesBean, baseAdSourceData.getPrice());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdExposure();
                        }
                    }
                }

                @Override
                public final void onAdRenderFailure(int code, String desc) {
                    LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdRenderFailure   isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            // The adapter's render code is kept as a string inside an error whose
                            // outer code and message come from AD_RENDER_ERROR.
                            listener.onAdRenderFailure(new EvvitraAdError(EvvitraAdBaseError.AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.AD_RENDER_ERROR.getErrorMessage(), String.valueOf(code), desc));
                        }
                    }
                }

                @Override
                public final void onAdRenderSuccess(final View view) {
                    LogEvvitra.e(logTag + " " + "getInterstitialAdData" + " plat=" + baseAdSourceData.getPlatform() + "  onAdRenderSuccess  (null == view)=" + (null == view) + " isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdRenderSuccess(view);
                        }
                    }
                }
            });
        }
    }

    /**
     * Splash round with the same walk, skip rules, reporting and gating as loadFeed. Showing
     * happens later through showSplash, which hands a ViewGroup to the winning adapter.
     */
    public final void loadSplash(final AdEventListener listener, AdLoadCallback adLoadCallback) {
        loadCallback = adLoadCallback;
        for (int i = 0; i < baseAdSourceDataList.size(); i++) {
            final BaseAdSourceData baseAdSourceData = baseAdSourceDataList.get(i);
            if (baseAdSourceData == null) {
                continue;
            }
            final BaseAdAdapter adapter = baseAdSourceData.getAdAdapter();
            if (adapter == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraServiceConfig.DataBean.SourcesBean sourcesBean = baseAdSourceData.getSourcesBean();
            if (sourcesBean == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraAdapterADConfig adapterADConfig = baseAdSourceData.getAdapterADConfig();
            EvvitraAdapterInitConfig adapterInitConfig = baseAdSourceData.getAdapterInitConfig();
            LogEvvitra.e(logTag + " " + "loadSplash" + "load  plat=" + baseAdSourceData.getPlatform() + " " + baseAdSourceData);
            adapter.initialize(EvvitraSDkManager.getInstance().getApplication(), adapterInitConfig, new EvvitraMediaInitCallback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onFail(final String message) {
                    LogEvvitra.e(logTag + " " + "loadSplash" + " plat=" + baseAdSourceData.getPlatform() + "  init adapter " + adapter.getNetworkName() + " fail:" + message);
                }
            });
            AdReportHelper.reportRequest(sourcesBean);
            // Splash bids use the shared listener shape, so their prices compete through
            // setMaxPriceAdAdapter like every other format.
            adapter.loadSplashAD(this.context, adapterADConfig, new EvvitraBiddingListener() {

                @Override
                public final void onAdBiddingFailure(int code, final String desc) {
                    LogEvvitra.e(logTag + " " + "loadSplash" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdBiddingFailure  isNotFinished=" + isNotFinished());
                    if (isNotFinished()) {
                        baseAdSourceData.setLoadSuccessState(2);
                        baseAdSourceData.setErrorCode(code);
                        baseAdSourceData.setErrorMessage(desc);
                        checkAdapterIsFinished(baseAdSourceData);
                    }
                }

                @Override
                public final void onAdBiddingSuccess(double price) {
                    LogEvvitra.e(logTag + " " + "loadSplash" + " plat=" + baseAdSourceData.getPlatform() + "  onAdBiddingSuccess isNotFinished=" + isNotFinished() + " price=" + price);
                    if (isNotFinished()) {
                        AdReportHelper.reportLoadSuccess(sourcesBean);
                        baseAdSourceData.setLoadSuccessState(1);
                        baseAdSourceData.setPrice(price);
                        setMaxPriceAdAdapter(baseAdSourceData);
                    }
                }

                @Override
                public final void onAdClick() {
                    LogEvvitra.e(logTag + " " + "loadSplash" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClick   isFinished()" + isFinished());
                    AdReportHelper.reportClick(sourcesBean);
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                }

                @Override
                public final void onAdClose() {
                    LogEvvitra.e(logTag + " " + "loadSplash" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClose   isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                }

                @Override
                public final void onAdExposure() {
                    LogEvvitra.e(logTag + " " + "loadSplash" + " plat=" + baseAdSourceData.getPlatform() + "  onAdExposure   isFinished()" + isFinished());
                    // Exposure is reported with the stored bid price before the isFinished() gate
                    // is checked.
                    AdReportHelper.reportExposure(sourcesBean, baseAdSourceData.getPrice());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdExposure();
                        }
                    }
                }

                @Override
                public final void onAdRenderFailure(int code, String desc) {
                    LogEvvitra.e(logTag + " " + "loadSplash" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdRenderFailure  isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdRenderFailure(new EvvitraAdError(EvvitraAdBaseError.AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.AD_RENDER_ERROR.getErrorMessage(), String.valueOf(code), desc));
                        }
                    }
                }

                @Override
                public final void onAdRenderSuccess(final View view) {
                    LogEvvitra.e(logTag + " " + "loadSplash" + " plat=" + baseAdSourceData.getPlatform() + "  onAdRenderSuccess  (null == view)=" + (null == view) + " isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdRenderSuccess(view);
                        }
                    }
                }
            });
        }
    }

    /**
     * Reward-video round with the same walk and skip rules. Its listener adds video lifecycle
     * events, each forwarded to RewardVideoAdListener only after the round has finished, except
     * progress, which is only logged. Playback starts later through showRewardVideo on the winning
     * adapter.
     */
    public final void loadRewardVideo(final RewardVideoAdListener listener, AdLoadCallback adLoadCallback) {
        loadCallback = adLoadCallback;
        for (int i = 0; i < baseAdSourceDataList.size(); i++) {
            final BaseAdSourceData baseAdSourceData = baseAdSourceDataList.get(i);
            if (baseAdSourceData == null) {
                continue;
            }
            final BaseAdAdapter adapter = baseAdSourceData.getAdAdapter();
            if (adapter == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraServiceConfig.DataBean.SourcesBean sourcesBean = baseAdSourceData.getSourcesBean();
            if (sourcesBean == null) {
                baseAdSourceData.setLoadSuccessState(2);
                checkAdapterIsFinished(baseAdSourceData);
                continue;
            }
            final EvvitraAdapterADConfig adapterADConfig = baseAdSourceData.getAdapterADConfig();
            EvvitraAdapterInitConfig adapterInitConfig = baseAdSourceData.getAdapterInitConfig();
            LogEvvitra.e(logTag + " " + "loadRewardVideo" + " load  plat=" + baseAdSourceData.getPlatform() + " " + baseAdSourceData);
            adapter.initialize(EvvitraSDkManager.getInstance().getApplication(), adapterInitConfig, new EvvitraMediaInitCallback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onFail(final String message) {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  init adapter " + adapter.getNetworkName() + " fail:" + message);
                }
            });
            AdReportHelper.reportRequest(sourcesBean);
            // EvvitraBiddingRewardVideoListener reports render success without a view, and the
            // forwarded call likewise carries no argument.
            adapter.loadRewardVideoAD(this.context, adapterADConfig, new EvvitraBiddingRewardVideoListener() {

                @Override
                public final void onAdBiddingFailure(int code, String desc) {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdBiddingFailure  isNotFinished=" + isNotFinished());
                    if (isNotFinished()) {
                        baseAdSourceData.setLoadSuccessState(2);
                        baseAdSourceData.setErrorCode(code);
                        baseAdSourceData.setErrorMessage(desc);
                        checkAdapterIsFinished(baseAdSourceData);
                    }
                }

                @Override
                public final void onAdBiddingSuccess(double price) {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdBiddingSuccess isNotFinished=" + isNotFinished() + " price=" + price);
                    if (isNotFinished()) {
                        AdReportHelper.reportLoadSuccess(sourcesBean);
                        baseAdSourceData.setLoadSuccessState(1);
                        baseAdSourceData.setPrice(price);
                        setMaxPriceAdAdapter(baseAdSourceData);
                    }
                }

                @Override
                public final void onAdExposure() {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdExposure    isFinished()" + isFinished());
                    AdReportHelper.reportExposure(sourcesBean, baseAdSourceData.getPrice());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdExposure();
                        }
                    }
                }

                @Override
                public final void onAdClick() {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClick    isFinished()" + isFinished());
                    AdReportHelper.reportClick(sourcesBean);
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                }

                @Override
                public final void onAdClose() {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdClose    isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                }


                // Render success is forwarded with no payload, gated on isFinished() like the
                // other events.
                @Override
                public final void onAdRenderSuccess() {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdRenderSuccess    isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdRenderSuccess();
                        }
                    }
                }

                @Override
                public final void onAdRenderFailure(int code, String desc) {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdRenderFailure  isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdRenderFailure(new EvvitraAdError(EvvitraAdBaseError.AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.AD_RENDER_ERROR.getErrorMessage(), String.valueOf(code), desc));
                        }
                    }
                }

                @Override
                public final void onAdVideoSkip() {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdVideoSkip    isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdVideoSkip();
                        }
                    }
                }

                // Play failures are wrapped like render failures but with
                // AD_REWARD_VIDEO_PLAY_ERROR as the outer code and message. The adapter's code is
                // kept as a string.
                @Override
                public final void onAdPlayFailure(int code, String desc) {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + " code=" + code + " desc=" + desc + "  onAdPlayFailure isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdPlayFailure(new EvvitraAdError(EvvitraAdBaseError.AD_REWARD_VIDEO_PLAY_ERROR.getErrorCode(), EvvitraAdBaseError.AD_REWARD_VIDEO_PLAY_ERROR.getErrorMessage(), String.valueOf(code), desc));
                        }
                    }
                }

                @Override
                public final void onAdVideoStart() {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdVideoStart    isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdVideoStart();
                        }
                    }
                }

                // Progress values are only written to the log and never forwarded, whether or not
                // the round has finished.
                @Override
                public final void onAdVideoPlaying(int current, int total) {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdVideoPlaying  current=" + current + " total=" + total);
                }

                @Override
                public final void onAdVideoPlayComplete() {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdVideoPlayComplete    isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdVideoPlayComplete();
                        }
                    }
                }

                // The reward event is forwarded only after the round has finished and only when a
                // listener was given; it is not reported.
                @Override
                public final void onAdReward() {
                    LogEvvitra.e(logTag + " " + "loadRewardVideo" + " plat=" + baseAdSourceData.getPlatform() + "  onAdReward    isFinished()" + isFinished());
                    if (isFinished()) {
                        if (listener != null) {
                            listener.onAdReward();
                        }
                    }
                }
            });
        }
    }


    /**
     * Only the winning source's adapter is told; losing adapters get no call from here. The flag
     * passed is isEndSourceSet. It is true when the winner came from the only bid success seen
     * since endBaseAdSourceData was empty. It is false once any second success arrived, even if
     * the first one stayed the winner. Example: A wins at 3.0 alone, giving true; B then bids 2.0,
     * giving false with A still the winner.
     */
    @Override
    public final void notifyFeedWinPrice() {
        LogEvvitra.e(logTag + " notifyFeedWinPrice (null != endBaseAdSourceData)="
                + (null != endBaseAdSourceData));
        if (null != endBaseAdSourceData && endBaseAdSourceData.getAdAdapter() != null) {
            LogEvvitra.e(logTag + " notifyFeedWinPrice AdAdapter");
            endBaseAdSourceData.getAdAdapter().notifyFeedWinPrice(isEndSourceSet);
        }
    }

    /**
     * Same winner-only call for banners. It does nothing when no source won or the winner's
     * adapter is null.
     */
    @Override
    public final void notifyBannerWinPrice() {
        LogEvvitra.e(logTag + " notifyBannerWinPrice (null != endBaseAdSourceData)="
                + (null != endBaseAdSourceData));
        if (null != endBaseAdSourceData && endBaseAdSourceData.getAdAdapter() != null) {
            LogEvvitra.e(logTag + " notifyBannerWinPrice AdAdapter");
            endBaseAdSourceData.getAdAdapter().notifyBannerWinPrice(isEndSourceSet);
        }
    }

    /**
     * Same winner-only call for splash ads, passing the same isEndSourceSet flag.
     */
    @Override
    public final void notifySplashWinPrice() {
        LogEvvitra.e(logTag + " notifySplashWinPrice (null != endBaseAdSourceData)="
                + (null != endBaseAdSourceData));
        if (null != endBaseAdSourceData && endBaseAdSourceData.getAdAdapter() != null) {
            LogEvvitra.e(logTag + " notifySplashWinPrice AdAdapter");
            endBaseAdSourceData.getAdAdapter().notifySplashWinPrice(isEndSourceSet);
        }
    }

    /**
     * Same winner-only call for reward videos, passing isEndSourceSet.
     */
    @Override
    public final void notifyRewardVideoWinPrice() {
        LogEvvitra.e(logTag + " notifyRewardVideoWinPrice (null != endBaseAdSourceData)="
                + (null != endBaseAdSourceData));
        if (null != endBaseAdSourceData && endBaseAdSourceData.getAdAdapter() != null) {
            LogEvvitra.e(logTag + " notifyRewardVideoWinPrice AdAdapter");
            endBaseAdSourceData.getAdAdapter().notifyRewardVideoWinPrice(isEndSourceSet);
        }
    }

    /**
     * Same winner-only call for interstitials, passing isEndSourceSet.
     */
    @Override
    public final void notifyInterstitialWinPrice() {
        LogEvvitra.e(logTag + " notifyInterstitialWinPrice (null != endBaseAdSourceData)="
                + (null != endBaseAdSourceData));
        if (null != endBaseAdSourceData && endBaseAdSourceData.getAdAdapter() != null) {
            LogEvvitra.e(logTag + " notifyInterstitialWinPrice AdAdapter");
            endBaseAdSourceData.getAdAdapter().notifyInterstitialWinPrice(isEndSourceSet);
        }
    }

    /**
     * Only delegates to BaseAdLoader.release; this class adds no cleanup of its own.
     */
    @Override
    public final void release() {
        super.release();
    }

    /**
     * Does nothing, and gives the caller no signal, when no source won or the winner has no
     * adapter. Playback events then arrive through the listener given to loadRewardVideo, gated on
     * isFinished().
     */
    @Override
    public final void showRewardVideo(Activity context) {
        LogEvvitra.e(logTag + " showRewardVideo");
        if (null != endBaseAdSourceData && endBaseAdSourceData.getAdAdapter() != null) {
            LogEvvitra.e(logTag + " showRewardVideo Adapter");
            endBaseAdSourceData.getAdAdapter().showRewardVideoAD(context);
        }
    }

    /**
     * Shows through the winning adapter only; with no winner the call is silently dropped.
     */
    @Override
    public final void showInterstitial(Activity context) {
        LogEvvitra.e(logTag + " showInterstitial ");
        if (null != endBaseAdSourceData && endBaseAdSourceData.getAdAdapter() != null) {
            LogEvvitra.e(logTag + " showInterstitial AdAdapter");
            endBaseAdSourceData.getAdAdapter().showInterstitialAD(context);
        }
    }

    /**
     * The ViewGroup is handed unchanged to the winning adapter's showSplashAD; with no winner
     * nothing happens.
     */
    @Override
    public final void showSplash(ViewGroup context) {
        LogEvvitra.e(logTag + " showSplash");
        if (null != endBaseAdSourceData && endBaseAdSourceData.getAdAdapter() != null) {
            LogEvvitra.e(logTag + " showSplash Adapter");
            endBaseAdSourceData.getAdAdapter().showSplashAD(context);
        }
    }

    /**
     * 某个 adapter 竞价失败后，检查是否全部结束
     *
     * @param currentProxy BaseAdSourceData
     */
    public final void checkAdapterIsFinished(BaseAdSourceData currentProxy) {
        // onAdSourceFailed runs before the pending check, so the base class has seen this failure
        // before the round can end. The check then scans every entry, so the round ends on the
        // last outstanding result in whatever order results arrive.
        onAdSourceFailed(currentProxy);
        if (!isNotFinishedAdapter()) {
            LogEvvitra.e(logTag + " checkAdapterIsFinished  currentProxy loadFinishedAdapter=true isTimeOut=" + isTimeOut());
            // The second argument is false here and true on the success path in
            // setMaxPriceAdAdapter. If A won at 2.0 earlier and B is the last source and fails,
            // the round ends here with endBaseAdSourceData still A. If every source failed, it
            // ends here with no winner stored.
            onBiddingFinished(false, false);
        } else {
            LogEvvitra.e(logTag + " checkAdapterIsFinished  currentProxy loadFinishedAdapter=false");
        }
    }

    /**
     * 设置最大价格
     *
     * @param currentProxy BaseAdSourceData
     */
    public final void setMaxPriceAdAdapter(BaseAdSourceData currentProxy) {
        // A null source is ignored: no winner change and no finish check.
        if (null == currentProxy) {
            return;
        }
        LogEvvitra.e(logTag + " setMaxPriceAdAdapter (null == endBaseAdSourceData)=" + (null == endBaseAdSourceData));
        // The first success of the round becomes the winner with no comparison.
        if (null == endBaseAdSourceData) {
            endBaseAdSourceData = currentProxy;
            //已设置
            isEndSourceSet = true;
        } else {
            LogEvvitra.e(logTag + " setMaxPriceAdAdapter currentProxy.getPrice()=" + currentProxy.getPrice() + " endBaseAdSourceData.getPrice()=" + endBaseAdSourceData.getPrice());
            // Strictly greater, so a tie keeps the earlier source. A at 3.0 then B at 3.0 leaves A
            // as winner; C at 4.5 then replaces it. isEndSourceSet becomes false after either
            // comparison.
            if (currentProxy.getPrice() > endBaseAdSourceData.getPrice()) {
                LogEvvitra.e(logTag + " setMaxPriceAdAdapter exchange currentProxy.getPrice()=" + currentProxy.getPrice() + " endBaseAdSourceData.getPrice()=" + endBaseAdSourceData.getPrice());
                endBaseAdSourceData = currentProxy;
            }
            //未设置 比价
            isEndSourceSet = false;
        }

        //检查是否还有未竞价结束的 adapter，全部结束则结束竞价
        if (!isNotFinishedAdapter()) {
            // Round ends on the success path. Trace with A, B and C at state 0: A bids 3.0 and
            // becomes the winner with the flag true, round still open. B fails and C is still
            // pending. C bids 5.0, becomes the winner, the flag turns false, nothing is left at 0,
            // and onBiddingFinished runs.
            LogEvvitra.e(logTag + " checkAdapterIsFinished !isNotFinishedAdapter=true");
            LogEvvitra.e(logTag + " checkAdapterIsFinished !isNotFinishedAdapter=true  = isTimeOut=" + isTimeOut());
            onBiddingFinished(false, true);
        } else {
            LogEvvitra.e(logTag + " checkAdapterIsFinished !isNotFinishedAdapter=false");
        }
    }

    /**
     * 检查有没有还在竞价中的 adapter
     *
     * @return false==竞价全部结束
     */
    public final synchronized boolean isNotFinishedAdapter() {
        // Synchronized on this manager, so concurrent scans of the list from different result
        // threads do not overlap. setMaxPriceAdAdapter and checkAdapterIsFinished themselves are
        // not synchronized.
        LogEvvitra.e(logTag + " isNotFinishedAdapter " + " currentProxy");
        // A null or empty list counts as nothing pending and falls through to setLoadAllFinished.
        if (null != baseAdSourceDataList) {
            LogEvvitra.e(logTag + " isNotFinishedAdapter " + " baseAdSourceDataList.size()=" + baseAdSourceDataList.size());
            if (baseAdSourceDataList.size() > 0) {
                for (int i = 0; i < baseAdSourceDataList.size(); i++) {
                    BaseAdSourceData baseAdSourceData = baseAdSourceDataList.get(i);
                    if (null == baseAdSourceData) {
                        continue;
                    }
                    LogEvvitra.e(logTag + " isNotFinishedAdapter " + " baseAdSourceData=" + baseAdSourceData.getPlatform() + " getLoadSuccessState()=" + baseAdSourceData.getLoadSuccessState());
                    // Only state 0 keeps the round open; states 1 and 2 both count as done. The
                    // first pending entry found returns at once.
                    if (baseAdSourceData.getLoadSuccessState() == 0) {
                        return true;
                    }
                }
            }
        }
        LogEvvitra.e(logTag + " isNotFinishedAdapter " + " setLoadAllFinished true");
        // Reached whenever a scan finds nothing pending, from both checkAdapterIsFinished and
        // setMaxPriceAdAdapter, so finding the round over also marks it finished before
        // onBiddingFinished is called.
        setLoadAllFinished();
        return false;
    }
}
