/*
 * Declares the Retrofit contract for the study server. Each method maps a relative path to a POST,
 * or a GET with a caller-supplied URL for downloads, and returns either a Call or an RxJava
 * Observable. Nearly all calls expect an HttpResult envelope, which HttpCallBack unpacks by its
 * code; those typed with a bare HttpResult declare no payload. Most arguments are @Query, so even
 * on POST they are appended to the URL as percent-encoded pairs, and null values are left out.
 * @Body arguments are converted into the request body, or sent unchanged when they are already a
 * RequestBody. Several paths are declared more than once, reading the same request into different
 * result types.
 */
package com.dc.study.net;

import com.dc.study.modle.AddressBookResult;
import com.dc.study.modle.AddressResult;
import com.dc.study.modle.AnswerRequest;
import com.dc.study.modle.AnswerResult;
import com.dc.study.modle.AuditResult;
import com.dc.study.modle.BannerResult;
import com.dc.study.modle.BmBg;
import com.dc.study.modle.ChatOpen;
import com.dc.study.modle.ChatUser;
import com.dc.study.modle.CourseDetails;
import com.dc.study.modle.CourseListResult;
import com.dc.study.modle.CourseMain;
import com.dc.study.modle.CourseModuleDetails;
import com.dc.study.modle.CourseTypeResult;
import com.dc.study.modle.CrgkResult;
import com.dc.study.modle.EditSignUpResult;
import com.dc.study.modle.Grade;
import com.dc.study.modle.ImgCodeResult;
import com.dc.study.modle.InformBookResult;
import com.dc.study.modle.LqcxResult;
import com.dc.study.modle.Msg;
import com.dc.study.modle.MyNote;
import com.dc.study.modle.Notice;
import com.dc.study.modle.NoticeRequest;
import com.dc.study.modle.PaperPage;
import com.dc.study.modle.QiNiuResult;
import com.dc.study.modle.QuestionResult;
import com.dc.study.modle.RequestMsg;
import com.dc.study.modle.School;
import com.dc.study.modle.SchoolData;
import com.dc.study.modle.SchoolMajorResult;
import com.dc.study.modle.SearchAll;
import com.dc.study.modle.SignUpCourseResult;
import com.dc.study.modle.SignUpListResult;
import com.dc.study.modle.SignUpStatusResult;
import com.dc.study.modle.StudentAboutResult;
import com.dc.study.modle.Subject;
import com.dc.study.modle.SubjectError;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.modle.XlcxResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 网络接口定义
 */

public interface ApiService {

    /**
     * Root for the relative paths below when used as the Retrofit base URL; the trailing slash
     * matters, since Retrofit resolves a path like "user/login" as a relative link and without it
     * would replace the last segment "api" instead of appending under it.
     */
    String BASE_URL = "https://study-server.example/estudy/api/";

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
    /**
     * 七牛获取token
     */
    @POST("qiniu/token")
    Observable<HttpResult<QiNiuResult>> qiniuToken();

    /**
     * 下载文件
     */
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync1(@Url String fileUrl);

    @GET
    Observable<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @POST("user/login")
    Call<HttpResult<UserInfo>> login(@Query("phone") String phone, @Query("password") String password, @Query("pushid") String pushid);

    //获取报名课程列表
    @POST("enroll/list")
    Call<HttpResult<List<SignUpCourseResult>>> getSignUpCourseList(@Query("userId") String userid);

    //获取学员信息
    @POST("student/info")
    Call<HttpResult<UserInfo>> getStudentInfo(@Query("enrollId") String enrollId);

    /**
     * Fills the same UserInfo type as getStudentInfo and login, but keyed by teacherId.
     */
    @POST("teacher/info")
    Call<HttpResult<UserInfo>> getTeachInfo(@Query("teacherId") String teacherId);

    /**
     * Loads the EditSignUpResult that enrollEdit later sends back whole as the request body, so
     * edits round-trip through one model.
     */
    @POST("user/enroll/detail")
    Call<HttpResult<EditSignUpResult>> enrollDetails(@Query("enrollId") String enrollId);

    /**
     * The bare HttpResult means success is known only from code 10200; no data comes back.
     */
    @POST("user/enroll/edit")
    Call<HttpResult> enrollEdit(@Body EditSignUpResult result);

