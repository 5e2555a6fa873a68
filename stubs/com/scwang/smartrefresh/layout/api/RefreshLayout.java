// Stand-in for SmartRefreshLayout's api.RefreshLayout (not served for android.support): the type handed to the
// refresh/load-more listeners, with the calls the app makes on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
