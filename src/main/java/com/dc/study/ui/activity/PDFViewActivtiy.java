/*
 * Opens a local PDF file named in the launch extras and marks the course as studied as soon as the
 * screen is set up. startPDFViewActivtiy packs the course id, title and path into the Intent, and
 * initDataAndView reads them back under the same keys. It titles the toolbar, hands the path to
 * the PDF view, then calls CourseService.courseStudy for the stored user. The page, load and error
 * listeners are registered but empty. Only the study-success callback acts, by posting a
 * CourseStudyEvent on the default EventBus.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;

import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.event.CourseStudyEvent;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.CourseService;
import com.dc.study.ui.base.BaseUiActivity;
import com.zcwip.android_pdf_viewer.PDFView;
import com.zcwip.android_pdf_viewer.listener.OnLoadCompleteListener;
import com.zcwip.android_pdf_viewer.listener.OnPageChangeListener;
import com.zcwip.android_pdf_viewer.listener.OnPageErrorListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: PDF文档显示
 */
public class PDFViewActivtiy extends BaseUiActivity implements OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener, CourseCallback.OnCourseStudyCallback {
    private String fileName;
    private String filePath;
    private String courseId;
    private CourseService courseService;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * These three keys must match the ones initDataAndView reads. A missing filePath arrives as
     * null, and new File(null) throws a NullPointerException.
     */
    public static void startPDFViewActivtiy(Activity activity, String courseId, String fileName, String filePath) {
        Intent intent = new Intent(activity, PDFViewActivtiy.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("filePath", filePath);
        intent.putExtra("courseId", courseId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void initDataAndView() {
        courseId = getIntent().getStringExtra("courseId");
        fileName = getIntent().getStringExtra("fileName");
        filePath = getIntent().getStringExtra("filePath");
        setToolbarTitle(fileName);
        // Nothing waits on loadComplete or onPageError, so the study request below is sent whether
        // or not the document opens.
        displayFromFile(filePath);
        courseService = new CourseService();
        // The callback is registered before courseStudy is called, so the success reply has a
        // listener.
        courseService.setOnCourseStudyCallback(this);
        courseService.courseStudy(courseId, UserInfo.getUserInfo().getId());
    }

    /**
     * Builds a File from a plain path. The spacing of 10 separates pages.
     */
    private void displayFromFile(String filePath) {
        // This activity is passed as the page-change, load and page-error listener, and all three
        // handlers are empty.
        File file = new File(filePath);
        pdfView.fromFile(file)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .spacing(10)
                .onPageError(this)
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    /**
     * This is the only outcome of the study request that is handled here; other screens can
     * subscribe to the event.
     */
    @Override
    public void onCourseStudySuccess() {
        EventBus.getDefault().post(new CourseStudyEvent());
    }
}
