/*
 * A read-only enrolment record. It carries the same personal details, category, level, place, and
 * school and major names as the editable form. It adds an id, an ID-card image reference, a reason
 * string and an int status. It holds none of the numeric school, major, category or place ids, and
 * it has no setters at all.
 */
package com.dc.study.modle;

/**
 * Enrolment record nested in UserInfo.enroll.
 */
public class EnrollResult {
    private String address;
    private String bornDate;
    private String category;
    private String eduLevel;
    private String examType;
    private String id;
    private String idcardImg;
    private String idcardNo;
    /**
     * level and status are ints, so a missing value reads as 0 and cannot be distinguished from a
     * real 0.
     */
    private int level;
    private String major1;
    private String major2;
    private String major3;
    private String name;
    private String nation;
    private String phone;
    private String place;
    /**
     * Stays null when no reason was supplied, so display code must allow for null.
     */
    private String reason;
    private String school1;
    private String school2;
    private String school3;
    private String sex;
    private int status;

    public String getAddress() {
        return address;
    }

    public String getBornDate() {
        return bornDate;
    }

    public String getCategory() {
        return category;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public String getExamType() {
        return examType;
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

    public int getLevel() {
        return level;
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

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlace() {
        return place;
    }

    public String getReason() {
        return reason;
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

    public String getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }
}
