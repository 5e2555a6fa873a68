/*
 * Image list of string paths in which the literal entry "add" becomes an add tile using the
 * tianjia drawable, and every other entry loads its image. The delete view gets a setGone flag of
 * false on the add tile and true on images. Only images register an ivDel child click.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class AddNoticeImgAdapter extends BaseQuickAdapter<String, MyViewHolder> {

    public AddNoticeImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, String item) {
        // Comparing on the constant means a null item falls through to the image branch instead of
        // throwing.
        if ("add".equals(item)) {
            helper.setGone(R.id.ivDel, false);
            helper.loadImage(R.id.ivImg, R.drawable.tianjia);
        } else {
            helper.loadImage(R.id.ivImg, item);
            helper.setGone(R.id.ivDel, true);
            helper.addOnClickListener(R.id.ivDel);
        }
    }
}
