/*
 * Shows one zoomable image, loaded either from a URL or path string or from a drawable resource id
 * that one of the two factory methods puts in the arguments bundle. initDataAndView reads
 * whichever argument is set. A string is loaded through GlideEngine, and the bitmap is kept when
 * it arrives; otherwise the resource id is shown directly. A tap closes the hosting activity. A
 * long press offers to save the kept bitmap to the gallery, so saving is possible only for
 * string-sourced images that have finished loading. cancelWork clears and drops the view, so
 * nothing may touch imageView after it runs.
 */
package com.dc.study.ui.activity.bigimg;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.ui.base.BaseFragment;
import com.github.chrisbanes.photoview.PhotoView;
import com.welrovio.utilslib.BitmapUtil;
import com.welrovio.utilslib.T;
import com.zhihu.matisse.engine.impl.GlideEngine;

public class ViewImagesFragment extends BaseFragment {

    /**
     * Each factory fills only one of these two keys, so the other reads back as null or 0.
     */
    private static final String IMAGE_DATA_EXTRA = "image";
    private static final String IMAGE_RES_EXTRA = "image1";
    @BindView(R.id.imageView)
    PhotoView imageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    private String image;
    private int imageResId;
    /**
     * Set only by the GlideEngine callback, so it stays null for resource images and for loads
     * that have not finished.
     */
    private Bitmap bitmap;

    public static ViewImagesFragment newInstance(String imageUrl) {
        final ViewImagesFragment f = new ViewImagesFragment();
        final Bundle args = new Bundle();
        args.putCharSequence(IMAGE_DATA_EXTRA, imageUrl);
        f.setArguments(args);
        return f;
    }

    public static ViewImagesFragment newInstance(Integer imageResId) {
        final ViewImagesFragment f = new ViewImagesFragment();
        final Bundle args = new Bundle();
        args.putInt(IMAGE_RES_EXTRA, imageResId);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_image;
    }

    @Override
    protected void initDataAndView() {
        // getString yields null when the int factory built this fragment, and TextUtils.isEmpty
        // treats that the same as "".
        image = getArguments() != null ? getArguments().getString(IMAGE_DATA_EXTRA) : "";
        imageResId = getArguments() != null ? getArguments().getInt(IMAGE_RES_EXTRA) : 0;
        if (!TextUtils.isEmpty(image)) {
            GlideEngine.getBitmap(imageView, image, bitmap -> {
                ViewImagesFragment.this.bitmap = bitmap;
                imageView.setImageBitmap(bitmap);
            });
        } else {
            // Reached for an empty or null string; without the int argument, imageResId is 0.
            imageView.setImageResource(imageResId);
        }


        imageView.setOnViewTapListener((view, x, y) -> getActivity().finish());
        imageView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed when there is nothing to save, so
            // no dialog appears.
            if (bitmap == null) {
                return false;
            }
            new AlertDialog.Builder(getContext()).setMessage("保存图片？")
                    .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .setPositiveButton("确定", (dialog, which) -> {
                        dialog.dismiss();
                        boolean saveSuccess = BitmapUtil.saveImageToGallery(getActivity(), bitmap, "eStudy");
                        if (saveSuccess) {
                            T.show(getResources().getString(R.string.save_success));
                        } else {
                            T.show(R.string.save_fail);
                        }
                    })
                    .show();
            return true;
        });
    }

    /**
     * Clears the drawable first and then nulls the field, so afterwards any code path that still
     * reaches imageView finds null.
     */
    public void cancelWork() {
        imageView.setImageDrawable(null);
        imageView = null;
    }
}
