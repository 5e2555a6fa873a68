/*
 * Wraps the notice, address-book, school and grade endpoints of the inherited apiService in
 * asynchronous requests. Each method builds a Retrofit Call and an anonymous HttpCallBack, then
 * hands both to doRequestData from RequestSource. HttpCallBack's onStart, onSuccess and oncomplete
 * hooks forward to a NoticeCallback listener, which is either passed into the method or stored in
 * a field by its setter. Field-based methods need the matching setter called first, because the
 * hooks dereference the field when they fire. Several methods share one listener field, so their
 * results reach the same listener method and cannot be told apart there.
 */
package com.dc.study.service;

import com.dc.study.callback.NoticeCallback;
import com.dc.study.modle.AddressBookResult;
import com.dc.study.modle.Grade;
import com.dc.study.modle.Notice;
import com.dc.study.modle.NoticeRequest;
import com.dc.study.modle.School;
import com.dc.study.modle.SchoolData;
import com.dc.study.modle.StudentAboutResult;
import com.dc.study.net.HttpCallBack;
import com.dc.study.net.HttpListResult;
import com.dc.study.net.HttpResult;
import com.dc.study.net.RequestSource;

import java.util.List;

import retrofit2.Call;

/**
 * Inherits apiService and doRequestData from RequestSource. Beyond the listener fields below, the
 * class keeps no state, so each call starts one independent request.
 */
public class NoticeService extends RequestSource {

    /**
     * Listener fields are read when a hook fires, not when the request starts. Replacing one
     * through its setter while a request is in flight sends that request's result to the new
     * listener. A null field at that moment throws a NullPointerException inside the hook.
     */
    private NoticeCallback.OnNoticeListCallback onNoticeListCallback;
    /**
     * Shared by getStudentAddressBook and getTeacherAddressBook. Both deliver only through
     * onAddressBookSuccess and never call a completion method.
     */
    private NoticeCallback.OnAddressBookCallback onAddressBookCallback;
    /**
     * Shared by getGrade, getLevel and getKeBie, which all deliver a List<StudentAboutResult>
     * through onStudentAboutSuccess. The listener receives no marker of which request produced a
     * list.
     */
    private NoticeCallback.OnStudentAboutCallback onStudentAboutCallback;
    /**
     * Read only by getStudent. The schools method takes its own parameter with the same type and
     * name, which shadows this field inside that method.
     */
    private NoticeCallback.OnSchoolsCallback onSchoolsCallback;
    private NoticeCallback.OnDelHistoryCallback onDelHistoryCallback;
    private NoticeCallback.OnNoticeDetailsCallback onNoticeDetailsCallback;
    private NoticeCallback.OnNoticeHuiChuanDataCallback onNoticeHuiChuanDataCallback;
    private NoticeCallback.OnTeacherNoticesCallback onTeacherNoticesCallback;
    private NoticeCallback.OnTeacherNoticeDetailsCallback onTeacherNoticeDetailsCallback;
    /**
     * Shared by schoolData and studentData, which both report loading, data and completion through
     * the same three listener methods.
     */
    private NoticeCallback.OnSchoolDataCallback onSchoolDataCallback;


    public void setOnSchoolDataCallback(NoticeCallback.OnSchoolDataCallback onSchoolDataCallback) {
        this.onSchoolDataCallback = onSchoolDataCallback;
    }

    public void setOnTeacherNoticesCallback(NoticeCallback.OnTeacherNoticesCallback onTeacherNoticesCallback) {
        this.onTeacherNoticesCallback = onTeacherNoticesCallback;
    }

    public void setOnTeacherNoticeDetailsCallback(NoticeCallback.OnTeacherNoticeDetailsCallback onTeacherNoticeDetailsCallback) {
        this.onTeacherNoticeDetailsCallback = onTeacherNoticeDetailsCallback;
    }

    public void setOnNoticeHuiChuanDataCallback(NoticeCallback.OnNoticeHuiChuanDataCallback onNoticeHuiChuanDataCallback) {
        this.onNoticeHuiChuanDataCallback = onNoticeHuiChuanDataCallback;
    }

