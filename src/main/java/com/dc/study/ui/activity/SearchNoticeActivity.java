/*
 * Searches the signed-in user's notices and switches between a history panel and a results list,
 * which are two ConstraintLayouts. A search can start from the launch extra, the keyboard search
 * action or a tapped history chip. Each of these sets searchStr, shows the results panel and calls
 * autoRefresh, and the base list class then calls getData. NoticeService returns pages through
 * onNoticeList and history through onNoticeSearchHistory. setData turns each page into
 * SearchResult rows and adds a title row on page one. getData and setData both read searchStr, so
 * it must be set before a refresh starts.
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
import com.dc.study.modle.Notice;
import com.dc.study.modle.SearchResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.HttpListResult;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.adapter.SearchNoticeAdapter;
import com.dc.study.ui.base.BaseFullListActivity;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.welrovio.utilslib.T;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchNoticeActivity extends BaseFullListActivity<Notice> implements NoticeCallback.OnNoticeSearchHistoryCallback, NoticeCallback.OnNoticeListCallback {

	
	@BindView(R.id.smartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.recyclerview)
	EmptyRecyclerView recyclerview;
	@BindView(R.id.flSearchHistory)
	FlowLayout flSearchHistory;
	@BindView(R.id.ivBack)
	ImageView ivBack;
	@BindView(R.id.ivDel)
	ImageView ivDel;
	@BindView(R.id.tvSearchHistory)
	TextView tvSearchHistory;
	@BindView(R.id.clSearchHistory)
	ConstraintLayout clSearchHistory;
	@BindView(R.id.clSearchData)
	ConstraintLayout clSearchData;
	@BindView(R.id.tvCancel)
	TextView tvCancel;
	@BindView(R.id.etSearch)
	EditText etSearch;
	/**
	 * The current query. Every search path sets it, getData sends it with the request, and setData
	 * passes it to the adapter as its search key.
	 */
	private String searchStr = "";
	private SearchNoticeAdapter searchNoticeAdapter;
	private NoticeService noticeService;

	/**
	 * 跳转
	 *
	 * @param context
	 */
	public static void startSearchNoticeActivity(Context context, String searchStr) {
		Intent intent = new Intent(context, SearchNoticeActivity.class);
		intent.putExtra("searchStr", searchStr);
		context.startActivity(intent);
	}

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

	/**
	 * While true, the next getData call only ends the refresh animation and sends no request. An
	 * empty launch therefore shows history rather than an empty search. The flag is cleared after
	 * that call, or earlier when a launch query is present.
	 */
	private boolean isFirst = true;

	@Override
	protected void initDataAndView() {
		super.initDataAndView();
		searchStr = getIntent().getStringExtra("searchStr");
		if (!TextUtils.isEmpty(searchStr)) {
			etSearch.setText(searchStr);
			// Cleared before autoRefresh so that the refresh it triggers runs a real query.
			isFirst = false;
			clSearchHistory.setVisibility(View.GONE);
			clSearchData.setVisibility(View.VISIBLE);
			smartRefreshLayout.autoRefresh();
		}
		this.setLayoutManager(RecyclerViewType.LINEARLAYOUT_VERTICAL);
		searchNoticeAdapter = new SearchNoticeAdapter(new ArrayList<>());
		recyclerview.setAdapter(searchNoticeAdapter);
		noticeService = new NoticeService();
		noticeService.setOnNoticeListCallback(this);
		// History is requested on every launch, even with a launch query, so the history panel is
		// filled when the box regains focus.
		noticeService.searchHistory(UserInfo.getUserInfo().getId(), this);
		searchNoticeAdapter.setOnItemClickListener((adapter, view, position) -> {
			int itemViewType = adapter.getItemViewType(position);
			SearchResult searchResult = (SearchResult) adapter.getData().get(position);
			// Only notice rows open details; the title row that setData adds sits in the same list
			// but is ignored here.
			if (itemViewType == SearchNoticeAdapter.item_search_notice) {
				MyNoticeDetailsActivity.startMyNoticeDetailsActivity(SearchNoticeActivity.this, searchResult.getNotice(), MyNoticeDetailsActivity.see_notice);
			}
		});
		etSearch.setOnFocusChangeListener((v, hasFocus) -> {
			// Focusing the box brings back the history panel; results reappear only with a new
			// search.
			if (hasFocus) {
				clSearchHistory.setVisibility(View.VISIBLE);
				clSearchData.setVisibility(View.GONE);
			}
		});

		//点击搜索按钮
		etSearch.setOnEditorActionListener((v, actionId, event) -> {
			// Every branch returns false, so the editor action is never reported as consumed. An
			// empty or whitespace-only entry shows a toast and starts no search.
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				searchStr = etSearch.getText().toString().trim();
				if (TextUtils.isEmpty(searchStr)) {
					T.show("请输入搜索内容");
					return false;
				} else {
					clSearchHistory.setVisibility(View.GONE);
					clSearchData.setVisibility(View.VISIBLE);
					smartRefreshLayout.autoRefresh();
				}
				return false;
			}
			return false;
		});
	}
	
	@Override
	public void getData(int basePageNo) {
		// Nothing is requested when needLogin() is true. Otherwise it asks for page basePageNo
		// with 20 items, and the result arrives later in onNoticeList.
		if (!needLogin()) {
			if (isFirst) {
				isFirst = false;
				smartRefreshLayout.finishRefresh();
			}else {
				noticeService.notices(UserInfo.getUserInfo().getId(), searchStr, basePageNo, 20);
			}
		}
	}

	@Override
	public void setData(int pageCurrent, List<Notice> datas) {
		// Example: page 1 with 3 notices gives 4 rows with the title at index 0, and these replace
		// the list. Page 2 with 3 notices appends 3 rows with no title.
		searchNoticeAdapter.setSearchKey(searchStr);
		List<SearchResult> searchResults = new ArrayList<>();
		for (Notice notice : datas) {
			searchResults.add(new SearchResult(SearchNoticeAdapter.item_search_notice, notice));
		}
		if( pageCurrent == 1){
			searchResults.add(0,new SearchResult(SearchNoticeAdapter.item_search_notice_title, "公告"));
			searchNoticeAdapter.setNewData(searchResults);
		}else {
			searchNoticeAdapter.addData(searchResults);
		}
	}
	
	@Override
	public void loading() {

	}
	
	@Override
	public void complete() {
		// Ends both refresh and load-more, so whichever gesture started the request stops its
		// indicator.
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadMore();
	}

	@OnClick({R.id.ivBack, R.id.ivDel, R.id.tvCancel})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ivBack:
				finish();
				break;
			case R.id.ivDel:
				// Clears only the displayed chips; no service call is made here.
				flSearchHistory.removeAllViews();
				break;
			case R.id.tvCancel:
				finish();
				break;
			default:
				break;
		}
	}
	
	
	private void initHistory(List<String> strings) {
		// Cleared first so that a repeated callback replaces the chips instead of duplicating
		// them.
		flSearchHistory.removeAllViews();
		for (int i = 0; i < strings.size(); i++) {
			String s = strings.get(i);
			View view = View.inflate(this, R.layout.item_search_history, null);
			TextView tvName = view.findViewById(R.id.tvName);
			tvName.setText(s);
			// Each chip captures its own string s and runs the same steps as a keyboard search.
			tvName.setOnClickListener(v -> {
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
	public void onNoticeList(HttpListResult<Notice> notices) {
		handListData(notices);
	}
	
}
