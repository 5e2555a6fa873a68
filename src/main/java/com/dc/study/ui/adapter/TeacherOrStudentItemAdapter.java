/*
 * Binds one member row of an address-book group, showing the person's head image and name; clicks
 * are handled by the adapter that creates this one.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.TeacherStudentInfo;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class TeacherOrStudentItemAdapter extends BaseQuickAdapter<TeacherStudentInfo, MyViewHolder> {

    public TeacherOrStudentItemAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherStudentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, TeacherStudentInfo item) {
        // The image and the name are set on every bind, so a recycled row shows only the current
        // member.
        helper.loadImage(R.id.ivHead, item.getHeadImg())
                .setText(R.id.tvName, item.getName());

    }
}
