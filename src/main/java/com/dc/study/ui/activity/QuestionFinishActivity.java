/*
 * Shows a full-screen confirmation built from its layout; its only behavior is closing itself when
 * the tvSure view is tapped.
 */
package com.dc.study.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.ui.base.BaseFullActivity;

/**
 * Describe: 问卷调查提交成功
 */
public class QuestionFinishActivity extends BaseFullActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_finish;
    }

    @Override
    protected void initDataAndView() {

    }

    @OnClick({R.id.tvSure})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                // When this screen is opened from QuestionActivity, that screen has already
                // finished itself, so closing here does not return to the questionnaire.
                finish();
                break;
        }
    }
}
