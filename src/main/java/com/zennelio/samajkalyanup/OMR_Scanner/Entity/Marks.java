/*
 * Holds one row of mark data for a student and a question: ids, the answer value, marks and a
 * percentage, a student count, and the Tenser, Keras and Threshold values, all as strings. Every
 * field is public and also has a getter and setter, so direct field access and the accessors read
 * and write the same storage. Nothing in the class checks, converts or relates the values to each
 * other.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class Marks {

    public String classId ;
    public String Sheet_No ;
    public String Question_No ;
    public String Studentid ;
    public String UdiseId ;
    public String StudentQuesId;
    /**
     * Marks and percentages are text, so a value such as 2.5 is stored as "2.5" and any sum or
     * comparison needs parsing first; a null or empty entry stays as given.
     */
    public String StudentMarks ;
    public String StudentMarkspercentage ;
    public String AnswerValue ;
    /**
     * NoofStudent is a count stored as text, for example "40", so it must be parsed before being
     * used as a number.
     */
    public String NoofStudent ;


    /**
     * The Tenser, Keras and Threshold fields are strings too; nothing here ties a value to its
     * percentage or compares either one against ThresholdValue, so any such check belongs to the
     * caller.
     */
    public String TenserPercentage ;
    public String TenserValue;
    public String KerasPercentage ;
    public String KerasValue ;
    public String ThresholdValue ;

    public String getUdiseId() {
        return UdiseId;
    }

    public void setUdiseId(String udiseId) {
        UdiseId = udiseId;
    }

    public String getNoofStudent() {
        return NoofStudent;
    }

    public void setNoofStudent(String noofStudent) {
        NoofStudent = noofStudent;
    }

    public String getSheet_No() {
        return Sheet_No;
    }

    public void setSheet_No(String sheet_No) {
        Sheet_No = sheet_No;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
    /**
     * commonid is declared between the methods but is an ordinary public field like the others and
     * starts as null.
     */
    public String commonid;


    public String getTenserPercentage() {
        return TenserPercentage;
    }

    public void setTenserPercentage(String tenserPercentage) {
        TenserPercentage = tenserPercentage;
    }

    public String getTenserValue() {
        return TenserValue;
    }

    public void setTenserValue(String tenserValue) {
        TenserValue = tenserValue;
    }

    public String getKerasPercentage() {
        return KerasPercentage;
    }

    public void setKerasPercentage(String kerasPercentage) {
        KerasPercentage = kerasPercentage;
    }

    public String getKerasValue() {
        return KerasValue;
    }

    public void setKerasValue(String kerasValue) {
        KerasValue = kerasValue;
    }

    public String getThresholdValue() {
        return ThresholdValue;
    }

    public void setThresholdValue(String thresholdValue) {
        ThresholdValue = thresholdValue;
    }

    public String getStudentMarkspercentage() {
        return StudentMarkspercentage;
    }

    public void setStudentMarkspercentage(String studentMarkspercentage) {
        StudentMarkspercentage = studentMarkspercentage;
    }

    public String getAnswerValue() {
        return AnswerValue;
    }

    public void setAnswerValue(String answerValue) {
        AnswerValue = answerValue;
    }

    public String getQuestion_No() {
        return Question_No;
    }

    public void setQuestion_No(String question_No) {
        Question_No = question_No;
    }

    public String getCommonid() {
        return commonid;
    }

    public void setCommonid(String commonid) {
        this.commonid = commonid;
    }

    public String getStudentid() {
        return Studentid;
    }

    public void setStudentid(String studentid) {
        Studentid = studentid;
    }

    public String getStudentQuesId() {
        return StudentQuesId;
    }

    public void setStudentQuesId(String studentQuesId) {
        StudentQuesId = studentQuesId;
    }

    public String getStudentMarks() {
        return StudentMarks;
    }

    public void setStudentMarks(String studentMarks) {
        StudentMarks = studentMarks;
    }



}
