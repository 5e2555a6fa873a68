/*
 * Sends the app's user-account, sign-up, questionnaire, chat, message and note requests and hands
 * each result to a UI-side listener. Every public request method builds an anonymous HttpCallBack
 * whose onStart, onSuccess and oncomplete hooks forward to a listener. That listener is either a
 * field set earlier through a setter or a parameter of the call. The request then goes out either
 * through UserSourceImpl or as a retrofit Call built on the inherited apiService and passed to
 * doRequestData. Some success paths also replace the shared current user (through
 * MyApp.instance.saveUserInfo or UserInfo.setUserInfo), and bindphone and changePwd chain a
 * getUserInfo refresh.
 */
package com.dc.study.service;

import android.text.TextUtils;

import com.dc.study.MyApp;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.AddressResult;
import com.dc.study.modle.ChatOpen;
import com.dc.study.modle.ChatUser;
import com.dc.study.modle.CourseTypeResult;
import com.dc.study.modle.EditSignUpResult;
import com.dc.study.modle.ImgCodeResult;
import com.dc.study.modle.InformBookResult;
import com.dc.study.modle.Msg;
import com.dc.study.modle.MyNote;
import com.dc.study.modle.QuestionResult;
import com.dc.study.modle.RequestMsg;
import com.dc.study.modle.SchoolMajorResult;
import com.dc.study.modle.SearchAll;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.HttpCallBack;
import com.dc.study.net.HttpListResult;
import com.dc.study.net.HttpResult;
import com.dc.study.net.RequestSource;
import com.dc.study.source.impl.UserSourceImpl;
import com.dc.study.ui.activity.ChangePwdActivity;
import com.welrovio.utilslib.JsonParser;
import com.welrovio.utilslib.SP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Extends RequestSource only to reach apiService and doRequestData, both used below without being
 * declared here.
 */
public class UserService extends RequestSource{

    /**
     * One listener slot per request kind, null until its setter runs. Most request methods call
     * their listener without a null check, so the matching setter must be called before the
     * request is started. The anonymous callbacks read these fields when a hook fires, not when
     * the request is made, so replacing a listener mid-request redirects that request's result to
     * the new one.
     */
    private UserCallback.OnImgCodeCallback onImgCodeCallback;
    private UserCallback.OnSmsCodeCallback onSmsCodeCallback;
    private UserCallback.OnRegisterCheckCallback onRegisterCheckCallback;
    private UserCallback.OnLoginCallback onLoginCallback;
    private UserCallback.OnChangePwdCallback onChangePwdCallback;
    private UserCallback.OnUserInfoCallback onUserInfoCallback;
    private UserCallback.OnTestAddressCallback onTestAddressCallback;
    private UserCallback.OnSchoolMajorCallback onSchoolMajorCallback;
    private UserCallback.OnInformBookCallback onInformBookCallback;
    private UserCallback.OnGetVerifyTokenCallback onGetVerifyTokenCallback;
    private UserCallback.OnSubmitSignUpCallback onSubmitSignUpCallback;
    private UserCallback.OnQuestionCallback onQuestionCallback;
    private UserCallback.OnSubmitQuestionCallback onSubmitQuestionCallback;
    private UserCallback.OnGetCanChooseLevelCallback onGetCanChooseLevelCallback;
    private UserCallback.OnRestartSignatureCallback onRestartSignatureCallback;
    private UserCallback.OnLoginBindPhoneSetPwdCallback onLoginBindPhoneSetPwdCallback;
    private UserCallback.OnChatUserListCallback onChatUserListCallback;
    private UserCallback.OnSearchAllCallback onSearchAllCallback;
    private UserCallback.OnChatOpenCallback onChatOpenCallback;
    private UserCallback.OnMsgSendCallback onMsgSendCallback;
    private UserCallback.OnMsgPageCallback onMsgPageCallback;
    private UserCallback.OnMsgFileMarkCallback onMsgFileMarkCallback;
    private UserCallback.OnTeacherAddStudentCallback onTeacherAddStudentCallback;
    /**
     * A single UserSourceImpl per service instance. Some endpoints go through it, while others
     * build their Call on apiService here and send it with doRequestData.
     */
    private UserSourceImpl userSourceImpl = new UserSourceImpl();

