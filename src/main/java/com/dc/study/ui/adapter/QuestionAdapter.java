/*
 * Collects a survey's answers while its rows are bound. Each question row shows its title, a
 * nested list of options and a text box, and both option clicks and typed text write into
 * questionAnswerList, keyed by question title. The option callback, the text watcher and addAnswer
 * all share the field answerList, and addAnswer copies whatever that field holds into the matching
 * entry. submitQuestion hands back the accumulated list itself.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.QuestionResult;
import com.welrovio.uilib.help.MyViewHolder;
import com.welrovio.uilib.listener.OnTextChangeListener;
import com.welrovio.utilslib.L;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionResult, MyViewHolder> {

    /**
     * Holds at most one QuestionResult per question. addAnswer finds an entry by its question
     * text, which equals the title.
     */
    private List<QuestionResult> questionAnswerList = new ArrayList<>();

    /**
     * Scratch list shared by every row and both callbacks; each one replaces it before use, and
     * addAnswer stores whatever it holds at the moment it runs.
     */
    private List<String> answerList = new ArrayList<>();


    public QuestionAdapter(@LayoutRes int layoutResId, @Nullable List<QuestionResult> data) {
        super(layoutResId, data);
    }

    private int parentPosition;

    @Override
    protected void convert(@NonNull MyViewHolder helper, QuestionResult item) {
        // A new result is made on each bind; it only enters questionAnswerList when no entry for
        // this title exists yet, and after that addAnswer updates the stored entry instead.
        QuestionResult questionResult = new QuestionResult();
        answerList = new ArrayList<>();
        questionResult.setQuestion(item.getTitle());
        helper.setText(R.id.tvQuestionTitle, item.getTitle());

        EditText etAnswer = helper.getView(R.id.etAnswer);
        OnTextChangeListener onTextChangeListener = new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                L.e("come here");
                String trim = s.toString().trim();
                // Blank or whitespace-only input is ignored, so clearing the box, including the
                // setText("") in the option callback, leaves the stored answer as it was.
                if (!TextUtils.isEmpty(trim)) {

                    answerList = new ArrayList<>();
                    answerList.add(0, trim);

                    questionResult.setAnswerList(answerList);
                    addAnswer(item.getTitle(), questionResult);
                }
            }
        };
        // A recycled box drops the listener of the question it showed before.
        if (etAnswer.getTag(R.id.etAnswer) != null)
            etAnswer.removeTextChangedListener((OnTextChangeListener) etAnswer.getTag(R.id.etAnswer));
        etAnswer.setTag(R.id.etAnswer, onTextChangeListener);
        etAnswer.addTextChangedListener(onTextChangeListener);


        //0-单选 其他-多选
        int multipleRadio = item.getType();


        RecyclerView rvAnswer = helper.getView(R.id.rvAnswer);
        rvAnswer.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        QuestionAnswerAdapter questionAnswerAdapter = new QuestionAnswerAdapter(R.layout.item_question_answer, item.getOptions());
        questionAnswerAdapter.setType(multipleRadio);
        questionAnswerAdapter.setOnCheckListenerCallback(questionBean -> {
            parentPosition = helper.getAdapterPosition();
            L.e("当前选中的题目 == " + parentPosition);
            int type = questionBean.getType();

            String answer = questionBean.getTitle();

            //是否需要可编辑输入框
            helper.setIsVisible(R.id.etAnswer, type == 1);

            // A multiple-choice option goes on with this question's own stored answers, found by
            // its title, whatever was answered before it.
            if (multipleRadio != 0) {
                answerList = new ArrayList<>();
                for (QuestionResult stored : questionAnswerList) {
                    // The stored list object itself is taken, so the add or remove below changes
                    // the stored entry in place.
                    if (stored.getQuestion().equals(item.getTitle()) && stored.getAnswerList() != null)
                        answerList = stored.getAnswerList();
                }
            }
            if (questionBean.isCheck()) {
                //单选
                if (multipleRadio == 0) {
                    etAnswer.setText("");
                    answerList = new ArrayList<>();
                    //非填空
                    if (type == 0) {
                        answerList.add(answer);
                    }
                } else {
                    answerList.add(answer);
                }
            } else {
                // Unchecking removes the first equal title; if the title is not in the list, the
                // list stays unchanged.
                answerList.remove(answer);
            }


            // For type 1 the result's own list is left alone, but addAnswer below still writes
            // answerList into an existing entry for this title.
            if (type != 1) {
                questionResult.setAnswerList(answerList);
            }


            // addAnswer's loop adds nothing to an empty list, so the very first answer is added
            // directly.
            if (questionAnswerList.size() == 0) {
                questionAnswerList.add(questionResult);
            } else {
                addAnswer(item.getTitle(), questionResult);
            }
        });
        rvAnswer.setAdapter(questionAnswerAdapter);

    }

    /**
     * Updates the entry whose question equals title, or appends questionResult when none does;
     * count reaches the size only after every entry has mismatched. With entries A and B and title
     * C, i=1 makes count 2 and appends C, then i=2 reaches C and sets its list. With title B, i=1
     * matches and nothing is appended.
     */
    public void addAnswer(String title, QuestionResult questionResult) {

        int count = 0;
        for (int i = 0; i < questionAnswerList.size(); i++) {
            if (questionAnswerList.get(i).getQuestion().equals(title)) {
                questionAnswerList.get(i).setAnswerList(answerList);
            } else {
                count++;
                if (count == questionAnswerList.size()) {
                    questionAnswerList.add(questionResult);
                }
            }
        }
    }

    public List<QuestionResult> submitQuestion() {
        return questionAnswerList;
    }
}
