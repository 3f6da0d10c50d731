/*
 * Holds report-card values as private String fields, each reached through its own getter and
 * setter, plus lstExam, a list of the same class, so one object can hold others below it. There is
 * no logic beyond assignment and return. Unlike QF_QuestionAnswerOptions and Questionaire, it does
 * not implement Serializable.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.util.List;

public class ReportCard_Model {

    /**
     * Fields are declared throughout the class between accessors; their placement has no effect,
     * and each starts as null until its setter runs.
     */
    private String ResultDeclared;

    public String getPerson_ExamStatus() {
        return Person_ExamStatus;
    }

    public void setPerson_ExamStatus(String person_ExamStatus) {
        Person_ExamStatus = person_ExamStatus;
    }

    private String Person_ExamStatus;

    public String getIsAttempted() {
        return IsAttempted;
    }

    public void setIsAttempted(String isAttempted) {
        IsAttempted = isAttempted;
    }

    private String IsAttempted;

    public String getResultDeclared() {
        return ResultDeclared;
    }

    public void setResultDeclared(String resultDeclared) {
        ResultDeclared = resultDeclared;
    }

    private String Questionnaire_Description;



    public String getQuestionnaire_Description() {
        return Questionnaire_Description;
    }

    public void setQuestionnaire_Description(String questionnaire_Description) {
        Questionnaire_Description = questionnaire_Description;
    }

    private String Exam_Status;
    private String ExamStatusMsg;
    /**
     * lstExam is stored and returned by reference: setLstExam keeps the caller's list and
     * getLstExam hands it back uncopied, so edits made through either are seen by both.
     */
    private List<ReportCard_Model> lstExam;

    public String getExamStatusMsg() {
        return ExamStatusMsg;
    }

    public void setExamStatusMsg(String examStatusMsg) {
        ExamStatusMsg = examStatusMsg;
    }

    public String getExam_Status() {
        return Exam_Status;
    }

    public void setExam_Status(String exam_Status) {
        Exam_Status = exam_Status;
    }

    public String getPerson_Id() {
        return Person_Id;
    }

    public void setPerson_Id(String person_Id) {
        Person_Id = person_Id;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    /**
     * Comapany and Company are two separate fields, each with its own accessors; a value set
     * through setComapany is not seen by getCompany, so callers must read through the same pair
     * they wrote with.
     */
    private String Comapany;
    private String Person_Id;
    private String Person_Name;
    private String Score;
    private String ExamName;
    /**
     * TotalMarks and TotalScore are text, so nothing here relates them to Score or computes one
     * from the other.
     */
    private String TotalMarks;
    private String TotalScore;

    public String getComapany() {
        return Comapany;
    }

    public void setComapany(String comapany) {
        Comapany = comapany;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        TotalMarks = totalMarks;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String totalScore) {
        TotalScore = totalScore;
    }

    public String getExam_id() {
        return Exam_id;
    }

    public void setExam_id(String exam_id) {
        Exam_id = exam_id;
    }

    public String getExmaName() {
        return ExmaName;
    }

    public void setExmaName(String exmaName) {
        ExmaName = exmaName;
    }

    private String Exam_id;
    /**
     * ExmaName and ExamName are likewise distinct fields; each returns only what its own setter
     * stored.
     */
    private String ExmaName;

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getRegmentName() {
        return RegmentName;
    }

    public void setRegmentName(String regmentName) {
        RegmentName = regmentName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public List<ReportCard_Model> getLstExam() {
        return lstExam;
    }

    public void setLstExam(List<ReportCard_Model> lstExam) {
        this.lstExam = lstExam;
    }

    /**
     * These four fields come after their accessors; Java allows this, and they stay null until
     * set.
     */
    private String Company, RegmentName, Mobile, Designation;
}
