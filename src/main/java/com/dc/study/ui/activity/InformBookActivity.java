/*
 * Shows an informed-consent document with a checkbox list, requires every item to be ticked, then
 * sends the user to a signature screen. The from extra picks the path. signUp, register,
 * studentBindPhone and studentEditInfo take the school id and level from the passed
 * SubmitSignUpResult and go straight to NewPaintActivity. restart_signature uses the logged-in
 * user's id and level, then asks for permissions, fetches a verify token and runs an RPVerify
 * check first. UserService drives the loading dialog, the document reply and the token reply
 * through the callback methods.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.constant.AppConstant;
import com.dc.study.modle.AgreementResult;
import com.dc.study.modle.InformBookResult;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.adapter.InformBookAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.T;

import java.util.ArrayList;
import java.util.List;

public class InformBookActivity extends BaseUiActivity implements UserCallback.OnInformBookCallback,
        UserCallback.OnGetVerifyTokenCallback {
    @BindView(R.id.webContent)
    WebView webContent;
    @BindView(R.id.rvOptions)
    RecyclerView rvOptions;
    @BindView(R.id.btnSignature)
    AppCompatButton btnSignature;
    private UserService userService;
    private InformBookAdapter informBookAdapter;
    /**
     * level and id are set from the from extra in initDataAndView. For any other from value they
     * are still 0 and null when getInformBook is called.
     */
    private int level;
    private String id;

    /**
     * Holds one entry per protocol string from the server, and this list is what the adapter is
     * given.
     */
    private List<AgreementResult> agreementResultList = new ArrayList<>();
    /**
     * Worked out again on every signature tap. It is true only when the list is non-empty and
     * every entry is checked.
     */
    private boolean isAgreement = false;
    private String from;
    private SubmitSignUpResult submitSignUpResult;

    private StringBuffer strIds = new StringBuffer();
    /**
     * Request code for NewPaintActivity.
     */
    private static final int SIGNATURE = 39;
    private PermissionsUtils permissionsUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inform_book;
    }

    @Override
    protected void initDataAndView() {
        setToolbarCenterTitle(R.string.inform_book);
        permissionsUtils = new PermissionsUtils(this);

        from = getIntent().getStringExtra("from");
        submitSignUpResult = (SubmitSignUpResult) getIntent().getSerializableExtra("submitSignUp");
        userService = new UserService();
        userService.setOnInformBookCallback(this);
        userService.setOnGetVerifyTokenCallback(this);

        // from must be non-null here, since equals is called on it directly.
        if (from.equals("signUp") || from.equals("register") || from.equals("studentBindPhone") ||
                from.equals("studentEditInfo")) {
            int schoolId = submitSignUpResult.getSchoolId1();
            level = submitSignUpResult.getLevel();
            id = String.valueOf(schoolId);
        } else if (from.equals("restart_signature")) {
            level = UserInfo.getUserInfo().getLevel();
            id = UserInfo.getUserInfo().getId();
        }
        userService.getInformBook(level, id, from);

        rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        informBookAdapter = new InformBookAdapter(R.layout.item_inform_book, new ArrayList<>());
        rvOptions.setAdapter(informBookAdapter);

        // Toolbar navigation and the back key both go through back(), so the same logout rule
        // applies to each.
        baseToolbar.setNavigationOnClickListener(v -> back());
    }

    @OnClick({R.id.btnSignature})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btnSignature:
                signature();
                break;
        }
    }

    /**
     * Consumes every key-down event by returning true, but acts only on back. Key-up and other
     * actions return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            flag = true;
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK://返回
                    back();
                    break;
            }
        }
        return flag;
    }


    @Override
    protected void back() {
        // For these three sources, back clears the saved UserInfo and the USER_KEY entry, calls
        // MyApp.instance.exit(), opens LoginActivity and finishes. register and restart_signature
        // simply go back.
        if (from.equals("signUp") || from.equals("studentBindPhone") || from.equals("studentEditInfo")) {
            UserInfo.setUserInfo(null);
            SP.removeAll(AppConstant.USER_KEY);
            MyApp.instance.exit();
            startActivity(LoginActivity.class);
            InformBookActivity.this.finish();
        } else {
            InformBookActivity.this.onBackPressed();
        }
    }

    public void signature() {
        List<AgreementResult> data = informBookAdapter.getData();
        // 所有协议都勾选才算同意
        isAgreement = !data.isEmpty();
        for (AgreementResult agreementResult : data) {
            if (!agreementResult.isCheck()) {
                isAgreement = false;
                break;
            }
        }
        if (!isAgreement) {
            T.show("请勾选全部协议");
        } else if (from.equals("signUp") || from.equals("register") || from.equals("studentBindPhone") ||
                from.equals("studentEditInfo")) {
            startPaint();
        } else {
            // This is the restart_signature path. Once every permission asked by
            // getChoosePicPermission is allowed, the user's name and ID card number are used to
            // request a verify token, which arrives in onGetVerifyTokenSuccess.
            permissionsUtils.getChoosePicPermission(new RxPermissionsCallbackUtil(InformBookActivity.this) {
                @Override
                public void allAllow() {
                    userService.getVerifyToken(UserInfo.getUserInfo().getName(), UserInfo.getUserInfo().getIdcardNo());
                }
            });
        }
    }

    /**
     * Passes from and the SubmitSignUpResult on, together with crop false and PNG format extras,
     * and waits for the result under SIGNATURE.
     */
    public void startPaint() {
        Intent intent = new Intent(InformBookActivity.this, NewPaintActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("submitSignUp", submitSignUpResult);
        intent.putExtra("crop", false);
        intent.putExtra("format", "PNG");
        startActivityForResult(intent, SIGNATURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With requestCode 0 and non-null data, from is reloaded from the returned extra and
        // back() runs with that value. Any other request code, SIGNATURE included, closes this
        // screen whatever the result code.
        if (requestCode == 0) {
            if (data != null) {
                from = data.getStringExtra("from");
                back();
            }
        } else {
            finish();
        }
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
    public void onInformBookSuccess(InformBookResult informBookResult) {
        // The content fills the WebView, and each protocol string becomes a new AgreementResult.
        String content = informBookResult.getContent();
        initWeb(content);

        List<String> protocols = informBookResult.getProtocols();

        for (String value : protocols) {
            AgreementResult agreementResult = new AgreementResult();
            agreementResult.setContent(value);
            // Appends to the field list, so a second reply adds to the earlier entries instead of
            // replacing them.
            agreementResultList.add(agreementResult);
        }
        informBookAdapter.setNewData(agreementResultList);
    }

    public void initWeb(String content) {
        WebSettings webSettings = webContent.getSettings();
        // Text zoom is fixed at 100 percent, while the wide viewport and overview mode fit the
        // page to the screen width.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false); // 不支持缩放
        webSettings.setBuiltInZoomControls(false); // 不显示缩放工具

        webSettings.setUseWideViewPort(true);//自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(false);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webContent.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
    }

    @Override
    public void onGetVerifyTokenSuccess(UserInfo verifyToken) {
        // The server's token starts RPVerify, and the outcome arrives in the listener built below.
        RPVerify.start(InformBookActivity.this, verifyToken.getToken(), getRPEventListenerCallback());
    }

    /**
     * Only AUDIT_PASS goes on to the signature screen. AUDIT_FAIL and AUDIT_NOT show a message and
     * leave the user here, and any other result does nothing.
     */
    private RPEventListener getRPEventListenerCallback() {
        return new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                //页面关闭回调
                //认证通过
                if (auditResult == RPResult.AUDIT_PASS) {
                    startPaint();
                }
                //认证不通过
                else if (auditResult == RPResult.AUDIT_FAIL) {
                    T.show("认证不通过");
                }
                //未认证(用户终止)
                else if (auditResult == RPResult.AUDIT_NOT) {
                    T.show("未认证");
                }
            }
        };
    }
}
