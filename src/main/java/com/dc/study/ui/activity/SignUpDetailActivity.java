/*
 * Loads one sign-up record by the "id" extra, fills the read-only form with it, and lets the
 * reviewer approve or reject it. The status in the loaded record decides the label and colours of
 * the refuse button and whether the pass button shows. It is kept in a field so that click allows
 * a rejection only while it is 0. click and refuseDialog store the decision and reason in fields
 * that teachCheck sends through HomeService. On success the screen returns its intent as the
 * result and finishes, which makes the list screen reload.
 */
package com.dc.study.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.HomeCallback;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.service.HomeService;
import com.dc.study.ui.base.BaseUiActivity;
import com.dc.study.ui.widget.dialog.ShowDialog;
import com.welrovio.utilslib.DCImageLoader;
import com.welrovio.utilslib.T;

/**
 * 报名审核详情
 *
 */
public class SignUpDetailActivity extends BaseUiActivity implements HomeCallback.OnSignUpDetailCallback, HomeCallback.OnTeachCheckCallback {
    @BindView(R.id.tvNameTitle)
    TextView tvNameTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.viewLineName)
    View viewLineName;
    @BindView(R.id.tvSexTitle)
    TextView tvSexTitle;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.viewLineSex)
    View viewLineSex;
    @BindView(R.id.tvNationTitle)
    TextView tvNationTitle;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.viewLineNation)
    View viewLineNation;
    @BindView(R.id.tvBirthdayTitle)
    TextView tvBirthdayTitle;
    @BindView(R.id.tvBirthday)
    TextView tvBirthday;
    @BindView(R.id.viewLineBirthday)
    View viewLineBirthday;
    @BindView(R.id.tvIdNumberTitle)
    TextView tvIdNumberTitle;
    @BindView(R.id.tvIdNumber)
    TextView tvIdNumber;
    @BindView(R.id.viewLineIdNumber)
    View viewLineIdNumber;
    @BindView(R.id.tvAddressTitle)
    TextView tvAddressTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.viewLineAddress)
    View viewLineAddress;
    @BindView(R.id.tvPhoneTwoTitle)
    TextView tvPhoneTwoTitle;
    @BindView(R.id.tvPhoneTwo)
    TextView tvPhoneTwo;
    @BindView(R.id.viewLinePhoneTwo)
    View viewLinePhoneTwo;
    @BindView(R.id.tvTypeTitle)
    TextView tvTypeTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.viewLineType)
    View viewLineType;
    @BindView(R.id.tvInfoSureAddressTitle)
    TextView tvInfoSureAddressTitle;
    @BindView(R.id.tvChooseAddress)
    TextView tvChooseAddress;
    @BindView(R.id.viewLineChooseAddress)
    View viewLineChooseAddress;
    @BindView(R.id.tvTeacherTitle)
    TextView tvTeacherTitle;
    @BindView(R.id.tvTeacher)
    TextView tvTeacher;
    @BindView(R.id.tvKeBieTitle)
    TextView tvKeBieTitle;
    @BindView(R.id.tvKeBie)
    TextView tvKeBie;
    @BindView(R.id.viewLineKeBie)
    View viewLineKeBie;
    @BindView(R.id.tvRefuse)
    TextView tvRefuse;
    @BindView(R.id.tvRefuseCase)
    TextView tvRefuseCase;
    @BindView(R.id.tvIdCardPic)
    TextView tvIdCardPic;
    @BindView(R.id.ivIdPic)
    ImageView ivIdPic;
    @BindView(R.id.tvLevelTitle)
    TextView tvLevelTitle;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.viewLineLevel)
    View viewLineLevel;
    @BindView(R.id.tvXuLi)
    TextView tvXuLi;
    @BindView(R.id.viewLineOldEducation)
    View viewLineOldEducation;
    @BindView(R.id.tvYuanXiaoOne)
    TextView tvYuanXiaoOne;
    @BindView(R.id.tvYuanXiaoOneValue)
    TextView tvYuanXiaoOneValue;
    @BindView(R.id.viewLineYuanXiaoOne)
    View viewLineYuanXiaoOne;
    @BindView(R.id.tvOldEducation)
    TextView tvOldEducation;
    @BindView(R.id.tvZhuanYeOneTitle)
    TextView tvZhuanYeOneTitle;
    @BindView(R.id.viewLineZhuanYeOne)
    View viewLineZhuanYeOne;
    @BindView(R.id.tvZhuanYeOne)
    TextView tvZhuanYeOne;
    @BindView(R.id.tvYuanXiaoTwo)
    TextView tvYuanXiaoTwo;
    @BindView(R.id.tvYuanXiaoTwoValue)
    TextView tvYuanXiaoTwoValue;
    @BindView(R.id.viewLineYuanXiaoTwo)
    View viewLineYuanXiaoTwo;
    @BindView(R.id.tvZhuanYeTwoTitle)
    TextView tvZhuanYeTwoTitle;
    @BindView(R.id.viewLineZhuanYeTwo)
    View viewLineZhuanYeTwo;
    @BindView(R.id.tvZhuanYeTwo)
    TextView tvZhuanYeTwo;
    @BindView(R.id.tvYuanXiaoThree)
    TextView tvYuanXiaoThree;
    @BindView(R.id.tvYuanXiaoThreeValue)
    TextView tvYuanXiaoThreeValue;
    @BindView(R.id.viewLineYuanXiaoThree)
    View viewLineYuanXiaoThree;
    @BindView(R.id.tvZhuanYeThreeTitle)
    TextView tvZhuanYeThreeTitle;
    @BindView(R.id.viewLineZhuanYeThree)
    View viewLineZhuanYeThree;
    @BindView(R.id.tvZhuanYeThree)
    TextView tvZhuanYeThree;
    @BindView(R.id.tvPass)
    TextView tvPass;
    @BindView(R.id.groupThree)
    Group groupThree;
    @BindView(R.id.groupTwo)
    Group groupTwo;

    private HomeService homeService;

    /**
     * Result code handed back to the list screen after a successful audit. The list only checks
     * that an intent came back, not this value.
     */
    private static final int TEACH_CHECK = 0x28;

    private String signUpId;
    /**
     * Status of the loaded record, mapped in onSignUpDetailSuccess: 0 allows a decision, 1 shows
     * passed, 2 shows refused. It stays 0 until the detail arrives.
     */
    private int status;
    /**
     * Decision sent by teachCheck: 1 means approve and 2 means reject.
     */
    private int checkStatus;
    /**
     * Rejection text sent with the decision. An approval sends it as an empty string.
     */
    private String reason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_detail;
    }

    @Override
    protected void initDataAndView() {
        setToolbarCenterTitle(R.string.sign_up_audit);
        signUpId = getIntent().getStringExtra("id");
        homeService = new HomeService();
        homeService.setOnSignUpDetailCallback(this);
        // The detail request goes out with the id from the list screen, and its result arrives in
        // onSignUpDetailSuccess.
        homeService.getSignUpDetail(signUpId);
        // Registering the audit callback here makes it ready before any tap can reach teachCheck.
        homeService.setOnTeachCheckCallback(this);
    }

    @OnClick({R.id.tvPass, R.id.tvRefuse})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvPass:
                checkStatus = 1;
                // Clears any reason typed in an earlier rejection dialog, so an approval never
                // carries it.
                reason = "";
                ShowDialog.showMsgDialog(this, "", "确定审核通过吗？", "取消", "确定", new ShowDialog.OnPositiveCallback() {
                    @Override
                    public void onPositiveSuccess() {
                        ShowDialog.dismissDialog();
                        // The confirmation dialog is closed before the request is sent, and
                        // loading then shows the progress dialog.
                        teachCheck();
                    }
                });
                break;
            case R.id.tvRefuse:
                // The refuse button also works as a status badge. A tap opens the rejection dialog
                // only for status 0; otherwise it does nothing.
                if (status == 0) {
                    checkStatus = 2;
                    refuseDialog();
                }
                break;
        }
    }

    public void refuseDialog() {
        // The dialog layout is inflated without a parent, and the EditText is looked up in it so
        // the positive button can read the typed reason.
        View refuseView = LayoutInflater.from(this).inflate(R.layout.dialog_refuse, null);
        final EditText etReason = refuseView.findViewById(R.id.etReason);
        new AlertDialog.Builder(this).setView(refuseView).
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The text is trimmed, so a reason of only spaces counts as empty.
                reason = etReason.getText().toString().trim();
                // With an empty reason, a toast asks for one and no request is sent.
                if (isEmpty(reason)) {
                    T.show("请输入不通过理由");
                } else {
                    teachCheck();
                    dialog.dismiss();
                }
            }
        }).show();
    }

    public void teachCheck() {
        // Sends whatever decision the last click stored. For example, approving sends (signUpId,
        // 1, ""), and rejecting with "photo unclear" sends (signUpId, 2, "photo unclear").
        homeService.teachCheck(signUpId, checkStatus, reason);
    }

    @Override
    public void loading() {
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    @Override
    public void onSignUpDetailSuccess(SubmitSignUpResult submitSignUpResult) {
        // Copies every field of the record into its TextView, and loads the ID card image into
        // ivIdPic.
        DCImageLoader.load(this, submitSignUpResult.getIdcardImg(), ivIdPic);
        tvName.setText(submitSignUpResult.getName());
        tvSex.setText(submitSignUpResult.getSex());
        tvNation.setText(submitSignUpResult.getNation());
        tvBirthday.setText(submitSignUpResult.getBornDate());
        tvIdNumber.setText(submitSignUpResult.getIdcardNo());
        tvAddress.setText(submitSignUpResult.getAddress());
        tvPhoneTwo.setText(submitSignUpResult.getPhone());
        tvXuLi.setText(submitSignUpResult.getEduLevel());
        tvType.setText(submitSignUpResult.getExamType());
        tvChooseAddress.setText(submitSignUpResult.getPlace());
        tvKeBie.setText(submitSignUpResult.getCategory());
        // The earlier rejection reason is shown with a prefix only when it exists; otherwise
        // tvRefuseCase keeps its layout text.
        if (!isEmpty(submitSignUpResult.getReason())) {
            tvRefuseCase.setText("审核不通过:" + submitSignUpResult.getReason());
        }
        String level = submitSignUpResult.getLevelName();

        tvLevel.setText(level);
        tvYuanXiaoOneValue.setText(submitSignUpResult.getSchool1());
        tvZhuanYeOne.setText(submitSignUpResult.getMajor1());

        // The second school and major row is hidden when school2 is empty. The texts below are set
        // either way, so a hidden row still holds the values.
        groupTwo.setVisibility(isEmpty(submitSignUpResult.getSchool2()) ? View.GONE : View.VISIBLE);

        tvYuanXiaoTwoValue.setText(submitSignUpResult.getSchool2());
        tvZhuanYeTwo.setText(submitSignUpResult.getMajor2());


        // Same rule for the third row. For example, a record with only school1 hides both groupTwo
        // and groupThree.
        groupThree.setVisibility(isEmpty(submitSignUpResult.getSchool3()) ? View.GONE : View.VISIBLE);

        tvYuanXiaoThreeValue.setText(submitSignUpResult.getSchool3());
        tvZhuanYeThree.setText(submitSignUpResult.getMajor3());
        tvTeacher.setText(submitSignUpResult.getTeacher());

        // Stored so that a later tap on the refuse button can check whether a rejection is
        // allowed.
        status = submitSignUpResult.getStatus();
        String one = "";
        int oneColor = 0;
        int oneBg = 0;
        // For example, status 1 labels the refuse button "审核已通过" with the pass colours and hides
        // tvPass. A status outside 0–2 leaves an empty label and colour 0 for both text and
        // background.
        switch (status) {
            case 0:
                one = "不通过";
                oneColor = getResources().getColor(R.color.colorFirstTextBlack);
                oneBg = getResources().getColor(R.color.colorWhite);
                tvPass.setVisibility(View.VISIBLE);
                break;
            case 1:
                one = "审核已通过";
                oneColor = getResources().getColor(R.color.colorAuditPass);
                oneBg = getResources().getColor(R.color.colorAuditPassBg);
                tvPass.setVisibility(View.GONE);
                break;
            case 2:
                one = "审核未通过";
                oneColor = getResources().getColor(R.color.colorAuditRefuse);
                oneBg = getResources().getColor(R.color.colorAuditRefuseBg);
                tvPass.setVisibility(View.GONE);
                break;
        }
        // The chosen label and colours are all applied in one call, so each case only has to pick
        // its values.
        setOperationOne(one, oneColor, oneBg);
    }

    public void setOperationOne(String one, int oneColor, int oneBg) {
        // tvRefuse shows the record's state and also takes the rejection tap, so it is restyled
        // after every detail load.
        tvRefuse.setText(one);
        tvRefuse.setTextColor(oneColor);
        tvRefuse.setBackgroundColor(oneBg);
    }

    @Override
    public void onTeachCheckSuccess(String s) {
        T.show("审核成功");
        Intent intent = getIntent();
        // getIntent() is never null for a started activity. That makes the list screen's non-null
        // check succeed, so the list refreshes.
        setResult(TEACH_CHECK, intent);
        finish();
    }
}
