/*
 * Loads a questionnaire, lets the user answer it in a list, and submits the answers.
 * initDataAndView styles the toolbar's right text view as a submit button. It registers this
 * activity for both the fetch and submit callbacks of UserService and requests the questions,
 * which arrive in onQuestionSuccess and replace the adapter's data. Tapping the button collects
 * answers from the adapter and checks that every question has answers, none of them empty. It
 * joins each question's answers with commas and submits them. On success the user's mark is set to
 * 1 and saved, RESULT_OK is returned, and the finish screen opens.
 */
package com.dc.study.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.QuestionResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.adapter.QuestionAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.DensityUtils;
import com.welrovio.utilslib.JsonParser;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 问卷调查
 */
public class QuestionActivity extends BaseUiActivity implements UserCallback.OnQuestionCallback,
        UserCallback.OnSubmitQuestionCallback {

    private UserService userService;
    private QuestionAdapter questionAdapter;
    @BindView(R.id.rvQuestion)
    RecyclerView rvQuestion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initDataAndView() {
        setToolbarCenterTitle("问卷调查");
        //提交按钮
        tvToolbarRight.setWidth(DensityUtils.dp2px(this,60));
        tvToolbarRight.setHeight(DensityUtils.dp2px(this,30));
        tvToolbarRight.setTextSize(12);
        tvToolbarRight.setGravity(Gravity.CENTER);
        tvToolbarRight.setBackground(getResources().getDrawable(R.drawable.shape_accent_radius));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.colorWhite));
        tvToolbarRight.setText("提交");

        // This copy is used later for the submitter's id and is updated with the mark after a
        // successful submit.
        userInfo = getUserInfo();
        userService = new UserService();
        userService.setOnQuestionCallback(this);
        userService.getQuestion();
        // The submit callback is registered after getQuestion is issued; it only needs to be in
        // place before submitQuestion runs.
        userService.setOnSubmitQuestionCallback(this);
        rvQuestion.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list, so the RecyclerView has data to bind until
        // onQuestionSuccess replaces it.
        questionAdapter = new QuestionAdapter(R.layout.item_question,new ArrayList<>());
        rvQuestion.setAdapter(questionAdapter);
    }

    @OnClick({R.id.tvToolbarRight})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvToolbarRight:
                submitQuestion();
                break;
        }
    }

    /**
     * Validation is all-or-nothing. The first question with no answers, or with an empty answer,
     * shows the same prompt and returns before anything is sent. By then, setAnswer may already
     * have run on earlier questions, but each tap rebuilds these strings from the answer lists.
     */
    public void submitQuestion(){
        List<QuestionResult> questionResults = questionAdapter.submitQuestion();
        // A null or empty list from the adapter is treated the same as an unfinished
        // questionnaire.
        if (questionResults!=null&&questionResults.size()!=0){
            for (int i = 0; i < questionResults.size(); i++) {
                QuestionResult questionResult = questionResults.get(i);
                StringBuffer stringBuffer = new StringBuffer();
                if (questionResult.getAnswerList() == null || questionResult.getAnswerList().isEmpty()) {
                    T.show("请完成问卷调查");
                    return;
                }
                for (int j = 0; j < questionResult.getAnswerList().size(); j++) {
                    if (isEmpty(questionResult.getAnswerList().get(j))){
                        T.show("请完成问卷调查");
                        return;
                    }
                    // A comma follows every answer except the last. For example, ["A","C"] becomes
                    // "A,C", and a single ["B"] becomes "B".
                    if (j+1<questionResult.getAnswerList().size())
                        stringBuffer.append(questionResult.getAnswerList().get(j)).append(",");
                    else
                        stringBuffer.append(questionResult.getAnswerList().get(j));
                }
                questionResults.get(i).setAnswer(stringBuffer.toString());
            }
            L.e("question == "+ JsonParser.toJson(questionResults));
            // The request is sent only after every question has passed the checks and has its
            // joined answer string.
            userService.submitQuestion(userInfo.getId(),questionResults);
        }else{
            T.show("请完成问卷调查");
        }
    }
    
    @Override
    public void loading() {
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    @Override
    public void onQuestionSuccess(List<QuestionResult> questionResult) {
        // A null reply is ignored, and the current list stays in place.
        if (questionResult != null) {
            questionAdapter.setNewData(questionResult);
        }
    }

    @Override
    public void onSubmitQuestionSuccess() {
        T.show("提交成功");
        // Saving the updated object through UserInfo.setUserInfo means later reads of the stored
        // user see mark 1.
        userInfo.setMark(1);
        UserInfo.setUserInfo(userInfo);
        // The result is set before finish, so the caller receives RESULT_OK. The finish screen is
        // a separate activity started on top.
        setResult(RESULT_OK);
        startActivity(QuestionFinishActivity.class);
        finish();
    }

}
