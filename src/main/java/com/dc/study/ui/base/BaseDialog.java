/*
 * Abstract base for the app's dialogs. It inflates the subclass layout, binds its views with
 * ButterKnife, makes the window background transparent, lets the soft keyboard open and blocks
 * dismissal by touching outside, then hands over to initDataAndView. It also owns a loading dialog
 * that is created on first use.
 */
package com.dc.study.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.welrovio.uilib.widget.LoadingDialog;
import com.welrovio.uilib.widget.MyDialog;

public abstract class BaseDialog extends MyDialog {
    protected LoadingDialog loadingDialog;

    protected BaseDialog(Context context) {
        super(context);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, and initDataAndView runs last so
        // subclasses see bound views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        //去除Window本身的背景色
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        //允许dialog中弹出软键盘输入
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        initDataAndView();
    }

    protected void showLoadDialog() {
        // Created lazily with the dialog's context and reused on later calls.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.show();
        }else{
            loadingDialog.show();
        }
    }

    protected void dismissLoadDialog() {
        if(loadingDialog != null)
            loadingDialog.dismiss();
    }

    abstract protected int getLayoutId();

    abstract protected void initDataAndView();

}
