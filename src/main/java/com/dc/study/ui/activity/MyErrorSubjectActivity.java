/*
 * Lets the user page through their wrong answers for one course and delete them. initDataAndView
 * reads courseId and pageType from the intent, wires both adapters and requests the list from
 * CourseService. The reply arrives in onSubjectErrors, which stores the list and calls initPage.
 * initPage renders the item at currentCount, a 1-based position, and getTypeStr switches the
 * answer views for that item's type. Prev/next buttons and the three-column error grid move
 * currentCount. A confirmed delete calls the service, and onSubjectErrorDel removes the item and
 * re-renders.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import com.dc.study.modle.Options;
import com.dc.study.modle.SubjectError;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.CourseService;
import com.dc.study.ui.adapter.MyErrorSubjectAdapter;
import com.dc.study.ui.adapter.OptionsAdapter;
import com.dc.study.ui.base.BaseFullActivity;
import com.welrovio.utilslib.DCImageLoader;
import com.welrovio.utilslib.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both CourseService callbacks: the list arrives in onSubjectErrors, and deletions come
 * back in onSubjectErrorDel.
 */
public class MyErrorSubjectActivity extends BaseFullActivity implements CourseCallback.OnSubjectErrorsCallback
, CourseCallback.OnSubjectErrorDelCallback{

    @BindView(R.id.tvMyAnswerLable)
    TextView tvMyAnswerLable;
    @BindView(R.id.tvMyAnswer)
    TextView tvMyAnswer;
    @BindView(R.id.tvCorrectAnswerLable)
    TextView tvCorrectAnswerLable;
    @BindView(R.id.tvCorrectAnswer)
    TextView tvCorrectAnswer;
    @BindView(R.id.tvJieXiLable)
    TextView tvJieXiLable;
    @BindView(R.id.tvJieXi)
    TextView tvJieXi;
    @BindView(R.id.rvOptions)
    RecyclerView rvOptions;
    @BindView(R.id.ivJianDaImg)
    ImageView ivJianDaImg;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.rvErrors)
    RecyclerView rvErrors;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etTianKong)
    EditText etTianKong;
    private OptionsAdapter optionsAdapter;

    private String courseId;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    /**
     * Starts as the intent's type filter used for the request. getTypeStr then overwrites it with
     * the type of each item shown.
     */
    private int pageType;
    private CourseService courseService;
    /**
     * Null until onSubjectErrors receives a non-empty list. initPage indexes into it, so initPage
     * must not run before then.
     */
    private List<SubjectError> subjectErrors;
    /**
     * The item on screen, set by initPage. tvNext and tvDel do nothing while it is null.
     */
    private SubjectError subject;
    private int totalCount;
    /**
     * 1-based position shown in the counter; the list index is currentCount - 1.
     */
    private int currentCount = 1;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    private MyErrorSubjectAdapter myErrorSubjectAdapter;
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.llMyAnswer)
    LinearLayout llMyAnswer;
    @BindView(R.id.llCorrectAnswer)
    LinearLayout llCorrectAnswer;

    /**
     * The extra keys here match the ones initDataAndView reads back.
     */
    public static void startMyErrorSubjectActivity(Activity activity, String courseId, int pageType) {
        Intent intent = new Intent(activity, MyErrorSubjectActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_error_subject;
    }

    @Override
    protected void initDataAndView() {
        courseId = getIntent().getStringExtra("courseId");
        pageType = getIntent().getIntExtra("pageType", 0);
        rvOptions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        optionsAdapter = new OptionsAdapter(R.layout.item_options, new ArrayList<>());
        rvOptions.setAdapter(optionsAdapter);


        // Error grid with three cells per row. Tapping a cell jumps to that item and hides the
        // grid again.
        rvErrors.setLayoutManager(new GridLayoutManager(this, 3));
        myErrorSubjectAdapter = new MyErrorSubjectAdapter(R.layout.item_my_error_subject, new ArrayList<>());
        rvErrors.setAdapter(myErrorSubjectAdapter);
        myErrorSubjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Adapter positions are 0-based. Tapping position 2 shows item 3 of the list, and the
            // adapter's current index is set back to 2.
            currentCount = position+1;
            initPage();
            myErrorSubjectAdapter.setCurrentCount(position);
            myErrorSubjectAdapter.notifyDataSetChanged();
            rvErrors.setVisibility(View.GONE);
        });
        courseService = new CourseService();
        courseService.setOnSubjectErrorsCallback(this);
        courseService.setOnSubjectErrorDelCallback(this);
        // Requests the list with the user ID, course and type filter. Results return through the
        // callbacks registered just above.
        courseService.subjectErrors(UserInfo.getUserInfo().getId(), courseId, pageType);
    }


    @OnClick({R.id.ivBack, R.id.ivMenu, R.id.tvPre, R.id.tvNext, R.id.tvDel, R.id.ivJianDaImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMenu:
                // The menu button only toggles whether the error grid is visible.
                if (rvErrors.getVisibility() == View.VISIBLE) {
                    rvErrors.setVisibility(View.GONE);
                } else {
                    rvErrors.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvPre:
                currentCount--;
                initPage();
                break;
            case R.id.tvNext:
                // The subject guard means nothing happens before the first page is rendered.
                // initPage hides this button on the last item.
                if (subject != null) {
                    currentCount++;
                    initPage();
                }
                break;
            case R.id.tvDel:
                if (subject != null) {
                    // Deletion waits for confirmation. The local list changes only when the
                    // service calls onSubjectErrorDel.
                    new AlertDialog.Builder(this).setMessage("确认删除当前错题？").setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                courseService.subjectErrorDel(subject.getId());
                            }).show();
                }
                break;
        }
    }

    @Override
    public void onSubjectErrors(List<SubjectError> subjects) {
        // A null or empty reply leaves subjectErrors null and only shows the empty toast, so no
        // page is rendered.
        if (subjects != null && subjects.size() >= 1) {
            subjectErrors = subjects;
            initPage();
        } else {
            T.show("暂无错题");
        }
    }

    private void initPage() {
        // Example with 5 items and currentCount 5: the counter reads 5/5, tvNext hides, tvPre
        // shows, and index 4 is displayed. With a single item, both buttons hide.
        totalCount = subjectErrors.size();
        tvCount.setText(currentCount + "/" + totalCount);
        if (currentCount == totalCount) {
            tvNext.setVisibility(View.GONE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
        }
        if (currentCount != 1) {
            tvPre.setVisibility(View.VISIBLE);
        } else {
            tvPre.setVisibility(View.GONE);
        }
        subject = subjectErrors.get(currentCount - 1);
        // getTypeStr sets the answer views for this item's type as well as returning its label, so
        // it runs before the text fields are filled.
        String typeStr = getTypeStr(subject);

        tvType.setText(typeStr);
        tvTitle.setText(subject.getContent());
        myErrorSubjectAdapter.setCurrentCount(currentCount-1);
        // Reloading the grid with the same list refreshes it after the current index changes.
        myErrorSubjectAdapter.setNewData(subjectErrors);
        tvCorrectAnswer.setText(subject.getAnswer());
        tvJieXi.setText(subject.getAnalysis());
    }

    private String getTypeStr(SubjectError subject) {
        pageType = subject.getType();
        // The views of the previous question's type are hidden first.
        rvOptions.setVisibility(View.GONE);
        etTianKong.setVisibility(View.GONE);
        ivJianDaImg.setVisibility(View.GONE);
        String typeStr = "";
        // Types 0, 1 and 4 show the options list and the user's answer text. Type 2 shows the
        // fill-in field holding the answer. Type 3 hides the answer text and loads the answer as
        // an image. Any other type returns an empty label with all three reset views hidden.
        switch (pageType) {
            case 0://单选
                typeStr = "单选题";
                rvOptions.setVisibility(View.VISIBLE);
                initOptions(subject);
                llMyAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setText(subject.getMyAnswer());
                break;
            case 1://多选
                typeStr = "多选题";
                rvOptions.setVisibility(View.VISIBLE);
                initOptions(subject);
                llMyAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setText(subject.getMyAnswer());
                break;
            case 2://填空
                typeStr = "填空题";
                llMyAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setText(subject.getMyAnswer());
                etTianKong.setVisibility(View.VISIBLE);
                etTianKong.setText(subject.getMyAnswer());
                break;
            case 3://问答
                typeStr = "问答题";
                llMyAnswer.setVisibility(View.GONE);
                ivJianDaImg.setVisibility(View.VISIBLE);
                String myAnswer = subject.getMyAnswer();
                // For this type, the stored answer string is passed to the image loader as the
                // image source.
                DCImageLoader.load(this,myAnswer,ivJianDaImg);
                break;
            case 4://判断
                typeStr = "判断题";
                rvOptions.setVisibility(View.VISIBLE);
                initOptions(subject);
                llMyAnswer.setVisibility(View.VISIBLE);
                tvMyAnswer.setText(subject.getMyAnswer());
                break;
        }
        return typeStr;
    }

    private void initOptions(SubjectError subject) {
        List<Options> options = subject.getOptions();
        // The adapter is given type 100, and then this item's options replace the previous list.
        optionsAdapter.setType(100);
        optionsAdapter.setNewData(options);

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
    public void onSubjectErrorDel() {
        // Removes the item on screen by equality, then re-renders from the same position.
        subjectErrors.remove(subject);
        // The last wrong answer is gone: nothing is left to show.
        if (subjectErrors.isEmpty()) {
            T.show("暂无错题");
            finish();
            return;
        }
        // step back when the deleted item was the last one in the list
        if (currentCount > subjectErrors.size() && currentCount > 1) {
            currentCount--;
        }
        initPage();
    }
}
