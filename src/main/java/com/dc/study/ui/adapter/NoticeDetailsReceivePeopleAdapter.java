/*
 * Lists receivers, each with a name and a state label driven by the receiver's status.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.NoticeReceiver;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class NoticeDetailsReceivePeopleAdapter extends BaseQuickAdapter<NoticeReceiver, MyViewHolder> {
    public NoticeDetailsReceivePeopleAdapter(int layoutResId, @Nullable List<NoticeReceiver> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, NoticeReceiver item) {
        helper.setText(R.id.tvName, item.getName());
        // Status 1 gets the 已读 label in the disabled text color, and any other status gets 未读 in
        // the primary dark color. Both branches set text and color, so a recycled row never keeps
        // the previous row's.
        if (item.getStatus()==1){
            helper.setText(R.id.tvState,"已读");
            helper.setTextColor(R.id.tvState,mContext.getResources().getColor(R.color.colorDisableTextBlack));
        }else {
            helper.setText(R.id.tvState,"未读");
            helper.setTextColor(R.id.tvState,mContext.getResources().getColor(R.color.colorPrimaryDark));
        }


    }
}
