/*
 * Loads paster ads through BaseAdLoader, supplying a PasterAdControl as its control. It routes
 * load errors and eCPM updates into that control and the shared request context.
 */
package com.zaltelio.adtype.paster.common;

import android.content.Context;

import com.zaltelio.adtype.paster.api.UMNPasterParams;
import com.zaltelio.core.bean.UMNEcpmInfo;
import com.zaltelio.core.common.AdInfo;
import com.zaltelio.core.common.AdLoadListener;
import com.zaltelio.core.common.BaseAdLoader;
import com.zaltelio.core.common.BaseDevConfig;
import com.zaltelio.core.common.control.AdControl;
import com.zaltelio.core.utils.CacheKeys;
import com.zaltelio.core.utils.error.ErrorInfo;
import com.zaltelio.utils.SpUtils;

public class PasterAdLoader extends BaseAdLoader {
    /**
     * Null until createControl runs, and handleError depends on it.
     */
    private PasterAdControl control;

    public PasterAdLoader(Context context, BaseDevConfig config) {
        super(context, config);
    }

    @Override
    public AdControl createControl() {
        control = new PasterAdControl(this.baseConfig);
        return control;
    }

    public void onReady() {

    }

    @Override
    public void release() {
        super.release();
    }

    public void setEcpmInfo(UMNEcpmInfo umnEcpmInfo) {
        getStatusEvent("7").ecpmInfo = umnEcpmInfo;
        updateStatus("7");
    }

    /**
     * Returns null if createControl has not yet set the control; otherwise it returns what
     * control.onLoadError gives, passing true as the last argument.
     */
    public AdInfo handleError(ErrorInfo errorInfo) {
        if (control != null) {
            return control.onLoadError(requestContext, errorInfo, true);
        }
        return null;
    }

    /**
     * Order matters: the render style and listener go into requestContext before startLoad. The
     * countdown starts from a cached per-slot refresh time stored under slotId plus REFRESH_TIME,
     * or 0 if none is stored.
     */
    public void showAd(AdLoadListener nativeAdListener, UMNPasterParams params) {
        requestContext.requestParams.renderMethod = params.adStyle;
        requestContext.loadListener = nativeAdListener;
        int refreshTime = SpUtils.getInt(requestContext.requestParams.devConfig.slotId + CacheKeys.SpKey.REFRESH_TIME, 0);
        nativeAdListener.startCountDown(refreshTime);
        onReady();
        super.startLoad();
    }
}
