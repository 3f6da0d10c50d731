/*
 * Holds one teacher's record in String fields that are filled through setters only, each storing
 * its argument as given with no validation or conversion.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity;

/**
 * One tbl_Teacher_Info row as DataSources reads it.
 */
public class Teacher {
    /**
     * Assign is a String, so whatever text the caller passes is kept; it is not a boolean.
     */
    private String Assign;
    private String ClassID;
    private String ClassName;
    private String DesignationID;
    private String Embeedings;
    /**
     * EndDate and StartDate are plain Strings with no format check, so comparing them compares
     * text, not dates.
     */
    private String EndDate;
    private String Id;
    /**
     * IsSankulAdhikari is a String, so a flag is stored as whatever text the caller passes, not as
     * a boolean.
     */
    private String IsSankulAdhikari;
    private String KGBVPhoto_FilePath;
    /**
     * KGBVProfile_IsVerfied is likewise text rather than a boolean.
     */
    private String KGBVProfile_IsVerfied;
    private String SchoolCode;
    private String SchoolId;
    private String StartDate;
    private String SubjectID;
    private String SubjectName;
    private String TeacherDesignation;
    private String TeacherID;
    /**
     * TeacherMobile is a String, so leading zeros or a plus sign are kept exactly as given.
     */
    private String TeacherMobile;
    /**
     * TeacherName_E and TeacherName_H are separate fields; setting one leaves the other unchanged.
     */
    private String TeacherName_E;
    private String TeacherName_H;
    private String Title;

    public void setAssign(String Assign) {
        this.Assign = Assign;
    }

    public void setClassID(String ClassID) {
        this.ClassID = ClassID;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setDesignationID(String DesignationID) {
        this.DesignationID = DesignationID;
    }

    public void setEmbeedings(String Embeedings) {
        this.Embeedings = Embeedings;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsSankulAdhikari(String IsSankulAdhikari) {
        this.IsSankulAdhikari = IsSankulAdhikari;
    }

    public void setKGBVPhoto_FilePath(String KGBVPhoto_FilePath) {
        this.KGBVPhoto_FilePath = KGBVPhoto_FilePath;
    }

    public void setKGBVProfile_IsVerfied(String KGBVProfile_IsVerfied) {
        this.KGBVProfile_IsVerfied = KGBVProfile_IsVerfied;
    }

    public void setSchoolCode(String SchoolCode) {
        this.SchoolCode = SchoolCode;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public void setSubjectID(String SubjectID) {
        this.SubjectID = SubjectID;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public void setTeacherDesignation(String TeacherDesignation) {
        this.TeacherDesignation = TeacherDesignation;
    }

    public void setTeacherID(String TeacherID) {
        this.TeacherID = TeacherID;
    }

    public void setTeacherMobile(String TeacherMobile) {
        this.TeacherMobile = TeacherMobile;
    }

    public void setTeacherName_E(String TeacherName_E) {
        this.TeacherName_E = TeacherName_E;
    }

    public void setTeacherName_H(String TeacherName_H) {
        this.TeacherName_H = TeacherName_H;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }
}
