/*
 * Hooks for pull-to-refresh screens: refresh and load-more actions, plus wiring and completing a
 * SmartRefreshLayout.
 */
package com.solrevel.android.qtpz.myInterface;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface RefreshInter {

    void onLoadMore();

    void onRefresh();

    void setOnRefreshListener(SmartRefreshLayout swipeLayout);

    void setRefreshComplete(SmartRefreshLayout swipeLayout);

}
