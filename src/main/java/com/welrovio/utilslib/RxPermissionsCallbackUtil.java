/*
 * An RxPermissions result consumer that calls the subclass's allAllow when the permission result
 * is granted, and otherwise shows a short toast with the caller's denial text or a built-in
 * default.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

/**
 * 描述：权限申请结果回调，配合requestEachCombined使用：全部允许时回调allAllow，否则提示
 */
public abstract class RxPermissionsCallbackUtil implements Consumer<Permission> {
    private Context context;
    private String denyMsg;

    public RxPermissionsCallbackUtil(Context context) {
        this(context, null);
    }

    /**
     * @param denyMsg 被拒绝时的提示，为空时用默认提示
     */
    public RxPermissionsCallbackUtil(Context context, String denyMsg) {
        this.context = context;
        this.denyMsg = denyMsg;
    }

    @Override
    public void accept(Permission permission) {
        if (permission.granted) {
            allAllow();
        } else {
            // A null or empty denyMsg, including the one-argument constructor's null, falls back
            // to the default text.
            Toast.makeText(context, TextUtils.isEmpty(denyMsg) ? "权限被拒绝，请在设置中开启相关权限" : denyMsg,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the thread that delivers the Permission result, and only in the granted case.
     */
    public abstract void allAllow();
}
