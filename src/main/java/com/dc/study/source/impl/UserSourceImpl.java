/*
 * Groups account and enrollment requests: login, image and SMS codes, password reset, profile
 * lookups, ID card recognition, school and major lists, inform books, questionnaires and sign-up
 * submission. Each method wraps its arguments in one Retrofit Call from the inherited apiService
 * and hands it, with the caller's HttpCallBack, to doRequestData, so results arrive only through
 * the callback. Arguments pass through unchanged. Callers build any RequestBody or Map themselves,
 * and the class holds no state between calls.
 */
package com.dc.study.source.impl;

import com.dc.study.modle.AddressResult;
import com.dc.study.modle.CourseTypeResult;
import com.dc.study.modle.ImgCodeResult;
import com.dc.study.modle.InformBookResult;
import com.dc.study.modle.QuestionResult;
import com.dc.study.modle.SchoolMajorResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.HttpCallBack;
import com.dc.study.net.HttpResult;
import com.dc.study.net.RequestSource;
import com.dc.study.source.UserSource;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;

public class UserSourceImpl extends RequestSource implements UserSource {

    @Override
    public void registerCheck(HttpCallBack httpCallBack, RequestBody body) {
        // Typed as a raw HttpResult, so only the success or failure of the check reaches the
        // callback. The body holds whatever the caller built.
        Call<HttpResult> httpResultCall = apiService.registerCheck(body);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void login(HttpCallBack httpCallBack, String phone, String pwd, String pushId) {
        // The pushId is sent along with the credentials, and the callback receives the result as
        // UserInfo.
        Call<HttpResult<UserInfo>> login = apiService.login(phone, pwd, pushId);
        doRequestData(httpCallBack, login);
    }

    @Override
    public void getImgCode(HttpCallBack httpCallBack) {
        Call<HttpResult<ImgCodeResult>> httpResultCall = apiService.getImgCode();
        doRequestData(httpCallBack,httpResultCall);
    }

    @Override
    public void getSmsCode(HttpCallBack httpCallBack, String codekey, String imgCode, String phone) {
        // The codekey and the typed imgCode travel with the phone number, and the response carries
        // no typed payload.
        Call<HttpResult> httpResultCall = apiService.getSmsCode(codekey, imgCode, phone);
        doRequestData(httpCallBack,httpResultCall);
    }

    @Override
    public void forgetPwd(HttpCallBack httpCallBack, RequestBody requestBody) {
        // The reset response is typed as UserInfo, the same payload type that login uses.
        Call<HttpResult<UserInfo>> httpResultCall = apiService.forgetPwd(requestBody);
        doRequestData(httpCallBack,httpResultCall);
    }
    @Override
    public void getUserInfo(HttpCallBack httpCallBack,String userId , int level) {
        // level is sent with userId, so the returned UserInfo can vary by class level.
        Call<HttpResult<UserInfo>> userInfo = apiService.getUserInfo(userId, level);
        doRequestData(httpCallBack,userInfo);
    }
    @Override
    public void getStudentInfo(HttpCallBack httpCallBack, String userId) {
        Call<HttpResult<UserInfo>> studentInfo = apiService.getStudentInfo(userId);
        doRequestData(httpCallBack,studentInfo);
    }

    @Override
    public void getTeachInfo(HttpCallBack httpCallBack, String teacherId) {
        // Student and teacher lookups both yield UserInfo but are keyed by different ids: userId
        // versus teacherId.
        Call<HttpResult<UserInfo>> teachInfo = apiService.getTeachInfo(teacherId);
        doRequestData(httpCallBack, teachInfo);
    }

    @Override
    public void ocrIdCard(HttpCallBack httpCallBack, String idUrl) {
        // Only the idUrl string is sent, not image data, and the result is typed as UserInfo.
        Call<HttpResult<UserInfo>> httpResultCall = apiService.OcrIdCard(idUrl);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void getTestAddress(HttpCallBack httpCallBack) {
        Call<HttpResult<List<AddressResult>>> response = apiService.getTestAddress();
        doRequestData(httpCallBack, response);
    }

    @Override
    public void getSchoolMajor(HttpCallBack httpCallBack, int level) {
        Call<HttpResult<List<SchoolMajorResult>>> httpResultCall = apiService.getSchoolMajor(level);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void getInformBook(HttpCallBack httpCallBack, int level, String schoolId) {
        Call<HttpResult<InformBookResult>> httpResultCall = apiService.getInformBook(level, schoolId);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void getNewInformBook(HttpCallBack httpCallBack, int level, String userId) {
        // Uses the same payload type as getInformBook but is keyed by userId instead of schoolId,
        // with level sent in both.
        Call<HttpResult<InformBookResult>> httpResultCall = apiService.getNewInformBook(level, userId);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void getVerifyToken(HttpCallBack httpCallBack, String realName, String idCard) {
        Call<HttpResult<UserInfo>> verifyToken = apiService.getVerifyToken(realName, idCard);
        doRequestData(httpCallBack, verifyToken);
    }

    @Override
    public void getCanChooseLevel(HttpCallBack httpCallBack, String phone, String enrollId) {
        // Looked up by phone and enrollId, the callback receives a list of CourseTypeResult
        // options.
        Call<HttpResult<List<CourseTypeResult>>> canChooseLevel = apiService.getCanChooseLevel(phone, enrollId);
        doRequestData(httpCallBack, canChooseLevel);
    }

    @Override
    public void submitSignUp(HttpCallBack httpCallBack, RequestBody body) {
        Call<HttpResult<UserInfo>> httpResultCall = apiService.submitSignUp(body);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void restartSignature(HttpCallBack httpCallBack, int level, String signImg, String userId) {
        // signImg is sent as a string together with level and userId, and the raw HttpResult
        // carries no payload.
        Call<HttpResult> httpResultCall = apiService.restartSignature(level, signImg, userId);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void getQuestion(HttpCallBack httpCallBack) {
        Call<HttpResult<List<QuestionResult>>> question = apiService.getQuestion();
        doRequestData(httpCallBack, question);
    }

    @Override
    public void submitQuestion(HttpCallBack httpCallBack, Map<String, Object> map) {
        // The map's entries go to the service as given, so its keys must match what
        // apiService.submitQuestion expects.
        Call<HttpResult> httpResultCall = apiService.submitQuestion(map);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void loginBindPhone(HttpCallBack httpCallBack, Map<String, Object> map) {
        // As with submitQuestion, the caller-built map is passed on untouched.
        Call<HttpResult> httpResultCall = apiService.loginBindPhone(map);
        doRequestData(httpCallBack, httpResultCall);
    }

    @Override
    public void addEnroll(HttpCallBack httpCallBack, RequestBody requestBody) {
        // addEnroll and submitSignUp both post a caller-built RequestBody and both return
        // UserInfo.
        Call<HttpResult<UserInfo>> httpResultCall = apiService.addEnroll(requestBody);
        doRequestData(httpCallBack, httpResultCall);
    }
}
