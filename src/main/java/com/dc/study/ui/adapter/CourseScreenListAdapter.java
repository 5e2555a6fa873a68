/*
 * Lists PaperPage entries by name and marks their state. Status 0 shows the name in
 * colorFirstTextBlack and hides the finished label. Any other status shows the name in colorHint
 * and makes the label visible.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.PaperPage;
import com.welrovio.uilib.help.MyViewHolder;
import com.welrovio.uilib.widget.MyTextView;

import java.util.List;

public class CourseScreenListAdapter extends BaseQuickAdapter<PaperPage, MyViewHolder> {

    public CourseScreenListAdapter(int layoutResId, @Nullable List<PaperPage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, PaperPage item) {
        helper.setText(R.id.tvCourse, item.getName());
        TextView tvCourse = helper.getView(R.id.tvCourse);
        MyTextView tvFinished = helper.getView(R.id.tvFinished);
        int status = item.getStatus();
        // Colour and visibility are set in both branches, so recycled rows never keep the state of
        // a previous item.
        if (status == 0) {
            tvCourse.setTextColor(mContext.getResources().getColor(R.color.colorFirstTextBlack));
            tvFinished.setVisibility(View.GONE);
        } else {
            tvCourse.setTextColor(mContext.getResources().getColor(R.color.colorHint));
            tvFinished.setVisibility(View.VISIBLE);
        }

    }
}
