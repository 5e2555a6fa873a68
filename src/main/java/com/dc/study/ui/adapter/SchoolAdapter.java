/*
 * Lists plain strings, one per row, putting each item into the row's school-name view, with no
 * click handling and no other state kept.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<String, MyViewHolder> {


    public SchoolAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, String item) {
        helper.setText(R.id.tvSchoolName, item);
    }
}
