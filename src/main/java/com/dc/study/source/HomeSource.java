package com.dc.study.source;

import com.dc.study.net.HttpCallBack;

/**
 * Home-page and sign-up requests. Nothing is returned; every result is delivered through the
 * HttpCallBack argument.
 */
public interface HomeSource {
    //获取招聘列表
    void getJobList(HttpCallBack httpCallBack);


    //学历查询
    void getXlcx(HttpCallBack httpCallBack);

    void getCrgk(HttpCallBack httpCallBack);


    //录取查询
    void getLQCX(HttpCallBack httpCallBack);

    void getSignUpStatus(HttpCallBack httpCallBack, String paramId, int status);

    void getSignUpList(HttpCallBack httpCallBack,String status);

    void getWaitAudit(HttpCallBack httpCallBack,String status);

    void signUpDetail(HttpCallBack httpCallBack, String id);

    void getSignUpCourse(HttpCallBack httpCallBack, String param);

    void teachCheck(HttpCallBack httpCallBack, String id, int status, String remark);
}