    /**
     * Same InformBookResult as getNewInformBook, but selected by level plus schoolId on
     * enroll/notice instead of level plus userId on notice/get.
     */
    @POST("enroll/notice")
    Call<HttpResult<InformBookResult>> getInformBook(@Query("level") int level, @Query("schoolId") String schoolId);

    @POST("notice/get")
    Call<HttpResult<InformBookResult>> getNewInformBook(@Query("level") int level, @Query("userId") String userId);

    /**
     * signImg travels as a percent-encoded query value rather than in the body, so its whole
     * length ends up in the request URL.
     */
    @POST("notice/update")
    Call<HttpResult> restartSignature(@Query("level") int level, @Query("signImg") String signImg, @Query("userId") String userId);

    //获取问卷
    @POST("questionnaire")
    Call<HttpResult<List<QuestionResult>>> getQuestion();

    //获取最近联系
    @POST("chat/list")
    Call<HttpResult<List<ChatUser>>> chatList(@Query("userId") String userId, @Query("role") String role, @Query("input") String input);

    //打开聊天
    @POST("chat/open")
    Call<HttpResult<ChatOpen>> chatOpen(@Query("level") Integer level, @Query("fromUser") String fromUser, @Query("toUser") String toUser);

    //获取考生通讯录
    @POST("user/contact")
    Call<HttpResult<AddressBookResult>> getStudentAddressBook(@Query("level") int level, @Query("userId") String userId);

    //获取老师通讯录
    @POST("teacher/contact")
    Call<HttpResult<AddressBookResult>> getTeacherAddressBook(@Query("role") int role, @Query("userId") String userId);

    //消息翻页
    @POST("msg/page")
    Call<HttpResult<HttpListResult<Msg>>> msgPage(@Query("level") String level,
                                                  @Query("fromUser") String fromUser,
                                                  @Query("toUser") String toUser,
                                                  @Query("pageNumber") int pageNumber,
                                                  @Query("pageSize") int pageSize);

    //获取类别列表
    @POST("category/list")
    Call<HttpResult<List<Grade>>> categories(@Query("level") int level);

    //获取验证码
    @POST("user/smscode")
    Call<HttpResult> getSmsCode(@Query("codeKey") String codeKey, @Query("imgcode") String imgcode, @Query("phone") String phone);

    //获取图形验证码
    @POST("user/imgcode")
    Call<HttpResult<ImgCodeResult>> getImgCode();

    //获取测试地点
    @POST("enroll/place")
    Call<HttpResult<List<AddressResult>>> getTestAddress();

    //发送消息
    @POST("msg/send")
    Call<HttpResult> msgSend(@Body RequestMsg requestMsg);


    /**
     * Shares its SchoolMajorResult element type with getEnrollCategory and getEnrollSchool, each
     * reached by a different enroll path.
     */
    @POST("enroll/data")
    Call<HttpResult<List<SchoolMajorResult>>> getSchoolMajor(@Query("level") int level);

    //搜索联系人
    @POST("contact/search")
    Call<HttpResult<SearchAll>> searchAll(@Query("userId") String userId,
                                          @Query("role") String role,
                                          @Query("level") String level,
                                          @Query("input") String input);

    /**
     * Returns bare strings; delHistory below takes the same userId and returns no payload.
     */
    @POST("search/history")
    Call<HttpResult<List<String>>> searchHistory(@Query("userId") String userId);

    @POST("search/history/del")
    Call<HttpResult> delHistory(@Query("userId") String userId);

    /**
     * Same parameterless level/list request as levels(), read into StudentAboutResult instead of
     * Grade.
     */
    @POST("level/list")
    Call<HttpResult<List<StudentAboutResult>>> getCengCi();

    /**
     * Same category/list request as categories(level), read into StudentAboutResult instead of
     * Grade; which type applies depends only on the method called.
     */
    @POST("category/list")
    Call<HttpResult<List<StudentAboutResult>>> getKeBie(@Query("level") int level);

