/*
 * Requests Android runtime permissions in named groups through RxPermissions, and each request
 * passes one combined Permission result to the given callback. The constructor needs a
 * FragmentActivity, because RxPermissions works through that activity. getAlertPermission differs
 * on 6.0 and later: it checks its two special permissions through Settings and opens the matching
 * settings screen instead of showing a dialog.
 */
package com.welrovio.utilslib;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * @描述 功能描述：权限
 */

public class PermissionsUtils {

    private RxPermissions rxPermissions;
    /**
     * Kept for getAlertPermission, which checks Settings and starts activities with it.
     */
    private Context context;
    public PermissionsUtils(Context context) {
        // The cast throws ClassCastException for any context that is not a FragmentActivity, such
        // as an Application context.
        rxPermissions = new RxPermissions((FragmentActivity) context);
        this.context = context;
    }

    /**
     * 申请所有的权限
     * @param onPermissionsCallback
     */
    public void getAllPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        // requestEachCombined folds all results into one Permission that is granted only if every
        // listed permission is granted, so the callback runs once per request, not once per
        // permission.
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(onPermissionsCallback);
    }

    public void getLocationPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(onPermissionsCallback);
    }

    public void getChoosePicPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(onPermissionsCallback);
    }
    public void getCameraPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA
        ).subscribe(onPermissionsCallback);
    }

    public void getImAboutPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        // MODIFY_AUDIO_SETTINGS is a normal permission granted at install, so in practice the
        // combined result depends on RECORD_AUDIO.
        rxPermissions.requestEachCombined(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO
        ).subscribe(onPermissionsCallback);
    }

    public void getStoragePermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(onPermissionsCallback);
    }

    public void getContactsPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        rxPermissions.requestEachCombined(Manifest.permission.READ_CONTACTS
                , Manifest.permission.WRITE_CONTACTS
        ).subscribe(onPermissionsCallback);
    }
    public void getCallPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE
        ).subscribe(onPermissionsCallback);
    }
    public void getSmsPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        rxPermissions.requestEachCombined(Manifest.permission.SEND_SMS
        ).subscribe(onPermissionsCallback);
    }

    /**
     * Asks for the same two storage permissions as getStoragePermission.
     */
    public void getSharePermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        String[] mPermissionList = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        rxPermissions.requestEachCombined(mPermissionList
        ).subscribe(onPermissionsCallback);
    }
    /**
     * SYSTEM_ALERT_WINDOW and WRITE_SETTINGS are special permissions granted from system settings
     * screens, not through the normal runtime dialog. From 6.0 on they are checked through Settings,
     * and while one is missing its settings screen is opened.
     */
    public void getAlertPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        String[] mPermissionList = new String[]{
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_SETTINGS
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overlay is checked first. When it is missing, its screen opens even if
            // write-settings is also missing; the write-settings screen opens only on a later
            // call, once overlay is granted. For example, overlay allowed but write-settings
            // denied gives granted false and opens the write-settings screen.
            boolean overlay = Settings.canDrawOverlays(context);
            boolean granted = overlay && Settings.System.canWrite(context);
            if (!granted) {
                context.startActivity(new Intent(overlay ? Settings.ACTION_MANAGE_WRITE_SETTINGS : Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())));
            }
            // The result reflects the state at call time, before the user returns from any
            // settings screen, so a new grant shows only on a later call. The name joins both
            // permission names, and the rationale flag is false.
            onPermissionsCallback.accept(new Permission(TextUtils.join(", ", mPermissionList), granted, false));
            return;
        }
        // Below 6.0 RxPermissions reports these as granted, since permissions are given at install
        // time there.
        rxPermissions.requestEachCombined(mPermissionList
        ).subscribe(onPermissionsCallback);
    }
}
