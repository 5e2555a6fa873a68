/*
 * Binds one question's options as checkable rows and applies the choice rules on click. With type
 * 0, which is the default when setType is never called, a click checks only the clicked option;
 * any other type toggles it. The callback receives the option after its check state has changed,
 * and then every row is rebound to show the new states.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.QuestionBean;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class QuestionAnswerAdapter extends BaseQuickAdapter<QuestionBean, MyViewHolder> {

    public QuestionAnswerAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, QuestionBean item) {
        CheckedTextView ctAnswer = helper.getView(R.id.ctAnswer);

        helper.setText(R.id.ctAnswer, item.getTitle());
        ctAnswer.setChecked(item.isCheck());

        ctAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    // Clears every option in mData, including the clicked one, so that only the
                    // clicked option ends up checked.
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setCheck(false);
                    }
                    item.setCheck(true);
                } else {
                    item.setCheck(!item.isCheck());
                }


                if (onCheckListenerCallback != null) {
                    onCheckListenerCallback.onCheckListenerSuccess(item);
                }

                // All rows are rebound because clearing the other options changes rows besides the
                // clicked one.
                notifyDataSetChanged();
            }
        });
    }

    private int type;//0-单选 其他-多选

    public void setType(int type) {
        this.type = type;
    }


    public void setOnCheckListenerCallback(OnCheckListenerCallback onCheckListenerCallback) {
        this.onCheckListenerCallback = onCheckListenerCallback;
    }

    public interface OnCheckListenerCallback {
        void onCheckListenerSuccess(QuestionBean item);
    }

    public OnCheckListenerCallback onCheckListenerCallback;
}
