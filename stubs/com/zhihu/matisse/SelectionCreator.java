// Stand-in for Matisse's SelectionCreator (not served): collects the picker options and, in forResult, starts the
// system picker (ACTION_GET_CONTENT for the chosen MIME types, several items when maxSelectable > 1) for a result.
// theme, capture, captureStrategy, restrictOrientation, thumbnailScale and imageEngine set up Matisse's own screen,
// which the system picker replaces, so they change nothing here.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.StyleRes;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

public final class SelectionCreator {

    private final Activity mActivity;
    private final Set<MimeType> mMimeTypes;
    private int mMaxSelectable = 1;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        mActivity = activity;
        mMimeTypes = mimeTypes;
    }

    public SelectionCreator theme(@StyleRes int themeId) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        mMaxSelectable = maxSelectable;
        return this;
    }

    /** The picked items come back to the activity's onActivityResult; read them with Matisse.obtainResult/obtainPathResult. */
    public void forResult(int requestCode) {
        String[] types = new String[mMimeTypes.size()];
        boolean allImages = true;
        int i = 0;
        for (MimeType mimeType : mMimeTypes) {
            types[i++] = mimeType.toString();
            allImages &= mimeType.toString().startsWith("image/");
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(allImages ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        if (mMaxSelectable > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Matisse.sMaxSelectable = mMaxSelectable;
        mActivity.startActivityForResult(intent, requestCode);
    }
}