    public void setOnNoticeDetailsCallback(NoticeCallback.OnNoticeDetailsCallback onNoticeDetailsCallback) {
        this.onNoticeDetailsCallback = onNoticeDetailsCallback;
    }

    public void setOnNoticeListCallback(NoticeCallback.OnNoticeListCallback onNoticeListCallback) {
        this.onNoticeListCallback = onNoticeListCallback;
    }

    public void setOnAddressBookCallback(NoticeCallback.OnAddressBookCallback onAddressBookCallback) {
        this.onAddressBookCallback = onAddressBookCallback;
    }

    public void setOnStudentAboutCallback(NoticeCallback.OnStudentAboutCallback onStudentAboutCallback) {
        this.onStudentAboutCallback = onStudentAboutCallback;
    }

    public void setOnSchoolsCallback(NoticeCallback.OnSchoolsCallback onSchoolsCallback) {
        this.onSchoolsCallback = onSchoolsCallback;
    }

    public void setOnDelHistoryCallback(NoticeCallback.OnDelHistoryCallback onDelHistoryCallback) {
        this.onDelHistoryCallback = onDelHistoryCallback;
    }

    /**
     * Starts a paged notice search for a user and reports to the onNoticeListCallback field.
     * onStart is not overridden, so that listener gets no loading() call. Here the callback is
     * built before the Call, but the order has no effect because doRequestData receives both
     * together.
     */
    public void notices(String userId, String input, int pageNumber, int pageSize) {
        HttpCallBack<HttpListResult<Notice>> httpCallBack = new HttpCallBack<HttpListResult<Notice>>() {
            protected void onSuccess(String msg, HttpListResult<Notice> data, int total) {
                // The whole HttpListResult page is forwarded. msg and total are not passed on.
                onNoticeListCallback.onNoticeList(data);
            }

            @Override
            protected void oncomplete() {
                onNoticeListCallback.complete();
            }
        };
        // Creating a Retrofit Call does not send anything by itself.
        Call<HttpResult<HttpListResult<Notice>>> notices = apiService.notices(userId, input, pageNumber, pageSize);
        doRequestData(httpCallBack, notices);
    }

