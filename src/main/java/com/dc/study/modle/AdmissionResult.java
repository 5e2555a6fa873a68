package com.dc.study.modle;

/**
 * Admitted-student record nested in UserInfo.admission (MineFragment rows).
 */
public class AdmissionResult {
    private String category;
    private String classes;
    private String eduSystem;
    private String entranceTime;
    private String grade;
    private String graduateTime;
    private String idcardNo;
    private int level;
    private String major;
    private String name;
    private String nation;
    private String phone;
    private String photo;
    private String placeId;
    private String school;
    private String sex;
    private String sno;
    private String studyForm;

    public String getCategory() {
        return category;
    }

    public String getClasses() {
        return classes;
    }

    public String getEduSystem() {
        return eduSystem;
    }

    public String getEntranceTime() {
        return entranceTime;
    }

    public String getGrade() {
        return grade;
    }

    public String getGraduateTime() {
        return graduateTime;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public int getLevel() {
        return level;
    }

    public String getMajor() {
        return major;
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

    public String getPhoto() {
        return photo;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getSchool() {
        return school;
    }

    public String getSex() {
        return sex;
    }

    public String getSno() {
        return sno;
    }

    public String getStudyForm() {
        return studyForm;
    }
}
