/*
 * Shows the full result list of one category for a keyword passed in by
 * startSearchAllMoreActivity: contacts when type is 1, notices otherwise. initDataAndView reads
 * both extras, loads the search history as tags and, when a keyword came in, fills the input and
 * starts a refresh. getData then calls UserService.searchAll, and onSearchAll keeps only the
 * chosen category, with no cap on its size. New searches from the keyboard or a history tag take
 * the same refresh path, and type stays fixed for the life of the screen.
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
 * 搜索更多界面
 */
public class SearchAllMoreActivity extends BaseFullListActivity<Notice> implements NoticeCallback.OnNoticeSearchHistoryCallback, UserCallback.OnSearchAllCallback {

    private String searchStr = "";
    /**
     * A value of 1 shows contacts and any other value shows notices; a missing extra falls back to
     * 1.
     */
    private int type;
    /**
     * Callers pass the keyword to search at once and the category to show.
     */
    public static void startSearchAllMoreActivity(Context context, String searchStr,int type) {
        Intent intent = new Intent(context, SearchAllMoreActivity.class);
        intent.putExtra("searchStr",searchStr);
        intent.putExtra("type",type);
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
        // Without the extra this is null, which the later TextUtils.isEmpty checks treat as empty.
        searchStr = getIntent().getStringExtra("searchStr");
        type = getIntent().getIntExtra("type",1);
        setLayoutManager(RecyclerViewType.LINEARLAYOUT_VERTICAL);

        searchNoticeAdapter = new SearchNoticeAdapter(new ArrayList<>());
        recyclerview.setAdapter(searchNoticeAdapter);

        userService = new UserService();
        userService.setOnSearchAllCallback(this);

        noticeService = new NoticeService();
        // Only the history load is requested here; no delete callback is registered with this
        // service.
        noticeService.searchHistory(UserInfo.getUserInfo().getId(),this);

        // Only contact and notice rows react; a contact opens a chat only when its flag is 1.
        searchNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
            int itemViewType =  adapter.getItemViewType(position);
            SearchResult searchResult = (SearchResult) adapter.getData().get(position);
            if(itemViewType==SearchNoticeAdapter.item_search_chat_user){
                ChatUser chatUser = searchResult.getChatUser();
                int flag = chatUser.getFlag();
                if(1==flag){
                    ChatActivity.startChatActivity(SearchAllMoreActivity.this,chatUser.getId(),chatUser.getName(),null);
                }
            }else if(itemViewType==SearchNoticeAdapter.item_search_notice){
                MyNoticeDetailsActivity.startMyNoticeDetailsActivity(SearchAllMoreActivity.this, searchResult.getNotice(),MyNoticeDetailsActivity.see_notice);
            }

        });

        // Focus brings back the history panel and hides the results, whose rows stay in the
        // adapter.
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
                // prompt instead of a refresh.
                searchStr = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    T.show("请输入搜索内容");
                } else {
                    clSearchHistory.setVisibility(View.GONE);
                    clSearchData.setVisibility(View.VISIBLE);
                    // The refresh calls getData, which sends the query with the stored keyword.
                    smartRefreshLayout.autoRefresh();
                }
            }
            // Returning false leaves the editor action to the default handling.
            return false;
        });

        // setText sends no query, so the refresh layout starts getData for the launch keyword.
        if(!TextUtils.isEmpty(searchStr)){
            etSearch.setText(searchStr);
            clSearchHistory.setVisibility(View.GONE);
            clSearchData.setVisibility(View.VISIBLE);
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void getData(int basePageNo) {
        if(!needLogin()){
            // An empty or null keyword ends the refresh without a request, so the spinner does not
            // keep running.
            if(TextUtils.isEmpty(searchStr)){
                smartRefreshLayout.finishRefresh();
            }else{
                // Role and level are sent as strings by appending an empty string.
                userService.searchAll(UserInfo.getUserInfo().getId(),UserInfo.getUserInfo().getRole()+"",UserInfo.getUserInfo().getLevel()+"",searchStr);
            }
        }
    }



    @Override
    public void setData(int pageCurrent, List<Notice> datas) {

    }

    @OnClick({R.id.ivBack, R.id.ivDel, R.id.tvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.tvCancel:
                finish();
                break;
            case R.id.ivDel:
                // Only removes the tags on screen; no service call is made here.
                flSearchHistory.removeAllViews();
                break;
        }
    }

    private void initHistory (List<String> strings) {
        // Clears old tags first so that a second history load does not add them twice.
        flSearchHistory.removeAllViews();
        for (int i = 0; i < strings.size(); i++) {
            final String s = strings.get(i);
            View view = View.inflate(this, R.layout.item_search_history, null);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(s);
            tvName.setOnClickListener(v -> {
                // Storing the keyword before the refresh matters, because getData reads searchStr,
                // not the input box.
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
        smartRefreshLayout.finishRefresh();
        // Marks loading as finished with no more data, so the footer stops offering further pages.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onSearchAll(SearchAll searchAll) {
        // The key is set before the rows are replaced, so every new row is drawn with the current
        // highlight.
        searchNoticeAdapter.setSearchKey(searchStr);
        List<SearchResult> searchResults = new ArrayList<>();
        // Only one category is listed, in full and without a see-more row: type 1 with 12 contacts
        // gives a title and 12 contact rows, 13 in all, and the notices are ignored.
        if(type==1){
            List<ChatUser> userList = searchAll.getUserList();
            if(userList!=null&&userList.size()>0){
                searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_notice_title,"联系人"));
                for (ChatUser chatUser:userList) {
                    searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_chat_user,chatUser));
                }
            }
        }else{
            List<Notice> bulletinList = searchAll.getBulletinList();
            if(bulletinList!=null&&bulletinList.size()>0){
                searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_notice_title,"公告"));
                for (Notice notice:bulletinList) {
                    searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_notice,notice));
                }
            }
        }
        // Replaces earlier rows; an empty or null list for the chosen category leaves the adapter
        // with no rows.
        searchNoticeAdapter.setNewData(searchResults);
    }
}
