// Stand-in for SmartRefreshLayout 1.x: the 1.x RefreshFooter type, with the served 2.x RefreshFooter's members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
