/*
 * Static check for whether the device has a connected active network, which needs the
 * ACCESS_NETWORK_STATE permission.
 */
package com.welrovio.utilslib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.RequiresPermission;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;

public class NetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_4G,
        NETWORK_3G,
        NETWORK_2G,
        NETWORK_UNKNOWN,
        NETWORK_NO
    }

    /**
     * Throwing here blocks creating instances, even through reflection, since the class only has
     * static methods.
     */
    private NetworkUtils() {
        throw new UnsupportedOperationException("不支持网络功能");
    }

    /**
     * 是否已连接网络（不管wifi还是有线）
     *
     * @param context
     * @return
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // No active network, or a missing connectivity service, gives null, which counts as not
        // connected.
        return info != null && info.isConnected();
    }

    /**
     * 得到活动的网络信息
     * ACCESS_NETWORK_STATE权限
     *
     * @return NetworkInfo
     */
    @RequiresPermission(ACCESS_NETWORK_STATE)
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
