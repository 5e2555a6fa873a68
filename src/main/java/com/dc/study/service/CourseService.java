/*
 * Wraps course, exam and mistake-list endpoints of the inherited apiService. Each method builds a
 * Retrofit Call and an HttpCallBack and hands both to doRequestData. Each endpoint has a listener
 * field and setter, and its HttpCallBack forwards onStart to loading(), onSuccess to the result
 * method and oncomplete to complete(), though some skip loading or complete. Listeners are
 * dereferenced without checks, so set them before requesting. The three course-detail requests
 * share courseDetailsCallback, and getJobLeft reports through the module-details listener. The
 * file download bypasses doRequestData and writes into the activity's files directory.
 */
package com.dc.study.service;

import android.app.Activity;

import com.dc.study.MyApp;
import com.dc.study.R;
import com.dc.study.callback.CourseCallback;
import com.dc.study.modle.AnswerRequest;
import com.dc.study.modle.AnswerResult;
import com.dc.study.modle.CourseDetails;
import com.dc.study.modle.CourseListResult;
import com.dc.study.modle.CourseMain;
import com.dc.study.modle.CourseModuleDetails;
import com.dc.study.modle.CourseTypeResult;
import com.dc.study.modle.PaperPage;
import com.dc.study.modle.Subject;
import com.dc.study.modle.SubjectError;
import com.dc.study.net.HttpCallBack;
import com.dc.study.net.HttpListResult;
import com.dc.study.net.HttpResult;
import com.dc.study.net.RequestSource;
import com.welrovio.utilslib.FileUtils;
import com.welrovio.utilslib.L;
import com.welrovio.utilslib.NetworkUtils;
import com.welrovio.utilslib.T;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks read the listener field when the response arrives, not when the request starts. A
 * setter called while a request is in flight therefore redirects that request's result to the new
 * listener.
 */
public class CourseService extends RequestSource {
    private CourseCallback.OnEduplanCallback onEduplanCallback;

    public void setOnEduplanCallback(CourseCallback.OnEduplanCallback onEduplanCallback) {
        this.onEduplanCallback = onEduplanCallback;
    }

