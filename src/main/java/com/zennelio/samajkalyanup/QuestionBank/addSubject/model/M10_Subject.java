package com.zennelio.samajkalyanup.QuestionBank.addSubject.model;

import java.io.Serializable;

/**
 * Fields are public and also have getters and setters, and both routes touch the same values.
 * Subject_IsActive is a String, not a boolean.
 */
public class M10_Subject implements Serializable {

    public String getSubject_ID() {
        return Subject_ID;
    }

    public void setSubject_ID(String subject_ID) {
        Subject_ID = subject_ID;
    }

    public String getSubject_Name() {
        return Subject_Name;
    }

    public void setSubject_Name(String subject_Name) {
        Subject_Name = subject_Name;
    }

    public String getSubject_IsActive() {
        return Subject_IsActive;
    }

    public void setSubject_IsActive(String subject_IsActive) {
        Subject_IsActive = subject_IsActive;
    }

    public String Subject_ID;
    public String Subject_Name;
    public String Subject_IsActive;
}
