/*
 * Shows each SchoolData item as a row with just its name; it keeps no selection state and sets no
 * click handler of its own.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.SchoolData;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class NewAddNoticeChooseSingleAdapter extends BaseQuickAdapter<SchoolData, MyViewHolder> {

  public NewAddNoticeChooseSingleAdapter(int layoutResId, @Nullable List<SchoolData> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(@NonNull MyViewHolder helper, SchoolData item) {
    helper.setText(R.id.tvName, item.getName());
  }
}
