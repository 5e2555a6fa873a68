/*
 * Shows options as lettered rows and keeps the user's picks in result, which callers can read or
 * replace. type picks the mode: 100 only displays each option's own isCheck flag, 1 allows many
 * picks, and any other value allows one. While enable is false, taps are ignored.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.Options;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OptionsAdapter extends BaseQuickAdapter<Options, MyViewHolder> {

    private boolean enable = true;
    private int type;
    /**
     * Picks are matched with List.contains, so Options equality decides whether a row shows as
     * checked.
     */
    public List<Options> result = new ArrayList<>();

    public OptionsAdapter(int layoutResId, @Nullable List<Options> data) {
        super(layoutResId, data);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<Options> getResult() {
        return result;
    }

    public void setResult(List<Options> result) {
        this.result = result;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, Options item) {
        helper.setText(R.id.tvOptionsNo, item.getLetter())
                .setText(R.id.tvOptionsTitle, item.getContent());

        // In display mode the check comes from the item's int flag, and no click listener is set
        // for this bind.
        if (type==100){
            helper.setChecked(R.id.tvOptionsNo, item.isCheck() == 1);
        }else {
            helper.setChecked(R.id.tvOptionsNo, result.contains(item));
            helper.itemView.setOnClickListener(v -> {
                if (enable) {
                    switch (type) {
                        case 1:
                            // Multi pick toggles membership: with result [A], tapping B gives
                            // [A,B], and tapping A then gives [B].
                            if (result.contains(item)) {
                                result.remove(item);
                            } else {
                                result.add(item);
                            }
                            notifyDataSetChanged();
                            break;
                        default:
                            // Single pick replaces the list, and tapping the option already picked
                            // leaves it as is: [A], tap B gives [B], tap B again still [B].
                            if (!result.contains(item)) {
                                result.clear();
                                result.add(item);
                            }
                            notifyDataSetChanged();
                            break;
                    }
                }
            });
        }
    }

}
