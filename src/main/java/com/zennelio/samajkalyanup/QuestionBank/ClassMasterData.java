/*
 * Holds one class option, a course id and a display name, both kept as strings, and is
 * Serializable so it can be placed in an Intent or Bundle.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import java.io.Serializable;

public class ClassMasterData implements Serializable {
    private String OrgQualCourse_Id;
    private String Class_Name;

    public String getOrgQualCourse_Id() {
        return OrgQualCourse_Id;
    }

    public void setOrgQualCourse_Id(String orgQualCourse_Id) {
        OrgQualCourse_Id = orgQualCourse_Id;
    }

    public String getClass_Name() {
        return Class_Name;
    }

    public void setClass_Name(String class_Name) {
        Class_Name = class_Name;
    }
}
