// Stand-in for SmartRefreshLayout 1.x: the 1.x RefreshHeader type, with the served 2.x RefreshHeader's members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends com.scwang.smart.refresh.layout.api.RefreshHeader {
}
