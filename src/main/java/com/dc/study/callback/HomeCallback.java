/*
 * Defines the personal-centre listeners for pending items, enrolment status and records, and the
 * query results. Only the audit-memo, sign-up status and sign-up list listeners extend
 * ServiceCallback and so get loading() and complete(). The others expose only a success method.
 */
package com.dc.study.callback;

import com.dc.study.modle.AuditResult;
import com.dc.study.modle.CourseListResult;
import com.dc.study.modle.CrgkResult;
import com.dc.study.modle.LqcxResult;
import com.dc.study.modle.SignUpCourseResult;
import com.dc.study.modle.SignUpListResult;
import com.dc.study.modle.SignUpStatusResult;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.XlcxResult;

import java.util.List;

/**
 * 个人中心模块回调
 */
public interface HomeCallback {

    /**
     * 获取个人中心待完成列表
     */
    interface OnTeachWaitAuditCallback {
        void onTeachWaitAuditSuccess(AuditResult auditResult);
    }
    /**
     * 获取个人中心可选课程
     */
    interface OnSignUpCourseCallback {
        void signUpCourseSuccess(List<SignUpCourseResult> signUpCourseResult);
    }

    /**
     * 获取教务审核备注信息
     */
    interface OnTeachCheckCallback extends ServiceCallback {
        /**
         * Delivers the memo as a plain String rather than a model object.
         */
        void onTeachCheckSuccess(String memo);
    }

    /**
     * 获取报读状态
     */
    interface OnSignUpStatusCallback extends ServiceCallback{
        void signUpStatusSuccess(SignUpStatusResult signUpStatus);
    }

    /**
     * 获取报名信息
     */
    interface OnSignUpDetailCallback {
        void onSignUpDetailSuccess(SubmitSignUpResult signUpDetail);
    }

    /**
     * 获取报名背景图
     */
    interface OnBmBgCallback {
        /**
         * Receives the background image as a URL string, not as loaded image data.
         */
        void onBmBg(String url);
    }

    /**
     * 获取报名记录列表
     */
    interface OnGetSignUpListCallback extends ServiceCallback {
        void onGetSignUpListSuccess(List<SignUpListResult> result);
    }

    /**
     * 获取学历查询结果
     */
    interface OnXlcxCallback{
        void xlcxSuccess(XlcxResult xlcxResult);
    }

    /**
     * 获取成绩查询结果
     */
    interface OnCrgkCallback{
        void crgkSuccess(CrgkResult crgkResult);
    }

    /**
     * 获取历史我的课程列表
     */
    interface OnJobListCallback{
        /**
         * Reuses CourseListResult, the same model that the course chapter listener receives.
         */
        void onJobListSuccess(List<CourseListResult> courseListResult);
    }

    /**
     * 获取录取查询结果
     */
    interface OnLQCXCallback{
        void onLQCXSuccess(LqcxResult result);
    }

}
