/*
 * Shows a grid of answer results handed in by the caller and opens the explanation screen at the
 * tapped question, or at the first one. The static starter packs the results, the request and a
 * type string into an Intent; initDataAndView reads them back under the same keys, so the keys and
 * types must match on both sides.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.modle.AnswerRequest;
import com.dc.study.modle.AnswerResult;
import com.dc.study.ui.adapter.AnswerResultAdapter;
import com.dc.study.ui.base.BaseUiActivity;

import java.io.Serializable;
import java.util.List;

public class AnswerResultActivity extends BaseUiActivity {


  private List<AnswerResult> answerResults;
  private AnswerResultAdapter answerResultAdapter;
  private AnswerRequest answerRequest;
  private String timuType;

  public static void startAnswerResultActivity(Activity mActivity, List<AnswerResult> answers, AnswerRequest answerRequest, String timuType){
    Intent intent = new Intent(mActivity,AnswerResultActivity.class);
    intent.putExtra("answerRequest", answerRequest);
    // The list is cast to Serializable, so a list implementation that is not serializable fails
    // here with a ClassCastException.
    intent.putExtra("answerResults", (Serializable) answers);
    intent.putExtra("timuType", timuType);
    mActivity.startActivity(intent);
  }

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.tvSeeAnswer)
  TextView tvSeeAnswer;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_answer_result;
  }

  @Override
  protected void initDataAndView() {
    setToolbarTitle("考试报告");
    answerResults = (List<AnswerResult>) getIntent().getSerializableExtra("answerResults");
    answerRequest = (AnswerRequest) getIntent().getSerializableExtra("answerRequest");
    timuType = getIntent().getStringExtra("timuType");
    // Six result cells per row.
    recyclerview.setLayoutManager(new GridLayoutManager(this,6));
    answerResultAdapter = new AnswerResultAdapter(R.layout.item_answer_result,answerResults);
    recyclerview.setAdapter(answerResultAdapter);
    // Adapter positions start at 0 while the explanation screen takes a 1-based number, so tapping
    // the third cell (position 2) opens question 3.
    answerResultAdapter.setOnItemClickListener((adapter, view, position) -> SeeJieXiActivity.startSeeJieXiActivity(AnswerResultActivity.this,position+1,answerRequest,timuType));
  }

  @OnClick(R.id.tvSeeAnswer)
  public void onViewClicked() {
    // Starts at question 1, the same number the first grid cell maps to.
    SeeJieXiActivity.startSeeJieXiActivity(AnswerResultActivity.this,1,answerRequest,timuType);
  }


}
