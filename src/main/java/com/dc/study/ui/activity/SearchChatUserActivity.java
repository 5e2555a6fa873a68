/*
 * Searches the user's contacts by keyword and lists every match under one title row. A keyword
 * passed through startSearchChatUserActivity is put in the input and refreshed at once; otherwise
 * the history tags or the keyboard start a search. Each search runs refresh, then getData, then
 * UserService.chatList, then onChatUserList, then setData, which rebuilds the adapter. The isFirst
 * flag lets the first getData of a launch without a keyword end without a request. History loading
 * and deletion go through NoticeService.
 */
package com.dc.study.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.design.internal.FlowLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.ChatUser;
import com.dc.study.modle.SearchResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.NoticeService;
import com.dc.study.service.UserService;
import com.dc.study.ui.adapter.SearchNoticeAdapter;
import com.dc.study.ui.base.BaseFullListActivity;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.welrovio.utilslib.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchChatUserActivity extends BaseFullListActivity<ChatUser> implements NoticeCallback.OnNoticeSearchHistoryCallback,
        UserCallback.OnChatUserListCallback, NoticeCallback.OnDelHistoryCallback {

    /**
     * Keyword read by getData for every request and used by setData for the highlight.
     */
    private String searchStr = "";

    /**
     * A non-empty keyword makes the screen search straight away.
     */
    public static void startSearchChatUserActivity(Context context, String searchStr) {
        Intent intent = new Intent(context, SearchChatUserActivity.class);
        intent.putExtra("searchStr",searchStr);
        context.startActivity(intent);
    }


    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivDel)
    ImageView ivDel;
    @BindView(R.id.tvSearchHistory)
    TextView tvSearchHistory;
    @BindView(R.id.flSearchHistory)
    FlowLayout flSearchHistory;
    @BindView(R.id.clSearchHistory)
    ConstraintLayout clSearchHistory;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.clSearchData)
    ConstraintLayout clSearchData;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerview)
    EmptyRecyclerView recyclerview;
    //适配器
    private SearchNoticeAdapter searchNoticeAdapter;
    private NoticeService noticeService;
    /**
     * Starts true; initDataAndView clears it when a keyword was passed, so that launch's first
     * getData sends a query at once.
     */
    private boolean isFirst = true;
    private UserService userService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_notice;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerview;
    }

    @Override
    protected void initDataAndView() {
        super.initDataAndView();
        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so the screen opens
        // on the history panel.
        searchStr = getIntent().getStringExtra("searchStr");
        if(!TextUtils.isEmpty(searchStr)){
            etSearch.setText(searchStr);
            isFirst =false;
            clSearchHistory.setVisibility(View.GONE);
            clSearchData.setVisibility(View.VISIBLE);
            smartRefreshLayout.autoRefresh();
        }
        setLayoutManager(RecyclerViewType.LINEARLAYOUT_VERTICAL);

        searchNoticeAdapter = new SearchNoticeAdapter(new ArrayList<>());
        recyclerview.setAdapter(searchNoticeAdapter);

        userService = new UserService();
        noticeService = new NoticeService();
        // Must be registered before a chatList result can be delivered to onChatUserList.
        userService.setOnChatUserListCallback(this);
        noticeService.setOnDelHistoryCallback(this);
        noticeService.searchHistory(UserInfo.getUserInfo().getId(),this);

        // Every contact row opens a chat, with no flag check on this screen; title rows do
        // nothing.
        searchNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            int itemViewType =  adapter.getItemViewType(position);
            SearchResult searchResult = (SearchResult) adapter.getData().get(position);
            if(itemViewType==SearchNoticeAdapter.item_search_chat_user){
                ChatUser chatUser = searchResult.getChatUser();
                ChatActivity.startChatActivity(SearchChatUserActivity.this,chatUser.getId(),chatUser.getName(),null);
            }

        });

        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                clSearchHistory.setVisibility(View.VISIBLE);
                clSearchData.setVisibility(View.GONE);
            }
        });
        //软键盘搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                // Trimming turns an input of only spaces into an empty keyword, which shows the
                // prompt instead.
                searchStr = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    T.show("请输入搜索内容");
                } else {
                    clSearchHistory.setVisibility(View.GONE);
                    clSearchData.setVisibility(View.VISIBLE);
                    smartRefreshLayout.autoRefresh();
                }
            }
            return false;
        });
    }

    @Override
    public void getData(int basePageNo) {
        if(!needLogin()){
            // Only the first getData of a launch without a keyword skips the request and ends the
            // refresh; every later call queries. For example, a launch with "li" has already
            // cleared isFirst, so the first getData sends chatList with "li".
            if(isFirst){
                isFirst = false;
                smartRefreshLayout.finishRefresh();
            }else{
                // Only the role is sent, as a string made by appending an empty string; this
                // search sends no level.
                userService.chatList(UserInfo.getUserInfo().getId(),UserInfo.getUserInfo().getRole()+"",searchStr);
            }
        }
    }



    /**
     * Wraps each contact as a contact row. Page 1 puts a title row first and replaces the list;
     * any other page appends rows without a title. For example, 3 contacts on page 1 give 4 rows,
     * and 2 more on page 2 add 2 rows. An empty page 1 leaves only the title.
     */
    @Override
    public void setData(int pageCurrent, List<ChatUser> datas) {
        searchNoticeAdapter.setSearchKey(searchStr);
        List<SearchResult> searchResults = new ArrayList<>();
        for (ChatUser chatUser:datas) {
            searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_chat_user,chatUser));
        }
        if(pageCurrent==1){
            //如果是第一页，添加头标题，同时重置数据
            searchResults.add(0,new SearchResult(SearchNoticeAdapter.item_search_notice_title,"联系人"));
            searchNoticeAdapter.setNewData(searchResults);
        }else{
            //在后面添加数据
            searchNoticeAdapter.addData(searchResults);
        }
    }

    @OnClick({R.id.ivBack, R.id.ivDel, R.id.tvCancel})
    public void onViewClicked(View view) {
        // Back and cancel close the screen; the delete icon asks the service to clear the history.
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.tvCancel:
                finish();
                break;
            case R.id.ivDel:
                delHistory();
                break;
        }
    }

    public void delHistory(){
        // Only sends the request; the tags are removed later in onDelHistorySuccess.
        noticeService.delHistory(UserInfo.getUserInfo().getId());
    }


    private void initHistory (List<String> strings) {
        // Clears old tags first so that a repeated history load does not add them twice.
        flSearchHistory.removeAllViews();
        for (int i = 0; i < strings.size(); i++) {
            final String s = strings.get(i);
            View view = View.inflate(this, R.layout.item_search_history, null);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(s);
            tvName.setOnClickListener(v -> {
                // The keyword is stored before the refresh because getData reads searchStr, not
                // the input box.
                searchStr = s;
                etSearch.setText(s);

                clSearchHistory.setVisibility(View.GONE);
                clSearchData.setVisibility(View.VISIBLE);
                smartRefreshLayout.autoRefresh();
            });
            flSearchHistory.addView(view);
        }
    }




    @Override
    public void onNoticeSearchHistory(List<String> notices) {
        initHistory(notices);
    }

    @Override
    public void loading() {

    }

    @Override
    public void complete() {
        // Ends both the refresh and load-more animations when a request finishes.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onChatUserList(List<ChatUser> chatUsers) {
        // Always passes page 1, so each result replaces the list with a fresh title and rows.
        setData(1,chatUsers);
    }

    @Override
    public void onDelHistorySuccess() {
        // Tags are cleared only after the service reports a successful delete.
        flSearchHistory.removeAllViews();
    }
}
