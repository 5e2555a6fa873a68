/*
 * Shows the signed-in user's chat list in a pull-to-refresh list, opening a chat when an item is
 * tapped and a search screen from the search bar. initDataAndView sets up the adapter and a
 * UserService that reports back to this fragment. getData asks the service for the list only when
 * needLogin is false; onChatUserList then fills the adapter, and complete ends the refresh
 * animation. The list reloads on every resume and whenever a chat opened with request code 0x8888
 * returns RESULT_OK.
 */
package com.dc.study.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.ChatUser;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.activity.ChatActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.SearchAllMoreActivity;
import com.dc.study.ui.adapter.MsgAdapter;
import com.dc.study.ui.base.BaseRefreshFragment;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 消息
 */
public class MsgFragment extends BaseRefreshFragment implements UserCallback.OnChatUserListCallback {
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    private MsgAdapter msgAdapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private MainActivity mainActivity;
    private UserService userService;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initDataAndView() {
        super.initDataAndView();
        mainActivity = (MainActivity) getActivity();

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        msgAdapter = new MsgAdapter(R.layout.item_msg, new ArrayList<>());
        recyclerview.setAdapter(msgAdapter);
        // The chat is started with request code 0x8888, which is the code onActivityResult checks
        // before it reloads the list.
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatUser chatUser = (ChatUser) adapter.getItem(position);
            ChatActivity.startChatActivity(getActivity(), chatUser.getId(), chatUser.getName(), null, 0x8888);
        });

        // The service is created after msgAdapter exists, so onChatUserList always has an adapter
        // to fill.
        userService = new UserService();
        userService.setOnChatUserListCallback(this);
    }

    @Override
    public void getData() {
        if (!needLogin()) {
            // The integer role is turned into a string by concatenation, so a role of 2 is sent as
            // "2".
            userService.chatList(UserInfo.getUserInfo().getId(), UserInfo.getUserInfo().getRole() + "", "");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!needLogin()) {
            getData();
        }
    }

    @OnClick(R.id.llSearch)
    public void onViewClicked() {
        SearchAllMoreActivity.startSearchAllMoreActivity(getContext(), "", 1);
    }

    @Override
    public void onChatUserList(List<ChatUser> chatUsers) {
        // Replaces the whole adapter list with the server result instead of appending to it.
        msgAdapter.setNewData(chatUsers);
    }

    @Override
    public void loading() {

    }

    @Override
    public void complete() {
        // Stops the refresh indicator of the layout returned by getSmartRefreshLayout after a
        // request ends.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the chat opened by this fragment triggers a reload; other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x8888) {
            if (!needLogin()) {
                getData();
            }
        }
    }
}
