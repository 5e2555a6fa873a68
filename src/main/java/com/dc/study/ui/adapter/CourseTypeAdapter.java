/*
 * Binds each course module to a row whose title view shows its title and whose checked state
 * mirrors the item's flag. The adapter never changes that flag, so callers update the items and
 * refresh to move the selection.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.CourseModuleList;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class CourseTypeAdapter extends BaseQuickAdapter<CourseModuleList, MyViewHolder> {
    public CourseTypeAdapter(int layoutResId, @Nullable List<CourseModuleList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, CourseModuleList item) {
        helper.setText(R.id.tvTitle,item.getTitle());
        helper.setChecked(R.id.tvTitle,item.isCheck());
    }
}
