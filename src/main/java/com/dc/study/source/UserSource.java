package com.dc.study.source;

import com.dc.study.net.HttpCallBack;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Account, registration, sign-up and question requests. Every method returns void, so results
 * always come back through the HttpCallBack argument.
 */
public interface UserSource {

    void getImgCode(HttpCallBack httpCallBack);

    //获取手机验证码
    void getSmsCode(HttpCallBack httpCallBack, String phone, String smsType, String imgCode);

    //登录
    void login(HttpCallBack httpCallBack, String phone, String pwd, String smsCode);


    //获取高校专业
    void getSchoolMajor(HttpCallBack httpCallBack, int schoolId);

    //答题
    void getQuestion(HttpCallBack httpCallBack);

    //答题提交
    void submitQuestion(HttpCallBack httpCallBack, Map<String, Object> param);


    /**
     * Takes an already built RequestBody, so the caller decides its content and media type.
     */
    void registerCheck(HttpCallBack httpCallBack, RequestBody param);

    void getStudentInfo(HttpCallBack httpCallBack, String param);

    void getTeachInfo(HttpCallBack httpCallBack, String param);

    void getUserInfo(HttpCallBack httpCallBack, String param, int schoolId);

    //报名
    void submitSignUp(HttpCallBack httpCallBack, RequestBody param);

    void getInfomBook(HttpCallBack httpCallBack, int pageNo, String schoolId);

    void getTestAddress(HttpCallBack httpCallBack);

    void getCanChooseLevel(HttpCallBack httpCallBack, String areaNo, String MajorNo);

    /**
     * Map entries are sent as the body fields exactly as given by the caller.
     */
    void loginBindPhone(HttpCallBack httpCallBack, Map<String, Object> body);


    void getVerifyToken(HttpCallBack httpCallBack, String phone, String verifyCode);

    void getNewInformBook(HttpCallBack httpCallBack, int pageNo, String schoolId);

    void addEnroll(HttpCallBack httpCallBack, RequestBody param);
    
    void restartSignature(HttpCallBack httpCallBack,int id,String faceImg,String remark);

    void ocrIdCard(HttpCallBack httpCallBack, String idCardImg);

    void forgetPwd(HttpCallBack httpCallBack, RequestBody param);
}
