/*
 * Holds one teacher's record as plain string fields, each with a getter and setter, plus a list of
 * strings alongside a single string of the same base name. No method checks, converts or derives
 * anything: every setter stores its argument as given, null included, and every getter returns the
 * stored value, so all fields stay null until set. Implementing Serializable lets instances go
 * through Java serialization, which also needs the list assigned at runtime to be serializable.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.List;

public class Teacher_ws implements Serializable {

    /**
     * This string and the list on the next line are set independently, and nothing keeps one in
     * step with the other, so a caller that fills only one leaves the other null.
     */
    private String Embeedings;
    private List<String> LstEmbeedings;
    private String TeacherId;
    private String TeacherName;
    private String TeacherPhone;
    private String TeacherDesignation;
    /**
     * These two fields have no access modifier, so any code in the same package can read or write
     * them directly without going through the accessors below.
     */
    String KGBVPhoto_FilePath;
    String TeacherDesignation_Id;
    private String SchoolCode;
    private String SchoolName;
    /**
     * Kept as a string, not a boolean, so whatever text the caller stores is returned unchanged
     * and any comparison against it is left to the reader.
     */
    private String KGBVProfile_IsVerfied;
    private String classID;
    private String subjectID;

    private String IsSankulAdhikari;
    private String SubjectName;
    private String ClassName;


    public String getKGBVProfile_IsVerfied() {
        return KGBVProfile_IsVerfied;
    }

    public void setKGBVProfile_IsVerfied(String KGBVProfile_IsVerfied) {
        this.KGBVProfile_IsVerfied = KGBVProfile_IsVerfied;
    }

    public String getEmbeedings() {
        return Embeedings;
    }

    public void setEmbeedings(String embeedings) {
        this.Embeedings = embeedings;
    }

    public List<String> getLstEmbeedings() {
        return LstEmbeedings;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getLstEmbeedings.
     */
    public void setLstEmbeedings(List<String> lstEmbeedings) {
        this.LstEmbeedings = lstEmbeedings;
    }

    public String getTeacherId() {
        return TeacherId;
    }
    public void setTeacherId(String teacherId) {
        this.TeacherId = teacherId;
    }
    public String getTeacherName() {
        return TeacherName;
    }
    public void setTeacherName(String teacherName) {
        this.TeacherName = teacherName;
    }
    public String getTeacherPhone() {
        return TeacherPhone;
    }
    public void setTeacherPhone(String teacherPhone) {
        this.TeacherPhone = teacherPhone;
    }
    public String getTeacherDesignation() {
        return TeacherDesignation;
    }
    public void setTeacherDesignation(String teacherDesignation) {
        this.TeacherDesignation = teacherDesignation;
    }
    public String getKGBVPhoto_FilePath() {
        return KGBVPhoto_FilePath;
    }
    public void setKGBVPhoto_FilePath(String KGBVPhoto_FilePath) {
        this.KGBVPhoto_FilePath = KGBVPhoto_FilePath;
    }
    public String getTeacherDesignation_Id() {
        return TeacherDesignation_Id;
    }
    public void setTeacherDesignation_Id(String teacherDesignation_Id) {
        this.TeacherDesignation_Id = teacherDesignation_Id;
    }
    public String getSchoolCode() {
        return SchoolCode;
    }
    public void setSchoolCode(String schoolCode) {
        this.SchoolCode = schoolCode;
    }
    public String getSchoolName() {
        return SchoolName;
    }
    public void setSchoolName(String schoolName) {
        this.SchoolName = schoolName;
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
        this.IsSankulAdhikari = isSankulAdhikari;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        this.SubjectName = subjectName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        this.ClassName = className;
    }
}
