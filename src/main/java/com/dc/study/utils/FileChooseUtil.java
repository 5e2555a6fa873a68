package com.dc.study.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri into a readable file path. A file: Uri gives its path; a content: Uri gives
 * the MediaStore DATA column when it names a readable file, otherwise the content is copied into
 * the cache dir under its display name. Returns null when the content cannot be read.
 */
public class FileChooseUtil {

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                String data = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                if (data != null && new File(data).canRead()) {
                    return data;
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (RuntimeException e) {
            // a provider without a queryable table: fall back to copying the stream
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        File out = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return out.getPath();
    }

    /** Same resolution as getPath; the callers use it on API 19 and below. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        return getPath(context, uri);
    }
}
