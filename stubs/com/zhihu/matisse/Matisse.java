// Stand-in for Matisse (not served): from(Activity) starts a selection that opens the system picker (see
// SelectionCreator); obtainResult/obtainPathResult read the picked items from the result Intent, turning content
// URIs into file paths (MediaStore DATA column, else a copy in the cache dir).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** Kept from from(..) so obtainPathResult can read content URIs. */
    private static Context sContext;
    /** The limit of the last picker started; a result never has more items. */
    static int sMaxSelectable = 1;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        sContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    /** The picked URIs: every ClipData item, else getData(); at most maxSelectable of them. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && uris.size() < Math.max(sMaxSelectable, 1); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** A file path per picked URI (a URI that cannot be read is left out). */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (sContext == null) {
            return null;
        }
        try (Cursor cursor = sContext.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            // The provider has no DATA column: copy the stream below.
        }
        String extension = null;
        try {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(sContext.getContentResolver().getType(uri));
        } catch (RuntimeException e) {
            // No type known for this URI: the copy gets no extension.
        }
        File file = new File(sContext.getCacheDir(), "matisse_" + System.nanoTime() + (extension == null ? "" : "." + extension));
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
