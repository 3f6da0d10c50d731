/*
 * Serves as one type for both a single student record and the lists that accompany it: it holds a
 * student's personal and class fields as strings, along with lists of classes, questions, OMR
 * types and further SaralStudentList entries. Because lstStudent holds instances of this same
 * class, one object can act as a container whose elements fill in the student fields. Every field
 * has a get/set pair that stores or returns the reference with no copy and no checks.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import java.util.ArrayList;
import java.util.List;

public class SaralStudentList {
    /**
     * Class here is this package's Entity type, not java.lang.Class. lstClass starts as null,
     * unlike classList.
     */
    List<Class> lstClass ;
    /**
     * SheetID, ExamId, SheetNo and SAT are independent strings; nothing here ties SheetID to
     * SheetNo or checks the format of either.
     */
    private String SheetID;
    private String ExamId;

    public String getSAT() {
        return SAT;
    }

    public void setSAT(String SAT) {
        this.SAT = SAT;
    }

    private String SAT;

    public List<Questions> getLstQuestions() {
        return lstQuestions;
    }

    public void setLstQuestions(List<Questions> lstQuestions) {
        this.lstQuestions = lstQuestions;
    }

    /**
     * lstQuestions starts null, so a caller reading getLstQuestions before any setter runs gets
     * null, not an empty list.
     */
    List<Questions> lstQuestions;

    public String getSheetID() {
        return SheetID;
    }

    public void setSheetID(String sheetID) {
        SheetID = sheetID;
    }

    public String getExamId() {
        return ExamId;
    }

    public void setExamId(String examId) {
        ExamId = examId;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * isAvailable is text, not a boolean, so callers compare it against whatever flag value they
     * expect.
     */
    private String isAvailable;
    private String SheetNo;

    public String getSheetNo() {
        return SheetNo;
    }

    public void setSheetNo(String sheetNo) {
        SheetNo = sheetNo;
    }

    public List<OMRType> getLstOMRType() {
        return lstOMRType;
    }

    public void setLstOMRType(List<OMRType> lstOMRType) {
        this.lstOMRType = lstOMRType;
    }

    /**
     * lstOMRType, like lstQuestions, stays null until its setter runs.
     */
    private List<OMRType> lstOMRType;

    private String Student_ID;

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    /**
     * IsScaned and the student fields that follow are plain strings; Student_DOB in particular is
     * stored as given, so no date format is enforced here.
     */
    private String IsScaned;
    private String St01_PersonId;
    private String Student_UniqueId;
    private String SR_Number;
    private String Student_Name;
    private String Student_FatherName;
    private String Student_MotherName;
    private String Student_DOB;
    private String Student_Gender;
    private String Class_Id;
    private String Class_Name;
    private String Student_Address;
    private String Student_RegNo;

    /**
     * IsSync and IsSyncDate are separate fields, so setting one leaves the other unchanged and
     * keeping them consistent is up to callers.
     */
    private String IsSync;
    private String IsSyncDate;



    public String getIsScaned() {
        return IsScaned;
    }

    public void setIsScaned(String isScaned) {
        IsScaned = isScaned;
    }

    public String getStudent_UniqueId() {
        return Student_UniqueId;
    }

    public void setStudent_UniqueId(String student_UniqueId) {
        Student_UniqueId = student_UniqueId;
    }

    public String getSt01_PersonId() {
        return St01_PersonId;
    }

    public void setSt01_PersonId(String st01_PersonId) {
        St01_PersonId = st01_PersonId;
    }

    public String getSR_Number() {
        return SR_Number;
    }

    public void setSR_Number(String SR_Number) {
        this.SR_Number = SR_Number;
    }

    public String getStudent_Name() {
        return Student_Name;
    }

    public void setStudent_Name(String student_Name) {
        Student_Name = student_Name;
    }

    public String getStudent_FatherName() {
        return Student_FatherName;
    }

    public void setStudent_FatherName(String student_FatherName) {
        Student_FatherName = student_FatherName;
    }

    public String getStudent_MotherName() {
        return Student_MotherName;
    }

    public void setStudent_MotherName(String student_MotherName) {
        Student_MotherName = student_MotherName;
    }

    public String getStudent_DOB() {
        return Student_DOB;
    }

    public void setStudent_DOB(String student_DOB) {
        Student_DOB = student_DOB;
    }

    public String getStudent_Gender() {
        return Student_Gender;
    }

    public void setStudent_Gender(String student_Gender) {
        Student_Gender = student_Gender;
    }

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

    public String getStudent_Address() {
        return Student_Address;
    }

    public void setStudent_Address(String student_Address) {
        Student_Address = student_Address;
    }

    public String getStudent_RegNo() {
        return Student_RegNo;
    }

    public void setStudent_RegNo(String student_RegNo) {
        Student_RegNo = student_RegNo;
    }

    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String isSync) {
        IsSync = isSync;
    }

    public String getIsSyncDate() {
        return IsSyncDate;
    }

    public void setIsSyncDate(String isSyncDate) {
        IsSyncDate = isSyncDate;
    }

    /**
     * getClassList and getLstClass read two different fields of the same element type, so data
     * stored through one is not visible through the other.
     */
    public List<Class> getClassList() {
        return classList;
    }

    public void setClassList(List<Class> classList) {
        this.classList = classList;
    }

    /**
     * classList is created empty, so getClassList returns a usable list on a fresh instance and
     * callers can add to it at once; setClassList replaces that list, and passing null removes
     * this guarantee.
     */
    List<Class> classList = new ArrayList<>();

    public List<SaralStudentList> getLstStudent() {
        return lstStudent;
    }

    public void setLstStudent(List<SaralStudentList> lstStudent) {
        this.lstStudent = lstStudent;
    }

    /**
     * lstStudent holds instances of this same class and starts null; this class puts no limit on
     * how deep the nesting goes.
     */
    List<SaralStudentList> lstStudent;

    public List<Class> getLstClass() {
        return lstClass;
    }

    public void setLstClass(List<Class> lstClass) {
        this.lstClass = lstClass;
    }

}
