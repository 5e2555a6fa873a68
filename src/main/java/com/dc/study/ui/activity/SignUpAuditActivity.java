/*
 * Shows the current user's sign-up entries in a pull-to-refresh list and opens a detail screen for
 * a tapped entry. The activity registers itself as HomeService's list callback, so a refresh calls
 * getSignUpList with the user id. The result comes back through onGetSignUpListSuccess, which
 * replaces the adapter data, and complete ends the refresh animation. Coming back from the detail
 * screen with a result intent starts another refresh, so the list shows the audit.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.callback.HomeCallback;
import com.dc.study.modle.SignUpListResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.HomeService;
import com.dc.study.ui.adapter.SignUpAuditAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名审核列表
 *
 */
public class SignUpAuditActivity extends BaseUiActivity implements HomeCallback.OnGetSignUpListCallback {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rvSignUpList)
    EmptyRecyclerView rvSignUpList;

    private HomeService homeService;

    private SignUpAuditAdapter signUpAuditAdapter;
    /**
     * Request code used when opening the detail screen for one entry.
     */
    private static final int AUDIT_SIGN_UP = 0x27;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_audit;
    }

    @Override
    protected void initDataAndView() {
        setToolbarCenterTitle("报名审核");
        userInfo = UserInfo.getUserInfo();
        homeService = new HomeService();
        homeService.setOnGetSignUpListCallback(this);

        rvSignUpList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        signUpAuditAdapter = new SignUpAuditAdapter(R.layout.item_sign_up_audit, new ArrayList<SignUpListResult>());
        signUpAuditAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is read at click time, so the position indexes the list last
                // set by onGetSignUpListSuccess.
                List<SignUpListResult> resultList = signUpAuditAdapter.getData();
                Intent intent = new Intent(SignUpAuditActivity.this, SignUpDetailActivity.class);
                // The entry id goes in the "id" extra, which SignUpDetailActivity reads to load
                // that record.
                intent.putExtra("id", resultList.get(position).getId());
                startActivityForResult(intent, AUDIT_SIGN_UP);
            }
        });
        rvSignUpList.setAdapter(signUpAuditAdapter);


        // Only pull-down refresh is enabled, because the request takes just the user id and has no
        // paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> homeService.getSignUpList(userInfo.getId()));
        // autoRefresh fires the refresh listener above, so this also does the first load.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful audit, SignUpDetailActivity sets its launching intent as the result,
        // so data is non-null and the list reloads. Backing out without a decision gives null and
        // skips the reload.
        if (data != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void loading() {

    }

    @Override
    public void complete() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onGetSignUpListSuccess(List<SignUpListResult> list) {
        // A null list keeps the rows already shown, while an empty list clears them.
        if (list != null) {
            signUpAuditAdapter.setNewData(list);
        }
    }
}
