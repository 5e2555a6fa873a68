/*
 * Runs a question paper one question per screen. The first page fetches the question list through
 * CourseService. Each later page is a new instance of this activity, launched with the list, the
 * AnswerRequest holding the answers saved so far and the next index. A page shows the choice,
 * fill-in or short-answer section for its question, saves the answer into the request when moving
 * on or revealing the answer, and on the last page submits the request. "Previous" finishes the
 * page to uncover the one beneath it; timed papers carry a countdown forward page to page, and
 * DaTiEvent closes the pages that handle it.
 */
package com.dc.study.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.constant.AppConstant;
import com.dc.study.modle.Answer;
import com.dc.study.modle.AnswerRequest;
import com.dc.study.modle.AnswerResult;
import com.dc.study.modle.DaTiEvent;
import com.dc.study.modle.Options;
import com.dc.study.modle.Subject;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.CourseService;
import com.dc.study.service.QiNiuService;
import com.dc.study.ui.adapter.OptionsAdapter;
import com.dc.study.ui.base.BaseFullActivity;
import com.dc.study.utils.ChoosePicUtil;
import com.welrovio.utilslib.DCImageLoader;
import com.welrovio.utilslib.DateTimeUtils;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.T;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 答题页面
 */

public class AnswerExamActivity extends BaseFullActivity implements
        CourseCallback.OnSubjectListCallback, CourseCallback.OnExamSubmitCallback, QiNiuService.OnQiNiuUpPicCallback {


    @BindView(R.id.tvCorrectAnswerLable)
    TextView tvCorrectAnswerLable;
    /**
     * Comma-joined choice answer of this page, built by saveOptionsAnswer or savePanDuanAnswer and
     * shown as the learner's answer once the correct one is revealed.
     */
    private String optionsAnswer;
    private String tianKongAnswer;
    /**
     * Key of the uploaded answer photo, set only by onQiNiuUpPicSuccess; a short-answer question
     * cannot be saved while it is empty.
     */
    private String jiandaAnswer;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.ivImg)
    ImageView ivImg;
    @BindView(R.id.xuanze)
    LinearLayout xuanze;
    @BindView(R.id.tiankong)
    LinearLayout tiankong;
    @BindView(R.id.jianDa)
    LinearLayout jianDa;


    public static final int xi_ti_zuo_ye=10;
    /**
     * Compared with paperPageType alongside CourseScreenListActivity.moni_shiti; both mark a timed
     * exam.
     */
    public static final int qi_mo_kao_shi=11;

    public final int xuan_ze = 0;
    public final int tian_kong = 1;//填空题
    public final int jian_da = 2;//简答题
    @BindView(R.id.tvSeeAnswer)
    TextView tvSeeAnswer;
    @BindView(R.id.tvTianKongTitle)
    TextView tvTianKongTitle;
    @BindView(R.id.tvJianDaTitle)
    TextView tvJianDaTitle;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvJieXiLable)
    TextView tvJieXiLable;
    @BindView(R.id.tvJieXi)
    TextView tvJieXi;
    @BindView(R.id.etTianKong)
    EditText etTianKong;
    @BindView(R.id.llMyAnswer)
    LinearLayout llMyAnswer;
    @BindView(R.id.tvMyAnswer)
    TextView tvMyAnswer;
    @BindView(R.id.tvMyAnswerLable)
    TextView tvMyAnswerLable;
    @BindView(R.id.tvOptionsTitle)
    TextView tvOptionsTitle;
    @BindView(R.id.llCorrectAnswer)
    LinearLayout llCorrectAnswer;
    @BindView(R.id.tvCorrectAnswer)
    TextView tvCorrectAnswer;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    /**
     * 1-based index of this page's question; once this page's answer is saved the request should
     * hold exactly this many answers.
     */
    private int currentCount = 1;
    private int totalCount = 1;

    /**
     * Starts as the "type" extra but getTypeStr overwrites it with the shown question's type,
     * which picks the save method in seeAnswer and next.
     */
    private int pageType;
    @BindView(R.id.tvBackList)
    TextView tvBackList;
    private List<Subject> subjects;
    private OptionsAdapter optionsAdapter;
    /**
     * Disposed in onDestroy so a finished page's clock stops ticking and cannot raise the
     * end-of-exam dialog.
     */
    private Disposable cutdownSubscribe;
    /**
     * Remaining exam seconds; each tick rewrites it, so the next page is launched with the time
     * left rather than the full time.
     */
    private int paperPageTime;
    private int paperPageType;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.rvOptions)
    RecyclerView rvOptions;

    private QiNiuService qiNiuService;
    private Subject subject;
    private CourseService courseService;

    private AnswerRequest answerRequest;
    private int paperPageId;
    private String timuType;

    /**
     * Launches the page for question currentCount with the whole list and the request; next()
     * calls it with currentCount + 1.
     */
    public static void startAnswerExamActivity(Activity activity, int paperPageTime, int paperPageType, int paperPageId, int pageType,
                                               int currentCount, int totalCount, List<Subject> subjects,
                                               AnswerRequest answerRequest,String timuType) {
        Intent intent=new Intent(activity,AnswerExamActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("paperPageTime", paperPageTime);
        intent.putExtra("paperPageType", paperPageType);
        intent.putExtra("paperPageId", paperPageId);
        intent.putExtra("currentCount", currentCount);
        intent.putExtra("totalCount", totalCount);
        intent.putExtra("subjects", (Serializable) subjects);
        intent.putExtra("answerRequest", answerRequest);
        intent.putExtra("timuType", timuType);
        activity.startActivity(intent);
    }

    /**
     * Launches the first page: with no currentCount or answerRequest extras, initDataAndView
     * defaults to page 1, builds a new request and fetches the questions.
     */
    public static void startAnswerExamActivity(Activity activity, int paperPageTime, int paperPageType, int paperPageId, String timuType) {
        Intent intent=new Intent(activity,AnswerExamActivity.class);
        intent.putExtra("timuType", timuType);
        intent.putExtra("paperPageTime", paperPageTime);
        intent.putExtra("paperPageType", paperPageType);
        intent.putExtra("paperPageId", paperPageId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_exam;
    }

    @Override
    protected void initDataAndView() {

        // Defaults apply on the first page, where the short launcher leaves these extras out.
        totalCount = getIntent().getIntExtra("totalCount", 1);
        currentCount = getIntent().getIntExtra("currentCount", 1);
        paperPageTime = getIntent().getIntExtra("paperPageTime", -1);
        paperPageType = getIntent().getIntExtra("paperPageType", -1);
        paperPageId = getIntent().getIntExtra("paperPageId", 0);
        timuType = getIntent().getStringExtra("timuType");

        pageType = getIntent().getIntExtra("type", -1);
        answerRequest = (AnswerRequest) getIntent().getSerializableExtra("answerRequest");
        subjects = (List<Subject>) getIntent().getSerializableExtra("subjects");

        // Null only on a page started by the short launcher; later pages receive the request built
        // here, with the answers already saved.
        if (answerRequest == null) {
            answerRequest = new AnswerRequest();
            answerRequest.setPaperId(paperPageId);
            if (paperPageType == CourseScreenListActivity.moni_shiti) {
            }else if(paperPageType==CourseScreenListActivity.tiku_lianxi){
                // Only the tiku_lianxi paper type records timuType as the request's subject type.
                answerRequest.setSubjectType(timuType);
            }else if(paperPageType==CourseScreenListActivity.linian_zhenti){
            }

            answerRequest.setUserId(UserInfo.getUserInfo().getId());
            // Starts empty; each save appends one Answer, so page N's answer sits at index N - 1.
            answerRequest.setSubjects(new ArrayList<>());
        }

        // moni_shiti and qi_mo_kao_shi papers are timed exams: no answer preview, a countdown, and
        // leaving asks to submit.
        if (paperPageType == CourseScreenListActivity.moni_shiti || paperPageType == qi_mo_kao_shi) {
            tvSeeAnswer.setVisibility(View.GONE);
        } else {
            tvFinish.setText("提交");
            tvSeeAnswer.setVisibility(View.VISIBLE);
        }


        qiNiuService = new QiNiuService();
        qiNiuService.setOnQiNiuUpPicCallback(this);

        //选择题
        rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no options; initOptions fills it when a choice or true/false question is
        // shown.
        optionsAdapter = new OptionsAdapter(R.layout.item_options, new ArrayList<Options>());
        rvOptions.setAdapter(optionsAdapter);

        courseService = new CourseService();
        courseService.setOnExamSubmitCallback(this);
        courseService.setOnSubjectListCallback(this);

        //如果currentCount ==1获取接口数据
        if (currentCount == 1) {
            // The first page shows nothing until onSubjectList delivers the questions and calls
            // initPage.
            courseService.subjectList(paperPageId, timuType);
        } else {
            //如果不是获取下一页数据
            //根据currentCount 反查
            subject = subjects.get(currentCount - 1);
            //总数=题的数量
            totalCount = subjects.size();
            // On page 3 the question is subjects.get(2), and totalCount is recomputed from the
            // list size rather than taken from the extra.
            initPage();
        }
    }



    @Override
    public void onSubjectList(List<Subject> subjects) {
        // A null or empty list leaves the page without a question, since initPage is never
        // reached.
        if (subjects != null  && subjects.size() >= 1) {
            this.subjects = subjects;
            totalCount = subjects.size();
            // The first page always shows the question at index 0.
            subject = subjects.get(0);
            initPage();
        }
    }



    private void initPage() {
        // Shows e.g. "3/10"; the last page gets tvFinish in place of tvNext.
        tvCount.setText(currentCount + "/" + totalCount);
        if (currentCount == totalCount) {
            tvFinish.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
        }

        // The first page offers the exit button; later pages offer "previous", which only finishes
        // this page.
        if (currentCount > 1) {
            ivBack.setVisibility(View.GONE);
            tvPre.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            tvPre.setVisibility(View.GONE);
        }

        String typeStr = getTypeStr(subject);
        tvType.setText(typeStr);

        if (paperPageType == CourseScreenListActivity.moni_shiti || paperPageType == qi_mo_kao_shi) {
            // Each page starts its own countdown from the paperPageTime it received, so the clock
            // continues across pages instead of restarting.
            cutdown(paperPageTime);
            tvTime.setVisibility(View.VISIBLE);
        } else {
            tvTime.setVisibility(View.GONE);
        }

    }

    private String getTypeStr(Subject subject) {
        String typeStr = "";
        // Types outside 0 to 4 return an empty label and show no answer section. Type 0 is single
        // choice, 1 multiple choice, 2 fill-in, 3 short answer, 4 true/false.
        pageType = subject.getType();
        switch (pageType) {
            case 0://单选
                typeStr = "单选题";
                xuanze.setVisibility(View.VISIBLE);
                initOptions(subject);
                break;
            case 1://多选
                typeStr = "多选题";
                xuanze.setVisibility(View.VISIBLE);
                initOptions(subject);
                break;
            case 2://填空
                typeStr = "填空题";
                tiankong.setVisibility(View.VISIBLE);
                tvTianKongTitle.setText(subject.getContent());
                break;
            case 3://问答
                typeStr = "问答题";
                jianDa.setVisibility(View.VISIBLE);
                tvJianDaTitle.setText(subject.getTitle() + "\n" + subject.getContent());
                break;
            case 4://判断
                typeStr = "判断题";
                xuanze.setVisibility(View.VISIBLE);
                initOptions(subject);
                break;
        }
        return typeStr;
    }

    private void initOptions(Subject subject) {
        tvOptionsTitle.setText(subject.getContent());
        List<Options> options = subject.getOptions();
        optionsAdapter.setType(subject.getType());
        optionsAdapter.setNewData(options);
    }

    @SuppressLint("CheckResult")
    private void cutdown(int time) {
        // intervalRange emits 0 to time - 1 one second apart, starting at once; with time 60 the
        // label runs 60, 59 ... 1, then the completion handler writes 00:00.
        cutdownSubscribe = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // Kept current so leaving for the next page passes on the exact time left,
                    // e.g. 3600 - 9 = 3591 after ten ticks.
                    paperPageTime = (int) (time - aLong);
                    String timeStr = DateTimeUtils.getCutdownTime(paperPageTime);
                    tvTime.setText(timeStr);

                })
                .doOnComplete(() -> {
                            tvTime.setText("00:00");
                            // Every page opened so far runs its own clock: only the page MyApp
                            // reports as current asks, so the dialog shows once. It cannot be
                            // cancelled and submits the answers that page holds, which include
                            // every page before it.
                            if (MyApp.instance.getCurrentActivity() != this) {
                                return;
                            }
                            new AlertDialog.Builder(this)
                                    .setCancelable(false)
                                    .setMessage("考试结束，请提交试卷")
                                    .setPositiveButton("提交", (dialog1, which) -> {
                                        dialog1.dismiss();
                                        commit();
                                    }).show();
                        }
                )
                .subscribe();
    }

    @Override
    public void loading() {
        // Called by CourseService around its requests to show and hide the loading dialog.
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    @OnClick({R.id.ivBack, R.id.tvNext, R.id.tvFinish, R.id.tvSeeAnswer, R.id.tvPre, R.id.tvBackList, R.id.ivImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack://全过程退出
            case R.id.tvBackList:
                // For timed papers leaving means submitting early; the dialog cannot be dismissed
                // by tapping outside it.
                if (paperPageType == CourseScreenListActivity.moni_shiti || paperPageType == qi_mo_kao_shi) {
                    new AlertDialog.Builder(AnswerExamActivity.this)
                            .setCancelable(false)
                            .setMessage("确认提前结束考试并提交试卷？")
                            .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                            .setPositiveButton("提交", (dialog1, which) -> {
                                dialog1.dismiss();
                                commit();
                            }).show();
                } else {
                    //直接返回
                    EventBus.getDefault().post(new DaTiEvent());
                    // DaTiEvent is posted first so that pages handling it in datiEvent close as
                    // well, leaving the paper entirely rather than stepping back one page.
                    finish();
                }
                break;
            case R.id.tvSeeAnswer://查看答案
                seeAnswer();
                break;
            case R.id.tvPre://上一页
                // The page beneath resumes with the request as it had it, and onRestart makes it
                // current again.
                finish();
                break;
            case R.id.tvNext://下一页
                next();
                break;
            case R.id.tvFinish://提交试卷
                // After confirmation next() saves this page's answer and, on the last page,
                // submits the paper.
                new AlertDialog.Builder(AnswerExamActivity.this)
                        .setCancelable(false)
                        .setMessage("确认交卷？")
                        .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                        .setPositiveButton("确认", (dialog1, which) -> {
                            dialog1.dismiss();
                            next();
                        }).show();
                break;
            case R.id.ivImg://上传答案
                // The picked image comes back in onActivityResult under request code CHOOSE_IMG.
                ChoosePicUtil.chooseTakePhoto(AnswerExamActivity.this, CHOOSE_IMG, 1, AppConstant.PIC_PATH);
                break;

        }
    }

    private void seeAnswer() {
        // Revealing saves the answer first; if the save fails (nothing chosen, empty text, no
        // photo) the answer stays hidden. Once shown, the visible tvJieXi tells next() the answer
        // is already saved, and the inputs are disabled so the saved answer cannot change.
        if (subject != null) {
            tvCorrectAnswer.setText(subject.getAnswer());
            tvJieXi.setText(subject.getAnalysis());
            switch (pageType) {
                case 1:
                case 0:
                case 4: //单选、多选、判断
                    if (tvJieXi.getVisibility() == View.GONE) {
                        // A true/false answer is saved as the option's text, as next() saves it.
                        if (pageType == 4 ? savePanDuanAnswer() : saveOptionsAnswer()) {
                            tvSeeAnswer.setVisibility(View.GONE);
                            llCorrectAnswer.setVisibility(View.VISIBLE);
                            tvJieXi.setVisibility(View.VISIBLE);
                            tvJieXiLable.setVisibility(View.VISIBLE);
                            optionsAdapter.setEnable(false);
                            tvMyAnswer.setText(optionsAnswer);
                        }
                    }
                    break;
                case 2://填空题
                    if (tvJieXi.getVisibility() == View.GONE) {
                        if (saveTianKongAnswer()) {
                            tvSeeAnswer.setVisibility(View.GONE);
                            llCorrectAnswer.setVisibility(View.VISIBLE);
                            tvJieXi.setVisibility(View.VISIBLE);
                            tvJieXiLable.setVisibility(View.VISIBLE);
                            tvMyAnswer.setText(tianKongAnswer);
                            etTianKong.setEnabled(false);
                        }
                    }
                    break;
                case 3://问答题
                    if (tvJieXi.getVisibility() == View.GONE) {
                        if (saveJianDaAnswer()) {
                            llMyAnswer.setVisibility(View.GONE);
                            tvSeeAnswer.setVisibility(View.GONE);
                            llCorrectAnswer.setVisibility(View.VISIBLE);
                            tvJieXi.setVisibility(View.VISIBLE);
                            tvJieXiLable.setVisibility(View.VISIBLE);
                            ivImg.setEnabled(false);
                        }
                    }
                    break;
            }
            // Runs after every save path so a re-saved answer replaces this page's earlier one.
            replaceEarlierAnswer();
        }
    }

    /**
     * Page N's answer is the request's N-th: saved again after "previous", it replaces the one
     * saved before.
     */
    private void replaceEarlierAnswer() {
        // Page 2 holding [a1, a2] after returning from page 3 and saving again becomes [a1, a2,
        // a2']; size 3 > 2 removes index 1, leaving [a1, a2']. On a first save the list holds
        // exactly currentCount entries and nothing is removed.
        if (answerRequest.getSubjects().size() > currentCount) {
            answerRequest.getSubjects().remove(currentCount - 1);
        }
    }

    /**
     * 选择题
     */
    public boolean saveOptionsAnswer() {
        List<Answer> answers = answerRequest.getSubjects();
        List<Options> result = optionsAdapter.getResult();
        // Nothing is added to the request, and the false return keeps the learner on this page.
        if (result.size() == 0) {
            T.show("请选择答案");
            return false;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        // Selected option letters in the order getResult returns them, comma-separated: choosing B
        // and D gives "B,D".
        for (int i = 0; i < result.size(); i++) {
            Options options = result.get(i);
            if (i == result.size() - 1) {
                stringBuilder.append(options.getLetter());
            } else {
                stringBuilder.append(options.getLetter());
                stringBuilder.append(",");
            }
        }
        optionsAnswer = stringBuilder.toString();

        Answer answerOptions = new Answer();
        answerOptions.setAnswer(optionsAnswer);
        // Each Answer carries the question id and type so the submitted list can be matched to its
        // questions.
        answerOptions.setId(subject.getId());
        answerOptions.setType(pageType);
        answers.add(answerOptions);
        return true;
    }

    /**
     * 填空题
     */
    public boolean saveTianKongAnswer() {
        List<Answer> answers = answerRequest.getSubjects();
        tianKongAnswer = etTianKong.getText().toString();
        // An empty field fails the save, so fill-in answers are never submitted blank.
        if (TextUtils.isEmpty(tianKongAnswer)) {
            T.show("请输入答案");
            return false;
        }
        Answer answerTianKong = new Answer();
        answerTianKong.setAnswer(tianKongAnswer);
        answerTianKong.setId(subject.getId());
        answerTianKong.setType(pageType);
        answers.add(answerTianKong);
        return true;
    }

    /**
     * 简答题
     */
    public boolean saveJianDaAnswer() {
        List<Answer> answers = answerRequest.getSubjects();
        // Empty until a photo upload succeeds, so the photo must be uploaded before moving on or
        // revealing.
        if (TextUtils.isEmpty(jiandaAnswer)) {
            T.show("请上传答案");
            return false;
        }
        Answer answerJianDa = new Answer();
        answerJianDa.setAnswer(jiandaAnswer);
        answerJianDa.setId(subject.getId());
        answerJianDa.setType(pageType);
        answers.add(answerJianDa);
        return true;
    }

    /**
     * 判断题
     */
    public boolean savePanDuanAnswer() {
        List<Answer> answers = answerRequest.getSubjects();
        List<Options> result = optionsAdapter.getResult();
        if (result.size() == 0) {
            T.show("请选择答案");
            return false;
        }
        StringBuilder stringBuilder = new StringBuilder("");
        // Joins option text rather than letters, so a true/false answer records the chosen
        // statement itself.
        for (int i = 0; i < result.size(); i++) {
            Options options = result.get(i);
            if (i == result.size() - 1) {
                stringBuilder.append(options.getContent());
            } else {
                stringBuilder.append(options.getContent());
                stringBuilder.append(",");
            }
        }
        optionsAnswer = stringBuilder.toString();

        Answer answerOptions = new Answer();
        answerOptions.setAnswer(optionsAnswer);
        answerOptions.setId(subject.getId());
        answerOptions.setType(pageType);
        answers.add(answerOptions);
        return true;

    }

    private void next() {
        // Saves this page's answer unless seeAnswer already did, and returns early on a failed
        // save so the page is not left.
        switch (pageType) {
            case 1:
            case 0:
                if (tvJieXi.getVisibility() == View.GONE) {
                    if (!saveOptionsAnswer()) {
                        return;
                    }
                }
                break;
            case 2:
                if (tvJieXi.getVisibility() == View.GONE) {
                    if (!saveTianKongAnswer()) {
                        return;
                    }
                }

                break;
            case 3:
                if (tvJieXi.getVisibility() == View.GONE) {
                    if (!saveJianDaAnswer()) {
                        return;
                    }
                }
                break;
            case 4:
                if (tvJieXi.getVisibility() == View.GONE) {
                    if (!savePanDuanAnswer()) {
                        return;
                    }
                }
                break;
        }
        replaceEarlierAnswer();
        L.e("answerRequest==");
        L.json(answerRequest);
        // The last page submits; any other page launches the next one and stays in the stack
        // beneath it for "previous".
        if (currentCount == totalCount) {
            commit();
        } else {
            startAnswerExamActivity(this, paperPageTime,paperPageType,paperPageId,pageType, currentCount + 1, totalCount, subjects, answerRequest,timuType);
        }
    }

    private void commit() {
        L.e("answerRequest");
        L.json(answerRequest);
        // The result arrives in onExamSubmit.
        courseService.examSubmit(answerRequest);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from a later page ("previous"), this page is the current one again.
        MyApp.instance.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the paper is untimed, since cutdown is never started.
        if (cutdownSubscribe != null) {
            cutdownSubscribe.dispose();
        }
    }

    @Override
    public void onExamSubmit(List<AnswerResult> answerResults) {
        T.show("提交成功");
        // The results page opens first, then DaTiEvent closes the pages of this paper, this one
        // included.
        AnswerResultActivity.startAnswerResultActivity(this, answerResults, answerRequest,timuType);
        EventBus.getDefault().post(new DaTiEvent());
        finish();
    }

    /**
     * Serves both as the picker's request code and as the type passed to the upload.
     */
    private final int CHOOSE_IMG = 1893;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CHOOSE_IMG) {
            // Only the first picked path is uploaded, matching the single image asked for.
            String s = Matisse.obtainPathResult(data).get(0);
            qiNiuService.postFile(s, CHOOSE_IMG);
        }
    }

    @Override
    protected boolean canReceiveEvent() {
        return true;
    }

    @Subscribe
    public void datiEvent(DaTiEvent daTiEvent) {
        // Finishes on every DaTiEvent, whether this page or another one posted it.
        finish();
    }

    @Override
    public void onQiNiuUpPicSuccess(String key, int type) {
        // The stored key becomes the short-answer text, and the picked image replaces the upload
        // button's picture.
        jiandaAnswer = key;
        DCImageLoader.load(this,key,ivImg);
    }
}