    /**
     * Each setter just replaces its slot. Passing null turns callbacks off only in the few methods
     * that test for null (getUserInfo, getStudentInfo, loginBindPhoneSetPwd, addEnroll); elsewhere
     * a null slot is dereferenced when the hook runs.
     */
    public void setOnMsgFileMarkCallback(UserCallback.OnMsgFileMarkCallback onMsgFileMarkCallback) {
        this.onMsgFileMarkCallback = onMsgFileMarkCallback;
    }

    public void setOnMsgPageCallback(UserCallback.OnMsgPageCallback onMsgPageCallback) {
        this.onMsgPageCallback = onMsgPageCallback;
    }

    public void setOnMsgSendCallback(UserCallback.OnMsgSendCallback onMsgSendCallback) {
        this.onMsgSendCallback = onMsgSendCallback;
    }

    public void setOnChatOpenCallback(UserCallback.OnChatOpenCallback onChatOpenCallback) {
        this.onChatOpenCallback = onChatOpenCallback;
    }

    public void setOnSearchAllCallback(UserCallback.OnSearchAllCallback onSearchAllCallback) {
        this.onSearchAllCallback = onSearchAllCallback;
    }

    public void setOnChatUserListCallback(UserCallback.OnChatUserListCallback onChatUserListCallback) {
        this.onChatUserListCallback = onChatUserListCallback;
    }

    public void setOnRegisterCheckCallback(UserCallback.OnRegisterCheckCallback onRegisterCheckCallback) {
        this.onRegisterCheckCallback = onRegisterCheckCallback;
    }

    public void setOnLoginCallback(UserCallback.OnLoginCallback onLoginCallback) {
        this.onLoginCallback = onLoginCallback;
    }

    public void setOnImgCodeCallback(UserCallback.OnImgCodeCallback onImgCodeCallback) {
        this.onImgCodeCallback = onImgCodeCallback;
    }

    public void setOnSmsCodeCallback(UserCallback.OnSmsCodeCallback onSmsCodeCallback) {
        this.onSmsCodeCallback = onSmsCodeCallback;
    }

    public void setOnChangePwdCallback(UserCallback.OnChangePwdCallback onChangePwdCallback) {
        this.onChangePwdCallback = onChangePwdCallback;
    }

    public void setOnUserInfoCallback(UserCallback.OnUserInfoCallback onUserInfoCallback) {
        this.onUserInfoCallback = onUserInfoCallback;
    }

    public void setOnTestAddressCallback(UserCallback.OnTestAddressCallback onTestAddressCallback) {
        this.onTestAddressCallback = onTestAddressCallback;
    }

    public void setOnSchoolMajorCallback(UserCallback.OnSchoolMajorCallback onSchoolMajorCallback) {
        this.onSchoolMajorCallback = onSchoolMajorCallback;
    }

    public void setOnInformBookCallback(UserCallback.OnInformBookCallback onInformBookCallback) {
        this.onInformBookCallback = onInformBookCallback;
    }

    public void setOnGetVerifyTokenCallback(UserCallback.OnGetVerifyTokenCallback onGetVerifyTokenCallback) {
        this.onGetVerifyTokenCallback = onGetVerifyTokenCallback;
    }

    public void setOnSubmitSignUpCallback(UserCallback.OnSubmitSignUpCallback onSubmitSignUpCallback) {
        this.onSubmitSignUpCallback = onSubmitSignUpCallback;
    }

    public void setOnQuestionCallback(UserCallback.OnQuestionCallback onQuestionCallback) {
        this.onQuestionCallback = onQuestionCallback;
    }

    public void setOnSubmitQuestionCallback(UserCallback.OnSubmitQuestionCallback onSubmitQuestionCallback) {
        this.onSubmitQuestionCallback = onSubmitQuestionCallback;
    }

    public void setOnGetCanChooseLevelCallback(UserCallback.OnGetCanChooseLevelCallback onGetCanChooseLevelCallback) {
        this.onGetCanChooseLevelCallback = onGetCanChooseLevelCallback;
    }

