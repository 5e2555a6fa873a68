/*
 * Home screen requests, each answering through the HttpCallBack it is given.
 */
package com.dc.study.source;

import com.dc.study.net.HttpCallBack;

public interface HomeSource {
    //获取招聘列表
    void getJobList(HttpCallBack httpCallBack);


    //学历查询
    void getXlcx(HttpCallBack httpCallBack);

    void getCrgk(HttpCallBack httpCallBack);


    //录取查询
    void getLQCX(HttpCallBack httpCallBack);

    /**
     * level is passed as given, with no check on its range.
     */
    void getSignUpStatus(HttpCallBack httpCallBack, String userId, int level);

    void getSignUpList(HttpCallBack httpCallBack,String userId);

    void getWaitAudit(HttpCallBack httpCallBack,String userId);

    void signUpDetail(HttpCallBack httpCallBack, String enrollId);

    void getSignUpCourse(HttpCallBack httpCallBack, String userId);

    /**
     * Sends a teacher's check result on one enrolment; status and reason go out as given.
     */
    void teachCheck(HttpCallBack httpCallBack, String enrollId, int status, String reason);
}
