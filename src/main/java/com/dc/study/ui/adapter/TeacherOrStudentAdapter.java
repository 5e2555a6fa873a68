/*
 * Shows an address book as expandable groups. Each group row has a title, a headcount and a nested
 * list of members that is visible only while the group's check flag is set. Tapping the header
 * flips that flag and rebinds the list. Tapping a member may open a chat with that person,
 * depending on the group's title and role.
 */
package com.dc.study.ui.adapter;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.AddressBookListResult;
import com.dc.study.modle.TeacherStudentInfo;
import com.dc.study.modle.UserInfo;
import com.dc.study.ui.activity.ChatActivity;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class TeacherOrStudentAdapter extends BaseQuickAdapter<AddressBookListResult, MyViewHolder> {


    public TeacherOrStudentAdapter(@LayoutRes int layoutResId, @Nullable List<AddressBookListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, AddressBookListResult item) {

        ImageView ivRight = helper.getView(R.id.ivRight);
        // A down arrow marks an expanded group and a right arrow a collapsed one.
        ivRight.setImageResource(item.isCheck() ? R.drawable.ic_down : R.drawable.ic_right);

        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvPeopleCount, item.getPeopleCount() + "人")
                .setIsVisible(R.id.rvTeacherOrStudentItem, item.isCheck());

        RecyclerView rvTeacherOrStudentItem = helper.getView(R.id.rvTeacherOrStudentItem);

        ConstraintLayout clContent = helper.getView(R.id.clContent);
        clContent.setOnClickListener(v -> {
            item.setCheck(!item.isCheck());
            // Every row is rebound so that the arrow and the nested list's visibility follow the
            // new flag.
            notifyDataSetChanged();
        });

        rvTeacherOrStudentItem.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A new member adapter is built on each bind over the group's own member list.
        TeacherOrStudentItemAdapter teacherOrStudentItemAdapter = new TeacherOrStudentItemAdapter(R.layout.item_teacher_or_student_item, item.getAddressBookList());
        teacherOrStudentItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            //非班级分组
            if (!item.getTitle().equals("班级")) {
                TeacherStudentInfo teacherStudentInfo = teacherOrStudentItemAdapter.getData().get(position);

                //分组角色为 2 或者与自己角色不同时才进入聊天
                if (item.getRole() == 2 || UserInfo.getUserInfo().getRole() != item.getRole()) {
                    // mContext must be an Activity here, or the cast throws ClassCastException.
                    ChatActivity.startChatActivity((Activity) mContext, teacherStudentInfo.getId(), teacherStudentInfo.getName(), null);
                }
            }
        });
        rvTeacherOrStudentItem.setAdapter(teacherOrStudentItemAdapter);


    }
}
