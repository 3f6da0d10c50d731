/*
 * Holds one exam record as nine String fields and parses a JSON array of such records with Gson.
 * Gson matches JSON keys to the exact field names. Every value stays raw text, so no times or
 * durations are parsed or checked here.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class Exam {
    private String Exam_Name;
    private String Exam_ID;
    /**
     * Person_ExamStatus and ExamStatus are separate fields with separate JSON keys; setting one
     * leaves the other unchanged.
     */
    private String Person_ExamStatus;
    private String PaperEndTime;
    private String PaperStartTime;
    private   String ExamStatus;
    private String StartDate;
    private  String EndDate;
    private String ExamDuration;




    /**
     * Expects a JSON array. Null or empty input returns null; malformed text or a single object
     * throws JsonSyntaxException.
     */
    public static List<Exam> createObjectFromJson(String jsonString) {
        List<Exam> examList;
        Gson gson = new Gson();
        examList = gson.fromJson(jsonString, new TypeToken<List<Exam>>() {
        }.getType());
        return examList;
    }

    public String getPerson_ExamStatus() {
        return Person_ExamStatus;
    }

    public void setPerson_ExamStatus(String person_ExamStatus) {
        // Works without this. only because the parameter's lowercase name differs from the
        // field's.
        Person_ExamStatus = person_ExamStatus;
    }

    public String getPaperEndTime() {
        return PaperEndTime;
    }

    public void setPaperEndTime(String paperEndTime) {
        PaperEndTime = paperEndTime;
    }

    public String getPaperStartTime() {
        return PaperStartTime;
    }

    public void setPaperStartTime(String paperStartTime) {
        PaperStartTime = paperStartTime;
    }

    public String getExamStatus() {
        return ExamStatus;
    }

    public void setExamStatus(String examStatus) {
        ExamStatus = examStatus;
    }



    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getExamDuration() {
        return ExamDuration;
    }

    public void setExamDuration(String examDuration) {
        ExamDuration = examDuration;
    }

    public String getExam_ID() {
        return Exam_ID;
    }

    public void setExam_ID(String examID) {
        Exam_ID = examID;
    }

    public String getExam_Name() {
        return Exam_Name;
    }

    public void setExam_Name(String examName) {
        Exam_Name = examName;
    }


}
