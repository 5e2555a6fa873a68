/*
 * Supplies banner pages: createView makes one center-cropped ImageView per holder, and UpdateUI
 * loads the page's URL into it through DCImageLoader.
 */
package com.dc.study.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.welrovio.utilslib.DCImageLoader;

/**
 * Banner page: one full-size image loaded from its URL.
 */
public class LocalImageHolderView implements Holder<String> {

    /**
     * Set in createView; UpdateUI needs createView to have run for this holder first.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        DCImageLoader.load(context, data, imageView);
    }
}
