/*
 * Shows a list of image strings, loading each one as a source into the row's ivImg view; no text
 * or click handling is bound.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class NoticeDetailsImgAdapter extends BaseQuickAdapter<String, MyViewHolder> {
    public NoticeDetailsImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, String item) {
        helper.loadImage(R.id.ivImg, item);
    }
}
