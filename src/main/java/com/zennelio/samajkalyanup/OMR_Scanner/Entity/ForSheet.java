/*
 * Bundles the data kept for one sheet: class and sheet identifiers, a student id, sync and count
 * fields, and a list of per-student mark entries whose element type is the nested
 * AllClasses.studentsMarkInfo. Every field except that list is a String, and each field has a
 * get/set pair with no checks. The list starts as null, and the setter stores the caller's list
 * reference itself, so later changes made through either reference are seen by both.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;

import java.util.List;

public class ForSheet {


    private String Serverscan;

    private String className;

    private String classid;

    private String SheetUniqueid;
    private String studentId;
    private String Addedon;
    private String isSync;
    /**
     * studentcount is a String, so a count such as 3 is held as the text "3" and must be parsed by
     * the reader before any arithmetic.
     */
    private String studentcount;

    public List<AllClasses.studentsMarkInfo> getStudentsMarkInfoList() {
        return studentsMarkInfoList;
    }

    public void setStudentsMarkInfoList(List<AllClasses.studentsMarkInfo> studentsMarkInfoList) {
        this.studentsMarkInfoList = studentsMarkInfoList;
    }

    private List<AllClasses.studentsMarkInfo>  studentsMarkInfoList;

    public String getServerscan() {
        return Serverscan;
    }

    public void setServerscan(String serverscan) {
        Serverscan = serverscan;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getSheetUniqueid() {
        return SheetUniqueid;
    }

    public void setSheetUniqueid(String sheetUniqueid) {
        SheetUniqueid = sheetUniqueid;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getAddedon() {
        return Addedon;
    }

    public void setAddedon(String addedon) {
        Addedon = addedon;
    }

    public String getIsSync() {
        return isSync;
    }

    public void setIsSync(String isSync) {
        this.isSync = isSync;
    }


    public String getStudentcount() {
        return studentcount;
    }

    public void setStudentcount(String studentcount) {
        this.studentcount = studentcount;
    }
}
