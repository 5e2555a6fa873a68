/*
 * Account, sign-up and enrolment requests; every method answers through the HttpCallBack it takes.
 */
package com.dc.study.source;

import com.dc.study.net.HttpCallBack;

import java.util.Map;

import okhttp3.RequestBody;

public interface UserSource {

    void getImgCode(HttpCallBack httpCallBack);

    //获取手机验证码
    void getSmsCode(HttpCallBack httpCallBack, String codeKey, String imgCode, String phone);

    //登录
    void login(HttpCallBack httpCallBack, String phone, String pwd, String pushId);


    //获取高校专业
    void getSchoolMajor(HttpCallBack httpCallBack, int level);

    //答题
    void getQuestion(HttpCallBack httpCallBack);

    //答题提交
    void submitQuestion(HttpCallBack httpCallBack, Map<String, Object> param);


    /**
     * Takes a prebuilt OkHttp RequestBody, so the caller chooses the content type and encoding.
     */
    void registerCheck(HttpCallBack httpCallBack, RequestBody body);

    void getStudentInfo(HttpCallBack httpCallBack, String userId);

    void getTeachInfo(HttpCallBack httpCallBack, String teacherId);

    void getUserInfo(HttpCallBack httpCallBack, String userId, int level);

    //报名
    void submitSignUp(HttpCallBack httpCallBack, RequestBody body);

    void getInformBook(HttpCallBack httpCallBack, int level, String schoolId);

    void getTestAddress(HttpCallBack httpCallBack);

    void getCanChooseLevel(HttpCallBack httpCallBack, String phone, String enrollId);

    /**
     * Sends the field map as given, with no key checks.
     */
    void loginBindPhone(HttpCallBack httpCallBack, Map<String, Object> body);


    void getVerifyToken(HttpCallBack httpCallBack, String realName, String idCard);

    void getNewInformBook(HttpCallBack httpCallBack, int level, String userId);

    void addEnroll(HttpCallBack httpCallBack, RequestBody body);
    
    /**
     * signImg is passed as a string, with no checks on its contents.
     */
    void restartSignature(HttpCallBack httpCallBack,int level,String signImg,String userId);

    /**
     * idCardImg is sent as a string, with no checks on its contents.
     */
    void ocrIdCard(HttpCallBack httpCallBack, String idCardImg);

    void forgetPwd(HttpCallBack httpCallBack, RequestBody body);
}
