/*
 * Carries one user's profile and session data: identity, ID card, contact details, school, major
 * and teacher choices, admission and enrollment results, role and token. One instance can be kept
 * in the static slot through setUserInfo and read anywhere through getUserInfo. That slot holds a
 * plain reference, so later setters such as setRole or setPhone on that instance are seen by every
 * reader. Most fields can only be read here, while code, codeKey, imgcode, password and pushid can
 * only be set.
 */
package com.dc.study.modle;

/**
 * Logged-in user (login/getUserInfo/getStudentInfo…), also the OCR and verify-token payload and a
 * request body (setCode/… in SignUpActivity, SetNewPwdActivity).
 */
public class UserInfo {
    private String address;
    private AdmissionResult admission;
    /**
     * The int fields, such as alertType, categoryId, flag, level, mark, role, status and
     * stuConfirmStatus, are 0 when never set, so a real 0 and a missing value look the same.
     */
    private int alertType;
    private String bornDate;
    private String category;
    private int categoryId;
    private String classes;
    private String code;
    private String codeKey;
    private String eduLevel;
    private EnrollResult enroll;
    private String enrollId;
    private String examType;
    private int flag;
    private String headImg;
    private String id;
    private String idcardImg;
    private String idcardNo;
    private String imgcode;
    private int level;
    /**
     * major1 to major3 pair by number with majorId1 to majorId3, but nothing here keeps a name and
     * its id in step.
     */
    private String major1;
    private String major2;
    private String major3;
    private int majorId1;
    private int majorId2;
    private int majorId3;
    private int mark;
    private String name;
    private String nation;
    private String number;
    private String password;
    private String phone;
    private String place;
    /**
     * placeId is a boxed Integer, unlike the other ids, so it can be null; unboxing getPlaceId()
     * into an int throws NullPointerException when it is unset.
     */
    private Integer placeId;
    private String pushid;
    private String qrCode;
    private int role;
    private String school;
    /**
     * school1 to school3 pair with schoolId1 to schoolId3 in the same way, and school is a
     * separate single value.
     */
    private String school1;
    private String school2;
    private String school3;
    private int schoolId1;
    private int schoolId2;
    private int schoolId3;
    private String sex;
    private String sno;
    private int status;
    private int stuConfirmStatus;
    private String studyForm;
    private String teacher;
    /**
     * teacher, teacher1 and teacher2 pair with teacherId, teacherId1 and teacherId2; these ids are
     * strings, while the major and school ids are ints.
     */
    private String teacher1;
    private String teacher2;
    private String teacherId;
    private String teacherId1;
    private String teacherId2;
    private String token;

    /**
     * The logged-in user, kept in memory only (MyApp restores it from SP at start).
     */
    private static UserInfo userInfo;

    /**
     * Returns whatever setUserInfo last stored, or null before the first call.
     */
    public static UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Stores the reference itself, not a copy, so later changes to the passed object show through
     * getUserInfo; passing null clears the slot.
     */
    public static void setUserInfo(UserInfo userInfo) {
        UserInfo.userInfo = userInfo;
    }

    public String getAddress() {
        return address;
    }

    public AdmissionResult getAdmission() {
        return admission;
    }

    public int getAlertType() {
        return alertType;
    }

    public String getBornDate() {
        return bornDate;
    }

    public String getCategory() {
        return category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getClasses() {
        return classes;
    }

    /**
     * code, codeKey, imgcode and password have setters but no getters here, so the class never
     * reads them back once they are written.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public EnrollResult getEnroll() {
        return enroll;
    }

    public String getEnrollId() {
        return enrollId;
    }

    public String getExamType() {
        return examType;
    }

    public int getFlag() {
        return flag;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getId() {
        return id;
    }

    public String getIdcardImg() {
        return idcardImg;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setImgcode(String imgcode) {
        this.imgcode = imgcode;
    }

    public int getLevel() {
        return level;
    }

    /**
     * level, mark, role and phone can be changed after loading; on the shared static instance, the
     * change reaches every later getUserInfo caller.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public String getMajor1() {
        return major1;
    }

    public String getMajor2() {
        return major2;
    }

    public String getMajor3() {
        return major3;
    }

    public int getMajorId1() {
        return majorId1;
    }

    public int getMajorId2() {
        return majorId2;
    }

    public int getMajorId3() {
        return majorId3;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNumber() {
        return number;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlace() {
        return place;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    /**
     * pushid is write-only, like code and password.
     */
    public void setPushid(String pushid) {
        this.pushid = pushid;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getSchool() {
        return school;
    }

    public String getSchool1() {
        return school1;
    }

    public String getSchool2() {
        return school2;
    }

    public String getSchool3() {
        return school3;
    }

    public int getSchoolId1() {
        return schoolId1;
    }

    public int getSchoolId2() {
        return schoolId2;
    }

    public int getSchoolId3() {
        return schoolId3;
    }

    public String getSex() {
        return sex;
    }

    public String getSno() {
        return sno;
    }

    public int getStatus() {
        return status;
    }

    public int getStuConfirmStatus() {
        return stuConfirmStatus;
    }

    public String getStudyForm() {
        return studyForm;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTeacher1() {
        return teacher1;
    }

    public String getTeacher2() {
        return teacher2;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherId1() {
        return teacherId1;
    }

    public String getTeacherId2() {
        return teacherId2;
    }

    /**
     * token has no setter, so code here cannot change it on an instance; a new token means storing
     * a different UserInfo through setUserInfo.
     */
    public String getToken() {
        return token;
    }
}
