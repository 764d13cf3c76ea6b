// Stand-in for SmartRefreshLayout 1.x: the 1.x class name over the served 2.x SmartRefreshLayout (io.github.scwang90), which does the work.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Everything (setEnableRefresh/LoadMore, finishRefresh/LoadMore, setOnLoadMoreListener,
 * setOnRefreshLoadMoreListener, ...) is the 2.x layout's own. The 1.x listeners extend the 2.x
 * ones, and the 2.x layout hands itself to them, so they receive this 1.x RefreshLayout.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(
                (context, layout) -> creator.createRefreshHeader(context, (RefreshLayout) layout));
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(
                (context, layout) -> creator.createRefreshFooter(context, (RefreshLayout) layout));
    }
}
