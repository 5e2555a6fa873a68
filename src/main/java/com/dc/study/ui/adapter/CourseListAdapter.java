/*
 * Shows course progress as the text "已学count/total课时" and a bar whose max is total and whose
 * progress is count. For example, count 3 and total 10 display "已学3/10课时" with the bar at three
 * tenths.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.CourseMainCourse;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseMainCourse, MyViewHolder> {

    public CourseListAdapter(int layoutResId, @Nullable List<CourseMainCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, CourseMainCourse item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvCount, "已学" + item.getCount() + "/" + item.getTotal() + "课时");
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        progressBar.setMax(item.getTotal());
        progressBar.setProgress(item.getCount());
    }
}
