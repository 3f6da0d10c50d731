/*
 * Holds one teacher's record as String fields plus one list of strings, with a getter and setter
 * for every field and no checks, conversions or defaults. There is no declared constructor, so
 * every field starts null and stays null until its setter runs. Because the class is Serializable,
 * Java serialization writes the whole record, list included; the list's runtime type and its
 * elements must then be serializable too.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.List;

public class Teacher_ws implements Serializable {
    private String Embeedings;
    private List<String> LstEmbeedings;
    private String TeacherId;
    private String TeacherName;
    private String TeacherPhone;
    private String TeacherDesignation;
    /**
     * KGBVPhoto_FilePath and TeacherDesignation_Id have no private modifier, so other classes in
     * this package can read and write them directly, bypassing the accessors.
     */
    String KGBVPhoto_FilePath;
    String TeacherDesignation_Id;
    private String SchoolCode;
    private String SchoolName;
    private String classID;
    private String ClassName;
    private String subjectID;
    private String SubjectName;
    private String IsSankulAdhikari;
    /**
     * Flags such as IsSankulAdhikari and this one are Strings, so the text that stands for yes or
     * no is decided by whoever fills the object; nothing here parses or limits it.
     */
    private String KGBVProfile_IsVerfied;

    public String getKGBVProfile_IsVerfied() {
        return KGBVProfile_IsVerfied;
    }

    public void setKGBVProfile_IsVerfied(String kGBVProfile_IsVerfied) {
        KGBVProfile_IsVerfied = kGBVProfile_IsVerfied;
    }

    public String getEmbeedings() {
        return Embeedings;
    }

    public void setEmbeedings(String embeedings) {
        Embeedings = embeedings;
    }

    public List<String> getLstEmbeedings() {
        return LstEmbeedings;
    }

    /**
     * Stores the caller's list reference itself, and the getter above returns that same reference,
     * so changes made through either side show up in this record.
     */
    public void setLstEmbeedings(List<String> lstEmbeedings) {
        LstEmbeedings = lstEmbeedings;
    }

    public String getTeacherId() {
        return TeacherId;
    }


    public void setTeacherId(String teacherId) {
        TeacherId = teacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeacherPhone() {
        return TeacherPhone;
    }

    public void setTeacherPhone(String teacherPhone) {
        TeacherPhone = teacherPhone;
    }

    public String getTeacherDesignation() {
        return TeacherDesignation;
    }

    public void setTeacherDesignation(String teacherDesignation) {
        TeacherDesignation = teacherDesignation;
    }

    public String getKGBVPhoto_FilePath() {
        return KGBVPhoto_FilePath;
    }

    /**
     * The parameter has the field's name, so this. is required; a bare assignment would write the
     * parameter to itself and leave the field unchanged.
     */
    public void setKGBVPhoto_FilePath(String KGBVPhoto_FilePath) {
        this.KGBVPhoto_FilePath = KGBVPhoto_FilePath;
    }

    public String getTeacherDesignation_Id() {
        return TeacherDesignation_Id;
    }

    public void setTeacherDesignation_Id(String teacherDesignation_Id) {
        TeacherDesignation_Id = teacherDesignation_Id;
    }

    public String getSchoolCode() {
        return SchoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        SchoolCode = schoolCode;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    public String getIsSankulAdhikari() {
        return IsSankulAdhikari;
    }

    public void setIsSankulAdhikari(String isSankulAdhikari) {
        IsSankulAdhikari = isSankulAdhikari;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }
}