    /**
     * The listener is a parameter, declared final so the anonymous callback can capture it. It
     * sees only the list of history strings, with no loading or completion event.
     */
    public void searchHistory(String userId, final NoticeCallback.OnNoticeSearchHistoryCallback onNoticeSearchHistoryCallback) {
        Call<HttpResult<List<String>>> httpResultCall = apiService.searchHistory(userId);
        HttpCallBack<List<String>> httpCallBack = new HttpCallBack<List<String>>() {
            @Override
            protected void onSuccess(String msg, List<String> data, int total) {
                onNoticeSearchHistoryCallback.onNoticeSearchHistory(data);

            }

            @Override
            protected void oncomplete() {

            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }

    /**
     * Uses a raw HttpCallBack because the endpoint's Call is typed HttpResult with no payload
     * type. data arrives as Object and is ignored; success alone triggers onDelHistorySuccess on
     * the field listener.
     */
    public void delHistory(String userId) {
        Call<HttpResult> httpResultCall = apiService.delHistory(userId);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onDelHistoryCallback.onDelHistorySuccess();
            }

            @Override
            protected void oncomplete() {

            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }

    /**
     * Fetches one notice by its user-bulletin id and reports through the field set by
     * setOnNoticeDetailsCallback. Without an onStart override, no loading event is raised.
     */
    public void noticeDetails(String userBulletinId) {
        Call<HttpResult<Notice>> httpResultCall = apiService.noticeDetails(userBulletinId);
        HttpCallBack<Notice> httpCallBack = new HttpCallBack<Notice>() {
            @Override
            protected void onSuccess(String msg, Notice data, int total) {
                onNoticeDetailsCallback.onNoticeDetails(data);
            }

            @Override
            protected void oncomplete() {
                onNoticeDetailsCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }

    /**
     * Marks a notice as read. The supplied listener gets loading() from onStart, onNoticeReaded()
     * from onSuccess and complete() from oncomplete. The response payload is ignored.
     */
    public void noticesReaded(String userBulletinId, final NoticeCallback.OnNoticeReadedCallback onNoticeReadedCallback) {
        Call<HttpResult> httpResultCall = apiService.noticesReaded(userBulletinId);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onNoticeReadedCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onNoticeReadedCallback.onNoticeReaded();
            }

            @Override
            protected void oncomplete() {
                onNoticeReadedCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }

    /**
     * profile is final so the callback can capture it. On success the listener is handed back the
     * profile value that was sent, not anything from the response, whose data is ignored.
     */
    public void noticeHuiChuanData(final String profile, String userBulletinId) {
        Call<HttpResult> httpResultCall = apiService.noticeHuiChuanData(profile, userBulletinId);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onNoticeHuiChuanDataCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onNoticeHuiChuanDataCallback.onNoticeHuiChuanData(profile);
            }

            @Override
            protected void oncomplete() {
                onNoticeHuiChuanDataCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }

    /**
     * Requests the Grade list for one level. categories, levels and grades share one shape and
     * differ only in the endpoint and the listener method that receives the list.
     */
    public void categories(int level, final NoticeCallback.OnCategoriesCallback onCategoriesCallback) {
        Call<HttpResult<List<Grade>>> categories = apiService.categories(level);
        HttpCallBack<List<Grade>> httpCallBack = new HttpCallBack<List<Grade>>() {
            @Override
            public void onStart() {
                onCategoriesCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<Grade> data, int total) {
                onCategoriesCallback.onCategories(data);
            }

            @Override
            protected void oncomplete() {
                onCategoriesCallback.complete();
            }
        };
        doRequestData(httpCallBack, categories);
    }

    public void levels(final NoticeCallback.OnLevelsCallback onLevelsCallback) {
        Call<HttpResult<List<Grade>>> levels = apiService.levels();
        HttpCallBack<List<Grade>> httpCallBack = new HttpCallBack<List<Grade>>() {
            @Override
            public void onStart() {
                onLevelsCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<Grade> data, int total) {
                onLevelsCallback.onLevels(data);
            }

            @Override
            protected void oncomplete() {
                onLevelsCallback.complete();
            }
        };
        doRequestData(httpCallBack, levels);
    }

    public void grades(final NoticeCallback.OnGradesCallback onGradesCallback) {
        Call<HttpResult<List<Grade>>> grades = apiService.grades();
        HttpCallBack<List<Grade>> httpCallBack = new HttpCallBack<List<Grade>>() {
            @Override
            public void onStart() {
                onGradesCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<Grade> data, int total) {
                onGradesCallback.onGrades(data);
            }

            @Override
            protected void oncomplete() {
                onGradesCallback.complete();
            }
        };
        doRequestData(httpCallBack, grades);
    }

    /**
     * Unlike grades, this endpoint returns SchoolData rows, which reach
     * OnAddNoticeGradesCallback.onGrades.
     */
    public void addNoticegrades(final NoticeCallback.OnAddNoticeGradesCallback addNoticeGradesCallback) {
        Call<HttpResult<List<SchoolData>>> grades = apiService.addNoticegrades();
        HttpCallBack<List<SchoolData>> httpCallBack = new HttpCallBack<List<SchoolData>>() {
            @Override
            public void onStart() {
                addNoticeGradesCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<SchoolData> data, int total) {
                addNoticeGradesCallback.onGrades(data);
            }

            @Override
            protected void oncomplete() {
                addNoticeGradesCallback.complete();
            }
        };
        doRequestData(httpCallBack, grades);
    }

    /**
     * The listener parameter shadows the onSchoolsCallback field, so this method never reads the
     * field and setOnSchoolsCallback does not affect it. Arguments go to apiService.schools in the
     * order yearId, level, categoryId, userId, role.
     */
    public void schools(int yearId, int level, int categoryId, String userId, String role, final NoticeCallback.OnSchoolsCallback onSchoolsCallback) {
        Call<HttpResult<List<School>>> schools = apiService.schools(yearId, level, categoryId, userId, role);
        HttpCallBack<List<School>> httpCallBack = new HttpCallBack<List<School>>() {
            @Override
            public void onStart() {
                onSchoolsCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<School> data, int total) {
                onSchoolsCallback.onSchools(data);
            }

            @Override
            protected void oncomplete() {
                onSchoolsCallback.complete();
            }
        };
        doRequestData(httpCallBack, schools);
    }

    /**
     * Sends the whole NoticeRequest to the publish endpoint. The reply has no typed payload, so
     * the listener only learns that publishing succeeded.
     */
    public void noticePublish(NoticeRequest noticeRequest, final NoticeCallback.OnNoticePublishCallback onNoticePublishCallback) {
        Call<HttpResult> httpResultCall = apiService.noticePublish(noticeRequest);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onNoticePublishCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onNoticePublishCallback.onNoticePublish();
            }

            @Override
            protected void oncomplete() {
                onNoticePublishCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }


    /**
     * Follows the same flow as noticeDetails, but is keyed by a bulletin id and reports to the
     * teacher-details listener field.
     */
    public void teacherNoticeDetails(String bulletinId) {
        Call<HttpResult<Notice>> httpResultCall = apiService.teacherNoticeDetails(bulletinId);
        HttpCallBack<Notice> httpCallBack = new HttpCallBack<Notice>() {
            @Override
            protected void onSuccess(String msg, Notice data, int total) {
                onTeacherNoticeDetailsCallback.onTeacherNoticeDetails(data);
            }

            @Override
            protected void oncomplete() {
                onTeacherNoticeDetailsCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }

    /**
     * Paged teacher notice list. Unlike notices, it takes no search input, and the full
     * HttpListResult page goes to onTeacherNotices.
     */
    public void teacherNotices(String userId, int pageNumber, int pageSize) {
        Call<HttpResult<HttpListResult<Notice>>> httpResultCall = apiService.teacherNotices(userId, pageNumber, pageSize);
        HttpCallBack<HttpListResult<Notice>> httpCallBack = new HttpCallBack<HttpListResult<Notice>>() {
            @Override
            protected void onSuccess(String msg, HttpListResult<Notice> data, int total) {
                onTeacherNoticesCallback.onTeacherNotices(data);
            }

            @Override
            protected void oncomplete() {
                onTeacherNoticesCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
    }

    //通讯录请求数据
    public void getStudentAddressBook(int level, String userId) {
        // Delivery goes through the same onAddressBookCallback field used by
        // getTeacherAddressBook. oncomplete is left empty, so the listener gets no completion
        // signal.
        HttpCallBack<AddressBookResult> httpCallBack = new HttpCallBack<AddressBookResult>() {

            @Override
            protected void onSuccess(String msg, AddressBookResult data, int total) {
                onAddressBookCallback.onAddressBookSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        Call<HttpResult<AddressBookResult>> studentAddressBook = apiService.getStudentAddressBook(level, userId);
        doRequestData(httpCallBack, studentAddressBook);
    }

    //老师通讯录
    public void getTeacherAddressBook(int role, String userId) {
        // Matches getStudentAddressBook except that it passes role rather than level to a
        // different endpoint. Both results arrive at onAddressBookSuccess.
        HttpCallBack<AddressBookResult> httpCallBack = new HttpCallBack<AddressBookResult>() {

            @Override
            protected void onSuccess(String msg, AddressBookResult data, int total) {
                onAddressBookCallback.onAddressBookSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        Call<HttpResult<AddressBookResult>> teacherAddressBook = apiService.getTeacherAddressBook(role, userId);
        doRequestData(httpCallBack, teacherAddressBook);
    }

    //请求年级数据
    public void getGrade() {
        // getGrade, getLevel and getKeBie all report through onStudentAboutSuccess. This method
        // adds no tag to the list, so a listener serving several of them sees only the list
        // contents.
        HttpCallBack<List<StudentAboutResult>> httpCallBack = new HttpCallBack<List<StudentAboutResult>>() {
            @Override
            protected void onSuccess(String msg, List<StudentAboutResult> data, int total) {
                onStudentAboutCallback.onStudentAboutSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        Call<HttpResult<List<StudentAboutResult>>> grade = apiService.getGrade();
        doRequestData(httpCallBack, grade);
    }

    //请求层次数据
    public void getLevel() {
        HttpCallBack<List<StudentAboutResult>> httpCallBack = new HttpCallBack<List<StudentAboutResult>>() {

            @Override
            protected void onSuccess(String msg, List<StudentAboutResult> data, int total) {
                onStudentAboutCallback.onStudentAboutSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        // The level list comes from apiService.getCengCi, so the endpoint name differs from this
        // method's name.
        Call<HttpResult<List<StudentAboutResult>>> level = apiService.getCengCi();
        doRequestData(httpCallBack, level);
    }

    //获取科别数据
    public void getKeBie(int level) {
        // Only the level argument is sent; the resulting list goes to the same shared listener as
        // getGrade and getLevel.
        HttpCallBack<List<StudentAboutResult>> httpCallBack = new HttpCallBack<List<StudentAboutResult>>() {

            @Override
            protected void onSuccess(String msg, List<StudentAboutResult> data, int total) {
                onStudentAboutCallback.onStudentAboutSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        Call<HttpResult<List<StudentAboutResult>>> keBie = apiService.getKeBie(level);
        doRequestData(httpCallBack, keBie);
    }

    //通过层次,科别,学年找到班级
    public void getStudent(int categoryId, int level, int role, String userId, String yearId) {
        // Reads the onSchoolsCallback field, so setOnSchoolsCallback must be called first. yearId
        // is a String here while schools takes an int. Arguments go to getSchool in the order
        // categoryId, level, role, userId, yearId.
        HttpCallBack<List<School>> httpCallBack = new HttpCallBack<List<School>>() {
            @Override
            protected void onSuccess(String msg, List<School> data, int total) {
                onSchoolsCallback.onSchools(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        Call<HttpResult<List<School>>> school = apiService.getSchool(categoryId, level, role, userId, yearId);
        doRequestData(httpCallBack, school);
    }

    /**
     * Returns the same Call that doRequestData was given, so the caller holds a handle to the
     * request, for example for Retrofit's Call.cancel(). The onSchoolDataCallback field must be
     * set beforehand.
     */
    public Call schoolData(int role, String userId, int yearId) {
        Call<HttpResult<List<SchoolData>>> httpResultCall = apiService.schoolData(role, userId, yearId);
        HttpCallBack<List<SchoolData>> httpCallBack = new HttpCallBack<List<SchoolData>>() {
            @Override
            public void onStart() {
                onSchoolDataCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<SchoolData> data, int total) {
                onSchoolDataCallback.onSchoolData(data);
            }

            @Override
            protected void oncomplete() {
                onSchoolDataCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
        return httpResultCall;
    }

    /**
     * Same as schoolData but against the studentData endpoint. Both report through
     * onSchoolDataCallback, so the listener cannot tell which of the two produced a list.
     */
    public Call studentData(int role, String userId, int yearId) {
        Call<HttpResult<List<SchoolData>>> httpResultCall = apiService.studentData(role, userId, yearId);
        HttpCallBack<List<SchoolData>> httpCallBack = new HttpCallBack<List<SchoolData>>() {
            @Override
            public void onStart() {
                onSchoolDataCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<SchoolData> data, int total) {
                onSchoolDataCallback.onSchoolData(data);
            }

            @Override
            protected void oncomplete() {
                onSchoolDataCallback.complete();
            }
        };
        doRequestData(httpCallBack, httpResultCall);
        return httpResultCall;
    }
}
