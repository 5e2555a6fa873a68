/*
 * An enrolment record whose fields either can only be read or have setters. Personal details have
 * getters only. The category, level, place, and school and major choices can be changed through
 * setters. The numeric ids that go with those choices have setters but no getters. So the editing
 * code overwrites the selection pairs before the object is sent, and leaves the personal details
 * as they are.
 */
package com.dc.study.modle;

/**
 * Editable enrolment (enrollDetails) posted back as @Body of enrollEdit.
 */
public class EditSignUpResult {
    /**
     * address, bornDate, examType, idcardNo, name, nation, phone, sex and teacher have only
     * getters, so this class offers no way to change them once they are filled.
     */
    private String address;
    private String bornDate;
    /**
     * category and categoryId are set separately. Changing one without the other leaves a name
     * that no longer matches its id.
     */
    private String category;
    private int categoryId;
    private String eduLevel;
    private String examType;
    private String idcardNo;
    /**
     * An int with a setter; it reads 0 until it is filled or set.
     */
    private int level;
    /**
     * Each majorN string pairs with the majorIdN of the same index, for example major2 with
     * majorId2. The names have getters and setters; the ids have only setters.
     */
    private String major1;
    private String major2;
    private String major3;
    /**
     * The id fields have setters but no getters, so nothing in this class reads them back. A value
     * written here is seen only by code that reads the field itself.
     */
    private int majorId1;
    private int majorId2;
    private int majorId3;
    private String name;
    private String nation;
    private String phone;
    private String place;
    /**
     * placeId is an Integer, unlike the int ids, so it can stay null rather than 0 when no place
     * has been chosen.
     */
    private Integer placeId;
    /**
     * Same pairing as the majors: schoolN goes with schoolIdN. The names can be read and written;
     * the ids can only be written.
     */
    private String school1;
    private String school2;
    private String school3;
    private int schoolId1;
    private int schoolId2;
    private int schoolId3;
    private String sex;
    private String teacher;

    public String getAddress() {
        return address;
    }

    public String getBornDate() {
        return bornDate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
    }

    public String getExamType() {
        return examType;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMajor1() {
        return major1;
    }

    public void setMajor1(String major1) {
        this.major1 = major1;
    }

    public String getMajor2() {
        return major2;
    }

    public void setMajor2(String major2) {
        this.major2 = major2;
    }

    public String getMajor3() {
        return major3;
    }

    public void setMajor3(String major3) {
        this.major3 = major3;
    }

    public void setMajorId1(int majorId1) {
        this.majorId1 = majorId1;
    }

    public void setMajorId2(int majorId2) {
        this.majorId2 = majorId2;
    }

    public void setMajorId3(int majorId3) {
        this.majorId3 = majorId3;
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

    public void setPlace(String place) {
        this.place = place;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public String getSchool1() {
        return school1;
    }

    public void setSchool1(String school1) {
        this.school1 = school1;
    }

    public String getSchool2() {
        return school2;
    }

    public void setSchool2(String school2) {
        this.school2 = school2;
    }

    public String getSchool3() {
        return school3;
    }

    public void setSchool3(String school3) {
        this.school3 = school3;
    }

    public void setSchoolId1(int schoolId1) {
        this.schoolId1 = schoolId1;
    }

    public void setSchoolId2(int schoolId2) {
        this.schoolId2 = schoolId2;
    }

    public void setSchoolId3(int schoolId3) {
        this.schoolId3 = schoolId3;
    }

    public String getSex() {
        return sex;
    }

    public String getTeacher() {
        return teacher;
    }
}
