/*
 * Describes one class record with an id, a name and two flag fields, all strings with plain
 * get/set pairs. The flags hold text rather than booleans, so callers compare their contents
 * themselves, and nothing here checks or converts them.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class Class {

    private String Class_Id;
    private String Class_Name;
    private String Is_OMRApplicable;
    private String IsAny_Assessment;

    public String getClass_Id() {
        return Class_Id;
    }

    public void setClass_Id(String class_Id) {
        Class_Id = class_Id;
    }

    public String getClass_Name() {
        return Class_Name;
    }

    public void setClass_Name(String class_Name) {
        Class_Name = class_Name;
    }

    public String getIs_OMRApplicable() {
        return Is_OMRApplicable;
    }

    public String getIsAny_Assessment() {
        return IsAny_Assessment;
    }

    public void setIsAny_Assessment(String isAny_Assessment) {
        IsAny_Assessment = isAny_Assessment;
    }

    public void setIs_OMRApplicable(String is_OMRApplicable) {
        Is_OMRApplicable = is_OMRApplicable;
    }
}
