/*
 * Reviews a submitted paper one question at a time, showing the user's stored answer beside the
 * correct answer and the analysis. The launch extras give a 1-based starting position, the
 * AnswerRequest holding the answers, and a question type filter. CourseService fetches the
 * question list, which arrives in onSubjectList. initPage draws the question at currentCount, and
 * getTypeStr sets up the widgets for that type and fills in the user's answer by matching Answer
 * ids to Subject ids. The previous and next buttons move currentCount and call initPage again.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.modle.Answer;
import com.dc.study.modle.AnswerRequest;
import com.dc.study.modle.Options;
import com.dc.study.modle.Subject;
import com.dc.study.service.CourseService;
import com.dc.study.ui.adapter.OptionsAdapter;
import com.dc.study.ui.base.BaseFullActivity;
import com.welrovio.utilslib.DCImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SeeJieXiActivity extends BaseFullActivity implements CourseCallback.OnSubjectListCallback {
	@BindView(R.id.tvType)
	TextView tvType;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.rvOptions)
	RecyclerView rvOptions;
	@BindView(R.id.ivBack)
	ImageView ivBack;
	@BindView(R.id.tvCount)
	TextView tvCount;
	@BindView(R.id.tvMyAnswerLable)
	TextView tvMyAnswerLable;
	@BindView(R.id.tvMyAnswer)
	TextView tvMyAnswer;
	@BindView(R.id.llMyAnswer)
	LinearLayout llMyAnswer;
	@BindView(R.id.tvCorrectAnswerLable)
	TextView tvCorrectAnswerLable;
	@BindView(R.id.tvCorrectAnswer)
	TextView tvCorrectAnswer;
	@BindView(R.id.llCorrectAnswer)
	LinearLayout llCorrectAnswer;
	@BindView(R.id.tvJieXiLable)
	TextView tvJieXiLable;
	@BindView(R.id.tvJieXi)
	TextView tvJieXi;
	@BindView(R.id.tvPre)
	TextView tvPre;
	@BindView(R.id.tvNext)
	TextView tvNext;
	@BindView(R.id.tvBackList)
	TextView tvBackList;
	@BindView(R.id.etTianKong)
	EditText etTianKong;
	@BindView(R.id.ivJianDaImg)
	ImageView ivJianDaImg;
	private CourseService courseService;
	private OptionsAdapter optionsAdapter;
	/**
	 * A 1-based index into subjects. initPage reads subjects.get(currentCount - 1), so the value
	 * must stay between 1 and totalCount.
	 */
	private int currentCount = 1;
	private int totalCount = 1;
	/**
	 * The type code of the question on screen, written by getTypeStr.
	 */
	private int pageType;
	private Subject subject;
	private AnswerRequest answerRequest;
	private String timuType;

	/**
	 * 跳转
	 *
	 * @param activity
	 */
	public static void startSeeJieXiActivity(Activity activity, int currentCount, AnswerRequest answerRequest, String timuType) {
		Intent intent = new Intent(activity, SeeJieXiActivity.class);
		intent.putExtra("answerRequest", answerRequest);
		intent.putExtra("currentCount", currentCount);
		intent.putExtra("timuType", timuType);
		activity.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_see_jie_xi;
	}

	@Override
	protected void initDataAndView() {
		currentCount = getIntent().getIntExtra("currentCount", 1);
		answerRequest = (AnswerRequest) getIntent().getSerializableExtra("answerRequest");
		timuType = getIntent().getStringExtra("timuType");

		rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		optionsAdapter = new OptionsAdapter(R.layout.item_options, new ArrayList<>());
		rvOptions.setAdapter(optionsAdapter);

		// The adapter is put in its disabled state; selections are never read back on this screen.
		optionsAdapter.setEnable(false);

		courseService = new CourseService();
		courseService.setOnSubjectListCallback(this);
		// Fetches the paper's questions for timuType. Nothing is drawn until onSubjectList
		// delivers a non-empty list.
		courseService.subjectList(answerRequest.getPaperId(), timuType);
	}

	@Override
	public void onSubjectList(List<Subject> subjects) {
		// A null or empty list leaves subjects and subject unset, and tvNext ignores taps while
		// subject is null.
		if (subjects == null || subjects.size() < 1) {
			return;
		}
		this.subjects = subjects;
		initPage();
	}

	List<Subject> subjects;

	private void initPage() {
		totalCount = subjects.size();
		tvCount.setText(currentCount + "/" + totalCount);
		// Example: with 5 questions, position 5 labels the button 完成 and position 3 labels it 下一题.
		// Position 1 shows the back arrow in place of the previous button.
		if (currentCount == totalCount) {
			tvNext.setText("完成");
		} else {
			tvNext.setText("下一题");
		}
		if (currentCount != 1) {
			tvPre.setVisibility(View.VISIBLE);
			ivBack.setVisibility(View.GONE);
		} else {
			ivBack.setVisibility(View.VISIBLE);
			tvPre.setVisibility(View.GONE);
		}
		subject = subjects.get(currentCount - 1);
		// A question with no stored answer shows none, not the previous question's.
		tvMyAnswer.setText("");
		etTianKong.setText("");
		ivJianDaImg.setImageDrawable(null);
		// Must run after the resets above, because getTypeStr writes the user's answer into those
		// same views.
		String typeStr = getTypeStr(subject);
		tvType.setText(typeStr);
		tvCorrectAnswer.setText(subject.getAnswer());
		tvJieXi.setText(subject.getAnalysis());
	}

	/**
	 * Returns the type label. As side effects it sets pageType, switches the answer widgets for
	 * the type and fills in the stored answer. Codes 0 and 1 use the option list, 2 a text field,
	 * 3 an image and 4 true/false options. Any other code returns an empty label and leaves the
	 * widgets as the previous question left them.
	 */
	private String getTypeStr(Subject subject) {
		int type = subject.getType();
		String typeStr = "";
		pageType = type;
		switch (type) {
			case 0:
				typeStr = "单选题";
				rvOptions.setVisibility(View.VISIBLE);
				llMyAnswer.setVisibility(View.VISIBLE);
				ivJianDaImg.setVisibility(View.GONE);
				etTianKong.setVisibility(View.GONE);
				initOptions(subject);
				tvTitle.setText(subject.getContent());
				break;
			case 1:
				typeStr = "多选题";
				rvOptions.setVisibility(View.VISIBLE);
				llMyAnswer.setVisibility(View.VISIBLE);
				ivJianDaImg.setVisibility(View.GONE);
				etTianKong.setVisibility(View.GONE);
				initOptions(subject);
				tvTitle.setText(subject.getContent());
				break;
			case 2:
				typeStr = "填空题";
				rvOptions.setVisibility(View.GONE);
				ivJianDaImg.setVisibility(View.GONE);
				etTianKong.setVisibility(View.VISIBLE);
				llMyAnswer.setVisibility(View.VISIBLE);
				// The stored answer is found by question id; if several Answer entries share an
				// id, the last one wins.
				for (Answer answer : answerRequest.getSubjects()) {
					if (answer.getId() == subject.getId()) {
						etTianKong.setText(answer.getAnswer());
						tvMyAnswer.setText(answer.getAnswer());
					}
				}
				tvTitle.setText(subject.getContent());
				break;
			case 3:
				typeStr = "问答题";
				llMyAnswer.setVisibility(View.GONE);
				etTianKong.setVisibility(View.GONE);
				rvOptions.setVisibility(View.GONE);
				ivJianDaImg.setVisibility(View.VISIBLE);
				for (Answer answer : answerRequest.getSubjects()) {
					if (answer.getId() == subject.getId()) {
						// For this type the stored answer string is loaded as the image source.
						DCImageLoader.load(this, answer.getAnswer(), ivJianDaImg);
					}
				}
				// Only this type shows its title above the content.
				tvTitle.setText(subject.getTitle() + "\n" + subject.getContent());
				break;
			case 4:
				typeStr = "判断题";
				rvOptions.setVisibility(View.VISIBLE);
				llMyAnswer.setVisibility(View.VISIBLE);
				ivJianDaImg.setVisibility(View.GONE);
				etTianKong.setVisibility(View.GONE);
				initPanDuanOptions(subject);
				tvTitle.setText(subject.getContent());
				break;
			default:
				break;
		}
		return typeStr;
	}

	private void initOptions(Subject subject) {
		List<Options> result = new ArrayList<>();
		List<Answer> answers = answerRequest.getSubjects();
		for (Answer answer : answers) {
			if (answer.getId() == subject.getId()) {
				List<Options> options = subject.getOptions();
				String answerStr = answer.getAnswer();
				for (Options option : options) {
					// Matches by letter containment: an answer of AC against options A, B, C and D
					// selects A and C.
					if (answerStr.contains(option.getLetter())) {
						result.add(option);
					}
				}
				tvMyAnswer.setText(answerStr);
			}
		}
		optionsAdapter.setResult(result);
		List<Options> options = subject.getOptions();
		optionsAdapter.setNewData(options);
	}

	private void initPanDuanOptions(Subject subject) {
		List<Options> result = new ArrayList<>();
		List<Answer> answers = answerRequest.getSubjects();
		for (Answer answer : answers) {
			if (answer.getId() == subject.getId()) {
				List<Options> options = subject.getOptions();
				String answerStr = answer.getAnswer();
				for (Options option : options) {
					// Matches by option text rather than by letter, so the answer string must
					// contain the option's content.
					if (answerStr.contains(option.getContent())) {
						result.add(option);
					}
				}
				tvMyAnswer.setText(answerStr);
			}
		}
		optionsAdapter.setResult(result);
		List<Options> options = subject.getOptions();
		optionsAdapter.setNewData(options);
	}

	@OnClick({R.id.tvPre, R.id.tvNext, R.id.tvBackList,R.id.ivBack})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvPre:
				// Reachable only when currentCount is not 1, because initPage hides this button on
				// the first question.
				currentCount--;
				initPage();
				break;
			case R.id.tvNext:
				// Ignored until a question list has loaded. On the last question the button acts
				// as 完成 and closes the screen instead of advancing.
				if (subject != null) {
					if (currentCount == totalCount) {
						finish();
						return;
					}
					currentCount++;
					initPage();
				}
				break;
			case R.id.tvBackList:
			case R.id.ivBack:
				finish();
				break;
			default:
				break;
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
}
