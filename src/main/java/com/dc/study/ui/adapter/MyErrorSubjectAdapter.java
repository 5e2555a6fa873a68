/*
 * Shows one numbered cell per SubjectError item and marks the cell at currentCount as checked.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.SubjectError;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class MyErrorSubjectAdapter extends BaseQuickAdapter<SubjectError, MyViewHolder> {

    private int currentCount = 0;

    public MyErrorSubjectAdapter(int layoutResId, @Nullable List<SubjectError> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the index; the checked mark moves once the caller refreshes the adapter.
     */
    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, SubjectError item) {
        // The label is one-based while currentCount is zero-based: with currentCount 2, the third
        // row shows "3" and is checked.
        helper.setText(R.id.tvNo, String.valueOf(helper.getAdapterPosition() + 1));
        helper.setChecked(R.id.tvNo, currentCount == helper.getAdapterPosition());
    }
}
