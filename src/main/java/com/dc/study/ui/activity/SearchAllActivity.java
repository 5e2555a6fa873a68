/*
 * Runs a combined search of contacts and notices for the current user and shows the first few hits
 * of each kind. On launch it asks NoticeService for the user's search history and draws it as
 * tappable tags in flSearchHistory. A keyboard search or a tag tap stores the keyword in searchStr
 * and calls UserService.searchAll, whose callback onSearchAll builds sectioned rows for
 * SearchNoticeAdapter. Each handler shows one of the history and results panels and hides the
 * other. The delete icon asks the service to clear history, and onDelHistorySuccess then empties
 * the tags.
 */
package com.dc.study.ui.activity;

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
import com.dc.study.modle.Notice;
import com.dc.study.modle.SearchAll;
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
public class SearchAllActivity extends BaseFullListActivity<Notice> implements NoticeCallback.OnNoticeSearchHistoryCallback, UserCallback.OnSearchAllCallback, NoticeCallback.OnDelHistoryCallback {

    /**
     * Keyword of the current search, shared by the input listeners, searchData and onSearchAll; it
     * is written before every query, so the adapter highlights the same text that was sent.
     */
    private String searchStr = "";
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
    /**
     * Loads and deletes search history; this activity is its delete callback, registered in
     * initDataAndView.
     */
    private NoticeService noticeService;
    /**
     * Nothing loads this screen before the first search, so the first getData (the keyboard's
     * search) already runs searchData.
     */
    private boolean isFirst = false;
    /**
     * Sends the combined search, whose results come back through onSearchAll, so
     * setOnSearchAllCallback must run before any search.
     */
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
        setLayoutManager(RecyclerViewType.LINEARLAYOUT_VERTICAL);

        // Starts empty and is filled only by onSearchAll.
        searchNoticeAdapter = new SearchNoticeAdapter(new ArrayList<>());
        recyclerview.setAdapter(searchNoticeAdapter);

        userService = new UserService();
        userService.setOnSearchAllCallback(this);

        noticeService = new NoticeService();
        noticeService.setOnDelHistoryCallback(this);
        // The history arrives later in onNoticeSearchHistory, which turns it into tags.
        noticeService.searchHistory(UserInfo.getUserInfo().getId(),this);

