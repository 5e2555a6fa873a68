/*
 * Serves the home screen's remote queries. Each method builds one Retrofit Call from the inherited
 * apiService and passes it, with the caller's HttpCallBack, to the inherited doRequestData. No
 * method returns a value or keeps state, so every outcome reaches the caller through the callback.
 * A method takes a userId or enrollId only where its endpoint needs one to select a user's or an
 * enrollment's data.
 */
package com.dc.study.source.impl;

import com.dc.study.modle.AuditResult;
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
import com.dc.study.source.HomeSource;

import java.util.List;

import retrofit2.Call;

public class HomeSourceImpl extends RequestSource implements HomeSource {
    @Override
    public void getCrgk(HttpCallBack httpCallBack) {
        Call<HttpResult<CrgkResult>> crgk = apiService.getCrgk();
        doRequestData(httpCallBack, crgk);
    }

    @Override
    public void getXlcx(HttpCallBack httpCallBack) {
        Call<HttpResult<XlcxResult>> xlcx = apiService.getXlcx();
        doRequestData(httpCallBack, xlcx);
    }

    @Override
    public void getSignUpCourse(HttpCallBack httpCallBack, String userId) {
        // The payload is a list, so the callback receives all of this user's sign-up courses
        // rather than a single record.
        Call<HttpResult<List<SignUpCourseResult>>> signUpCourseList = apiService.getSignUpCourseList(userId);
        doRequestData(httpCallBack, signUpCourseList);
    }

    @Override
    public void getSignUpStatus(HttpCallBack httpCallBack, String userId,int level) {
        // Both userId and level go to the service, so the same user can get a different status
        // at another class level.
        Call<HttpResult<SignUpStatusResult>> signUpStatus = apiService.getSignUpStatus(userId, level);
        doRequestData(httpCallBack,signUpStatus);
    }

    @Override
    public void getWaitAudit(HttpCallBack httpCallBack, String userId) {
        Call<HttpResult<AuditResult>> waitAuditCount = apiService.getWaitAuditCount(userId);
        doRequestData(httpCallBack, waitAuditCount);
    }

    @Override
    public void getSignUpList(HttpCallBack httpCallBack, String userId) {
        Call<HttpResult<List<SignUpListResult>>> signUpList = apiService.getSignUpList(userId);
        doRequestData(httpCallBack, signUpList);
    }

    @Override
    public void signUpDetail(HttpCallBack httpCallBack, String enrollId) {
        // The detail is typed as SubmitSignUpResult and is looked up by enrollId, not by user.
        Call<HttpResult<SubmitSignUpResult>> signUpDetail = apiService.getSignUpDetail(enrollId);
        doRequestData(httpCallBack, signUpDetail);
    }

    @Override
    public void teachCheck(HttpCallBack httpCallBack, String enrollId, int status, String reason) {
        // The call is typed as a raw HttpResult with no payload, so the callback learns only
        // whether the request carrying this status and reason succeeded.
        Call<HttpResult> httpResultCall = apiService.teachCheck(enrollId, status, reason);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void getJobList(HttpCallBack httpCallBack) {
        // Job entries are delivered as CourseListResult items, and no user id is sent.
        Call<HttpResult<List<CourseListResult>>> jobList = apiService.getJobList();
        doRequestData(httpCallBack, jobList);
    }

    @Override
    public void getLQCX(HttpCallBack httpCallBack) {
        Call<HttpResult<LqcxResult>> lqcx = apiService.getLQCX();
        doRequestData(httpCallBack, lqcx);
    }


}
