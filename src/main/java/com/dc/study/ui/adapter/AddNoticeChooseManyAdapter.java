/*
 * Multi-select list of School rows, each carrying a check flag that its check icon toggles.
 * setAllCheck and cancelAllCheck flip every flag in bulk and redraw. After a single toggle, the
 * adapter scans the whole list and reports to OnAllCheckListener whether every row is now checked.
 * pageType, compared with AddNoticeChooseManyActivity.xuesheng, decides the avatar view's setGone
 * flag.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.School;
import com.dc.study.ui.activity.AddNoticeChooseManyActivity;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class AddNoticeChooseManyAdapter extends BaseQuickAdapter<School, MyViewHolder> {

    /**
     * Called without a null check in the toggle handler, so it must be set before the user can tap
     * any check icon.
     */
    private OnAllCheckListener onAllCheckListener;

    public void setOnAllCheckListener(OnAllCheckListener onAllCheckListener) {
        this.onAllCheckListener = onAllCheckListener;
    }

    /**
     * Changes only the flags and redraws; unlike a single toggle, it does not call
     * onAllCheckListener.
     */
    public void setAllCheck() {
        List<School> data = getData();
        for (School school : data) {
            school.setCheck(true);
        }
        notifyDataSetChanged();
    }

    public void cancelAllCheck() {
        List<School> data = getData();
        for (School school : data) {
            school.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public interface OnAllCheckListener {
        void onAllCheck(boolean isAllCheck);
    }

    /**
     * Read only inside convert, so set it before the rows are bound or call notifyDataSetChanged
     * afterwards; the default is 0.
     */
    private int pageType;

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public AddNoticeChooseManyAdapter(int layoutResId, @Nullable List<School> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull final MyViewHolder helper, final School item) {
        helper.setText(R.id.tvName, item.getName());
        helper.loadRoundImage(R.id.ivAvatar, item.getHeadImg());
        // The icon is chosen from the item's flag on every bind, so recycled rows always reflect
        // the model rather than stale view state.
        helper.setImageResource(R.id.ivCheck, item.isCheck() ? R.drawable.duoxuan : R.drawable.weixuan_d);
        if (pageType == AddNoticeChooseManyActivity.xuesheng) {
            helper.setGone(R.id.ivAvatar, true);
        } else {
            helper.setGone(R.id.ivAvatar, false);
        }
        ImageView ivCheck = helper.getView(R.id.ivCheck);
        ivCheck.setOnClickListener(v -> {
            if (item.isCheck()) {
                item.setCheck(false);
            } else {
                item.setCheck(true);
            }
            notifyDataSetChanged();
            List<School> data = getData();
            // Starts true and breaks at the first unchecked row, e.g. flags true, false, true give
            // false. The list cannot be empty here, because the tapped item is in it.
            boolean isAll = true;
            for (School school : data) {
                if (!school.isCheck()) {
                    isAll = false;
                    break;
                }
            }
            if (!isAll) {
                onAllCheckListener.onAllCheck(false);
            } else {
                onAllCheckListener.onAllCheck(true);
            }
        });
    }
}
