/*
 * Shows one level of a three-step drill-down list, and the same screen is reused for each step,
 * chosen by the "from" extra. For "school" it fetches the list from NoticeService using the stored
 * user's role and id, and onSchools swaps the reply into the adapter. For "zhuanYe" and "student"
 * the list arrives as JSON in the "data" extra. Tapping an item opens the next step, with that
 * item's name as the title and its majorList serialized as the next screen's data. "school" leads
 * to "zhuanYe", "zhuanYe" leads to "student", and "student" leads to StudentInfoActivity with the
 * item's id.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.modle.School;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.adapter.SchoolAboutAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.google.gson.reflect.TypeToken;
import com.welrovio.uilib.widget.EmptyRecyclerView;
import com.welrovio.utilslib.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class SchoolActivity extends BaseUiActivity implements NoticeCallback.OnSchoolsCallback {
    String title;
    private int gradeId;
    private int level;
    private int keBieId;
    private NoticeService noticeService;
    private String from;
    @BindView(R.id.rvSchoolAbout)
    EmptyRecyclerView rvSchoolAbout;
    private SchoolAboutAdapter schoolAboutAdapter;
    private ArrayList<School> dataList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    protected void initDataAndView() {
        from = getIntent().getStringExtra("from");
        title = getIntent().getStringExtra("title");
        setToolbarCenterTitle(title);
        // Missing int extras fall back to -1. gradeId is sent to getStudent as a string, so 5
        // becomes "5" and a missing id becomes "-1".
        gradeId = getIntent().getIntExtra("id", -1);
        level = getIntent().getIntExtra("level", -1);
        keBieId = getIntent().getIntExtra("keBieId", -1);

        // Any other value skips both branches and leaves dataList as the empty list it started
        // with.
        switch (from){
            case "school":
                noticeService = new NoticeService();
                noticeService.setOnSchoolsCallback(this);
                noticeService.getStudent(keBieId,level,UserInfo.getUserInfo().getRole(),UserInfo.getUserInfo().getId(),gradeId+"");
                break;
            case "zhuanYe":
            case "student":
                String data = getIntent().getStringExtra("data");
                // The parsed list replaces the field's empty default and is handed straight to the
                // adapter below.
                dataList = JsonParser.fromJson(data, new TypeToken<List<School>>() {
                }.getType());
                break;
        }

        rvSchoolAbout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        schoolAboutAdapter = new SchoolAboutAdapter(R.layout.item_school_about,dataList);
        schoolAboutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, which for "school" is the list
                // set by onSchools, not dataList.
                School school = schoolAboutAdapter.getData().get(position);
                List<School> majorList = school.getMajorList();
                Intent intent = null;
                if (from.equals("school")){
                    intent = new Intent(SchoolActivity.this,SchoolActivity.class);
                    intent.putExtra("from","zhuanYe");
                    // The same level is also set again unconditionally below, so every branch
                    // carries it forward.
                    intent.putExtra("level",level);
                }else if (from.equals("zhuanYe")){
                    intent = new Intent(SchoolActivity.this,SchoolActivity.class);
                    intent.putExtra("from","student");
                }else{
                    intent = new Intent(SchoolActivity.this, StudentInfoActivity.class);
                    intent.putExtra("id",school.getId());
                }
                intent.putExtra("level",level);
                intent.putExtra("title",school.getName());
                // Whatever the branch, the tapped item's majorList becomes the next screen's list,
                // so each level nests inside the one before.
                intent.putExtra("data",JsonParser.toJson(majorList));
                if (intent != null)
                    startActivity(intent);
            }
        });
        rvSchoolAbout.setAdapter(schoolAboutAdapter);
    }

    /**
     * No loading dialog is shown for the school request.
     */
    @Override
    public void loading() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onSchools(List<School> schools) {
        // A null reply leaves the current list unchanged.
        if (schools != null) {
            schoolAboutAdapter.setNewData(schools);
        }
    }
}