    //试卷翻页
    @POST("paper/page")
    Call<HttpResult<HttpListResult<PaperPage>>> paperPage(@Query("userId") String userId,
                                                          @Query("courseId") String courseId,
                                                          @Query("type") int type,
                                                          @Query("subjectType") String subjectType,
                                                          @Query("pageNumber") int pageNumber,
                                                          @Query("pageSize") int pageSize);

    //答题卡
    @POST("subject/list")
    Call<HttpResult<List<Subject>>> subjectList(@Query("paperId") int paperId, @Query("type") String type);

    //提交答案
    @POST("exam/submit")
    Call<HttpResult<List<AnswerResult>>> examSubmit(@Body AnswerRequest request);

    //获取职位列表
    @POST("job/list")
    Call<HttpResult<List<CourseListResult>>> getJobList();

    //获取卷库列表
    @POST("job/course/list")
    Call<HttpResult<List<PaperPage>>> getJobCourse(@Query("categoryId") String categoryId);

    //获取职位详情
    @POST("job/detail")
    Call<HttpResult<CourseModuleDetails>> getJobLeftScreen(@Query("jobId") String jobId);

    //绑定手机
    @POST("user/bindphone")
    Call<HttpResult> bindphone(@Body Map<String, Object> params);

    /**
     * 首页各个模块的请求
     */

    //线上课堂
    @POST("admission/status")
    Call<HttpResult<CourseMain>> courseMain(@Query("level") int level, @Query("userId") String userId);

    @POST("kcjs/category/list")
    Call<HttpResult<List<CourseTypeResult>>> getCourseType(@Query("level") int level);

    /**
     * categoryId is a String here, so a null value drops the parameter entirely, whereas the int
     * categoryId of schools and getSchool is always sent.
     */
    @POST("kcjs/list")
    Call<HttpResult<List<CourseListResult>>> getCourseList(@Query("categoryId") String categoryId);

    //招生动态
    @POST("school/list")
    Call<HttpResult<List<School>>> schools(@Query("yearId") int yearId,
                                           @Query("level") int level,
                                           @Query("categoryId") int categoryId,
                                           @Query("userId") String userId,
                                           @Query("role") String role);

    /**
     * Same school/list path as schools, but with role as int, yearId as String and a different
     * parameter order; Retrofit writes query pairs in declaration order and the server reads them
     * by name, so arguments must follow this signature. For example getSchool(3, 1, 2, "u", null)
     * builds school/list?categoryId=3&level=1&role=2&userId=u, with yearId left out because it is
     * null.
     */
    @POST("school/list")
    Call<HttpResult<List<School>>> getSchool(@Query("categoryId") int categoryId,
                                             @Query("level") int level,
                                             @Query("role") int role,
                                             @Query("userId") String userId,
                                             @Query("yearId") String yearId);

    //专业信息
    @POST("enroll/category")
    Call<HttpResult<List<SchoolMajorResult>>> getEnrollCategory(@Query("level") int level);

    /**
     * input is the only nullable argument; null omits it, while the three ints, schoolIdx
     * included, are always sent.
     */
    @POST("enroll/school")
    Call<HttpResult<List<SchoolMajorResult>>> getEnrollSchool(@Query("categoryId") int categoryId,
                                                              @Query("level") int level,
                                                              @Query("schoolIdx") int schoolIdx,
                                                              @Query("input") String input);


    /**
     * Overloaded with the eduplan below on the same path and query names; Java picks by argument
     * types, so eduplan(1, "u") calls this version with no payload type, while eduplan("u", "1")
     * calls the one whose data is read as CrgkResult.
     */
    @POST("eduplan")
    Call<HttpResult> eduplan(@Query("level") int level, @Query("userId") String userId);

    //获取学生课程设置信息
    @POST("eduplan")
    Call<HttpResult<CrgkResult>> eduplan(@Query("userId") String userId, @Query("level") String level);

    /**
     * Sends an empty POST; the data is a single XlcxResult object rather than a list, and getLQCX
     * below works the same way with LqcxResult.
     */
    @POST("xlcx")
    Call<HttpResult<XlcxResult>> getXlcx();

    @POST("lqcx")
    Call<HttpResult<LqcxResult>> getLQCX();

    //轮播
    @POST("banner/list")
    Call<HttpResult<List<BannerResult>>> getBanner();

