/*
 * Groups the listener interfaces through which course, exam-paper, subject and PDF download
 * requests report their results. Most extend ServiceCallback, so implementers also receive
 * loading() and complete() around the request. The chapter list, study-time and course-type
 * listeners expose only a success method. Paged results arrive wrapped in HttpListResult, and
 * other lists arrive as plain List values.
 */
package com.dc.study.callback;

import com.dc.study.modle.AnswerResult;
import com.dc.study.modle.CourseDetails;
import com.dc.study.modle.CourseListResult;
import com.dc.study.modle.CourseMain;
import com.dc.study.modle.CourseModuleDetails;
import com.dc.study.modle.CourseTypeResult;
import com.dc.study.modle.PaperPage;
import com.dc.study.modle.Subject;
import com.dc.study.modle.SubjectError;
import com.dc.study.net.HttpListResult;

import java.util.List;

/**
 * 课程模块回调
 */

public interface CourseCallback {

    /**
     * 获取课程主页
     */
    interface OnCourseMainCallback extends ServiceCallback {
        void onCourseMain(CourseMain result);
    }

    /**
     * 获取该课程分类模块详情
     */
    interface OncourseModuleDetailsCallback extends ServiceCallback {
        void onCourseModuleDetails(CourseModuleDetails result);
    }

    /**
     * 获取专业课程详情
     */
    interface OnCourseDetailsCallback extends ServiceCallback {
        void onCourseDetails(CourseDetails result);
    }

    /**
     * 获取课程安排
     */
    interface OnEduplanCallback extends ServiceCallback {
        /**
         * Carries no payload; it only signals that the plan request finished.
         */
        void onEduplan();
    }

    /**
     * 获取课程详情章节列表
     */
    interface OnCourseListCallback {
        void onCourseListSuccess(List<CourseListResult> courseListResult);
    }

    /**
     * 记录学习时长
     */
    interface OnCourseStudyCallback {
        /**
         * It has no ServiceCallback hooks, so only success is reported to the implementer.
         */
        void onCourseStudySuccess();
    }

    /**
     * 提交试卷
     */
    interface OnExamSubmitCallback extends ServiceCallback {
        /**
         * Receives a list of AnswerResult for the submitted paper rather than a single result
         * object.
         */
        void onExamSubmit(List<AnswerResult> answerResult);
    }

    /**
     * 获取课程分类
     */
    interface OnCourseTypeCallback {
        void onCourseTypeSuccess(List<CourseTypeResult> courseTypeResult);
    }

    /**
     * 获取试卷列表
     */
    interface OnPaperPageCallback extends ServiceCallback {
        /**
         * Receives the whole HttpListResult page wrapper rather than a bare list, unlike the job
         * course listener, which gets List<PaperPage> directly.
         */
        void onPaperPage(HttpListResult<PaperPage> result);
    }

    /**
     * 获取作业课程列表
     */
    interface OnJobCourseCallback extends ServiceCallback {
        void onJobCourseSuccess(List<PaperPage> jobCourseResult);
    }

    /**
     * 静默下载PDF
     */
    interface OnDownloadFileWithDynamicUrlSyncToAppCacheCallBack extends ServiceCallback{
        void onDownloadFileWithDynamicUrlSyncToAppCache(String storePath);
    }

    /**
     * 获取题目列表
     */
    interface OnSubjectListCallback extends ServiceCallback {
        void onSubjectList(List<Subject> subjectResult);
    }

    /**
     * 获取错题列表
     */
    interface OnSubjectErrorsCallback extends ServiceCallback {
        void onSubjectErrors(List<SubjectError> subjectErrorResult);
    }

    /**
     * 删除错题
     */
    interface OnSubjectErrorDelCallback extends ServiceCallback {
        void onSubjectErrorDel();
    }
}
