/*
 * Gathers the data for saving marks: a JSON string, a sheet type, a class id, an exam date, a
 * subject, a student id, the scanning user as a ScanedBy object, and a list of
 * AllClasses.studentsMarkInfo entries. Each accessor stores or returns the reference as given,
 * with no checks and no copies.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;

import java.util.List;

public class SaveMarksBodyfor_class6_8 {

    /**
     * Jsonstring is held as raw text; this class neither parses it nor relates it to
     * studentsMarkInfo.
     */
    private String Jsonstring ;
    private String Login_ID ;
    private String OMRSheetType ;
    private String classId;
    private String examDate;
    private String subject;
    private List<AllClasses.studentsMarkInfo> studentsMarkInfo;

    private String studentId;

    public ScanedBy getScanBy() {
        return scanBy;
    }

    public void setScanBy(ScanedBy scanBy) {
        this.scanBy = scanBy;
    }

    /**
     * scanBy holds a reference to a ScanedBy, so every login field set on that object, the token
     * included, can be reached from this one.
     */
    private ScanedBy scanBy ;



    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getJsonstring() {
        return Jsonstring;
    }

    public void setJsonstring(String jsonstring) {
        Jsonstring = jsonstring;
    }

    public String getOMRSheetType() {
        return OMRSheetType;
    }

    public void setOMRSheetType(String OMRSheetType) {
        this.OMRSheetType = OMRSheetType;
    }

    public List<AllClasses.studentsMarkInfo> getStudentsMarkInfo() {
        return studentsMarkInfo;
    }

    public void setStudentsMarkInfo(List<AllClasses.studentsMarkInfo> studentsMarkInfo) {
        this.studentsMarkInfo = studentsMarkInfo;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }


}
