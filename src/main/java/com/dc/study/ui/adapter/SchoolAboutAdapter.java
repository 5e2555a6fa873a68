/*
 * Shows each school's name and head image in a list row.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.School;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class SchoolAboutAdapter extends BaseQuickAdapter<School, MyViewHolder> {


    public SchoolAboutAdapter(@LayoutRes int layoutResId, @Nullable List<School> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, School item) {
        // The image view is hidden when the head image is null; loadImage is still called with
        // that null value before the visibility is set.
        helper.loadImage(R.id.ivHead, item.getHeadImg())
                .setText(R.id.tvName, item.getName())
                .setIsVisible(R.id.ivHead, item.getHeadImg() != null);
    }
}
