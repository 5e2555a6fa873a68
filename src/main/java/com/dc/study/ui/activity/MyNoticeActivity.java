/*
 * Shows a paged, pull-to-refresh list of the notices published by the current user, and opens the
 * detail screen when one is tapped. initDataAndView registers this class as NoticeService's
 * callback, installs MyNoticeAdapter with its state display turned off, and starts an automatic
 * refresh. getData(page) asks the service for 20 notices of that page. The result arrives in
 * onTeacherNotices and goes to handListData. setData then replaces the adapter's items for page 1
 * or appends them for any later page. complete stops both the refresh and the load-more
 * animations.
 */
package com.dc.study.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.modle.Notice;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.HttpListResult;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.adapter.MyNoticeAdapter;
import com.dc.study.ui.base.BaseListActivity;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeActivity extends BaseListActivity<Notice> implements NoticeCallback.OnTeacherNoticesCallback {


    private MyNoticeAdapter myNoticeAdapter;
    private NoticeService noticeService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notice;
    }

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerview;
    }

    @Override
    protected void initDataAndView() {
        super.initDataAndView();
        setToolbarTitle("我发布的公告");
        noticeService = new NoticeService();
        noticeService.setOnTeacherNoticesCallback(this);

        setLayoutManager(RecyclerViewType.LINEARLAYOUT_VERTICAL);
        myNoticeAdapter = new MyNoticeAdapter(R.layout.item_my_notice, new ArrayList<>());
        recyclerview.setAdapter(myNoticeAdapter);
        myNoticeAdapter.setShowState(false);

        myNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Notice notice = (Notice) adapter.getData().get(position);
            // Opens the details in my_push_notice mode, which hides the read and hand-in controls
            // and shows the receiver list.
            MyNoticeDetailsActivity.startMyNoticeDetailsActivity(this,notice,MyNoticeDetailsActivity.my_push_notice);
        });
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getData(int page) {
        noticeService.teacherNotices(UserInfo.getUserInfo().getId(),page,20);
    }

    @Override
    public void loading() {

    }

    @Override
    public void complete() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onTeacherNotices(HttpListResult<Notice> noticeHttpListResult) {
        handListData(noticeHttpListResult);
    }


    @Override
    public void setData(int pageNumber, List<Notice> data) {
        // Page 1 is a fresh load, so the old items are replaced. Page 2 and later pages are
        // appended below what is already shown.
        if(pageNumber==1)
            myNoticeAdapter.setNewData(data);
        else
            myNoticeAdapter.addData(data);
    }
}
