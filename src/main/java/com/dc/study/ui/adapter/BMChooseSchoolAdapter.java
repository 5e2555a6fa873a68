/*
 * Binds plain strings straight into tvText of the layout passed in, one row per entry, with no
 * state or click handling.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class BMChooseSchoolAdapter extends BaseQuickAdapter<String, MyViewHolder> {
    public BMChooseSchoolAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, String item) {
        helper.setText(R.id.tvText, item);
    }
}