    public void eduplan(int level, String userId) {

        // Raw HttpResult: the payload is never read, and success only triggers onEduplan().
        Call<HttpResult> call = apiService.eduplan(level, userId);

        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            protected void onSuccess(String msg, Object data, int total) {
                // Without an onStart override this request sends no loading() signal.
                onEduplanCallback.onEduplan();

            }


            @Override
            protected void oncomplete() {
                onEduplanCallback.complete();
            }
        };
        doRequestData(httpCallBack, call);
    }

    private CourseCallback.OnCourseMainCallback onCourseMainCallback;

    public void setOnCourseMainCallback(CourseCallback.OnCourseMainCallback onCourseMainCallback) {
        this.onCourseMainCallback = onCourseMainCallback;
    }

    public void courseMain(int level, String userId) {

        // The CourseMain payload goes to the listener as it is; msg and total are dropped.
        Call<HttpResult<CourseMain>> call = apiService.courseMain(level, userId);


        HttpCallBack<CourseMain> httpCallBack = new HttpCallBack<CourseMain>() {
            @Override
            protected void onSuccess(String msg, CourseMain data, int total) {
                onCourseMainCallback.onCourseMain(data);
            }

            @Override
            protected void oncomplete() {
                onCourseMainCallback.complete();
            }
        };
        doRequestData(httpCallBack, call);
    }

    private CourseCallback.OnCourseDetailsCallback courseDetailsCallback;

    public void setCourseDetailsCallback(CourseCallback.OnCourseDetailsCallback courseDetailsCallback) {
        this.courseDetailsCallback = courseDetailsCallback;
    }

    public void courseDetails(String courseId, String userId) {

        Call<HttpResult<CourseDetails>> httpResultCall = apiService.courseDetails(courseId, userId);

        HttpCallBack<CourseDetails> httpCallBack = new HttpCallBack<CourseDetails>() {

            // Shows loading whenever HttpCallBack calls onStart; the main-course and module
            // requests have no such hook.
            @Override
            public void onStart() {
                courseDetailsCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, CourseDetails data, int total) {
                courseDetailsCallback.onCourseDetails(data);
            }

            @Override
            protected void oncomplete() {
                courseDetailsCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }


    private CourseCallback.OnDownloadFileWithDynamicUrlSyncToAppCacheCallBack onDownloadFileWithDynamicUrlSyncToAppCacheCallBack;

    public void setOnDownloadFileWithDynamicUrlSyncToAppCacheCallBack(CourseCallback.OnDownloadFileWithDynamicUrlSyncToAppCacheCallBack onDownloadFileWithDynamicUrlSyncToAppCacheCallBack) {
        this.onDownloadFileWithDynamicUrlSyncToAppCacheCallBack = onDownloadFileWithDynamicUrlSyncToAppCacheCallBack;
    }

    /**
     * Flow: loading() first, then a connectivity check. Offline, it calls complete() and shows a
     * toast without sending a request. Online, the body is fetched from the given URL and saved
     * locally, and the saved file's absolute path is handed to the listener.
     */
    public void downloadFileWithDynamicUrlSyncToAppCache(final Activity activity, String fileName, String fileType, String url) {
        onDownloadFileWithDynamicUrlSyncToAppCacheCallBack.loading();
        Callback<ResponseBody> callCallback = new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status goes to the else branch, which still calls complete() so the
                // listener can end its loading state.
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    File filesDir = activity.getFilesDir();
                    // Name is fileName + "." + fileType, e.g. "notes" and "pdf" give "notes.pdf"
                    // directly under getFilesDir().
                    File file = new File(filesDir, fileName + "." + fileType);
                    boolean flag = FileUtils.writeResponseBodyToDisk(activity, body, file);
                    {
                        L.e("downloadFileWithDynamicUrlSync===" + flag);
                        // complete() is called before the result, so the listener first ends
                        // loading and then receives the path. On a failed write it gets only
                        // complete() and a toast.
                        onDownloadFileWithDynamicUrlSyncToAppCacheCallBack.complete();
                        if (flag)
                            onDownloadFileWithDynamicUrlSyncToAppCacheCallBack.onDownloadFileWithDynamicUrlSyncToAppCache(file.getAbsolutePath());
                        else
                            T.show("查看失败");
                    }
                } else {
                    onDownloadFileWithDynamicUrlSyncToAppCacheCallBack.complete();
                    L.e("downloadFileWithDynamicUrlSync===下载失败");
                    T.show("查看失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors reach here. Every exit of this method calls complete() exactly
                // once.
                onDownloadFileWithDynamicUrlSyncToAppCacheCallBack.complete();
                T.show("查看失败");
            }

        };

        // Connectivity is checked against the application instance, not the activity passed in.
        if (NetworkUtils.isConnected(MyApp.instance)) {
            Call<ResponseBody> call = apiService.downloadFileWithDynamicUrlSync1(url);
            call.enqueue(callCallback);
        } else {
            onDownloadFileWithDynamicUrlSyncToAppCacheCallBack.complete();
            T.show(R.string.net_network_unconnected);
        }
    }


    private CourseCallback.OncourseModuleDetailsCallback oncourseModuleDetailsCallback;

    public void setOncourseModuleDetailsCallback(CourseCallback.OncourseModuleDetailsCallback oncourseModuleDetailsCallback) {
        this.oncourseModuleDetailsCallback = oncourseModuleDetailsCallback;
    }

    public void courseModuleDetails(int category, int level, String userId) {


        // category, level and userId are passed through unchanged; the result goes to
        // oncourseModuleDetailsCallback, which getJobLeft also uses.
        Call<HttpResult<CourseModuleDetails>> httpResultCall = apiService.courseModuleDetails(category, level, userId);

        HttpCallBack<CourseModuleDetails> httpCallBack = new HttpCallBack<CourseModuleDetails>() {
            @Override
            protected void onSuccess(String msg, CourseModuleDetails data, int total) {
                oncourseModuleDetailsCallback.onCourseModuleDetails(data);
            }

            @Override
            protected void oncomplete() {
                oncourseModuleDetailsCallback.complete();
            }
        };

        doRequestData(httpCallBack, httpResultCall);
    }


    private CourseCallback.OnSubjectListCallback onSubjectListCallback;

    public void setOnSubjectListCallback(CourseCallback.OnSubjectListCallback onSubjectListCallback) {
        this.onSubjectListCallback = onSubjectListCallback;
    }

    public void subjectList(int paperId, String type) {

        Call<HttpResult<List<Subject>>> httpResultCall = apiService.subjectList(paperId, type);

        HttpCallBack<List<Subject>> httpCallBack = new HttpCallBack<List<Subject>>() {
            @Override
            public void onStart() {
                // loading() runs through onStart, so the subject list listener sees loading, then
                // onSubjectList on success, then complete().
                onSubjectListCallback.loading();
            }
            @Override
            protected void onSuccess(String msg, List<Subject> data, int total) {
                onSubjectListCallback.onSubjectList(data);
            }

            @Override
            protected void oncomplete() {
                onSubjectListCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }


    private CourseCallback.OnPaperPageCallback onPaperPageCallback;

    public void setOnPaperPageCallback(CourseCallback.OnPaperPageCallback onPaperPageCallback) {
        this.onPaperPageCallback = onPaperPageCallback;
    }

    public void paperPage(String userId, String courseId, int type, String subjectType, int pageNumber, int pageSize) {

        // pageNumber and pageSize are passed through with no checks. The page arrives wrapped in
        // HttpListResult, and the separate total argument is ignored.
        Call<HttpResult<HttpListResult<PaperPage>>> httpResultCall = apiService.paperPage(userId, courseId, type, subjectType, pageNumber, pageSize);

        HttpCallBack<HttpListResult<PaperPage>> httpCallBack = new HttpCallBack<HttpListResult<PaperPage>>() {

            @Override
            protected void onSuccess(String msg, HttpListResult<PaperPage> data, int total) {
                onPaperPageCallback.onPaperPage(data);
            }

            @Override
            protected void oncomplete() {
                onPaperPageCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }


    private CourseCallback.OnExamSubmitCallback onExamSubmitCallback;

    public void setOnExamSubmitCallback(CourseCallback.OnExamSubmitCallback onExamSubmitCallback) {
        this.onExamSubmitCallback = onExamSubmitCallback;
    }

    public void examSubmit(AnswerRequest answerRequest) {

        Call<HttpResult<List<AnswerResult>>> httpResultCall = apiService.examSubmit(answerRequest);
        HttpCallBack<List<AnswerResult>> httpCallBack = new HttpCallBack<List<AnswerResult>>() {
            @Override
            public void onStart() {
                // loading() lets the submit screen block input while the answers are sent.
                onExamSubmitCallback.loading();
            }
            @Override
            protected void onSuccess(String msg, List<AnswerResult> data, int total) {
                // The result is a list of AnswerResult for the submitted AnswerRequest; the list
                // is forwarded without any check.
                onExamSubmitCallback.onExamSubmit(data);
            }

            @Override
            protected void oncomplete() {
                onExamSubmitCallback.complete();
            }
        };

        doRequestData(httpCallBack, httpResultCall);

    }

    private CourseCallback.OnSubjectErrorsCallback onSubjectErrorsCallback;


    public void setOnSubjectErrorsCallback(CourseCallback.OnSubjectErrorsCallback onSubjectErrorsCallback) {
        this.onSubjectErrorsCallback = onSubjectErrorsCallback;
    }

    public void subjectErrors(String userId, String courseId, int type) {

        // Same listener pattern as subjectList: loading, result list, then complete().
        Call<HttpResult<List<SubjectError>>> httpResultCall = apiService.subjectErrors(userId, courseId, type);
        HttpCallBack<List<SubjectError>> httpCallBack = new HttpCallBack<List<SubjectError>>() {
            @Override
            public void onStart() {
                onSubjectErrorsCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<SubjectError> data, int total) {
                onSubjectErrorsCallback.onSubjectErrors(data);
            }

            @Override
            protected void oncomplete() {
                onSubjectErrorsCallback.complete();
            }
        };

        doRequestData(httpCallBack, httpResultCall);

    }

    private CourseCallback.OnSubjectErrorDelCallback onSubjectErrorDelCallback;


    public void setOnSubjectErrorDelCallback(CourseCallback.OnSubjectErrorDelCallback onSubjectErrorDelCallback) {
        this.onSubjectErrorDelCallback = onSubjectErrorDelCallback;
    }

    public void subjectErrorDel(int subjectId) {

        // Raw HttpResult: only success matters, so onSubjectErrorDel() takes no data and the
        // caller must know which subjectId it removed.
        Call<HttpResult> httpResultCall = apiService.subjectErrorDel(subjectId);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onSubjectErrorDelCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onSubjectErrorDelCallback.onSubjectErrorDel();
            }

            @Override
            protected void oncomplete() {
                onSubjectErrorDelCallback.complete();
            }
        };

        doRequestData(httpCallBack, httpResultCall);

    }

    private CourseCallback.OnJobCourseCallback onJobCourseCallback;

    public void setOnJobCourseCallback(CourseCallback.OnJobCourseCallback onJobCourseCallback) {
        this.onJobCourseCallback = onJobCourseCallback;
    }

    public void getJobLeft(String id) {
        // The result is a CourseModuleDetails and goes to oncourseModuleDetailsCallback, not to
        // onJobCourseCallback. Set the module-details listener before calling this.
        Call<HttpResult<CourseModuleDetails>> jobLeft = apiService.getJobLeftScreen(id);
        HttpCallBack<CourseModuleDetails> callCallback = new HttpCallBack<CourseModuleDetails>() {
            @Override
            protected void onSuccess(String msg, CourseModuleDetails data, int total) {
                oncourseModuleDetailsCallback.onCourseModuleDetails(data);
            }

            @Override
            protected void oncomplete() {
                oncourseModuleDetailsCallback.complete();
            }
        };
        doRequestData(callCallback,jobLeft);
    }

    public void getJobCourse(String id) {
        // Unlike paperPage, the PaperPage items come as a plain list with no paging wrapper.
        Call<HttpResult<List<PaperPage>>> jobCourse = apiService.getJobCourse(id);
        HttpCallBack<List<PaperPage>> callCallback = new HttpCallBack<List<PaperPage>>() {
            @Override
            protected void onSuccess(String msg, List<PaperPage> data, int total) {
                // Only this request and getJobCourse's complete() use onJobCourseCallback.
                onJobCourseCallback.onJobCourseSuccess(data);
            }

            @Override
            protected void oncomplete() {
                onJobCourseCallback.complete();
            }
        };
        doRequestData(callCallback,jobCourse);
    }


    public void getJobCourseDetail(String id) {
        // Reports through courseDetailsCallback, like courseDetails and getHomeCourseDetail, so
        // the listener cannot tell which of the three requests answered.
        Call<HttpResult<CourseDetails>> courseDetail = apiService.getCourseDetail(id);
        HttpCallBack<CourseDetails> callCallback = new HttpCallBack<CourseDetails>() {
            @Override
            public void onStart() {
                courseDetailsCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, CourseDetails data, int total) {
                courseDetailsCallback.onCourseDetails(data);
            }

            @Override
            protected void oncomplete() {
                courseDetailsCallback.complete();
            }
        };
        doRequestData(callCallback,courseDetail);
    }

    //=========================获取课程类型 start=========================
    private CourseCallback.OnCourseTypeCallback onCourseTypeCallback;

    public void setOnCourseTypeCallback(CourseCallback.OnCourseTypeCallback onCourseTypeCallback) {
        this.onCourseTypeCallback = onCourseTypeCallback;
    }

    public void getCourseType(int categoryId) {
        Call<HttpResult<List<CourseTypeResult>>> httpResultCall = apiService.getCourseType(categoryId);
        HttpCallBack<List<CourseTypeResult>> httpCallBack = new HttpCallBack<List<CourseTypeResult>>() {

            @Override
            protected void onSuccess(String msg, List<CourseTypeResult> data, int total) {
                onCourseTypeCallback.onCourseTypeSuccess(data);
            }

            // Left empty, so the course type listener never gets a completion signal, on success
            // or failure alike.
            @Override
            protected void oncomplete() {

            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }
    //=========================获取课程类型 end=========================



    //=========================获取课程列表 start=========================
    private CourseCallback.OnCourseListCallback onCourseListCallback;

    public void setOnCourseListCallback(CourseCallback.OnCourseListCallback onCourseListCallback) {
        this.onCourseListCallback = onCourseListCallback;
    }

    public void getCourseList(String id) {
        Call<HttpResult<List<CourseListResult>>> httpResultCall = apiService.getCourseList(id);
        HttpCallBack<List<CourseListResult>> httpCallBack = new HttpCallBack<List<CourseListResult>>() {

            @Override
            protected void onSuccess(String msg, List<CourseListResult> data, int total) {
                // The list is forwarded as it is; msg and total are dropped.
                onCourseListCallback.onCourseListSuccess(data);
            }

            // Left empty, like getCourseType; the course list listener only hears about success.
            @Override
            protected void oncomplete() {

            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }
    //=========================获取课程列表 end=========================

    //=========================课程学习 start=========================
    private CourseCallback.OnCourseStudyCallback onCourseStudyCallback;

    public void setOnCourseStudyCallback(CourseCallback.OnCourseStudyCallback onCourseStudyCallback) {
        this.onCourseStudyCallback = onCourseStudyCallback;
    }

    public void courseStudy(String courseId,String userId) {
        Call<HttpResult> httpResultCall = apiService.courseStudy(courseId,userId);
        HttpCallBack httpCallBack = new HttpCallBack() {

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                // Raw HttpResult, so success carries no data. Failure and completion never reach
                // the listener, because oncomplete is empty.
                onCourseStudyCallback.onCourseStudySuccess();
            }

            @Override
            protected void oncomplete() {

            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }
    //=========================课程学习 end=========================


    public void getHomeCourseDetail(String id) {

        // Third request feeding courseDetailsCallback: loading, onCourseDetails and complete()
        // come in the same order as for the other two detail requests.
        Call<HttpResult<CourseDetails>> courseDetail = apiService.getHomeCourseDetail(id);
        HttpCallBack<CourseDetails> callCallback = new HttpCallBack<CourseDetails>() {
            @Override
            public void onStart() {
                courseDetailsCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, CourseDetails data, int total) {
                courseDetailsCallback.onCourseDetails(data);
            }

            @Override
            protected void oncomplete() {
                courseDetailsCallback.complete();
            }
        };
        doRequestData(callCallback,courseDetail);
    }
}
