/*
 * Shows a one-line title per row, choosing which field to show and the left inset from the type
 * string set on the adapter.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.StudentAboutResult;
import com.welrovio.uilib.help.MyViewHolder;
import com.welrovio.utilslib.DensityUtils;

import java.util.List;

public class StudentAboutAdapter extends BaseQuickAdapter<StudentAboutResult, MyViewHolder> {

    public StudentAboutAdapter(@LayoutRes int layoutResId, @Nullable List<StudentAboutResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, StudentAboutResult item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);

        String title = "";
        // setType must run before binding, because a switch on a null String throws
        // NullPointerException. Any unlisted value leaves the title empty and keeps whatever
        // padding the recycled view had. Grade rows get a 52dp left inset against 16dp for the
        // others, with 16 raw pixels on the right.
        switch (type) {
            case "grade":
                title = item.getYear();
                tvTitle.setPadding(DensityUtils.dp2px(mContext, 52f), 0, 16, 0);
                break;
            case "level":
            case "keBie":
                title = item.getName();
                tvTitle.setPadding(DensityUtils.dp2px(mContext, 16f), 0, 16, 0);
                break;
        }
        helper.setText(R.id.tvTitle, title);
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
