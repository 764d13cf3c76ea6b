/*
 * Turns the ad server's response into per-request state and checks whether the request can go on.
 * handleResponse reads the first slot config, copies its timeout, traffic id, floor price and
 * cache flags into the context's response bean, and saves several per-slot values under keys
 * ending in or prefixed by the slot id. It then passes every SDK config to addAdSource, which
 * sorts each into the bidding list or a waterfall group keyed by source id and updates the
 * context's counters and error code. Last, it turns that state into an ErrorInfo, or null when at
 * least one usable source exists.
 */
package com.zaltelio.core.net.requestad;

import com.zaltelio.core.api.UbixDefaultConstants;
import com.zaltelio.core.bean.BaseAdConfig;
import com.zaltelio.core.bean.ResponseAdBean;
import com.zaltelio.core.common.AdRequestContext;
import com.zaltelio.core.common.cache.AdCacheManager;
import com.zaltelio.core.net.init.SdkInitConfig;
import com.zaltelio.core.net.material.MaterialCheckUtils;
import com.zaltelio.core.utils.CacheKeys;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.pb.api.nano.SdkConfig;
import com.zaltelio.pb.api.nano.SdkResponse;
import com.zaltelio.utils.SpUtils;
import com.zaltelio.utils.error.AdErrorCodes;

public class AdResponseHandler {

    /**
     * Expects the response to hold at least one slot and responseAdBean.errorCode to be non-null,
     * since it calls equals on that code. The checks run in a fixed order: a zero waterfall
     * timeout wins over a type mismatch, and that wins over having no valid source.
     */
    public static ErrorInfo handleResponse(AdRequestContext context) {
        SdkResponse.AdSlotConfig adSlotConfig = context.sdkResponse.slots[0];
        context.responseAdBean.totalTimeout = adSlotConfig.timeout;
        context.responseAdBean.adTrafficId = adSlotConfig.adTrafficId;

        // The material list value goes into a static field on SdkInitConfig, so it is shared by
        // every later request, before the list refresh starts.
        SdkInitConfig.materialRefreshMode = adSlotConfig.materialListUrl;
        MaterialCheckUtils.refreshList(adSlotConfig.materialListUrl);

        SpUtils.save(context.requestInfo.devConfig.slotId + CacheKeys.keys.timeoutPrefix, context.responseAdBean.totalTimeout);

        context.responseAdBean.biddingFloorEcpm = adSlotConfig.biddingFloorEcpm;
        // The uid is joined from the slot id, the traffic id set just above and the slot's suffix,
        // so the traffic id must be copied first.
        context.responseAdBean.uid = context.requestInfo.devConfig.slotId + context.responseAdBean.adTrafficId + adSlotConfig.slotSuffix;

        SpUtils.put(CacheKeys.keys.noSupportPrefix + context.requestInfo.devConfig.slotId, adSlotConfig.noSupportKey);
        context.responseAdBean.noSupportSet = AdCacheManager.getNoSupportSet(adSlotConfig.noSupportKey);
        AdCacheManager.cacheNoSupportSet(context, context.responseAdBean.noSupportSet);


        SpUtils.save(CacheKeys.keys.firstCachePrefix + context.requestInfo.devConfig.slotId, adSlotConfig.firstCacheTime);
        SpUtils.save(CacheKeys.keys.secondCachePrefix + context.requestInfo.devConfig.slotId, adSlotConfig.secondCacheTime);
        SpUtils.save(CacheKeys.keys.thirdCachePrefix + context.requestInfo.devConfig.slotId, adSlotConfig.thirdCacheTime);
        SpUtils.save(CacheKeys.keys.fourthCachePrefix + context.requestInfo.devConfig.slotId, adSlotConfig.fourthCacheTime);
        SpUtils.put("use_strategy_cache" + context.requestInfo.devConfig.slotId, Boolean.valueOf(adSlotConfig.useStrategyCache));

        // A floor of 150 becomes the text "150". A zero or negative floor leaves any earlier
        // priceText as it was.
        if (adSlotConfig.biddingFloorEcpm > 0) {
            context.typeInfo.priceText = new StringBuilder().append(adSlotConfig.biddingFloorEcpm).append("").toString();
        }

        context.responseAdBean.isUseCache = adSlotConfig.cacheStrategy.useCache;

        // The expiry is the fixed default constant, not a value from the response.
        context.responseAdBean.expireTime = UbixDefaultConstants.cacheLimitTime;

        // Each config may set errorCode or raise the counters read by the checks below.
        for (SdkConfig sdkConfig : adSlotConfig.sdkConfigs) {
            addAdSource(context, sdkConfig);
        }

        // Any single waterfall config with a timeout of zero or less triggers this, even when
        // other sources are valid.
        if (context.responseAdBean.errorCode.equals(AdErrorCodes.AdErrorCode.FILTER_WFTIMEOUT_IS0.getCode())) {
            return new ErrorInfo(AdErrorCodes.AdErrorCode.FILTER_WFTIMEOUT_IS0.getCode(), AdErrorCodes.AdErrorCode.FILTER_WFTIMEOUT_IS0.getMessage());
        } else if (!new StringBuilder().append(adSlotConfig.responseType).append("").toString().equals(context.typeInfo.typeText)) {

            return new ErrorInfo("300410", "请求广告类型和返回的类型不一致");
        } else if (context.validSourceCount <= 0) {

            if (context.responseAdBean.errorCode.equals(AdErrorCodes.AdErrorCode.FILTER_FREQUENT.getCode())) {
                return new ErrorInfo(AdErrorCodes.AdErrorCode.FILTER_FREQUENT.getCode(), AdErrorCodes.AdErrorCode.FILTER_FREQUENT.getMessage());
            } else if (context.responseAdBean.errorCode.equals(AdErrorCodes.AdErrorCode.FILTER_RENDER_TYPE.getCode())) {
                return new ErrorInfo(AdErrorCodes.AdErrorCode.FILTER_RENDER_TYPE.getCode(), AdErrorCodes.AdErrorCode.FILTER_RENDER_TYPE.getMessage());
            }

            // The source filter runs only when the response listed configs, so an empty list gets
            // its own no-config code instead.
            if (adSlotConfig.sdkConfigs.length == 0) {
                return new ErrorInfo(AdErrorCodes.AdErrorCode.FILTER_NOCONFIG.getCode(), AdErrorCodes.AdErrorCode.FILTER_NOCONFIG.getMessage());
            }
            return new ErrorInfo("-1006", "过滤不支持的广告平台");

        }

        return null;
    }

