/*
 * Binds Grade items by writing each name into tvName of the caller-supplied layout, with no
 * selection state or click handling kept in this adapter.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.Grade;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class AddNoticeChooseSingleAdapter extends BaseQuickAdapter<Grade, MyViewHolder> {

    public AddNoticeChooseSingleAdapter(int layoutResId, @Nullable List<Grade> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, Grade item) {
        helper.setText(R.id.tvName, item.getName());
    }
}
