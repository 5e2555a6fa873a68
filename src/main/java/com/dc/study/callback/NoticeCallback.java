/*
 * Declares the notice-module listeners for class and school data, notice lists and details, read
 * marking, publishing, search history, filter categories, student activity and the IM address
 * book. Listeners that extend ServiceCallback also get loading() and complete(). The
 * search-history, history-delete, student-activity and address-book listeners do not. Paged notice
 * lists arrive as HttpListResult<Notice>, while filter lists are plain List values.
 */
package com.dc.study.callback;

import com.dc.study.modle.AddressBookResult;
import com.dc.study.modle.Grade;
import com.dc.study.modle.Notice;
import com.dc.study.modle.School;
import com.dc.study.modle.SchoolData;
import com.dc.study.modle.StudentAboutResult;
import com.dc.study.net.HttpListResult;

import java.util.List;

/**
 * 通知模块回调
 */
public interface NoticeCallback {

    /**
     * 获取全部班级数据
     */
    interface OnAddNoticeGradesCallback extends ServiceCallback {
        /**
         * This shares the method name onGrades with OnGradesCallback but takes List<SchoolData>
         * instead of List<Grade>. Both erase to the same signature, so a single class cannot
         * implement both interfaces.
         */
        void onGrades(List<SchoolData> result);
    }

    /**
     * 获取班级数据
     */
    interface OnSchoolDataCallback extends ServiceCallback {
        void onSchoolData(List<SchoolData> result);
    }

    /**
     * 获取回传文件链接
     */
    interface OnNoticeHuiChuanDataCallback extends ServiceCallback {
        void onNoticeHuiChuanData(String result);
    }

    /**
     * 获取校园通知内容详情
     */
    interface OnTeacherNoticeDetailsCallback extends ServiceCallback {
        /**
         * Both detail listeners deliver the same Notice model and differ only by interface and
         * method name.
         */
        void onTeacherNoticeDetails(Notice result);
    }

    /**
     * 获取学苑内容详情
     */
    interface OnNoticeDetailsCallback extends ServiceCallback {
        void onNoticeDetails(Notice result);
    }

    /**
     * 将某条通知设置为已读
     */
    interface OnNoticeReadedCallback extends ServiceCallback {
        void onNoticeReaded();
    }

    /**
     * 获取全部通知列表
     */
    interface OnNoticeListCallback extends ServiceCallback {
        void onNoticeList(HttpListResult<Notice> result);
    }

    /**
     * 获取教师通知列表
     */
    interface OnTeacherNoticesCallback extends ServiceCallback {
        void onTeacherNotices(HttpListResult<Notice> result);
    }

    /**
     * 发布通知
     */
    interface OnNoticePublishCallback extends ServiceCallback {
        void onNoticePublish();
    }

    /**
     * 获取搜索通知历史记录
     */
    interface OnNoticeSearchHistoryCallback {
        /**
         * History entries are delivered as plain strings.
         */
        void onNoticeSearchHistory(List<String> result);
    }

    /**
     * 删除搜索历史记录
     */
    interface OnDelHistoryCallback {
        void onDelHistorySuccess();
    }

    /**
     * 获取学校分类
     */
    interface OnSchoolsCallback extends ServiceCallback {
        void onSchools(List<School> result);
    }

    /**
     * 获取通知分类
     */
    interface OnCategoriesCallback extends ServiceCallback {
        /**
         * Categories, levels and grades all share Grade as their list element type.
         */
        void onCategories(List<Grade> result);
    }

    /**
     * 获取层次分类
     */
    interface OnLevelsCallback extends ServiceCallback {
        void onLevels(List<Grade> result);
    }

    /**
     * 获取年级分类
     */
    interface OnGradesCallback extends ServiceCallback {
        void onGrades(List<Grade> result);
    }

    /**
     * 获取学员申请动态列表
     */
    interface OnStudentAboutCallback {
        void onStudentAboutSuccess(List<StudentAboutResult> result);
    }

    /**
     * 获取IM通讯录
     */
    interface OnAddressBookCallback {
        void onAddressBookSuccess(AddressBookResult result);
    }

}
