// Stand-in for the Pangle short-drama SDK (DJX): settings of the drama home widget.
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    private final DJXDramaDetailConfig detailConfig;
    private boolean showBackBtn;
    private boolean showPageTitle;
    private IDJXDramaHomeListener listener;

    private DJXWidgetDramaHomeParams(DJXDramaDetailConfig detailConfig) {
        this.detailConfig = detailConfig;
    }

    public DJXDramaDetailConfig getDetailConfig() {
        return detailConfig;
    }

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaHomeParams(detailConfig);
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean showBackBtn) {
        this.showBackBtn = showBackBtn;
        return this;
    }

    public DJXWidgetDramaHomeParams showPageTitle(boolean showPageTitle) {
        this.showPageTitle = showPageTitle;
        return this;
    }

    /**
     * Only stored in this stub: the widget is a single drama page with no list, so onItemClick
     * never fires, unlike the SDK's home page, which calls it when a drama is tapped.
     */
    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) {
        this.listener = listener;
        return this;
    }
}
