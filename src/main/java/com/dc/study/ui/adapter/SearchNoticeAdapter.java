/*
 * Renders mixed search results in one list: section titles, notices, matched users and see-more
 * rows, with each SearchResult picking its layout through its type. Notice titles and user names
 * show the search key in an accent color. See-more rows open the full result screen for contacts
 * or notices with the same key. The key is read when a row is bound, so a new key reaches visible
 * rows only once they are rebound.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.ChatUser;
import com.dc.study.modle.Notice;
import com.dc.study.modle.SearchResult;
import com.dc.study.ui.activity.SearchAllMoreActivity;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class SearchNoticeAdapter extends BaseQuickAdapter<SearchResult, MyViewHolder> {

    public SearchNoticeAdapter(@Nullable List<SearchResult> data) {
        super(data);
        // Registers one layout for each type constant; a SearchResult type outside these four
        // values matches no registered layout.
        addItemType(item_search_notice_title, R.layout.item_search_notice_title);
        addItemType(item_search_notice, R.layout.item_search_notice);
        addItemType(item_search_chat_user, R.layout.item_search_chat_user);
        addItemType(item_search_see_more, R.layout.item_search_see_more);
    }

    public static final int item_search_notice_title = 0;   //搜索通知栏的标题
    public static final int item_search_notice = 1;         //通知
    public static final int item_search_chat_user = 2;      //搜索用户
    public static final int item_search_see_more = 3;       //查看更多 （公告、联系人）

    /**
     * Starts empty; String.contains is true for an empty key, so names and titles then take the
     * highlight branch.
     */
    private String searchKey = "";

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used directly as an index into getData(), and the item's own type
        // becomes the view type that convert switches on.
        SearchResult searchResult = getData().get(position);
        return searchResult.getType();
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, SearchResult item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case item_search_chat_user: {
                ChatUser chatUser = item.getChatUser();
                helper.loadRoundImage(R.id.ivAvatar, chatUser.getHeadImg());
                //设置关键字变色
                TextView tvName = helper.getView(R.id.tvName);

                ForegroundColorSpan searchKeySpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccentDark));
                String name = chatUser.getName();
                // Only the first occurrence is colored; for example "Class Two" with key "Two"
                // gives start 6 and end 9, which colors characters 6 to 8.
                if (name.contains(searchKey)) {
                    int searchKeyStart = name.indexOf(searchKey);
                    int searchKeyEnd = searchKey.length() + searchKeyStart;
                    if (searchKeyStart != -1) {
                        SpannableStringBuilder spannableRemarkName = new SpannableStringBuilder(name);
                        // The span is exclusive at both ends, so text inserted later at either
                        // edge of the span would not take the color.
                        spannableRemarkName.setSpan(searchKeySpan, searchKeyStart, searchKeyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvName.setText(spannableRemarkName);
                    }
                } else {
                    tvName.setText(name);
                }
            }
            break;
            case item_search_notice: {
                Notice notice = item.getNotice();
                TextView tvTitle = helper.getView(R.id.tvTitle);

                ForegroundColorSpan searchKeySpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccentDark));
                String title = notice.getTitle();
                // Uses the same first-match highlighting as user names, here applied to the notice
                // title.
                if (title.contains(searchKey)) {
                    int searchKeyStart = title.indexOf(searchKey);
                    int searchKeyEnd = searchKey.length() + searchKeyStart;
                    if (searchKeyStart != -1) {
                        SpannableStringBuilder spannableRemarkName = new SpannableStringBuilder(title);
                        spannableRemarkName.setSpan(searchKeySpan, searchKeyStart, searchKeyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTitle.setText(spannableRemarkName);
                    }
                } else {
                    tvTitle.setText(title);
                }

                // Status 1 uses the secondary text color; any other status uses the primary dark
                // color.
                helper.setText(R.id.tvTime, notice.getGmtCreate())
                        .setTextColor(R.id.tvState, notice.getStatus() == 1 ? mContext.getResources().getColor(R.color.colorSecondTextBlack)
                                : mContext.getResources().getColor(R.color.colorPrimaryDark));


            }
            break;
            case item_search_notice_title: {
                String title = item.getTitle();
                helper.setText(R.id.tvTitle, title);
            }
            break;
            case item_search_see_more: {
                String title = item.getTitle();
                // The listener is set on each bind and replaces the one a recycled row had. It
                // reads searchKey when clicked, so it uses the key current at that moment. The
                // contacts title opens mode 1, the announcements title opens mode 2, and any other
                // title does nothing.
                helper.itemView.setOnClickListener(v -> {
                    if ("联系人".equals(title)) {
                        SearchAllMoreActivity.startSearchAllMoreActivity(mContext, searchKey, 1);
                    } else if ("公告".equals(title)) {
                        SearchAllMoreActivity.startSearchAllMoreActivity(mContext, searchKey, 2);
                    }
                });
            }
            break;
        }
    }
}
