/*
 * Matisse image engine plus static helpers for lists and large images. Each helper takes its
 * context from the ImageView and hands the view to DCImageLoader, which does the loading, so a
 * caller passes only the view and source.
 */
package com.zhihu.matisse.engine.impl;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.welrovio.utilslib.DCImageLoader;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 图片加载：Matisse的图片引擎，另有静态方法供列表和大图使用（由DCImageLoader实现，本工程不依赖Glide）
 */
public class GlideEngine implements ImageEngine {

    /**
     * Receives the loaded bitmap so the caller, not the loader, decides how to show it.
     */
    public interface OnBitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public static void load(ImageView imageView, String url) {
        DCImageLoader.load(imageView.getContext(), url, imageView);
    }

    public static void load(ImageView imageView, int resId) {
        DCImageLoader.load(imageView.getContext(), resId, imageView);
    }

    /**
     * 圆形图片
     */
    public static void loadRound(ImageView imageView, String url) {
        DCImageLoader.loadRound(imageView.getContext(), url, imageView);
    }

    /**
     * 圆角图片，radius单位dp
     */
    public static void loadRadius(ImageView imageView, String url, int radius) {
        DCImageLoader.loadRadius(imageView.getContext(), url, imageView, radius);
    }

    /**
     * 加载成功后在主线程回调bitmap，由调用方显示
     */
    public static void getBitmap(ImageView imageView, String url, OnBitmapCallback callback) {
        // The method reference adapts OnBitmapCallback to whatever callback type
        // DCImageLoader.getBitmap expects, so callers depend only on this interface.
        DCImageLoader.getBitmap(imageView.getContext(), url, imageView, callback::onBitmap);
    }
}
