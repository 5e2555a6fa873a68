/*
 * Lists conversation rows with head image, name, a message, a time and an unread-count badge that
 * is capped at "99+". Each row's badge text and visibility are worked out from that row's count
 * string alone.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.TeacherStudentInfo;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherStudentInfo, MyViewHolder> {


    public TeacherAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherStudentInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, TeacherStudentInfo item) {

        // count must be integer text, or parseInt throws NumberFormatException. Values above 99
        // show "99+" (150 gives "99+", 7 gives "7"). The badge shows for a count above "0".
        String count = item.getCount();
        // A null or empty count leaves countStr empty, which hides the badge and sets empty text.
        String countStr = "";
        if (!TextUtils.isEmpty(count)) {
            int unread = Integer.parseInt(count);
            if (unread > 99) {
                countStr = "99+";
            } else {
                countStr = unread + "";
            }
        }


        //消息未读数量图标 是否显示
        helper.setIsVisible(R.id.tvMsgCount, !TextUtils.isEmpty(countStr) && !countStr.equals("0"));

        helper.loadImage(R.id.ivHead, item.getHeadImg())
                .setText(R.id.tvTeacherName, item.getName())
                .setText(R.id.tvMsg, item.getMsg())
                .setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvMsgCount, countStr);
    }
}
