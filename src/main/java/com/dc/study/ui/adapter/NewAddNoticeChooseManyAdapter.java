/*
 * Lets the user tick several SchoolData entries, storing each tick on the item itself, so the data
 * list is the selection. setAllCheck and cancelAllCheck set every item's flag at once and redraw
 * the list. A tap on one row's check icon toggles that item and reports through OnAllCheckListener
 * whether the whole list is now ticked. setPageType picks the flag passed to setGone for the
 * avatar, so it needs to be set before rows are bound.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.SchoolData;
import com.dc.study.ui.activity.NewAddNoticeChooseManyActivity;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class NewAddNoticeChooseManyAdapter extends BaseQuickAdapter<SchoolData, MyViewHolder> {

    /**
     * Compared with NewAddNoticeChooseManyActivity.xuesheng in convert; it stays 0 until
     * setPageType is called.
     */
    private int pageType;

    private OnAllCheckListener onAllCheckListener;

    public void setOnAllCheckListener(OnAllCheckListener onAllCheckListener) {
        this.onAllCheckListener = onAllCheckListener;
    }


    public interface OnAllCheckListener {
        void onAllCheck(boolean isAll, SchoolData item);
    }

    /**
     * Sets every item's flag and redraws, but does not call OnAllCheckListener, so the caller
     * tracks the all state itself.
     */
    public void setAllCheck() {
        List<SchoolData> data = getData();
        for (SchoolData schoolData : data) {
            schoolData.setCheck(true);
        }
        notifyDataSetChanged();
    }

    public void cancelAllCheck() {
        List<SchoolData> data = getData();
        for (SchoolData schoolData : data) {
            schoolData.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public NewAddNoticeChooseManyAdapter(int layoutResId, @Nullable List<SchoolData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, SchoolData item) {
        helper.setText(R.id.tvName, item.getName());
        helper.loadRoundImage(R.id.ivAvatar, item.getHeadImg());
        // An unchecked item shows weixuan_d and a checked one shows duoxuan.
        helper.setImageResource(R.id.ivCheck, !item.isCheck() ? R.drawable.weixuan_d : R.drawable.duoxuan);

        // The avatar's setGone flag is true only on the xuesheng page and false for every other
        // page type.
        if (pageType == NewAddNoticeChooseManyActivity.xuesheng) {
            helper.setGone(R.id.ivAvatar, true);
        } else {
            helper.setGone(R.id.ivAvatar, false);
        }

        ImageView ivCheck = helper.getView(R.id.ivCheck);
        // A tap toggles this item, then rescans the whole list. The listener gets true only when
        // every item is checked, and an empty list counts as all checked, and it gets the item
        // toggled. The listener is called without a null check, so it must be set before any tap.
        ivCheck.setOnClickListener(v -> {
            if (item.isCheck()) {
                item.setCheck(false);
            } else {
                item.setCheck(true);
            }

            notifyDataSetChanged();
            List<SchoolData> data = getData();
            boolean isAll = true;
            for (SchoolData school : data) {
                if (!school.isCheck()) {
                    isAll = false;
                    break;
                }
            }

            if (!isAll) {
                onAllCheckListener.onAllCheck(false, item);
            } else {
                onAllCheckListener.onAllCheck(true, item);
            }
        });
    }
}
