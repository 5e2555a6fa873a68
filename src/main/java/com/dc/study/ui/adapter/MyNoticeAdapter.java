/*
 * Lists notices with title, creation time and a state label whose text and color follow the notice
 * status.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.Notice;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class MyNoticeAdapter extends BaseQuickAdapter<Notice, MyViewHolder> {
    private boolean showState = true;

    public MyNoticeAdapter(int layoutResId, @Nullable List<Notice> data) {
        super(layoutResId, data);
    }

    /**
     * Applies to rows bound after the change, so the caller refreshes the adapter for it to reach
     * visible rows.
     */
    public void setShowState(boolean showState) {
        this.showState = showState;
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, Notice item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvTime, item.getGmtCreate());
        helper.setGone(R.id.tvState, showState);
        // Status 1 picks the 已读 label and the secondary text color; every other status, including
        // 0, picks 未读 and the primary dark color.
        helper.setTextColor(R.id.tvState, item.getStatus() == 1 ? mContext.getResources().getColor(R.color.colorSecondTextBlack) : mContext.getResources().getColor(R.color.colorPrimaryDark));
        helper.setText(R.id.tvState, item.getStatus() == 1 ? "已读" : "未读");
    }
}