        // Only contact and notice rows react; title and see-more rows match neither branch and do
        // nothing. The row's view type decides which field of the SearchResult is read.
        searchNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            int itemViewType =  adapter.getItemViewType(position);
            SearchResult searchResult = (SearchResult) adapter.getData().get(position);
            if(itemViewType==SearchNoticeAdapter.item_search_chat_user){
                ChatUser chatUser = searchResult.getChatUser();
                int flag = chatUser.getFlag();
                // A contact opens a chat only when its flag is 1; other flags leave the tap
                // without effect.
                if(1==flag){
                    ChatActivity.startChatActivity(SearchAllActivity.this,chatUser.getId(),chatUser.getName(),null);
                }
            }else if(itemViewType==SearchNoticeAdapter.item_search_notice){
                MyNoticeDetailsActivity.startMyNoticeDetailsActivity(SearchAllActivity.this, searchResult.getNotice(),MyNoticeDetailsActivity.see_notice);
            }

        });

        // Focusing the box after a search brings the history back and hides the results; the
        // adapter keeps its rows for when the results panel is shown again.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                clSearchHistory.setVisibility(View.VISIBLE);
                clSearchData.setVisibility(View.GONE);
            }
        });
        //软键盘搜索
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions are ignored, and returning false leaves the event to the
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
                // Trimming makes an input of only spaces count as empty, so it shows the prompt
                // instead of sending a query.
                searchStr = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    T.show("请输入搜索内容");
                } else {
                    clSearchHistory.setVisibility(View.GONE);
                    clSearchData.setVisibility(View.VISIBLE);
                    // This goes through getData, which runs searchData.
                    smartRefreshLayout.autoRefresh();
                }
            }
            return false;
        });
    }

    @Override
    public void getData(int basePageNo) {
        // A query is sent only when needLogin() returns false. Because isFirst starts false, the
        // else branch runs unless something sets the flag to true.
        if(!needLogin()){
            if(isFirst){
                isFirst = false;
                smartRefreshLayout.finishRefresh();
            }else{
                searchData();
            }
        }
    }

    /**
     * 搜索
     */
    public void searchData(){
        UserInfo userInfo = UserInfo.getUserInfo();
        // Role and level are sent as strings by appending an empty string, e.g. a role of 2
        // becomes "2".
        userService.searchAll(userInfo.getId(),userInfo.getRole()+"",userInfo.getLevel()+"",searchStr);
    }

    /**
     * Left empty: results reach this screen through onSearchAll rather than this page callback.
     */
    @Override
    public void setData(int pageCurrent, List<Notice> datas) {

    }

    /**
     * Back and cancel both close the screen; the delete icon clears the history through the
     * service.
     */
    @OnClick({R.id.ivBack, R.id.ivDel, R.id.tvCancel})
    public void onViewClicked(View view) {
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

    /**
     * 删除搜索历史
     */
    public void delHistory(){
        noticeService.delHistory(UserInfo.getUserInfo().getId());
    }

    /**
     * Rebuilds the tag row from scratch, so repeated history loads do not stack duplicate tags; an
     * empty list leaves the row empty. Each tag's listener captures its own string s.
     */
    private void initHistory (List<String> strings) {
        flSearchHistory.removeAllViews();
        for (int i = 0; i < strings.size(); i++) {
            final String s = strings.get(i);
            View view = View.inflate(this, R.layout.item_search_history, null);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(s);
            tvName.setOnClickListener(v -> {
                searchStr = s;
                etSearch.setText(s);

                // Puts the cursor after the last character, e.g. at 4 for "math".
                etSearch.setSelection(searchStr.length());
                //获取焦点
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);

                clSearchHistory.setVisibility(View.GONE);
                clSearchData.setVisibility(View.VISIBLE);
                // Calls searchData directly, bypassing getData; no autoRefresh is started for
                // this search.
                searchData();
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

    /**
     * Ends both the refresh and load-more animations once a request finishes, including the
     * refresh started by a keyboard search.
     */
    @Override
    public void complete() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onSearchAll(SearchAll searchAll) {
        // The key is set before the rows are replaced, so the new rows are drawn with the new
        // highlight.
        searchNoticeAdapter.setSearchKey(searchStr);
        List<SearchResult> searchResults = new ArrayList<>();

        List<ChatUser> userList = searchAll.getUserList();
        // A null or empty list skips the whole section, so neither its title nor its see-more row
        // appears.
        if(userList!=null&&userList.size()>0){
            List<ChatUser> temp = userList;
            // Caps the section at five entries: 8 contacts give a title, 5 contact rows and a
            // see-more row, 7 rows in all; 3 contacts give 5 rows, still with a see-more row.
            if(userList.size()>5){
                temp = userList.subList(0,5);
            }
            searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_notice_title,"联系人"));
            for (ChatUser chatUser:temp) {
                searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_chat_user,chatUser));
            }
            searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_see_more,"联系人"));
        }

        List<Notice> bulletinList = searchAll.getBulletinList();
        // Notices follow the same five-entry rule and always come after the contacts section.
        if(bulletinList!=null&&bulletinList.size()>0){
            List<Notice> temp = bulletinList;
            if(bulletinList.size()>5){
                temp = bulletinList.subList(0,5);
            }
            searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_notice_title,"公告"));
            for (Notice notice:temp) {
                searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_notice,notice));
            }
            searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_see_more,"公告"));
        }

        // Replaces the old results; if both lists are empty, the adapter is left with no rows.
        searchNoticeAdapter.setNewData(searchResults);
    }

    @Override
    public void onDelHistorySuccess() {
        // Tags are cleared only after the service reports a successful delete.
        flSearchHistory.removeAllViews();
    }
}
