/*
 * Fetches home-page data and sends each result to a listener the caller registers. Each public
 * request method builds an anonymous HttpCallBack whose onSuccess hands the decoded data to one
 * listener field. It then starts the request in one of two ways: through the shared
 * HomeSourceImpl, or, for eduplan and the two background-image calls, by building a Call from the
 * inherited apiService and passing it to doRequestData. A listener is read only when its callback
 * fires, so the matching setter must run before the request method is called.
 */
package com.dc.study.service;

import com.dc.study.callback.HomeCallback;
import com.dc.study.modle.AuditResult;
import com.dc.study.modle.BmBg;
import com.dc.study.modle.CourseListResult;
import com.dc.study.modle.CrgkResult;
import com.dc.study.modle.LqcxResult;
import com.dc.study.modle.SignUpCourseResult;
import com.dc.study.modle.SignUpListResult;
import com.dc.study.modle.SignUpStatusResult;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.XlcxResult;
import com.dc.study.net.HttpCallBack;
import com.dc.study.net.HttpResult;
import com.dc.study.net.RequestSource;
import com.dc.study.source.impl.HomeSourceImpl;

import java.util.List;

import retrofit2.Call;

/**
 * 主页加载任务所需请求
 */
public class HomeService extends RequestSource {
    /**
     * Single source object reused by every request that does not build its own Call from
     * apiService.
     */
    private HomeSourceImpl homeSourceImpl = new HomeSourceImpl();

    /**
     * One slot per result kind, each filled by its setter. Setting one again replaces the earlier
     * listener, so only the latest registration receives results. onCrgkCallback and
     * onBmBgCallback are each shared by two request methods.
     */
    private HomeCallback.OnBmBgCallback onBmBgCallback;
    private HomeCallback.OnCrgkCallback onCrgkCallback;
    private HomeCallback.OnXlcxCallback onXlcxCallback;
    private HomeCallback.OnSignUpCourseCallback onSignUpCourseCallback;
    private HomeCallback.OnSignUpStatusCallback onSignUpStatusCallback;
    private HomeCallback.OnTeachWaitAuditCallback onTeachWaitAuditCallback;
    private HomeCallback.OnGetSignUpListCallback onGetSignUpListCallback;
    private HomeCallback.OnSignUpDetailCallback onSignUpDetailCallback;
    private HomeCallback.OnTeachCheckCallback onTeachCheckCallback;
    private HomeCallback.OnJobListCallback onJobListCallback;
    private HomeCallback.OnLQCXCallback onLQCXCallback;

    public void setOnBmBgCallback(HomeCallback.OnBmBgCallback onBmBgCallback) {
        this.onBmBgCallback = onBmBgCallback;
    }

    public void setOnCrgkCallback(HomeCallback.OnCrgkCallback onCrgkCallback) {
        this.onCrgkCallback = onCrgkCallback;
    }

    public void setOnXlcxCallback(HomeCallback.OnXlcxCallback onXlcxCallback) {
        this.onXlcxCallback = onXlcxCallback;
    }

    public void setOnSignUpCourseCallback(HomeCallback.OnSignUpCourseCallback onSignUpCourseCallback) {
        this.onSignUpCourseCallback = onSignUpCourseCallback;
    }

    public void setOnSignUpStatusCallback(HomeCallback.OnSignUpStatusCallback onSignUpStatusCallback) {
        this.onSignUpStatusCallback = onSignUpStatusCallback;
    }

    public void setOnTeachWaitAuditCallback(HomeCallback.OnTeachWaitAuditCallback onTeachWaitAuditCallback) {
        this.onTeachWaitAuditCallback = onTeachWaitAuditCallback;
    }

    public void setOnGetSignUpListCallback(HomeCallback.OnGetSignUpListCallback onGetSignUpListCallback) {
        this.onGetSignUpListCallback = onGetSignUpListCallback;
    }

    public void setOnSignUpDetailCallback(HomeCallback.OnSignUpDetailCallback onSignUpDetailCallback) {
        this.onSignUpDetailCallback = onSignUpDetailCallback;
    }

    public void setOnTeachCheckCallback(HomeCallback.OnTeachCheckCallback onTeachCheckCallback) {
        this.onTeachCheckCallback = onTeachCheckCallback;
    }

