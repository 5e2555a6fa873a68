/*
 * Copies an asset's bytes to a file path through FileUtils, returning false when the asset yields
 * no data.
 */
package com.alibaba.security.common.utils;

import android.content.Context;

public final class AssetUtil {

    public static boolean copyAssetData(Context context, String key, String path) {
        byte[] data = FileUtils.getAssetsData(context, key);
        if (data == null) {
            return false;
        }

        return FileUtils.save(path, data);
    }
}
