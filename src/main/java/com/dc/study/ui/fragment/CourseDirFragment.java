/*
 * Shows a course's chapter list, passed in the arguments, under a count header, and opens each
 * item according to its type. Video and image-text items launch their viewer activities directly.
 * PDF items are first downloaded through CourseService. The clicked item is kept in courseChild so
 * that the download callback can pass its id and name, with the local file path, to the PDF
 * viewer. The loading and complete callbacks show and hide the load dialog around the download.
 */
package com.dc.study.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.modle.CourseChild;
import com.dc.study.service.CourseService;
import com.dc.study.ui.activity.ImgAndTextCourseActivity;
import com.dc.study.ui.activity.PDFViewActivtiy;
import com.dc.study.ui.activity.PlayVideoActivity;
import com.dc.study.ui.adapter.CourseDirAdapter;
import com.dc.study.ui.base.BaseFragment;
import com.welrovio.uilib.widget.EmptyRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程 目录
 */
public class CourseDirFragment extends BaseFragment implements CourseCallback.OnDownloadFileWithDynamicUrlSyncToAppCacheCallBack {

    @BindView(R.id.tvAllCourse)
    TextView tvAllCourse;

    @BindView(R.id.rvCourse)
    EmptyRecyclerView rvCourse;

    /**
     * 课程类型
     */
    private int pageType;

    /**
     * 课程目录列表
     */
    private List<CourseChild> subList;

    /**
     * Last item clicked, read by the download callback. A second click before a download finishes
     * changes which id and name reach the PDF viewer.
     */
    private CourseChild courseChild;

    private CourseService courseService;

    /**
     * With no subList argument, initDataAndView falls back to an empty list and the header shows a
     * count of 0.
     */
    public static CourseDirFragment getInstance(int pageType) {
        CourseDirFragment courseDirFragment = new CourseDirFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        courseDirFragment.setArguments(bundle);
        return courseDirFragment;
    }

    public static CourseDirFragment getInstance(int pageType, List<CourseChild> subList) {
        CourseDirFragment courseDirFragment = new CourseDirFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        // The cast requires a Serializable list, such as an ArrayList; initDataAndView reads it
        // back under the same key.
        bundle.putSerializable("subList", (Serializable) subList);
        courseDirFragment.setArguments(bundle);
        return courseDirFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_dir;
    }

    @Override
    protected void initDataAndView() {
        // getArguments must be non-null here, which the getInstance factories ensure.
        pageType = getArguments().getInt("pageType");
        subList = (List<CourseChild>) getArguments().getSerializable("subList");
        if (subList == null) {
            subList = new ArrayList<>();
        }

        // For example, 12 chapters makes the header read 共12课程.
        tvAllCourse.setText("共" + subList.size() + "课程");

        rvCourse.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        CourseDirAdapter courseDirAdapter = new CourseDirAdapter(R.layout.item_course_dir, subList);
        courseDirAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the adapter's current data rather than from subList.
            courseChild = (CourseChild) adapter.getData().get(position);

            int lock = courseChild.getLock();

            // Only items whose lock is 0 respond to clicks. Type 0 opens the video player, 1
            // downloads and then shows the PDF, 2 opens the image-text view, and any other type
            // does nothing.
            if (lock == 0) {
                int type = courseChild.getType();

                if (0 == type) {
                    PlayVideoActivity.startPlayVideoActivity(getActivity(),
                            courseChild.getId(),
                            courseChild.getName(),
                            courseChild.getContent());
                } else if (1 == type) {
                    downPdf(courseChild);
                } else if (2 == type) {
                    ImgAndTextCourseActivity.startImgAndTextCourseActivity(getActivity(),
                            courseChild.getId(),
                            courseChild.getName(),
                            courseChild.getContent());
                }
            }
        });
        rvCourse.setAdapter(courseDirAdapter);

        courseService = new CourseService();
        // Registering this fragment routes the service's loading, complete and result calls back
        // to the methods below.
        courseService.setOnDownloadFileWithDynamicUrlSyncToAppCacheCallBack(this);
    }

    private void downPdf(CourseChild courseChild) {
        // Passes the item's title, the string "pdf" and its content value. The downloaded path
        // arrives later in onDownloadFileWithDynamicUrlSyncToAppCache.
        courseService.downloadFileWithDynamicUrlSyncToAppCache(getActivity(), courseChild.getTitle(), "pdf", courseChild.getContent());
    }

    /**
     * file is the local path from the download; courseChild is whichever item was clicked last.
     */
    @Override
    public void onDownloadFileWithDynamicUrlSyncToAppCache(String file) {
        //跳转到PDF预览界面
        PDFViewActivtiy.startPDFViewActivtiy(getActivity(),
                courseChild.getId(),
                courseChild.getName(),
                file);
    }

    /**
     * Shown while CourseService reports a download in progress.
     */
    @Override
    public void loading() {
        showLoadDialog();
    }

    /**
     * Hides the dialog opened in loading.
     */
    @Override
    public void complete() {
        dismissLoadDialog();
    }

}
