/*
 * Records one question's result on a scanned OMR sheet. It says which exam, sheet, student, class,
 * section and question the result belongs to, and holds the answer text, the obtained mark, and a
 * predicted mark with its confidence. Every value is a String held as set, with no parsing or
 * checks, so whoever uses a numeric value must parse it. Implementing Serializable lets instances
 * be written inside serialized StudentMarkInfo lists, and the all-String fields support that.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or renaming
 * fields makes earlier serialized forms unreadable.
 */
public class Student_Marks implements Serializable {
    /**
     * ScannedStudentID and studentId are separate fields. Setting one leaves the other untouched,
     * so a caller that compares them must read both.
     */
    private String ScannedStudentID;
    private String Student_MarkID;
    private String ExmId;
    private String Sheet_No;
    private String commonId;
    private String studentId;
    private String questionId;
    /**
     * obtainedMarks is independent of predictedMarks and predictionConfidence; nothing here copies
     * a prediction into it or checks that they agree.
     */
    private String obtainedMarks;
    private String AnswerText;
    private String ScannedSheetRollNoformarks;
    /**
     * isFinal and status are free strings, and no accepted values are enforced here.
     */
    private String isFinal;
    private String status;

    private String OMRSheetType;
    private String Section;
    /**
     * UDISEID, ClassID and Section repeat context also kept on StudentMarkInfo, but nothing here
     * keeps the copies in step.
     */
    private String UDISEID;
    private String ClassID;
    private String trainingData;
  private  String predictedMarks;
    private String predictionConfidence;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }




    public String getUDISEID() {
        return UDISEID;
    }

    public void setUDISEID(String UDISEID) {
        this.UDISEID = UDISEID;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getOMRSheetType() {
        return OMRSheetType;
    }

    public void setOMRSheetType(String OMRSheetType) {
        this.OMRSheetType = OMRSheetType;
    }

    public String getPredictedMarks() {
        return predictedMarks;
    }

    public void setPredictedMarks(String predictedMarks) {
        this.predictedMarks = predictedMarks;
    }

    public String getPredictionConfidence() {
        return predictionConfidence;
    }

    public void setPredictionConfidence(String predictionConfidence) {
        this.predictionConfidence = predictionConfidence;
    }

    public String getIsFinal() {
        return isFinal;
    }

    public void setIsFinal(String isFinal) {
        this.isFinal = isFinal;
    }

    public String getSheet_No() {
        return Sheet_No;
    }

    public void setSheet_No(String sheet_No) {
        Sheet_No = sheet_No;
    }

    public String getScannedSheetRollNoformarks() {
        return ScannedSheetRollNoformarks;
    }

    public void setScannedSheetRollNoformarks(String scannedSheetRollNoformarks) {
        ScannedSheetRollNoformarks = scannedSheetRollNoformarks;
    }

    public String getExmId() {
        return ExmId;
    }

    public void setExmId(String exmId) {
        ExmId = exmId;
    }

    public String getScannedStudentID() {
        return ScannedStudentID;
    }

    public void setScannedStudentID(String scannedStudentID) {
        ScannedStudentID = scannedStudentID;
    }

    public String getAnswerText() {
        return AnswerText;
    }

    public void setAnswerText(String answerText) {
        AnswerText = answerText;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getObtainedMarks() {
        return obtainedMarks;
    }

    public void setObtainedMarks(String obtainedMarks) {
        this.obtainedMarks = obtainedMarks;
    }

    public String getStudent_MarkID() {
        return Student_MarkID;
    }

    public void setStudent_MarkID(String student_MarkID) {
        Student_MarkID = student_MarkID;
    }

    public String getTrainingData() {
        return trainingData;
    }

    public void setTrainingData(String trainingData) {
        this.trainingData = trainingData;
    }
}
