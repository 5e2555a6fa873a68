package com.welrovio.utilslib;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * @描述 功能描述：权限
 */

public class PermissionsUtils {

    private RxPermissions rxPermissions;
    private Context context;
    /**
     * context must be a FragmentActivity or the cast throws ClassCastException. RxPermissions
     * works through that activity.
     */
    public PermissionsUtils(Context context) {
        rxPermissions = new RxPermissions((FragmentActivity) context);
        this.context = context;
    }

    /**
     * 申请所有的权限
     * @param onPermissionsCallback
     */
    public void getAllPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        // requestEachCombined emits one combined Permission for the whole group. It is granted
        // only when every permission in the group is granted.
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

    /**
     * Camera plus storage, for taking or picking pictures.
     */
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
        // Audio settings together with recording.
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
     * Asks for the same permissions as getStoragePermission.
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
     * screens, not through the normal runtime dialog.
     */
    public void getAlertPermission(RxPermissionsCallbackUtil onPermissionsCallback) {
        String[] mPermissionList = new String[]{
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.WRITE_SETTINGS
        };
        rxPermissions.requestEachCombined(mPermissionList
        ).subscribe(onPermissionsCallback);
    }
}
