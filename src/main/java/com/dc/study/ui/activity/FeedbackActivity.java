/*
 * Shows one form used two ways, chosen by the "type" extra: type 1 gets one title, hint and button
 * text plus a phone field, and any other value gets the second wording with the phone field
 * hidden. Submitting checks only that the trimmed content is non-empty, then shows a confirmation
 * and closes the screen.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.T;

public class FeedbackActivity extends BaseUiActivity {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;

    private int type;
    private String title;
    private String hint;
    private String btnStr;

    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initDataAndView() {
        type = getIntent().getIntExtra("type", 0);
        // Any type other than 1, including the default 0 when the extra is missing, takes the
        // second wording.
        if (type == 1) {
            title = "意见反馈";
            hint = "请输入反馈内容";
            btnStr = "提交";
        } else {
            title = "投诉";
            hint = "请输入投诉内容";
            btnStr = "提交投诉";
        }
        etPhone.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        setToolbarCenterTitle(title);
        etContent.setHint(hint);
        btnSubmit.setText(btnStr);
    }

    @OnClick({R.id.btnSubmit})
    public void click() {
        String content = etContent.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Empty or whitespace-only content shows the current hint as the message and keeps the
        // screen open.
        if (isEmpty(content)) {
            T.show(hint);
        } else {
            T.show("提交成功，等待回复");
            finish();
        }
    }
}
