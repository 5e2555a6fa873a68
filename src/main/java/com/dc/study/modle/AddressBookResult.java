package com.dc.study.modle;

import java.util.List;

/**
 * Address-book response (teacher/student lists, headmaster, counts).
 */
public class AddressBookResult {
    private String c1;
    private String c2;
    private List<TeacherStudentInfo> chatList;
    private String count;
    private int flag;
    private TeacherStudentInfo headmaster;
    private List<TeacherStudentInfo> studentList;
    private List<TeacherStudentInfo> teacherList1;
    private List<TeacherStudentInfo> teacherList2;
    private String title;

    public String getC1() {
        return c1;
    }

    public String getC2() {
        return c2;
    }

    public List<TeacherStudentInfo> getChatList() {
        return chatList;
    }

    public String getCount() {
        return count;
    }

    public int getFlag() {
        return flag;
    }

    public TeacherStudentInfo getHeadmaster() {
        return headmaster;
    }

    public List<TeacherStudentInfo> getStudentList() {
        return studentList;
    }

    public List<TeacherStudentInfo> getTeacherList1() {
        return teacherList1;
    }

    public List<TeacherStudentInfo> getTeacherList2() {
        return teacherList2;
    }

    public String getTitle() {
        return title;
    }
}
