// Stand-in for SmartRefreshLayout's listener.OnRefreshLoadMoreListener (not served for android.support).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