    /**
     * Returns one BannerResult, the same type getBanner lists, for the given bannerId.
     */
    @POST("banner/detail")
    Call<HttpResult<BannerResult>> bannerDetail(@Query("bannerId") String bannerId);

    /**
     * Only this course-detail call passes userId; getCourseDetail and getHomeCourseDetail fill the
     * same CourseDetails type from other paths using courseId alone.
     */
    @POST("course/detail")
    Call<HttpResult<CourseDetails>> courseDetails(@Query("courseId") String courseId, @Query("userId") String userId);

    /**
     * Here category is an int and is always sent; the result type matches getJobLeftScreen.
     */
    @POST("module/detail")
    Call<HttpResult<CourseModuleDetails>> courseModuleDetails(@Query("category") int category, @Query("level") int level, @Query("userId") String userId);

    /**
     * Both ids are Strings, so a null one is left out of the query; no payload comes back.
     */
    @POST("course/study")
    Call<HttpResult> courseStudy(@Query("courseSubId") String courseSubId, @Query("userId") String userId);

    //标记消息附件
    @POST("msg/file/mark")
    Call<HttpResult> msgFileMark(@Query("msgId") String msgId);

    //获取报名状态
    @POST("enroll/status")
    Call<HttpResult<SignUpStatusResult>> getSignUpStatus(@Query("userId") String userid, @Query("level") int level);

    //教务处
    @POST("school/data")
    Call<HttpResult<List<SchoolData>>> schoolData(@Query("role") int role, @Query("userId") String userId, @Query("yearId") int yearId);

    @POST("student/data")
    Call<HttpResult<List<SchoolData>>> studentData(@Query("role") int role, @Query("userId") String userId, @Query("yearId") int yearId);

    //验证手机号
    @POST("register/check")
    Call<HttpResult> registerCheck(@Body RequestBody requestBody);

    //获取用户信息
    @POST("user/info")
    Call<HttpResult<UserInfo>> getUserInfo(@Query("userId") String userId, @Query("level") int level);

    //修改密码
    @POST("user/changepwd")
    Call<HttpResult> changePwd(@Body Map<String, Object> params);

    //修改密码
    @POST("user/editpwd")
    Call<HttpResult> changeDefaultPwd(@Query("password") String pwd, @Query("userId") String userId);

    //修改用户信息
    @POST("user/editinfo")
    Call<HttpResult> loginBindPhone(@Body Map<String, Object> params);

    /**
     * Takes an already built RequestBody, which Retrofit sends unconverted, so the caller chooses
     * its content and media type.
     */
    @POST("user/forgetpwd")
    Call<HttpResult<UserInfo>> forgetPwd(@Body RequestBody body);

    //我的笔记
    @POST("user/note")
    Call<HttpResult<MyNote>> myNote(@Query("userId") String userId, @Query("level") String level);

    /**
     * Sends the MyNote object, the same type myNote returns, converted into the request body.
     */
    @POST("user/note/edit")
    Call<HttpResult> myNoteEdit(@Body MyNote note);

    /**
     * pageNumber and pageSize select the page. The response's total reaches HttpCallBack.onSuccess
     * as total.
     */
    @POST("bulletin/page")
    Call<HttpResult<HttpListResult<Notice>>> notices(@Query("userId") String userId,
                                                     @Query("input") String input,
                                                     @Query("pageNumber") int pageNumber,
                                                     @Query("pageSize") int pageSize);

    @POST("bulletin/return")
    Call<HttpResult> noticeHuiChuanData(@Query("profile") String profile, @Query("userBulletinId") String userBulletinId);

    /**
     * Keyed by userBulletinId, like noticeDetails and noticeHuiChuanData.
     */
    @POST("bulletin/mark")
    Call<HttpResult> noticesReaded(@Query("userBulletinId") String userBulletinId);

    /**
     * Paged like notices and with the same HttpListResult<Notice> result, but without the input
     * filter.
     */
    @POST("teacher/bulletin/page")
    Call<HttpResult<HttpListResult<Notice>>> teacherNotices(@Query("userId") String userId,
                                                            @Query("pageNumber") int pageNumber,
                                                            @Query("pageSize") int pageSize);

