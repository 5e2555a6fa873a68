/*
 * Course catalogue rows showing the title, a type label, the name, and a lock view whose setGone
 * flag is true when getLock() is 1. getTypeStr turns type 0, 1 or 2 into a label and any other
 * value into an empty string.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.CourseChild;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class CourseDirAdapter extends BaseQuickAdapter<CourseChild, MyViewHolder> {

    public CourseDirAdapter(int layoutResId, @Nullable List<CourseChild> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, CourseChild item) {
        helper.setText(R.id.tvCourseTitle, item.getTitle());
        helper.setText(R.id.tvCourseType, getTypeStr(item));
        helper.setText(R.id.tvCourseInfo, item.getName());
        helper.setGone(R.id.ivLock, item.getLock() == 1);
    }

    /**
     * Unknown type values leave the initial "", so the type text view is blank for them.
     */
    private String getTypeStr(CourseChild item) {
        String type = "";
        int t = item.getType();
        if (t == 0) {
            type = "视频";
        } else if (1 == t) {
            type = "PDF";
        } else if (2 == t) {
            type = "图文";
        }
        return type;
    }
}