    public void setOnJobListCallback(HomeCallback.OnJobListCallback onJobListCallback) {
        this.onJobListCallback = onJobListCallback;
    }

    public void setOnLQCXCallback(HomeCallback.OnLQCXCallback onLQCXCallback) {
        this.onLQCXCallback = onLQCXCallback;
    }

    /**
     * 培养计划
     */
    public void getCrgk() {
        // The success data is passed through unchanged and the total count is ignored. The empty
        // oncomplete means the listener gets no completion signal from this request.
        HttpCallBack<CrgkResult> httpCallBack = new HttpCallBack<CrgkResult>() {

            @Override
            protected void onSuccess(String msg, CrgkResult data, int total) {
                onCrgkCallback.crgkSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        // The source decides how the request is built and sent. This class only supplies the
        // callback.
        homeSourceImpl.getCrgk(httpCallBack);
    }

    /**
     * 专栏查询
     */
    public void getXlcx() {
        // Same pattern as getCrgk, but the result goes to the column-query listener instead.
        HttpCallBack<XlcxResult> httpCallBack = new HttpCallBack<XlcxResult>() {
            @Override
            protected void onSuccess(String msg, XlcxResult data, int total) {
                onXlcxCallback.xlcxSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        homeSourceImpl.getXlcx(httpCallBack);
    }

    /**
     * 报名 课程
     *
     * @param userId 当前用户Id
     */
    public void getSignUpCourse(String userId) {
        // The result is a list. The listener receives the whole list as decoded, whether or not it
        // is empty.
        HttpCallBack<List<SignUpCourseResult>> httpCallBack = new HttpCallBack<List<SignUpCourseResult>>() {

            @Override
            protected void onSuccess(String msg, List<SignUpCourseResult> data, int total) {
                onSignUpCourseCallback.signUpCourseSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        homeSourceImpl.getSignUpCourse(httpCallBack, userId);
    }

    /**
     * 获取各状态下的报名数量
     *
     * @param userId 当前用户Id
     * @param level  类型： 1、管理员  2、教师  3、学生
     */
    public void getSignUpStatus(String userId, int level) {
        // The level is passed to the source as given, with no range check here.
        HttpCallBack<SignUpStatusResult> httpCallBack = new HttpCallBack<SignUpStatusResult>() {

            @Override
            protected void onSuccess(String msg, SignUpStatusResult data, int total) {
                onSignUpStatusCallback.signUpStatusSuccess(data);
            }

            // One of the few callbacks that forwards completion. This lets the listener end a
            // loading state whether or not onSuccess ran.
            @Override
            protected void oncomplete() {
                onSignUpStatusCallback.complete();
            }
        };
        homeSourceImpl.getSignUpStatus(httpCallBack, userId, level);
    }

    /**
     * 教师待审核数量
     *
     * @param userId 当前教师Id
     */
    public void getTeachWaitAudit(String userId) {
        // Only the success result reaches the listener. Nothing is reported when the request
        // completes.
        HttpCallBack<AuditResult> httpCallBack = new HttpCallBack<AuditResult>() {

            @Override
            protected void onSuccess(String msg, AuditResult data, int total) {
                onTeachWaitAuditCallback.onTeachWaitAuditSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        homeSourceImpl.getWaitAudit(httpCallBack, userId);
    }

    /**
     * 获取报名列表
     *
     * @param userId 当前用户Id
     */
    public void getSignUpList(String userId) {
        // The userId is passed through unchanged to select whose sign-ups are listed.
        HttpCallBack<List<SignUpListResult>> httpCallBack = new HttpCallBack<List<SignUpListResult>>() {

            @Override
            protected void onSuccess(String msg, List<SignUpListResult> data, int total) {
                onGetSignUpListCallback.onGetSignUpListSuccess(data);
            }

            // Completion is forwarded here as well, so the list listener is told when the request
            // ends.
            @Override
            protected void oncomplete() {
                onGetSignUpListCallback.complete();
            }
        };
        homeSourceImpl.getSignUpList(httpCallBack, userId);
    }

    /**
     * 报名详情
     *
     * @param enrollId 报名Id
     */
    public void getSignUpDetail(String enrollId) {
        // Detail results are decoded as SubmitSignUpResult, the same type used for a submitted
        // sign-up.
        HttpCallBack<SubmitSignUpResult> httpCallBack = new HttpCallBack<SubmitSignUpResult>() {

            @Override
            protected void onSuccess(String msg, SubmitSignUpResult data, int total) {
                onSignUpDetailCallback.onSignUpDetailSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        // The enrollId identifies the single sign-up record to load.
        homeSourceImpl.signUpDetail(httpCallBack, enrollId);

    }

    /**
     * 报名审核 教师
     *
     * @param enrollId 报名Id
     * @param status   是否通过
     * @param reason   原因
     */
    public void teachCheck(String enrollId, int status, String reason) {
        // The callback is a raw type because this request returns no typed data the listener
        // needs.
        HttpCallBack httpCallBack = new HttpCallBack() {
            // This is the only request here that reports onStart, so the review listener can show
            // loading before the result arrives.
            @Override
            public void onStart() {
                onTeachCheckCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                // Only the server message is forwarded. The data object is dropped.
                onTeachCheckCallback.onTeachCheckSuccess(msg);
            }

            @Override
            protected void oncomplete() {
                onTeachCheckCallback.complete();
            }
        };
        homeSourceImpl.teachCheck(httpCallBack, enrollId, status, reason);

    }

    /**
     * 校内岗位招聘
     */
    public void getJobList() {
        // Job postings are decoded as CourseListResult items and passed on as a list.
        HttpCallBack<List<CourseListResult>> httpCallBack = new HttpCallBack<List<CourseListResult>>() {

            @Override
            protected void onSuccess(String msg, List<CourseListResult> data, int total) {
                onJobListCallback.onJobListSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        homeSourceImpl.getJobList(httpCallBack);
    }

    /**
     * 培养计划 带参数的 直接发起请求
     */
    public void eduplan(String userId, String level) {
        // The Call is built from the inherited apiService with the user id and a string level.
        // This differs from the int level that getSignUpStatus takes.
        Call<HttpResult<CrgkResult>> eduplan = apiService.eduplan(userId, level);
        HttpCallBack<CrgkResult> httpCallBack = new HttpCallBack<CrgkResult>() {
            @Override
            protected void onSuccess(String msg, CrgkResult data, int total) {
                // Reports through the same listener as getCrgk, so the listener cannot tell which
                // of the two requests produced the result.
                onCrgkCallback.crgkSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        // The inherited helper runs the Call and drives the callback.
        doRequestData(httpCallBack, eduplan);
    }

    /**
     * Admission query. Its result goes only to the LQCX listener.
     */
    public void lqcx() {
        HttpCallBack<LqcxResult> httpCallBack = new HttpCallBack<LqcxResult>() {
            @Override
            protected void onSuccess(String msg, LqcxResult data, int total) {
                onLQCXCallback.onLQCXSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        homeSourceImpl.getLQCX(httpCallBack);
    }

    /**
     * 报名弹框 背景图
     */
    public Call<HttpResult<BmBg>> bmrkImg() {
        // The Call is created before the callback so the same instance can be both run and
        // returned.
        Call<HttpResult<BmBg>> httpResultCall = apiService.bmrkImg();
        HttpCallBack<BmBg> httpCallBack = new HttpCallBack<BmBg>() {
            @Override
            protected void onSuccess(String msg, BmBg data, int total) {
                // Only the sign-up image field is sent. bmshImg sends the review image field
                // through the same listener.
                onBmBgCallback.onBmBg(data.getBmrkImg());
            }

            @Override
            protected void oncomplete() {

            }
        };
        doRequestData(httpCallBack, httpResultCall);
        // The Call is returned so the caller keeps a handle to the request that is already
        // running.
        return httpResultCall;
    }

    /**
     * 审核弹框 背景图
     */
    public Call<HttpResult<BmBg>> bmshImg() {
        // Mirrors bmrkImg, but uses the review-dialog endpoint.
        Call<HttpResult<BmBg>> httpResultCall = apiService.bmshImg();
        HttpCallBack<BmBg> httpCallBack = new HttpCallBack<BmBg>() {
            @Override
            protected void onSuccess(String msg, BmBg data, int total) {
                // The listener gets the review background image taken from the same BmBg type.
                onBmBgCallback.onBmBg(data.getBmshImg());
            }

            @Override
            protected void oncomplete() {

            }
        };
        doRequestData(httpCallBack, httpResultCall);
        // The caller receives the same Call that doRequestData was given.
        return httpResultCall;
    }

}
