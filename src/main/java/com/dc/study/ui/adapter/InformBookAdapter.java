package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.AgreementResult;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class InformBookAdapter extends BaseQuickAdapter<AgreementResult, MyViewHolder> {
    public InformBookAdapter(int layoutResId, @Nullable List<AgreementResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, AgreementResult item) {
        CheckBox cbAgreement = helper.getView(R.id.cbAgreement);
        cbAgreement.setText(item.getContent());
        // Each bind replaces the listener before setting the state, so a recycled box never writes
        // into the item it showed before. The item list holds the agreement state.
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> item.setCheck(isChecked));
        cbAgreement.setChecked(item.isCheck());
    }
}
