// Stand-in for SmartRefreshLayout 1.x: creates the default header; SmartRefreshLayout.setDefaultRefreshHeaderCreator hands it to 2.x.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
