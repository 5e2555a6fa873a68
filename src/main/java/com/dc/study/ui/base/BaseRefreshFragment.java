/*
 * Fragment counterpart of BaseRefreshActivity: pull-to-refresh and load-more on the layout
 * supplied by the subclass both call getData() with no paging state. The subclass ends the
 * animations through finishRefresh. The listener is attached only if getSmartRefreshLayout is
 * non-null when initDataAndView runs.
 */
package com.dc.study.ui.base;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class BaseRefreshFragment extends BaseFragment {

    private SmartRefreshLayout baseSmartRefreshLayout;

    public abstract SmartRefreshLayout getSmartRefreshLayout();

    public abstract void getData();

    /**
     * Uses the cached layout without a check, so it relies on getSmartRefreshLayout having
     * returned one.
     */
    protected void finishRefresh() {
        baseSmartRefreshLayout.finishLoadMore();
        baseSmartRefreshLayout.finishRefresh();
    }

    /**
     * Subclasses that override this must call super to keep the refresh wiring.
     */
    @Override
    protected void initDataAndView() {
        baseSmartRefreshLayout = getSmartRefreshLayout();

        if (baseSmartRefreshLayout != null) {
            baseSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    getData();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    getData();
                }
            });
        }
    }

}
