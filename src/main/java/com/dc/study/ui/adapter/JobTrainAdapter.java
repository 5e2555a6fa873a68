/*
 * Fills each course row with the course's image, loaded into the picture view, and its name in the
 * title view, chained on the same holder; nothing else is bound per row.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.CourseListResult;
import com.welrovio.uilib.help.MyViewHolder;

import java.util.List;

public class JobTrainAdapter extends BaseQuickAdapter<CourseListResult, MyViewHolder> {

  public JobTrainAdapter(int layoutResId, @Nullable List<CourseListResult> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(@NonNull MyViewHolder helper, CourseListResult item) {
    helper.loadImage(R.id.ivPic, item.getImg()).setText(R.id.tvTitle, item.getName());
  }
}
