/*
 * Shows a fixed screen built only from its layout resource, with no data loading or view setup of
 * its own.
 */
package com.dc.study.ui.activity;

import com.dc.study.R;
import com.dc.study.ui.base.BaseUiActivity;

/**
 * Describe: 报名结果
 */
public class NoticeCommitResultActivity extends BaseUiActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_commit_result;
    }

    @Override
    protected void initDataAndView() {

    }
}
