/*
 * Shows each SchoolData's name as a row title with a fixed inset.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.SchoolData;
import com.welrovio.uilib.help.MyViewHolder;
import com.welrovio.utilslib.DensityUtils;

import java.util.List;

public class SchoolDataAdapter extends BaseQuickAdapter<SchoolData, MyViewHolder> {

    public SchoolDataAdapter(@LayoutRes int layoutResId, @Nullable List<SchoolData> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NonNull MyViewHolder helper, SchoolData item) {
        TextView tvTitle = helper.getView(R.id.tvTitle);

        String title = item.getName();
        // Left padding is 16dp converted to pixels, so it scales with screen density; right
        // padding is 16 raw pixels, and top and bottom are zero. The padding is applied on every
        // bind, so a recycled row always gets this inset.
        tvTitle.setPadding(DensityUtils.dp2px(mContext, 16f), 0, 16, 0);

        helper.setText(R.id.tvTitle, title);
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
