/*
 * Lists sign-up applications with name, level, school and date, plus a status label whose text and
 * color follow the approval state.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.SignUpListResult;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class SignUpAuditAdapter extends BaseQuickAdapter<SignUpListResult, MyViewHolder> {


    public SignUpAuditAdapter(@LayoutRes int layoutResId, @Nullable List<SignUpListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, SignUpListResult item) {
        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvLevel, item.getLevel())
                .setText(R.id.tvSchool, item.getSchool())
                .setText(R.id.tvDate, item.getGmtCreate());

        // These defaults stay when status is not 0, 1 or 2: the label is then empty and its color
        // is 0, which as an ARGB int is fully transparent.
        String statusStr = "";
        int statusColor = 0;
        //审批状态
        int status = item.getStatus();
        // 0 is pending, 1 approved and 2 rejected, each with its own color resource.
        switch (status) {
            case 0:
                statusStr = "待审核";
                statusColor = mContext.getResources().getColor(R.color.colorPrimaryDark);
                break;
            case 1:
                statusStr = "已通过";
                statusColor = mContext.getResources().getColor(R.color.colorAuditPass);
                break;
            case 2:
                statusStr = "不通过";
                statusColor = mContext.getResources().getColor(R.color.colorAuditRefuse);
                break;
        }

        helper.setText(R.id.tvStatus, statusStr)
                .setTextColor(R.id.tvStatus, statusColor);
    }
}
