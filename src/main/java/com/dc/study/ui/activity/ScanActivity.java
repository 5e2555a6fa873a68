/*
 * Reads a QR code from the camera, or decodes one from a gallery image, and uses the text to move
 * on to SignUpActivity. Every branch of initDataAndView ends in initScan, so the capture helper
 * exists before onResume, onPause, onDestroy and onTouchEvent forward to it. Both scan paths meet
 * in onResultCallback, which passes non-empty text to UserService.getTeachInfo. The reply arrives
 * as a UserInfo in onUserInfoSuccess; its id and name, plus the original "from" value, go to
 * SignUpActivity, and this screen closes. A SignUpSuccessEvent also closes the screen.
 */
package com.dc.study.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.event.SignUpSuccessEvent;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.adapter.SchoolAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.dc.study.utils.UriUtils;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 扫码界面
 */
public class ScanActivity extends BaseUiActivity implements OnCaptureCallback, UserCallback.OnUserInfoCallback {

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    @BindView(R.id.ivFlash)
    ImageView ivFlash;
    @BindView(R.id.tvPhoto)
    TextView tvPhoto;

    /**
     * This is created only in initScan, and every lifecycle override below uses it.
     */
    private CaptureHelper mCaptureHelper;

    private UserService userService;
    /**
     * The value "signUp" enables the school hint dialog; any other value only starts scanning. The
     * value is also passed on to SignUpActivity.
     */
    private String from;
    private int signUpStatus;
    private List<String> school = new ArrayList<>();

    private PermissionsUtils permissionsUtils;

    /**
     * This request code routes the gallery pick result to parsePhoto.
     */
    private final int REQUEST_CODE_PHOTO = 30290;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initDataAndView() {
        setToolbarTitle("扫码");
        from = getIntent().getStringExtra("from");
        userService = new UserService();
        userService.setOnUserInfoCallback(this);
        permissionsUtils = new PermissionsUtils(this);
        switch (from) {
            case "signUp":
                // The value defaults to -1 when the extra is absent, which falls to the default
                // branch and only starts scanning.
                signUpStatus = getIntent().getIntExtra("signUpStatus",-1);
                // This replaces the field's initial empty list and can be null if the extra is
                // missing, which is why the check below tests for null first.
                school = getIntent().getStringArrayListExtra("school");
                switch (signUpStatus){
                    // For statuses 0, 1 and 4 with at least one school, the hint dialog is shown
                    // and the camera starts behind it. Any other status, or an empty list, only
                    // starts the scanner.
                    case 0:case 1:case 4:
                        if (school != null && school.size() > 0) {
                            signUpHintDialog();
                        }
                        initScan();
                        break;
                    default:
                        initScan();
                        break;
                }
                break;
            case "register":
            default:
                initScan();
                break;
        }
    }

    @OnClick({R.id.tvPhoto, R.id.ivPhoto})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvPhoto:
            case R.id.ivPhoto:
                //获取相册权限（解析二维码）
                permissionsUtils.getChoosePicPermission(new RxPermissionsCallbackUtil(this, "") {
                    @Override
                    public void allAllow() {
                        startPhotoCode();
                    }
                });
                break;
        }
    }

    public void initScan() {
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivFlash);
        mCaptureHelper.setOnCaptureCallback(this);
        // onCreate is called before the options below are chained onto the helper.
        mCaptureHelper.onCreate();
        mCaptureHelper.vibrate(true)
                .fullScreenScan(true)
                .supportVerticalCode(true)
                .supportLuminanceInvert(true)
                .continuousScan(false);
    }

    /**
     * The dialog lists the schools from the launch Intent. tvNo closes both the dialog and this
     * scanner, while tvYes only dismisses the dialog so scanning continues.
     */
    public void signUpHintDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_up_hint, null);
        RecyclerView rvSchool = view.findViewById(R.id.rvSchool);
        TextView tvNo = view.findViewById(R.id.tvNo);
        TextView tvYes = view.findViewById(R.id.tvYes);
        rvSchool.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        SchoolAdapter schoolAdapter = new SchoolAdapter(R.layout.item_school, school);
        rvSchool.setAdapter(schoolAdapter);
        // show() builds and displays the dialog in one step, and the button lambdas capture the
        // returned instance to dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        tvNo.setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        tvYes.setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // super runs first and then the helper resumes; onPause and onDestroy use the same order.
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mCaptureHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onResultCallback(String result) {
        // A null or empty result is ignored, and no request is sent.
        if (!TextUtils.isEmpty(result)) {
            L.e("扫码结果：" + result);
            userService.getTeachInfo(result);
        }
        // This always returns true, including for ignored empty results.
        return true;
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
    public void onUserInfoSuccess(UserInfo userInfo) {
        // The scanner finishes after starting sign-up, so going back from SignUpActivity does not
        // return to it.
        Intent intent = new Intent(this, SignUpActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("teachId", userInfo.getId());
        intent.putExtra("teachName", userInfo.getName());
        startActivity(intent);
        finish();
    }

    @Override
    protected boolean canReceiveEvent() {
        // Returning true opts this screen into the base class's event handling, which the
        // @Subscribe method below relies on.
        return true;
    }

    @Subscribe
    public void signUpSuccess(SignUpSuccessEvent signUpSuccessEvent) {
        // Closes the scanner whenever a SignUpSuccessEvent is posted.
        finish();
    }

    private void startPhotoCode() {
        Intent intent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setData alone clears the type and setType alone clears the data, so setDataAndType is
        // used to keep both the URI and the image MIME type.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PHOTO);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other result codes and a RESULT_OK with no data are all ignored.
        if(resultCode == RESULT_OK) {
            if (data == null){
                return;
            }
            switch (requestCode) {
                case REQUEST_CODE_PHOTO: //相册图片二维码解析
                    parsePhoto(data);
                    break;
            }
        }
    }
    private void parsePhoto(Intent data){
        // UriUtils resolves the picked image to a file path; an empty path stops here without any
        // message.
        final String path = UriUtils.getImagePath(this,data);
        Log.d("ScanLog", "path:" + path);
        if(!TextUtils.isEmpty(path)){
            // Decoding runs on a new background thread. The result is posted back with
            // runOnUiThread, so onResultCallback and everything after it run on the UI thread.
            asyncThread(new Runnable() {
                @Override
                public void run() {
                    final String result = CodeUtils.parseCode(path);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("ScanLog", "result:" +result);
                            onResultCallback(result);
                        }
                    });
                }
            });
        }
    }
    private void asyncThread(Runnable runnable){
        // Each call starts a new, unmanaged Thread.
        new Thread(runnable).start();
    }
}
