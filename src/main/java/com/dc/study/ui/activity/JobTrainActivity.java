/*
 * Lists job-training entries and opens CourseScreenListActivity for the entry tapped.
 * initDataAndView registers this activity as HomeService's callback and requests the job list.
 * onJobListSuccess puts the reply into JobTrainAdapter. A tap reads the entry's id and name from
 * the adapter's current data at that position.
 */
package com.dc.study.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.callback.HomeCallback;
import com.dc.study.modle.CourseListResult;
import com.dc.study.service.HomeService;
import com.dc.study.ui.adapter.JobTrainAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.uilib.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JobTrainActivity extends BaseUiActivity implements HomeCallback.OnJobListCallback {

    @BindView(R.id.rvJobTrain)
    EmptyRecyclerView rvJobTrain;
    private HomeService homeService;
    private JobTrainAdapter jobTrainAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_train;
    }

    @Override
    protected void initDataAndView() {
        setToolbarCenterTitle(R.string.job_train);

        homeService = new HomeService();
        homeService.setOnJobListCallback(this);

        homeService.getJobList();

        rvJobTrain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        jobTrainAdapter = new JobTrainAdapter(R.layout.item_job_train, new ArrayList<>());
        jobTrainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data as it is at tap time, which is the last list
                // passed to setNewData.
                CourseListResult jobResult = jobTrainAdapter.getData().get(position);
                Intent intent = new Intent(JobTrainActivity.this, CourseScreenListActivity.class);
                intent.putExtra("id", jobResult.getId());
                // The zhiye_peixun type constant is sent together with the entry's id and name.
                intent.putExtra("type", CourseScreenListActivity.zhiye_peixun);
                intent.putExtra("name", jobResult.getName());
                startActivity(intent);
            }
        });
        rvJobTrain.setAdapter(jobTrainAdapter);
    }

    @Override
    public void onJobListSuccess(List<CourseListResult> jobResultList) {
        // A null reply leaves the shown list in place, while an empty list replaces it.
        if (jobResultList != null) {
            jobTrainAdapter.setNewData(jobResultList);
        }
    }
}
