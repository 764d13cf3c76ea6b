// Stand-in for SmartRefreshLayout 1.x: the 1.x RefreshLayout type, with the served 2.x RefreshLayout's members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
