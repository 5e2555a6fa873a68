/*
 * Binds each chat contact to a row with a rounded avatar, name, message text, time and a count
 * badge.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.ChatUser;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<ChatUser, MyViewHolder> {
    public MsgAdapter(int layoutResId, @Nullable List<ChatUser> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, ChatUser item) {
        String count = item.getCount();

        // The count text and its setGone flag both come from getCount. The flag is true only when
        // that value is non-empty, and TextUtils.isEmpty treats both null and "" as empty.
        helper.loadRoundImage(R.id.ivAvatar, item.getHeadImg())
                .setText(R.id.tvName, item.getName())
                .setText(R.id.tvContent, item.getMsg())
                .setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvCount, count)
                .setGone(R.id.tvCount, !TextUtils.isEmpty(item.getCount()));
    }
}