    /**
     * Adds one SDK config as a source. Type 1 goes to the bidding list. Every other type is
     * grouped by sourceId, so configs that share an id are tried together.
     */
    public static void addAdSource(AdRequestContext context, SdkConfig sdkConfig) {
        BaseAdConfig baseAdConfig = new BaseAdConfig(sdkConfig,
                context.requestInfo.devConfig,
                context.requestContext,
                context.responseAdBean.adTrafficId, context.responseAdBean.biddingFloorEcpm
        );

        if (context.sdkResponse != null && context.sdkResponse.slots.length > 0) {
            // A null whitelist becomes an empty string, so later readers get a non-null value.
            baseAdConfig.adSourceWhitelist = context.sdkResponse.slots[0].sourceWhitelist == null ? "" : context.sdkResponse.slots[0].sourceWhitelist;
            baseAdConfig.adTypeWhitelist = context.sdkResponse.slots[0].typeWhitelist == null ? "" : context.sdkResponse.slots[0].typeWhitelist;
        }

        if (sdkConfig.sourceType == 1) {
            context.responseAdBean.biddingSources.uniteList.add(baseAdConfig);
            context.biddingSourceCount++;
            context.validSourceCount++;
        } else {
            ResponseAdBean.AdUniteBean adUniteBean = context.responseAdBean.adSources.get(sdkConfig.sourceId);


            // The config is skipped and not counted, so it never raises validSourceCount.
            if (sdkConfig.floorOverTime <= 0) {
                context.responseAdBean.errorCode = AdErrorCodes.AdErrorCode.FILTER_WFTIMEOUT_IS0.getCode();
                return;
            }

            // The first config seen for a source id sets the group's floorOverTime. Later configs
            // with the same id are appended, and their own timeouts are not stored.
            if (adUniteBean == null) {
                adUniteBean = new ResponseAdBean.AdUniteBean();
                adUniteBean.uniteList.add(baseAdConfig);
                adUniteBean.floorOverTime = sdkConfig.floorOverTime;
                context.responseAdBean.adSources.put(sdkConfig.sourceId, adUniteBean);
            } else {
                adUniteBean.uniteList.add(baseAdConfig);
            }
            context.adSourceCount++;
            context.validSourceCount++;
        }

    }


}
