/*
 * Base for paged list fragments. Subclasses supply a RecyclerView and a SmartRefreshLayout, and
 * the pull-down and pull-up gestures become getData calls that carry a page number kept in
 * basePageNo. The subclass fetches that page and passes the response to handListData. handListData
 * hands the records to setData with the same page number, and stops further load-more when a page
 * comes back short. Ending the gesture animations is left to the subclass, which calls
 * finishRefresh.
 */
package com.dc.study.ui.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dc.study.net.HttpListResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * base fragment 列表基类
 * 封装刷新逻辑
 *
 * @param <T>
 */
public abstract class BaseListFragment<T> extends BaseFragment {

    private RecyclerView baseRecyclerView;

    private SmartRefreshLayout baseSmartRefreshLayout;

    /**
     * Last page requested: it starts at 1, is reset to 1 on refresh, and goes up by one on each
     * load-more, so a refresh followed by two load-mores leaves it at 3.
     */
    private int basePageNo = 1;

    public enum RecyclerViewType {
        LINEARLAYOUT_VERTICAL, LINEARLAYOUT_HORIZONTAL, GRIDLAYOUT
    }

    public abstract RecyclerView getRecyclerView();

    public abstract SmartRefreshLayout getSmartRefreshLayout();

    /**
     * 获取数据
     *
     * @param pageNo
     */
    public abstract void getData(int pageNo);

    /**
     * 设置数据
     *
     * @param pageNo
     * @param datas  数据
     */
    public abstract void setData(int pageNo, List<T> datas);

    /**
     * Ends both the load-more and the refresh animation, whichever is running. It reads the cached
     * layout directly, so it needs getSmartRefreshLayout to have returned non-null.
     */
    protected void finishRefresh() {
        baseSmartRefreshLayout.finishLoadMore();
        baseSmartRefreshLayout.finishRefresh();
    }

    @Override
    protected void initDataAndView() {
        // Both views are cached once here, and setLayoutManager and handListData use these
        // references, so those calls belong after initDataAndView.
        baseRecyclerView = getRecyclerView();
        baseSmartRefreshLayout = getSmartRefreshLayout();

        if (baseSmartRefreshLayout != null) {
            baseSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    basePageNo++;
                    getData(basePageNo);
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    basePageNo = 1;
                    getData(basePageNo);
                }
            });
        }
    }

    /**
     * 设置 RecyclerView LayoutManager
     *
     * @param recyclerViewType
     */
    public void setLayoutManager(BaseListActivity.RecyclerViewType recyclerViewType) {
        // The linear layouts ignore spanCount, so this form suits them.
        setLayoutManager(recyclerViewType, 0);
    }

    /**
     * 设置 RecyclerView LayoutManager
     *
     * @param recyclerViewType 类型
     * @param spanCount        网格数量
     */
    public void setLayoutManager(BaseListActivity.RecyclerViewType recyclerViewType, int spanCount) {
        // A value not matched below falls to default and leaves the current layout manager in
        // place.
        switch (recyclerViewType) {
            case GRIDLAYOUT: {
                baseRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
            }
            break;
            case LINEARLAYOUT_VERTICAL: {
                baseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            }
            break;
            case LINEARLAYOUT_HORIZONTAL: {
                baseRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            }
            break;
            default:
                break;
        }
    }

    /**
     * 执行数据处理
     *
     * @param datas
     */
    public void handListData(HttpListResult<T> datas) {
        if (datas != null) {
            List<T> records = datas.getRecords();
            // Records are filed under the current basePageNo, which is the page most recently
            // asked for, so setData can tell the first page from later ones.
            setData(basePageNo, records);

            // Fewer than 20 records ends paging. For example, 15 records on page 3 disables
            // further load-more, while exactly 20 leaves it on.
            if (records.size() < 20) {
                baseSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
