package com.dc.study.modle;

import java.util.List;

/**
 * Client-built address-book group row (item of TeacherOrStudentAdapter); not from JSON.
 */
public class AddressBookListResult {
    private List<TeacherStudentInfo> addressBookList;
    private boolean check;
    private String peopleCount;
    private int role;
    private String title;

    public List<TeacherStudentInfo> getAddressBookList() {
        return addressBookList;
    }

    public void setAddressBookList(List<TeacherStudentInfo> addressBookList) {
        this.addressBookList = addressBookList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(String peopleCount) {
        this.peopleCount = peopleCount;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
