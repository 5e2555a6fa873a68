/*
 * Shows one level of a drill-down list of SchoolData entries in a vertical RecyclerView, one
 * activity instance per level. The top level, SCHOOL, is the default for the "from" extra; it
 * requests its list from NoticeService, and the answer arrives in onSchoolData. Deeper levels
 * receive their list as a serializable extra from the previous instance. A tap launches a new
 * instance with the next level and the tapped item's getLevelList, and at STUDENT it opens
 * StudentInfoActivity instead. The service's loading and complete callbacks show and hide a load
 * dialog.
 */
package com.dc.study.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.modle.SchoolData;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.activity.StudentInfoActivity;
import com.dc.study.ui.adapter.SchoolDataAdapter;
import com.dc.study.ui.base.BaseUiActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LevelKeBieActivity extends BaseUiActivity implements NoticeCallback.OnSchoolDataCallback {
    @BindView(R.id.rvLevelKeBie)
    RecyclerView rvLevelKeBie;
    private NoticeService noticeService;
    private String title;
    private int gradeId;
    /**
     * These level markers travel in the "from" extra, and both switch statements in
     * initDataAndView dispatch on them.
     */
    private static final int SCHOOL = 30311;
    private static final int CENGCI = 30312;
    private static final int KEBIE = 30313;
    private static final int ZHUANYE = 30320;
    private static final int STUDENT = 30321;
    private int from;
    private SchoolDataAdapter schoolDataAdapter;
    private List<SchoolData> schoolDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_level_ke_bie;
    }

    /**
     * Top-level launcher: it sets no "from" extra, so initDataAndView falls back to SCHOOL and
     * fetches by gradeId.
     */
    public static void startLevelKeBieActivity(Activity activity, int gradeId, String title) {
        Intent intent = new Intent(activity, LevelKeBieActivity.class);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Deeper-level launcher: the cast means the runtime List must implement Serializable, or it
     * throws ClassCastException before the extra is stored.
     */
    public static void startLevelKeBieActivity(Activity activity, int from, String title, List<SchoolData> schoolData) {
        Intent intent = new Intent(activity, LevelKeBieActivity.class);
        intent.putExtra("schoolDatas", (Serializable) schoolData);
        intent.putExtra("title", title);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void initDataAndView() {
        from = getIntent().getIntExtra("from", SCHOOL);
        // -1 marks a missing gradeId and is read only on the SCHOOL path, which receives it from
        // the first launcher.
        gradeId = getIntent().getIntExtra("gradeId", -1);
        title = getIntent().getStringExtra("title");
        rvLevelKeBie.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty and is filled later, either by onSchoolData or by the extra
        // list.
        schoolDataAdapter = new SchoolDataAdapter(R.layout.item_student_about, new ArrayList<>());
        rvLevelKeBie.setAdapter(schoolDataAdapter);
        schoolDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes whatever list the adapter currently holds, so it matches the
            // rows on screen.
            SchoolData schoolData = schoolDataAdapter.getData().get(position);
            List<SchoolData> levelList = schoolData.getLevelList();
            // each level opens the next one, the last one opens the student's details
            switch (from) {
                case SCHOOL:
                    startLevelKeBieActivity(this, CENGCI, schoolData.getName(), levelList);
                    break;
                case CENGCI:
                    startLevelKeBieActivity(this, KEBIE, schoolData.getName(), levelList);
                    break;
                case KEBIE:
                    startLevelKeBieActivity(this, ZHUANYE, schoolData.getName(), levelList);
                    break;
                case ZHUANYE:
                    startLevelKeBieActivity(this, STUDENT, schoolData.getName(), levelList);
                    break;
                case STUDENT:
                    Intent intent = new Intent(this, StudentInfoActivity.class);
                    intent.putExtra("id", schoolData.getId());
                    startActivity(intent);
                    break;
            }
        });
        noticeService = new NoticeService();
        // The callback is registered before the request below, so the response reaches
        // onSchoolData.
        noticeService.setOnSchoolDataCallback(this);
        setToolbarCenterTitle(title);
        switch (from) {
            case SCHOOL: //点进来是查学校
                noticeService.studentData(getUserInfo().getRole(), getUserInfo().getId(), gradeId);
                break;
            case CENGCI:
            case KEBIE:
            case ZHUANYE:
            case STUDENT:
                // The unchecked cast assumes the previous level put a List<SchoolData> under
                // "schoolDatas".
                schoolDataList = (List<SchoolData>) getIntent().getSerializableExtra("schoolDatas");
                schoolDataAdapter.setNewData(schoolDataList);
                break;
        }
    }

    @Override
    public void onSchoolData(List<SchoolData> schoolData) {
        // Keeps the fetched list and replaces the adapter contents, so taps index into this data.
        this.schoolDataList = schoolData;
        schoolDataAdapter.setNewData(schoolData);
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
