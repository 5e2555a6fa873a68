/*
 * Lists notices in pages of 20 with pull-to-refresh and load-more, and opens a notice's details on
 * tap. getData asks NoticeService for a page, the result comes back through onNoticeList into
 * handListData, and setData replaces the list for page 1 or appends later pages. A toolbar item,
 * hidden from students, starts the receiver picker at its nianji page. The opened notice is
 * remembered so that its status can be set to 1 when the details screen reports back.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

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

public class NoticeActivity extends BaseListActivity<Notice> implements NoticeCallback.OnNoticeListCallback {

    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private NoticeService noticeService;
    private MyNoticeAdapter myNoticeAdapter;
    /**
     * Set on a row tap and read in onActivityResult, so they always refer to the last notice
     * opened.
     */
    private Notice currentNotice;
    private int currentNoticePosi;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerview;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_noice, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The first item of menu_add_noice is the add-notice entry, and students never see it.
        MenuItem item = menu.getItem(0);

        if (isStudent()) {
            item.setVisible(false);
        } else {
            item.setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void initDataAndView() {
        super.initDataAndView();
        setToolbarCenterTitle("公告");
        setLayoutManager(RecyclerViewType.LINEARLAYOUT_VERTICAL);
        myNoticeAdapter = new MyNoticeAdapter(R.layout.item_my_notice, new ArrayList<>());
        recyclerview.setAdapter(myNoticeAdapter);
        myNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Notice item = (Notice) adapter.getData().get(position);
            currentNotice = item;
            currentNoticePosi = position;
            MyNoticeDetailsActivity.startMyNoticeDetailsActivity(NoticeActivity.this, item, MyNoticeDetailsActivity.see_notice, 1234);
        });

        noticeService = new NoticeService();
        noticeService.setOnNoticeListCallback(this);

        baseToolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.addNotice:
                    NewAddNoticeChooseSingleActivity.startAddNoticeChooseSingleActivity(NoticeActivity.this, NewAddNoticeChooseSingleActivity.nianji);
                    break;
            }
            // Returning false reports the click as not consumed.
            return false;
        });
        // Starts a refresh as soon as the screen opens.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getData(int basePageNo) {
        // A user who must log in sends no request; finishing the refresh stops the indicator that
        // autoRefresh started.
        if (needLogin()) {
            smartRefreshLayout.finishRefresh();
            return;
        }

        noticeService.notices(UserInfo.getUserInfo().getId(), "", basePageNo, 20);
    }

    @Override
    public void setData(int pageCurrent, List<Notice> datas) {
        // Page 1 is a fresh load and replaces every row, while higher pages are appended.
        if (pageCurrent == 1) {
            myNoticeAdapter.setNewData(datas);
        } else {
            myNoticeAdapter.addData(datas);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    public void loading() {

    }

    @Override
    public void complete() {
        // Both are finished because this one callback ends either a refresh or a load-more
        // request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a details screen opened with code 1234 counts. The row remembered at tap time gets
        // status 1 and is redrawn alone, without reloading the list.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            currentNotice.setStatus(1);
            myNoticeAdapter.notifyItemChanged(currentNoticePosi);
        }
    }

    @Override
    public void onNoticeList(HttpListResult<Notice> httpListResult) {
        handListData(httpListResult);
    }
}
