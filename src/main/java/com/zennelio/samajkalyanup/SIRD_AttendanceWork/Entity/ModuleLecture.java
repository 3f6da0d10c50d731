/*
 * Minimal lecture entry that ties a lecture id and name to a module id, all Strings with get and
 * set pairs.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

public class ModuleLecture{
public String getLecture_Id() {
        return Lecture_Id;
        }

        public void setLecture_Id(String lecture_Id) {
        Lecture_Id = lecture_Id;
        }

        public String getModule_Id() {
        return Module_Id;
        }

        public void setModule_Id(String module_Id) {
        Module_Id = module_Id;
        }

        public String getLecture_Name() {
        return Lecture_Name;
        }

        public void setLecture_Name(String lecture_Name) {
        Lecture_Name = lecture_Name;
        }

/**
 * The fields start null, and Module_Id is stored as given and never checked against any Module.
 */
private String Lecture_Id,
        Module_Id,
        Lecture_Name;

}
