/*
 * Holds one row of the in-list as strings: student and in-out IDs, names, class and out date-time,
 * each with a plain getter and setter. StudentAdapterIn shows the name, father's name and class,
 * and passes both IDs and the name on to StudentINActivity.
 */
package com.zennelio.samajkalyanup.StudentRegister.Entity;

import java.io.Serializable;

/**
 * Being Serializable lets an instance go into a Bundle or Intent as a Serializable extra.
 */
public class GetOutStudentDetails implements Serializable {

    private String Student_ID;
    private String Student_Name;
    private String FatherName;
    private String Class_Name;
    /**
     * This value becomes the InOutId extra when the row's button is tapped.
     */
    private String InOut_ID;
    private String Student_OutDateTime;


    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public void setStudent_Name(String student_Name) {
        Student_Name = student_Name;
    }

    public String getFatherName() {
        return FatherName;
    }

    public void setFatherName(String fatherName) {
        FatherName = fatherName;
    }

    public String getClass_Name() {
        return Class_Name;
    }

    public void setClass_Name(String class_Name) {
        Class_Name = class_Name;
    }

    public String getInOut_ID() {
        return InOut_ID;
    }

    public void setInOut_ID(String inOut_ID) {
        InOut_ID = inOut_ID;
    }

    public String getStudent_OutDateTime() {
        return Student_OutDateTime;
    }

    public void setStudent_OutDateTime(String student_OutDateTime) {
        Student_OutDateTime = student_OutDateTime;
    }
}
