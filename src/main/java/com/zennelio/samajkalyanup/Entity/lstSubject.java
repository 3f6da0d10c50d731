/*
 * Holds one subject entry: an ID, a name, a description, a Class_MaxSubjects value and a
 * compulsory marker. Every field is a string with plain accessors and no validation.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstSubject implements Serializable {

    private String Subject_Id;

    public String getSubject_Id() {
        return Subject_Id;
    }

    public void setSubject_Id(String Subject_Id) {
        this.Subject_Id = Subject_Id;
    }

    private String Subject_Name;

    public String getSubject_Name() {
        return Subject_Name;
    }

    public void setSubject_Name(String Subject_Name) {
        this.Subject_Name = Subject_Name;
    }

    private String Subject_Description;

    public String getSubject_Description() {
        return Subject_Description;
    }

    public void setSubject_Description(String Subject_Description) {
        this.Subject_Description = Subject_Description;
    }

    /**
     * This count is held as text. Callers must parse it before doing arithmetic and must handle
     * null or non-numeric values, because the setter accepts anything.
     */
    private String Class_MaxSubjects;

    public String getClass_MaxSubjects() {
        return Class_MaxSubjects;
    }

    public void setClass_MaxSubjects(String Class_MaxSubjects) {
        this.Class_MaxSubjects = Class_MaxSubjects;
    }

    /**
     * The compulsory marker is text, not boolean, so whether a subject is compulsory is decided by
     * string comparison in the caller.
     */
    private String IsCompulsory;

    public String getIsCompulsory() {
        return IsCompulsory;
    }

    public void setIsCompulsory(String IsCompulsory) {
        this.IsCompulsory = IsCompulsory;
    }
}
