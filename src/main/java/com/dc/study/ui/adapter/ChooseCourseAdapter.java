/*
 * Single-select course list. Tapping a course name clears every item's check flag, checks the
 * tapped one, passes it and its bound position to the optional callback, and then redraws so the
 * accent colour moves. A count badge appears when the item's level differs from the current user's
 * level and its count is neither empty nor "0". Counts longer than two characters show as "99+".
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.SignUpCourseResult;
import com.dc.study.modle.UserInfo;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class ChooseCourseAdapter extends BaseQuickAdapter<SignUpCourseResult, MyViewHolder> {

    public ChooseCourseAdapter(int layoutResId, @Nullable List<SignUpCourseResult> data) {
        super(layoutResId, data);
    }

    public OnItemClickListenerCallback onItemClickListenerCallback;

    @Override
    protected void convert(@NonNull MyViewHolder helper, SignUpCourseResult item) {
        // Captured at bind time, so the callback receives the position as of the row's last bind.
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tvCourse, item.getName())
                .setIsVisible(R.id.tvMsgCount, item.getLevel() != UserInfo.getUserInfo().getLevel() && !item.getCount().equals("0") && !TextUtils.isEmpty(item.getCount()))
                .setText(R.id.tvMsgCount, item.getCount().length() > 2 ? "99+" : item.getCount())
                .setTextColor(R.id.tvCourse, mContext.getResources().getColor(item.isCheck() ? R.color.colorAccent : R.color.colorFirstTextBlack));
        TextView tvCourse = helper.getView(R.id.tvCourse);
        tvCourse.setOnClickListener(v -> {
            for (SignUpCourseResult result : mData) {
                result.setCheck(false);
            }
            item.setCheck(true);
            if (onItemClickListenerCallback != null) {
                onItemClickListenerCallback.onItemClickSuccess(item, position);
            }
            notifyDataSetChanged();
        });
    }

    public void setOnItemClickListenerCallback(OnItemClickListenerCallback onItemClickListenerCallback) {
        this.onItemClickListenerCallback = onItemClickListenerCallback;
    }

    public interface OnItemClickListenerCallback {
        void onItemClickSuccess(SignUpCourseResult item, int position);
    }
}
