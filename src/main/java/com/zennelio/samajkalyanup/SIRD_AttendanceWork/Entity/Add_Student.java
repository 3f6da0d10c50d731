/*
 * Holds one student record as ten String fields, each with a plain getter and setter. Every field
 * starts as null and changes only through its setter. No setter checks, trims or converts its
 * argument, so null or empty text is stored as given. Because the class is Serializable, a whole
 * record can be written out with Java serialization, for example as an Intent extra.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Java serialization covers every field here, since none is transient or static.
 */
public class Add_Student implements Serializable {

    /**
     * No getter substitutes a default, so a field that was never set reads back as null.
     */
    private String Student_ID;
    private String Student_Name;
    private String Student_Mobile_No;
    private String Student_Gender;
    private String Student_Class;
    private String Father_Name;
    private String UDISECODE;
    private String ResultString;
    private String AddedBy;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String Student_ID) {
        this.Student_ID = Student_ID;
    }

    public String getFather_Name() {
        return Father_Name;
    }

    public void setFather_Name(String Father_Name) {
        this.Father_Name = Father_Name;
    }

    public String getUDISECODE() {
        return UDISECODE;
    }

    public void setUDISECODE(String UDISECODE) {
        this.UDISECODE = UDISECODE;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String ResultString) {
        this.ResultString = ResultString;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String AddedBy) {
        this.AddedBy = AddedBy;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public void setStudent_Name(String Student_Name) {
        this.Student_Name = Student_Name;
    }

    public String getStudent_Mobile_No() {
        return Student_Mobile_No;
    }

    public void setStudent_Mobile_No(String Student_Mobile_No) {
        this.Student_Mobile_No = Student_Mobile_No;
    }

    public String getStudent_Gender() {
        return Student_Gender;
    }

    public void setStudent_Gender(String Student_Gender) {
        this.Student_Gender = Student_Gender;
    }

    public String getStudent_Class() {
        return Student_Class;
    }

    public void setStudent_Class(String Student_Class) {
        this.Student_Class = Student_Class;
    }


}
