/*
 * Checks AssetUtil.copyAssetData under Robolectric. Copying an existing asset to a path inside a
 * subdirectory of the files dir returns true and yields a file equal byte for byte to the asset as
 * read directly. Copying a missing asset returns false and leaves no file at the destination.
 */
package com.alibaba.security.common.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AssetUtilTest {

    @Test
    public void copiesAnAssetsBytes() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "face/yinSiXieYi.html");
        assertTrue(AssetUtil.copyAssetData(context, "yinSiXieYi.html", file.getPath()));
        // The asset is read separately, one byte at a time, as the reference the copy is compared
        // against.
        ByteArrayOutputStream asset = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open("yinSiXieYi.html")) {
            for (int b; (b = in.read()) != -1; ) {
                asset.write(b);
            }
        }
        assertArrayEquals(asset.toByteArray(), Files.readAllBytes(file.toPath()));

        File missing = new File(context.getFilesDir(), "none.bin");
        // No asset by this name exists, so the copy fails and must not create even an empty
        // destination file.
        assertFalse(AssetUtil.copyAssetData(context, "none.bin", missing.getPath()));
        assertFalse(missing.exists());
    }
}
