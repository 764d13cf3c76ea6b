// Stand-in for SmartRefreshLayout 1.x: creates the default footer; SmartRefreshLayout.setDefaultRefreshFooterCreator hands it to 2.x.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
