package com.welrovio.uilib.help;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhihu.matisse.engine.impl.GlideEngine;

/**
 * Image helpers return the holder so calls can be chained.
 */
public class MyViewHolder extends BaseViewHolder {
    public MyViewHolder(View view) {
        super(view);
    }

    /**
     * 加载图片
     * @param viewId
     * @param url
     * @return
     */
    public MyViewHolder loadImage(int viewId, String url) {
        // viewId must be the id of an ImageView, or the cast throws ClassCastException.
        ImageView imageView = getView(viewId);
        GlideEngine.load(imageView, url);
        return this;
    }

    /**
     * 加载图片
     * @param viewId
     * @param img
     * @return
     */
    public MyViewHolder loadImage(int viewId, int img) {
        ImageView imageView = getView(viewId);
        GlideEngine.load(imageView, img);
        return this;
    }

    /*
     * 加载固定比例图片
     */
    public BaseViewHolder loadRateImage(int viewId, String url, int rate) {
        ImageView imageView = getView(viewId);
        GlideEngine.loadRadius(imageView,url,rate);
        return this;
    }

    /**
     * 加载圆角图片
     * @param viewId
     * @param url
     * @return
     */
    public MyViewHolder loadRoundImage(int viewId, String url) {
        ImageView imageView = getView(viewId);
        GlideEngine.loadRound(imageView, url);
        return this;
    }

    /**
     * 设置富文本
     */
    public MyViewHolder setTextMarkdown(int viewId, CharSequence charSequence) {
        TextView textView = getView(viewId);
        return this;
    }
}