    /**
     * Keyed by bulletinId, whereas the student-side noticeDetails takes a userBulletinId.
     */
    @POST("teacher/bulletin/detail")
    Call<HttpResult<Notice>> teacherNoticeDetails(@Query("bulletinId") String bulletinId);

    //获取用户报考信息审核情况
    @POST("teacher/enroll/count")
    Call<HttpResult<AuditResult>> getWaitAuditCount(@Query("userId") String userId);

    //获取教师报考信息列表显示
    @POST("teacher/enroll/list")
    Call<HttpResult<List<SignUpListResult>>> getSignUpList(@Query("userId") String userId);

    //获取教师报考详情
    @POST("teacher/enroll/detail")
    Call<HttpResult<SubmitSignUpResult>> getSignUpDetail(@Query("enrollId") String enrollId);

    //教师审核报考资格结果
    @POST("teacher/enroll/check")
    Call<HttpResult> teachCheck(@Query("enrollId") String enrollId, @Query("status") int status, @Query("reason") String reason);

    //获取公告详情
    @POST("bulletin/detail")
    Call<HttpResult<Notice>> noticeDetails(@Query("userBulletinId") String userBulletinId);

    //错题列表
    @POST("subject/error/list")
    Call<HttpResult<List<SubjectError>>> subjectErrors(@Query("userId") String userId, @Query("courseId") String courseId, @Query("type") int type);

    /**
     * id is a primitive int, so it is always present in the query.
     */
    @POST("subject/error/del")
    Call<HttpResult> subjectErrorDel(@Query("id") int id);

    //发布公告
    @POST("bulletin/publish")
    Call<HttpResult> noticePublish(@Body NoticeRequest request);

    /**
     * The map is handed to the configured converter to form the request body; no payload is
     * returned.
     */
    @POST("questionnaire/submit")
    Call<HttpResult> submitQuestion(@Body Map<String, Object> params);

    //学生获取年级
    @POST("grade/list")
    Call<HttpResult<List<Grade>>> grades();

    //老师发布公告时间年级列表
    @POST("grade/list")
    Call<HttpResult<List<SchoolData>>> addNoticegrades();

    //学生获取试用层次
    @POST("level/list")
    Call<HttpResult<List<Grade>>> levels();

    //报名提交
    @POST("enroll/submit")
    Call<HttpResult<UserInfo>> submitSignUp(@Body RequestBody body);

    /**
     * Third declaration of grade/list, after grades() and addNoticegrades(); the same request is
     * read here as StudentAboutResult items.
     */
    @POST("grade/list")
    Call<HttpResult<List<StudentAboutResult>>> getGrade();

    /**
     * Both arguments are Strings, so either may be null and is then omitted from the query.
     */
    @POST("enroll/level")
    Call<HttpResult<List<CourseTypeResult>>> getCanChooseLevel(@Query("phone") String phone, @Query("enrollId") String enrollId);

    //忘记密码获取验证token
    @POST("describe/verify/token")
    Call<HttpResult<UserInfo>> getVerifyToken(@Query("name") String name, @Query("number") String number);

    //报名提交
    @POST("enroll/addEnroll")
    Call<HttpResult<UserInfo>> addEnroll(@Body RequestBody requestBody);

    /**
     * Parameterless; bmshImg below returns the same BmBg type from another path.
     */
    @POST("bmrkImg")
    Call<HttpResult<BmBg>> bmrkImg();

    @POST("bmshImg")
    Call<HttpResult<BmBg>> bmshImg();

    //身份证识别
    @POST("ocr/idcard")
    Call<HttpResult<UserInfo>> OcrIdCard(@Query("idcardUrl") String idCardUrl);

    @POST("job/course/detail")
    Call<HttpResult<CourseDetails>> getCourseDetail(@Query("courseId") String courseId);

    @POST("kcjs/detail")
    Call<HttpResult<CourseDetails>> getHomeCourseDetail(@Query("courseId") String courseId);

    /**
     * Reads a CrgkResult with no arguments, the same type the String overload of eduplan returns
     * with userId and level.
     */
    @POST("crgk")
    Call<HttpResult<CrgkResult>> getCrgk();

}
