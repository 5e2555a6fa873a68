/*
 * Paged list screen built on BaseFullActivity. Its initDataAndView takes the RecyclerView and
 * SmartRefreshLayout from the subclass and wires pull-to-refresh to reload page 1 and load-more to
 * fetch the next page through getData. The subclass fetches and then passes the response to
 * handListData, which hands the records and the current page to setData and turns off load-more
 * after a short page. finishRefresh ends both the refresh and load-more animations.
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
 * 主要作用：继承于BaseFullActivity
 * 实现了SmartRefreshLayout刷新功能
 * 实现了RecyclerView数据加载
 */
public abstract class BaseFullListActivity<T> extends BaseFullActivity {

    private RecyclerView baseRecyclerView;
    private SmartRefreshLayout baseSmartRefreshLayout;
    /**
     * Current page, starting at 1; refresh resets it and each load-more advances it before getData
     * is called.
     */
    private int basePageNo = 1;

    protected void finishRefresh(){
        // Does nothing when the subclass supplied no refresh layout.
        if (baseSmartRefreshLayout == null) return;
        baseSmartRefreshLayout.finishLoadMore();
        baseSmartRefreshLayout.finishRefresh();
    }

    @Override
    protected void initDataAndView() {
        // Subclasses that override initDataAndView need to call this version so both fields and
        // the listener are set; setLayoutManager relies on baseRecyclerView.
        baseRecyclerView = getRecyclerView();
        baseSmartRefreshLayout = getSmartRefreshLayout();
        if(baseSmartRefreshLayout != null){
            baseSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page advances before the request; for example, after page 2 a load-more
                    // asks for page 3.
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

    public abstract SmartRefreshLayout getSmartRefreshLayout();

    public abstract RecyclerView getRecyclerView();

    public abstract void getData(int pageNo);

    public abstract void setData(int pageNo, List<T> records);

    public void setLayoutManager(RecyclerViewType recyclerViewType) {
        // Passes a span count of 0, which only the grid case reads, so grid layouts should use the
        // two-argument form.
        setLayoutManager(recyclerViewType, 0);
    }

    public void setLayoutManager(RecyclerViewType recyclerViewType, int spanCount) {
        switch (recyclerViewType) {
            case GRIDLAYOUT:
                baseRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount));
                break;
            case LINEARLAYOUT_VERTICAL:
                baseRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                break;
            case LINEARLAYOUT_HORIZONTAL:
                baseRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                break;
            default:
                break;
        }
    }

    public void handListData(HttpListResult<T> datas){
        if(datas != null){
            List<T> records = datas.getRecords();
            // setData receives the page the request was made for, so it can replace the list on
            // page 1 and append on later pages.
            setData(basePageNo,records);
            // A page with fewer than 20 records is treated as the last: 12 records on page 3 turn
            // off load-more. A full page of 20 keeps load-more on, so a list ending at an exact
            // multiple of 20 stops only after the following page returns fewer.
            if(records.size()< 20 && baseSmartRefreshLayout != null){
                baseSmartRefreshLayout.finishLoadMoreWithNoMoreData();
            }

        }
    }

    public enum RecyclerViewType {
        LINEARLAYOUT_VERTICAL, //垂直类型
        LINEARLAYOUT_HORIZONTAL, //水平类型
        GRIDLAYOUT //网格类型
    }

}
