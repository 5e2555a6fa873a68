/*
 * Lists answer results as numbered badges. Each row shows the item's index, and its background
 * tint comes from the type: type 1 uses colorMsgBg, and any other value uses colorAuditPass.
 */
package com.dc.study.ui.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.AnswerResult;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class AnswerResultAdapter extends BaseQuickAdapter<AnswerResult, MyViewHolder> {

    public AnswerResultAdapter(int layoutResId, @Nullable List<AnswerResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, AnswerResult item) {
        // Concatenating with "" passes a String, so the int index is shown as text rather than
        // being read as a string resource id.
        helper.setText(R.id.tvNo, "" + item.getIdx());
        TextView tvNo = helper.getView(R.id.tvNo);
        if (item.getType() == 1) {
            tvNo.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.colorMsgBg)));
        } else {
            tvNo.setBackgroundTintList(ColorStateList.valueOf(mContext.getResources().getColor(R.color.colorAuditPass)));
        }
    }
}
