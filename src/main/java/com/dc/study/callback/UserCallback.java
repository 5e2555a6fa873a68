/*
 * Collects the listener interfaces for account and messaging requests: captcha and SMS codes,
 * login and registration, enrolment, profile, password and phone binding, feedback, group
 * messages, IM accounts, directory search and class notes. Interfaces that extend ServiceCallback
 * also receive loading() and complete() around the request. The captcha, SMS code, question list
 * and inform-book listeners expose only their success method. Sign-up submission, login,
 * verify-token and profile lookup all return the same UserInfo model.
 */
package com.dc.study.callback;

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
import com.dc.study.modle.SchoolMajorResult;
import com.dc.study.modle.SearchAll;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.HttpListResult;

import java.util.List;

/**
 * 用户模块回调
 */

public interface UserCallback {

    /**
     * 获取图片验证码回调
     */
    interface OnImgCodeCallback{
        /**
         * Gets no loading() or complete() hooks from ServiceCallback.
         */
        void imgCodeSuccess(ImgCodeResult imgCodeResult);
    }

    /**
     * 获取短信验证码回调
     */
    interface OnSmsCodeCallback{
        void smsCodeSuccess();
    }

    /**
     * 获取所有教务点（参与考试）
     */
    interface OnTestAddressCallback extends ServiceCallback {
        /**
         * Receives the sites as a plain List of AddressResult.
         */
        void onTestAddressSuccess(List<AddressResult> addressResult);
    }

    /**
     * 报名考试
     */
    interface OnSubmitSignUpCallback extends ServiceCallback {
        /**
         * Submitting a sign-up yields a UserInfo, the same model that the login listener receives.
         */
        void onSubmitSignUpSuccess(UserInfo userInfoResult);
    }

    /**
     * 重新签单
     */
    interface OnRestartSignatureCallback extends ServiceCallback {
        void onRestartSignatureSuccess();
    }

    /**
     * 登录回调
     */
    interface OnLoginCallback extends ServiceCallback {
        void onLoginSuccess(UserInfo userInfoResult);
    }

    /**
     * 注册验证
     */
    interface OnRegisterCheckCallback extends ServiceCallback {
        void onRegisterCheckSuccess();
    }


    /**
     * 查询考点对应培养层次
     */
    interface OnGetCanChooseLevelCallback extends ServiceCallback {
        /**
         * Reuses CourseTypeResult from the course module for the selectable levels.
         */
        void onGetCanChooseLevel(List<CourseTypeResult> courseTypeResult);
    }

    /**
     * 获取验证token
     */
    interface OnGetVerifyTokenCallback extends ServiceCallback {
        void onGetVerifyTokenSuccess(UserInfo userInfoResult);
    }

    /**
     * 编辑报考信息
     */
    interface OnEnrollEditCallback extends ServiceCallback {
        void onEnrollEdit();
    }

    /**
     * 获取报考信息
     */
    interface OnEnrollDetailsCallback extends ServiceCallback {
        void onEnrollDetails(EditSignUpResult result);
    }

    /**
     * 获取报名学校和专业
     */
    interface OnSchoolMajorCallback extends ServiceCallback {
        /**
         * The int comes before the result list; this is the only listener here with two
         * parameters.
         */
        void onSchoolMajorSuccess(int enrollToTypeSchoolId, List<SchoolMajorResult> schoolMajorResult);
    }

    /**
     * 获取个人信息
     */
    interface OnUserInfoCallback extends ServiceCallback {
        void onUserInfoSuccess(UserInfo userInfoResult);
    }

    /**
     * 修改密码
     */
    interface OnChangePwdCallback extends ServiceCallback {
        void changePwdSuccess();
    }

    /**
     * 绑定手机号
     */
    interface OnBindPhoneCallback extends ServiceCallback {
        void onBindPhone();
    }

    /**
     * 绑定手机号并设置密码
     */
    interface OnLoginBindPhoneSetPwdCallback extends ServiceCallback {
        /**
         * Unlike OnBindPhoneCallback, which reports only completion, this listener also receives a
         * String.
         */
        void onLoginBindPhoneSetPwd(String registerInfo);
    }

    /**
     * 教务老师添加学员
     */
    interface OnTeacherAddStudentCallback extends ServiceCallback {
        void onTeacherAddStudentSuccess();
    }

    /**
     * 获取问题列表
     */
    interface OnQuestionCallback {
        void onQuestionSuccess(List<QuestionResult> questionResult);
    }

    /**
     * 问题反馈提交
     */
    interface OnSubmitQuestionCallback extends ServiceCallback {
        void onSubmitQuestionSuccess();
    }

    /**
     * 获取通知册数据
     */
    interface OnInformBookCallback {
        void onInformBookSuccess(InformBookResult informBookResult);
    }

    /**
     * 通讯录群发信息
     */
    interface OnMsgSendCallback extends ServiceCallback {
        /**
         * Both group-message listeners only signal completion and carry no result.
         */
        void onMsgSend();
    }

    /**
     * 群发-文件打标
     */
    interface OnMsgFileMarkCallback extends ServiceCallback {
        void onMsgFileMark();
    }

    /**
     * 频道消息列表
     */
    interface OnMsgPageCallback extends ServiceCallback {
        /**
         * Channel messages arrive paged in HttpListResult, like the notice lists.
         */
        void onMsgPage(HttpListResult<Msg> result);
    }

    /**
     * 根据IM账号获取用户信息
     */
    interface OnChatUserListCallback extends ServiceCallback {
        /**
         * Returns a list even for a lookup by IM account, so several users can come back at once.
         */
        void onChatUserList(List<ChatUser> result);
    }

    /**
     * 获得IM账号
     */
    interface OnChatOpenCallback extends ServiceCallback {
        void onChatOpen(ChatOpen result);
    }

    /**
     * 通讯录查询列表-全部
     */
    interface OnSearchAllCallback extends ServiceCallback {
        void onSearchAll(SearchAll result);
    }

    /**
     * 获取课堂笔记
     */
    interface OnMyNoteCallback extends ServiceCallback {
        /**
         * Both note listeners use method names ending in Mark; the fetch listener receives a
         * MyNote, and the edit listener receives no data.
         */
        void onMyNoteMark(MyNote result);
    }

    /**
     * 提交笔记
     */
    interface OnEditMyNoteCallback extends ServiceCallback {
        void onEditMyNoteMark();
    }

}
