/*
 * Carries one student's scanned record as seven public String fields, with getter and setter pairs
 * that only read or assign them. Because the fields are public, callers may also read or write
 * them directly, skipping the accessors. The accessors add no validation, defaults or conversion,
 * so any field stays null until it is set.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class StudentData {
  public    String RollNo;
  public    String Studentid;
  /**
   * KerasValue and TenserValue are two independent strings, and no code here relates one to the
   * other.
   */
  public    String KerasValue;
  public    String TenserValue;
  public    String Commonid;
  public    String Cellid;
  public    String StudentMarks;

    public String getCellid() {
        return Cellid;
    }

    public String getTenserValue() {
        return TenserValue;
    }

    public void setTenserValue(String tenserValue) {
        TenserValue = tenserValue;
    }

    public String getKerasValue() {
        return KerasValue;
    }

    public void setKerasValue(String kerasValue) {
        KerasValue = kerasValue;
    }

    public void setCellid(String cellid) {
        Cellid = cellid;
    }

    public String getRollNo() {
        return RollNo;
    }

    public void setRollNo(String rollNo) {
        RollNo = rollNo;
    }

    public String getStudentid() {
        return Studentid;
    }

    public void setStudentid(String studentid) {
        Studentid = studentid;
    }

    public String getCommonid() {
        return Commonid;
    }

    public void setCommonid(String commonid) {
        Commonid = commonid;
    }

    public String getStudentMarks() {
        return StudentMarks;
    }

    public void setStudentMarks(String studentMarks) {
        StudentMarks = studentMarks;
    }
}