    public void setOnRestartSignatureCallback(UserCallback.OnRestartSignatureCallback onRestartSignatureCallback) {
        this.onRestartSignatureCallback = onRestartSignatureCallback;
    }

    public void setOnLoginBindPhoneSetPwdCallback(UserCallback.OnLoginBindPhoneSetPwdCallback onLoginBindPhoneSetPwdCallback) {
        this.onLoginBindPhoneSetPwdCallback = onLoginBindPhoneSetPwdCallback;
    }

    public void setOnTeacherAddStudentCallback(UserCallback.OnTeacherAddStudentCallback onTeacherAddStudentCallback) {
        this.onTeacherAddStudentCallback = onTeacherAddStudentCallback;
    }

    /**
     * The caller builds the request body. Success carries no data to the listener, only the fact
     * that the check passed.
     */
    public void registerCheck(RequestBody requestBody){
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onRegisterCheckCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onRegisterCheckCallback.onRegisterCheckSuccess();
            }

            @Override
            protected void oncomplete() {
                onRegisterCheckCallback.complete();
            }
        };
        userSourceImpl.registerCheck(httpCallBack,requestBody);
    }

    /**
     * The success handler stores the returned user through MyApp before notifying the listener.
     * Listener code that reads the current user therefore already sees the logged-in one; swapping
     * the two lines would break that.
     */
    public void login(String phone,String pwd,String pushId){
        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {
            @Override
            public void onStart() {
                onLoginCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                MyApp.instance.saveUserInfo(data);
                onLoginCallback.onLoginSuccess(data);
            }

            @Override
            protected void oncomplete() {
                onLoginCallback.complete();
            }
        };
        userSourceImpl.login(httpCallBack,phone,pwd,pushId);
    }

    /**
     * No onStart override and an empty oncomplete, so the listener hears only about success, with
     * the ImgCodeResult passed through unchanged.
     */
    public void getImgCode(){
        HttpCallBack<ImgCodeResult> httpCallBack = new HttpCallBack<ImgCodeResult>() {
            @Override
            protected void onSuccess(String msg, ImgCodeResult data, int total) {
                onImgCodeCallback.imgCodeSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        userSourceImpl.getImgCode(httpCallBack);
    }

    /**
     * All three inputs go straight to UserSourceImpl. As with getImgCode, only success reaches the
     * listener.
     */
    public void getSmsCode(String codeKey,String imgCode,String phone){
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onSmsCodeCallback.smsCodeSuccess();
            }

            @Override
            protected void oncomplete() {

            }
        };
        userSourceImpl.getSmsCode(httpCallBack,codeKey,imgCode,phone);
    }

    /**
     * Reports through onChangePwdCallback, the same slot that changePwd and changeDefault use, so
     * one listener sees the outcome of all three flows without knowing which one finished.
     */
    public void forgetPwd(RequestBody requestBody){
        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {
            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                // Stored in SP and in memory, as login does.
                MyApp.instance.saveUserInfo(data);
                onChangePwdCallback.changePwdSuccess();
            }

            @Override
            protected void oncomplete() {

            }
        };
        userSourceImpl.forgetPwd(httpCallBack,requestBody);
    }

    /**
     * Refreshes the current user from the server. Before replacing the stored user it copies mark
     * and role from the old one, so those two values survive the refresh even if the response
     * lacks them. This needs a user to be stored already, because the old UserInfo is dereferenced
     * without a check. The null check on the listener lets bindphone and changePwd call this
     * internally when no user-info listener is set.
     */
    public void getUserInfo(String userId,int level){
        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {
            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                UserInfo oldUserInfo = UserInfo.getUserInfo();
                data.setMark(oldUserInfo.getMark());
                data.setRole(oldUserInfo.getRole());

                UserInfo.setUserInfo(data);
                if(onUserInfoCallback != null){
                    onUserInfoCallback.onUserInfoSuccess(data);
                }

            }

            @Override
            protected void oncomplete() {

            }
        };
        userSourceImpl.getUserInfo(httpCallBack,userId,level);
    }

    /**
     * Unlike getUserInfo, this leaves the stored current user untouched and only forwards the
     * fetched UserInfo to the listener, if one is set.
     */
    public void getStudentInfo(String userId){
        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {
            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                if(onUserInfoCallback != null){
                    onUserInfoCallback.onUserInfoSuccess(data);
                }
            }

            @Override
            protected void oncomplete() {

            }
        };
        userSourceImpl.getStudentInfo(httpCallBack,userId);
    }

    /**
     * Shares onUserInfoCallback with getUserInfo, getStudentInfo and ocrIdCard. This one also
     * drives the listener's loading and complete hooks, and the listener is required to be set.
     */
    public void getTeachInfo(String teachId){
        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {
            @Override
            public void onStart() {
                onUserInfoCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                onUserInfoCallback.onUserInfoSuccess(data);
            }

            @Override
            protected void oncomplete() {
                onUserInfoCallback.complete();
            }
        };
        userSourceImpl.getTeachInfo(httpCallBack,teachId);
    }

    /**
     * The recognised result comes back as a UserInfo through onUserInfoSuccess, the same method
     * used by the user-info fetches. A listener shared between them cannot tell the sources apart
     * by method. onStart is empty, so no loading state is shown.
     */
    public void ocrIdCard(String idPic){
        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {

            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                onUserInfoCallback.onUserInfoSuccess(data);
            }

            @Override
            protected void oncomplete() {
                onUserInfoCallback.complete();
            }
        };
        userSourceImpl.ocrIdCard(httpCallBack,idPic);
    }

    /**
     * Empty onStart means no loading hook; the address list is passed to the listener as received.
     */
    public void getTestAddress(){
        HttpCallBack<List<AddressResult>> httpCallBack = new HttpCallBack<List<AddressResult>>() {

            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String msg, List<AddressResult> data, int total) {
                onTestAddressCallback.onTestAddressSuccess(data);
            }

            @Override
            protected void oncomplete() {
                onTestAddressCallback.complete();
            }
        };
        userSourceImpl.getTestAddress(httpCallBack);
    }

    /**
     * Tags its results with -1 in onSchoolMajorSuccess, while the getEnrollSchool overloads use 1,
     * 2 and 3. The listener tells category lists from school lists by this first argument.
     */
    public void getEnrollCategory(int level){
        HttpCallBack<List<SchoolMajorResult>> httpCallBack = new HttpCallBack<List<SchoolMajorResult>>() {
            @Override
            public void onStart() {
                onSchoolMajorCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, List<SchoolMajorResult> data, int total) {
                onSchoolMajorCallback.onSchoolMajorSuccess(-1,data);
            }

            @Override
            protected void oncomplete() {
                onSchoolMajorCallback.complete();
            }
        };
        // Sent through apiService and doRequestData rather than UserSourceImpl. The Call is typed
        // to the same HttpResult list wrapper that the callback's generic type expects.
        Call<HttpResult<List<SchoolMajorResult>>> enrollCategory = apiService.getEnrollCategory(level);
        doRequestData(httpCallBack,enrollCategory);
    }

    /**
     * Search variant of the school list, with an empty onStart and oncomplete, so only
     * onSchoolMajorSuccess fires.
     */
    public void getEnrollSchool(int categoryId,int level,int schoolIdx,String input){
        HttpCallBack<List<SchoolMajorResult>> httpCallBack = new HttpCallBack<List<SchoolMajorResult>>() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String msg, List<SchoolMajorResult> data, int total) {
                // The tag depends on the search text. With input "" (or null) TextUtils.isEmpty is
                // true and the tag is 2; with input "abc" the tag is 1.
                onSchoolMajorCallback.onSchoolMajorSuccess(TextUtils.isEmpty(input)?2:1,data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        Call<HttpResult<List<SchoolMajorResult>>> enrollSchool = apiService.getEnrollSchool(categoryId,level,schoolIdx,input);
        doRequestData(httpCallBack,enrollSchool);
    }

    /**
     * Uses the same endpoint as the four-argument overload, with an empty search string.
     */
    public void getEnrollSchool(int categoryId,int level,int schoolIdx){
        HttpCallBack<List<SchoolMajorResult>> httpCallBack = new HttpCallBack<List<SchoolMajorResult>>() {
            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String msg, List<SchoolMajorResult> data, int total) {
                // Always tags with 3, even though the request is identical to the four-argument
                // call with empty input, which would tag 2. The tag identifies which overload
                // asked, not what was sent.
                onSchoolMajorCallback.onSchoolMajorSuccess(3,data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        // Passes "" rather than null as the search text.
        Call<HttpResult<List<SchoolMajorResult>>> enrollSchool = apiService.getEnrollSchool(categoryId,level,schoolIdx,"");
        doRequestData(httpCallBack,enrollSchool);
    }

    /**
     * Chooses between two backend routes from the caller's from tag. For example, from =
     * "register" goes to getInformBook, while from = "profile" or any other string goes to
     * getNewInformBook. from must be non-null because equals is called on it, and the match is
     * exact and case-sensitive.
     */
    public void getInformBook(int level, String id, String from){
        HttpCallBack<InformBookResult> httpCallBack = new HttpCallBack<InformBookResult>() {
            @Override
            protected void onSuccess(String msg, InformBookResult data, int total) {
                onInformBookCallback.onInformBookSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        //旧版注册报名调用
        if(from.equals("signUp")||from.equals("register")||from.equals("studentBindPhone")||from.equals("studentEditInfo")){
            userSourceImpl.getInformBook(httpCallBack,level,id);
        }else{
            userSourceImpl.getNewInformBook(httpCallBack,level,id);
        }

    }

    /**
     * name and number go to UserSourceImpl unchanged. The returned UserInfo is handed to the
     * listener but not stored as the current user.
     */
    public void getVerifyToken(String name, String number){
        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {

            @Override
            public void onStart() {
                onGetVerifyTokenCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                onGetVerifyTokenCallback.onGetVerifyTokenSuccess(data);
            }

            @Override
            protected void oncomplete() {
                onGetVerifyTokenCallback.complete();
            }
        };
        userSourceImpl.getVerifyToken(httpCallBack,name,number);
    }

    /**
     * The listener comes in as a parameter rather than a field, so each call carries its own. The
     * five arguments become a map whose keys are the request field names apiService.bindphone
     * receives.
     */
    public void bindphone(String code, String codeKey, String imgcode,
                          String phone, String userId, UserCallback.OnBindPhoneCallback onBindPhoneCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("code",code);
        map.put("codeKey",codeKey);
        map.put("imgcode",imgcode);
        map.put("phone",phone);
        map.put("userId",userId);

        Call<HttpResult> bindphone = apiService.bindphone(map);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onBindPhoneCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                // After binding, the stored user is re-fetched using the current user's id and
                // level, which must already be stored. The refreshed user arrives through
                // onUserInfoCallback, if set, not through onBindPhoneCallback, which is notified
                // on the next line.
                getUserInfo(UserInfo.getUserInfo().getId(), UserInfo.getUserInfo().getLevel());
                onBindPhoneCallback.onBindPhone();
            }

            @Override
            protected void oncomplete() {
                onBindPhoneCallback.complete();
            }
        };
        doRequestData(httpCallBack,bindphone);
    }

    /**
     * The caller builds the whole request map. On success the server's msg text, not the data,
     * goes to the listener, and only when a listener is set.
     */
    public void loginBindPhoneSetPwd(Map<String, Object> map){

        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            protected void onSuccess(String msg, Object data, int total) {
                if(onLoginBindPhoneSetPwdCallback != null){
                    onLoginBindPhoneSetPwdCallback.onLoginBindPhoneSetPwd(msg);
                }
            }

            @Override
            protected void oncomplete() {

            }
        };
        userSourceImpl.loginBindPhone(httpCallBack,map);
    }

    /**
     * Builds one map and sends it to one of two endpoints chosen by pageType. A value equal to
     * ChangePwdActivity.changePwd goes to apiService.changePwd; any other value goes to
     * apiService.loginBindPhone with the same six keys.
     */
    public void changePwd(int pageType,String code, String codeKey, String imgcode,
                          String password, String phone, String userId){
        Map<String, Object> map = new HashMap<>();
        map.put("code",code);
        map.put("codeKey",codeKey);
        map.put("imgcode",imgcode);
        map.put("password",password);
        map.put("phone",phone);
        map.put("userId",userId);

        Call<HttpResult> httpResultCall;
        if(pageType == ChangePwdActivity.changePwd){//修改密码
            httpResultCall = apiService.changePwd(map);
        }else{
            httpResultCall = apiService.loginBindPhone(map);
        }
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onChangePwdCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                // Same follow-up as bindphone: the current user is re-fetched from its stored id
                // and level before the password listener is told of success. The refreshed data
                // reaches only onUserInfoCallback.
                getUserInfo(UserInfo.getUserInfo().getId(),UserInfo.getUserInfo().getLevel());
                onChangePwdCallback.changePwdSuccess();
            }

            @Override
            protected void oncomplete() {
                onChangePwdCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * Shares onChangePwdCallback with changePwd and forgetPwd but has no onStart override, so the
     * listener gets complete without a preceding loading call.
     */
    public void changeDefault(String pwd, String userId){
        Call<HttpResult> httpResultCall = apiService.changeDefaultPwd(pwd,userId);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onChangePwdCallback.changePwdSuccess();
            }

            @Override
            protected void oncomplete() {
                onChangePwdCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * The phone and enroll id go to UserSourceImpl unchanged. Only success reaches the listener,
     * since oncomplete is empty.
     */
    public void getCanChooseLevel(String phone, String enrollId){
        HttpCallBack<List<CourseTypeResult>> httpCallBack = new HttpCallBack<List<CourseTypeResult>>() {
            @Override
            protected void onSuccess(String msg, List<CourseTypeResult> data, int total) {
                onGetCanChooseLevelCallback.onGetCanChooseLevel(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        userSourceImpl.getCanChooseLevel(httpCallBack,phone,enrollId);
    }

    /**
     * Sets the push id from SP on the caller's object before it is serialised, so the JSON body
     * includes it. Moving that call after toJson would send the object without the push id.
     */
    public void submitSignUp(SubmitSignUpResult submitSignUpResult){
        submitSignUpResult.setPushid(SP.getString("JPushRegisterId"));

        // The JSON text of the whole object is the body, labelled application/json.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json"), JsonParser.toJson(submitSignUpResult));
        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {
            @Override
            public void onStart() {

                onSubmitSignUpCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                // A null data skips the store but still reaches the listener below. For non-null
                // data only mark is carried over from the old user; role is not, unlike
                // getUserInfo. The old user may be absent here, which is checked.
                if(data != null){
                    UserInfo oldInfo = UserInfo.getUserInfo();
                    if(oldInfo != null)
                    data.setMark(oldInfo.getMark());

                    UserInfo.setUserInfo(data);
                }
                onSubmitSignUpCallback.onSubmitSignUpSuccess(data);
            }

            @Override
            protected void oncomplete() {
                onSubmitSignUpCallback.complete();
            }
        };
        userSourceImpl.submitSignUp(httpCallBack,requestBody);
    }

    /**
     * level, signature image and userId go to UserSourceImpl unchanged. Success passes no data to
     * the listener.
     */
    public void restartSignature(int level, String signImg, String userId){
        HttpCallBack httpCallBack = new HttpCallBack() {

            @Override
            public void onStart() {
                onRestartSignatureCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onRestartSignatureCallback.onRestartSignatureSuccess();
            }

            @Override
            protected void oncomplete() {
                onRestartSignatureCallback.complete();
            }
        };
        userSourceImpl.restartSignature(httpCallBack,level, signImg, userId);
    }

    /**
     * Has no loading hook. The question list is handed to the listener as received.
     */
    public void getQuestion(){
        HttpCallBack<List<QuestionResult>> httpCallBack = new HttpCallBack<List<QuestionResult>>() {
            @Override
            protected void onSuccess(String msg, List<QuestionResult> data, int total) {
                onQuestionCallback.onQuestionSuccess(data);
            }

            @Override
            protected void oncomplete() {

            }
        };
        userSourceImpl.getQuestion(httpCallBack);
    }

    /**
     * Wraps the answers in a map under "userId" and "list". The QuestionResult objects go in as
     * they are, and turning the map into a request is left to UserSourceImpl.
     */
    public void submitQuestion(String userId,List<QuestionResult> questionResultList){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("list", questionResultList);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onSubmitQuestionCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onSubmitQuestionCallback.onSubmitQuestionSuccess();
            }

            @Override
            protected void oncomplete() {
                onSubmitQuestionCallback.complete();
            }
        };
        userSourceImpl.submitQuestion(httpCallBack,map);
    }

    /**
     * Per-call listener like bindphone. The fetched EditSignUpResult is passed on so the caller
     * can edit it and send it back through enrollEdit.
     */
    public void enrollDetails(String enrollId, UserCallback.OnEnrollDetailsCallback onEnrollDetailsCallback){
        Call<HttpResult<EditSignUpResult>> httpResultCall = apiService.enrollDetails(enrollId);
        HttpCallBack<EditSignUpResult> httpCallBack = new HttpCallBack<EditSignUpResult>() {
            @Override
            public void onStart() {
                onEnrollDetailsCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, EditSignUpResult data, int total) {
                onEnrollDetailsCallback.onEnrollDetails(data);
            }

            @Override
            protected void oncomplete() {
                onEnrollDetailsCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * The EditSignUpResult object is handed to apiService.enrollEdit as it is, unlike submitSignUp
     * and addEnroll, which serialise their body to JSON here first.
     */
    public void enrollEdit(EditSignUpResult submitSignUpResult, UserCallback.OnEnrollEditCallback onEnrollEditCallback){
        Call<HttpResult> httpResultCall = apiService.enrollEdit(submitSignUpResult);
        HttpCallBack httpCallBack = new HttpCallBack() {
            @Override
            public void onStart() {
                onEnrollEditCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onEnrollEditCallback.onEnrollEdit();
            }

            @Override
            protected void oncomplete() {
                onEnrollEditCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * No loading hook. The user list and the complete signal both go to onChatUserListCallback,
     * which must be set.
     */
    public void chatList(String userId,String role,String input){
        Call<HttpResult<List<ChatUser>>> httpResultCall = apiService.chatList(userId,role,input);
        HttpCallBack<List<ChatUser>> httpCallBack = new HttpCallBack<List<ChatUser>>() {
            @Override
            protected void onSuccess(String msg, List<ChatUser> data, int total) {
                onChatUserListCallback.onChatUserList(data);
            }

            @Override
            protected void oncomplete() {
                onChatUserListCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * Takes level as a String here, while chatOpen takes an Integer. Each matches the type of the
     * corresponding apiService method.
     */
    public void searchAll(String userId,String role,String level,String input){
        Call<HttpResult<SearchAll>> httpResultCall = apiService.searchAll(userId,role,level,input);
        HttpCallBack<SearchAll> httpCallBack = new HttpCallBack<SearchAll>() {
            @Override
            protected void onSuccess(String msg, SearchAll data, int total) {
                onSearchAllCallback.onSearchAll(data);
            }

            @Override
            protected void oncomplete() {
                onSearchAllCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * Paging values pass straight through, and the page comes back wrapped in HttpListResult. The
     * total argument of onSuccess is not forwarded, so the listener reads any count from that
     * wrapper.
     */
    public void msgPage(String level, String fromUser, String toUser,int pageNumber, int pageSize){
        Call<HttpResult<HttpListResult<Msg>>> httpResultCall = apiService.msgPage(level,fromUser,toUser,pageNumber,pageSize);
        HttpCallBack<HttpListResult<Msg>> httpCallBack = new HttpCallBack<HttpListResult<Msg>>() {

            @Override
            protected void onSuccess(String msg, HttpListResult<Msg> data, int total) {
                    onMsgPageCallback.onMsgPage(data);
            }

            @Override
            protected void oncomplete() {
                onMsgPageCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * The RequestMsg goes to apiService as it is. Loading, success and complete all reach
     * onMsgSendCallback, which must be set.
     */
    public void msgSend(RequestMsg requestMsg){
        Call<HttpResult> httpResultCall = apiService.msgSend(requestMsg);
        HttpCallBack httpCallBack = new HttpCallBack() {

            @Override
            public void onStart() {
                onMsgSendCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onMsgSendCallback.onMsgSend();
            }

            @Override
            protected void oncomplete() {
                onMsgSendCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * level is a boxed Integer and may be null as far as this method is concerned. It is passed
     * through to apiService.chatOpen as it is.
     */
    public void chatOpen(Integer level, String fromUser, String toUser){
        Call<HttpResult<ChatOpen>> httpResultCall = apiService.chatOpen(level,fromUser,toUser);
        HttpCallBack<ChatOpen> httpCallBack = new HttpCallBack<ChatOpen>() {
            @Override
            protected void onSuccess(String msg, ChatOpen data, int total) {
                onChatOpenCallback.onChatOpen(data);
            }

            @Override
            protected void oncomplete() {
                onChatOpenCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * Empty onStart and oncomplete: the listener hears only about success, with no data.
     */
    public void msgFileMark(String msgId){
        Call<HttpResult> httpResultCall = apiService.msgFileMark(msgId);
        HttpCallBack httpCallBack = new HttpCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onMsgFileMarkCallback.onMsgFileMark();
            }

            @Override
            protected void oncomplete() {

            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * Per-call listener. The note object goes to apiService unchanged, and success carries no
     * data.
     */
    public void myNoteEdit(MyNote note, UserCallback.OnEditMyNoteCallback onEditMyNoteCallback){
        Call<HttpResult> httpResultCall = apiService.myNoteEdit(note);
        HttpCallBack httpCallBack = new HttpCallBack() {

            @Override
            public void onStart() {
                onEditMyNoteCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, Object data, int total) {
                onEditMyNoteCallback.onEditMyNoteMark();
            }

            @Override
            protected void oncomplete() {
                onEditMyNoteCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * Per-call listener, with level passed as a String. The fetched MyNote goes to the listener's
     * onMyNoteMark method as named.
     */
    public void myNote(String userId, String level, UserCallback.OnMyNoteCallback onMyNoteCallback){
        Call<HttpResult<MyNote>> httpResultCall = apiService.myNote(userId,level);
        HttpCallBack<MyNote> httpCallBack = new HttpCallBack<MyNote>() {

            @Override
            public void onStart() {
                onMyNoteCallback.loading();
            }

            @Override
            protected void onSuccess(String msg, MyNote data, int total) {
                onMyNoteCallback.onMyNoteMark(data);
            }

            @Override
            protected void oncomplete() {
                onMyNoteCallback.complete();
            }
        };
        doRequestData(httpCallBack,httpResultCall);
    }

    /**
     * Builds the same JSON body as submitSignUp but without setting the push id, and the returned
     * UserInfo is neither stored nor forwarded. Every hook checks its listener for null, so this
     * can run before setOnTeacherAddStudentCallback is called.
     */
    public void addEnroll(SubmitSignUpResult submitSignUpResult){
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json"), JsonParser.toJson(submitSignUpResult));

        HttpCallBack<UserInfo> httpCallBack = new HttpCallBack<UserInfo>() {
            @Override
            public void onStart() {
                if(onTeacherAddStudentCallback != null){
                    onTeacherAddStudentCallback.loading();
                }
            }

            @Override
            protected void onSuccess(String msg, UserInfo data, int total) {
                if(onTeacherAddStudentCallback != null){
                    onTeacherAddStudentCallback.onTeacherAddStudentSuccess();
                }

            }

            @Override
            protected void oncomplete() {
                if(onTeacherAddStudentCallback != null){
                    onTeacherAddStudentCallback.complete();
                }
            }
        };
        userSourceImpl.addEnroll(httpCallBack,requestBody);
    }

}
