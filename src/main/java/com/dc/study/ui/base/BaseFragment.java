/*
 * Abstract base for fragments that inflates and binds the subclass layout once and caches the root
 * view, so initDataAndView runs only on the first onCreateView of an instance. The host is cast to
 * BaseActivity in onCreate, and the loading-dialog and role helpers forward to it, with the role
 * helpers returning false when no host is held. EventBus registration happens in onResume when a
 * subclass makes canReceiveEvent return true, and it is undone in onDestroy. The class also wraps
 * the Matisse image picker, banner setup with a click callback, and login checks against the
 * "user_info" preference.
 */
package com.dc.study.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dc.study.R;
import com.dc.study.constant.AppConstant;
import com.dc.study.modle.UserInfo;
import com.dc.study.ui.activity.LoginActivity;
import com.dc.study.ui.widget.LocalImageHolderView;
import com.welrovio.utilslib.SP;
import com.welrovio.utilslib.T;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreate by casting getActivity(), so every host activity has to extend BaseActivity
     * or the cast throws.
     */
    private BaseActivity baseActivity;
    protected List<String> dataList = new ArrayList<>();
    protected Context context;
    protected View rootView;
    protected UserInfo userInfo;
    protected boolean isLogin;
    public OnBannerClickCallback onBannerClickCallback;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used as the package context for the intents built by startActivity and
        // startActivityForResult below.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView outlives onDestroyView on this instance, so coming back to the fragment reuses
        // the same view and skips inflation, binding and initDataAndView.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, rootView);
            initDataAndView();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = (BaseActivity) getActivity();
    }

    protected void showLoadDialog(){
       if(baseActivity != null){
           baseActivity.showLoadDialog();
       }
    }

    protected void dismissLoadDialog() {
        if(baseActivity != null){
            baseActivity.dismissLoadDialog();
        }
    }

    protected void startActivity(Class cls) {
        startActivity(new Intent(context, cls));
    }

    protected void startActivityForResult(Class cls, int requestCode) {
        startActivityForResult(new Intent(context, cls), requestCode);
    }

    protected boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    public UserInfo getUserInfo() {
        return UserInfo.getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; the isRegistered check in registerEventBus prevents duplicate
        // registration. Registration lasts until onDestroy, not until onPause.
        if (canReceiveEvent()) {
            registerEventBus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 判断是否能接收事件
     */
    protected boolean canReceiveEvent() {
        return false;
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void chooseTakePhoto(int requestCode) {
        // The picker is launched from the host activity, so the result arrives in the activity's
        // onActivityResult, which BaseActivity passes on to each fragment with this request code.
        Matisse.from(getActivity())
                // 只选择图片
                .choose(MimeType.ofImage())
                // 设置主题
                .theme(R.style.Matisse_Dracula)
                // 是否能拍摄照片
                .capture(true)
                // 拍照保存路径配置
                .captureStrategy(
                        new CaptureStrategy(true, AppConstant.PIC_PATH))
                // 不限制屏幕方向
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                // 设置要加载的引擎
                .imageEngine(new GlideEngine())
                // 设置请求码
                .forResult(requestCode);
    }

    public void initBanner(ConvenientBanner banner,List<String> dataList){
        // A null banner or a null or empty list leaves the banner untouched.
        if(banner == null || dataList == null || dataList.size() == 0){
            return;
        }
        banner .setPages(LocalImageHolderView::new, dataList)
                //设置指示器的图标
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                //设置点击监听事件
                .setOnItemClickListener(position -> {
                    // The listener reads the field at click time, so a callback set after
                    // initBanner still receives clicks.
                    if(onBannerClickCallback != null){
                        onBannerClickCallback.bannerClickSuccess(position);
                    }
                });
        // A single image is shown without auto-turning; any longer list turns pages every 2000 ms.
        if(dataList.size() != 1) {
            banner.startTurning(2000);
        }

    }

    public void setOnBannerClickCallback(OnBannerClickCallback mOnBannerClickCallback){
        onBannerClickCallback = mOnBannerClickCallback;
    }


    public interface OnBannerClickCallback{
        //点击Banner的回调
        void bannerClickSuccess(int position);
    }

    /**
     * 判断登录
     */
    public boolean needLogin()
    {
        // Unlike BaseActivity.needLogin, this shows no prompt; it only reports whether the stored
        // "user_info" string is empty.
        String user = SP.getString("user_info");
        if(TextUtils.isEmpty(user)){
            return true;
        }
        return false;
    }

    /**
     * 判断登录
     */
    public boolean needToLogin()
    {
        String user = SP.getString("user_info");
        if(TextUtils.isEmpty(user)){
            T.show(R.string.please_to_login);
            startActivity(LoginActivity.class);
            return true;
        }
        return false;
    }

    protected boolean isStudent()
    {
        boolean isStudent = false;
        // Returns false whenever no host is held, even though BaseActivity.isStudent returns true
        // when no user is stored.
        if(baseActivity != null)
        {
            isStudent = baseActivity.isStudent();
        }
        return isStudent;
    }

    protected boolean isTeacher()
    {
        boolean isTeacher = false;
        if(baseActivity != null)
        {
            isTeacher = baseActivity.isTeacher();
        }
        return isTeacher;
    }

    protected boolean isPrincipal()
    {
        boolean isPrincipal = false;
        if(baseActivity != null)
        {
            isPrincipal = baseActivity.isPrincipal();
        }
        return isPrincipal;
    }

    protected boolean isOffline()
    {
        boolean isOffline = false;
        if(baseActivity != null)
        {
            isOffline = baseActivity.isOffline();
        }
        return isOffline;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume; the isRegistered guard leaves fragments that
        // never registered unchanged.
        unRegisterEventBus();
    }

    abstract protected int getLayoutId();

    abstract protected void initDataAndView();

}
