/*
 * Opens the dialer with the number filled in through ACTION_DIAL; the call starts only when the
 * user taps it.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 描述：打电话（打开拨号界面，不需要CALL_PHONE权限）
 */
public class CallUtil {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
