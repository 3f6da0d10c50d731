/*
 * One subject for a class, holding its id, two names, a question count and a selection flag. It is
 * plain Serializable data with accessors and no validation.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import java.io.Serializable;

public class SubjectLession implements Serializable {
    private String Subjects_Id;
    private String Subjects_Name;
    private String Subjects_HName;
    private String ClassId;
    /**
     * Starts false and changes only through setChecked.
     */
    private boolean isChecked;
    /**
     * The question count is a String. Reading it with Integer.parseInt throws
     * NumberFormatException on null or non-numeric text such as "".
     */
    private String NoOfQuestions;


    public String getNoOfQuestions() {
        return NoOfQuestions;
    }

    public void setNoOfQuestions(String noOfQuestions) {
        NoOfQuestions = noOfQuestions;
    }

    public  boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getSubjects_Id() {
        return Subjects_Id;
    }

    public void setSubjects_Id(String subjects_Id) {
        Subjects_Id = subjects_Id;
    }

    public String getSubjects_Name() {
        return Subjects_Name;
    }

    public void setSubjects_Name(String subjects_Name) {
        Subjects_Name = subjects_Name;
    }

    public String getSubjects_HName() {
        return Subjects_HName;
    }

    public void setSubjects_HName(String subjects_HName) {
        Subjects_HName = subjects_HName;
    }
}
