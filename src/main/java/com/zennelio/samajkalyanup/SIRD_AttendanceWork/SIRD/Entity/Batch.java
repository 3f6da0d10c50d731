/*
 * Holds one training batch as returned by the Training endpoints. Gson fills its fields by
 * reflection and the app reads them through the getters. Gson matches JSON keys to field names
 * exactly, so each field name, with its capitals and underscores, is part of the wire format.
 * Every scalar is a String, dates, size and attendance times included, so any parsing or
 * comparison is left to callers.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity;

import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;

import java.io.Serializable;
import java.util.List;

public class Batch implements Serializable {
    private String Batch_Id;
    private String Batch_Code;
    private String Course_Id;
    private String Session_Id;
    private String District_Id;
    private String Batch_StartDate;
    private String Batch_EndDate;
    private String Batch_Size;
    private String AddedBy;
    private String AddedOn;
    private String Training_ID;
    private String TS_ID;
    /**
     * Starts lowercase, unlike its neighbours, so the server key must be maxLengthForAttendance in
     * that exact case.
     */
    private String maxLengthForAttendance;

    public String getTC_Name() {
        return TC_Name;
    }

    public void setTC_Name(String TC_Name) {
        this.TC_Name = TC_Name;
    }

    private String TC_Name;

    public String getBatch_MorningAttendanceTime() {
        return Batch_MorningAttendanceTime;
    }

    public void setBatch_MorningAttendanceTime(String batch_MorningAttendanceTime) {
        Batch_MorningAttendanceTime = batch_MorningAttendanceTime;
    }

    public String getBatch_EveningAttendanceTime() {
        return Batch_EveningAttendanceTime;
    }

    public void setBatch_EveningAttendanceTime(String batch_EveningAttendanceTime) {
        Batch_EveningAttendanceTime = batch_EveningAttendanceTime;
    }

    public String getBatch_MorningAttendanceTime_Relaxation() {
        return Batch_MorningAttendanceTime_Relaxation;
    }

    public void setBatch_MorningAttendanceTime_Relaxation(String batch_MorningAttendanceTime_Relaxation) {
        Batch_MorningAttendanceTime_Relaxation = batch_MorningAttendanceTime_Relaxation;
    }

    public String getBatch_EveningAttendanceTime_Relaxation() {
        return Batch_EveningAttendanceTime_Relaxation;
    }

    public void setBatch_EveningAttendanceTime_Relaxation(String batch_EveningAttendanceTime_Relaxation) {
        Batch_EveningAttendanceTime_Relaxation = batch_EveningAttendanceTime_Relaxation;
    }

    /**
     * These fields sit after the accessors, which has no effect, since Gson and Java serialization
     * match fields by name and not by where they are declared.
     */
    private String Batch_MorningAttendanceTime;
    private String Batch_EveningAttendanceTime;
    private String Batch_MorningAttendanceTime_Relaxation;
    private String Batch_EveningAttendanceTime_Relaxation;

    public String getBatch_MorningAttendanceTime_RelaxationFirstDay() {
        return Batch_MorningAttendanceTime_RelaxationFirstDay;
    }

    public void setBatch_MorningAttendanceTime_RelaxationFirstDay(String batch_MorningAttendanceTime_RelaxationFirstDay) {
        Batch_MorningAttendanceTime_RelaxationFirstDay = batch_MorningAttendanceTime_RelaxationFirstDay;
    }

    /**
     * The first-day morning relaxation is a separate key from
     * Batch_MorningAttendanceTime_Relaxation. A key missing from the JSON leaves its field null
     * after Gson parsing, so callers should check before use.
     */
    private String Batch_MorningAttendanceTime_RelaxationFirstDay;


    public String getMaxLengthForAttendance() {
        return maxLengthForAttendance;
    }

    public void setMaxLengthForAttendance(String maxLengthForAttendance) {
        this.maxLengthForAttendance = maxLengthForAttendance;
    }

    public List<TraineeDetails> getLstTrainee() {
        return lstTrainee;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getLstTrainee.
     */
    public void setLstTrainee(List<TraineeDetails> lstTrainee) {
        this.lstTrainee = lstTrainee;
    }

    /**
     * Package-private rather than private, yet Gson still binds it because it handles every
     * non-static, non-transient field. Java serialization of a Batch fails unless TraineeDetails
     * is serializable too.
     */
    List<TraineeDetails> lstTrainee;

    public String getBatch_Id() {
        return Batch_Id;
    }

    public void setBatch_Id(String batch_Id) {
        Batch_Id = batch_Id;
    }

    public String getBatch_Code() {
        return Batch_Code;
    }

    public void setBatch_Code(String batch_Code) {
        Batch_Code = batch_Code;
    }

    public String getCourse_Id() {
        return Course_Id;
    }

    public void setCourse_Id(String course_Id) {
        Course_Id = course_Id;
    }

    public String getSession_Id() {
        return Session_Id;
    }

    public void setSession_Id(String session_Id) {
        Session_Id = session_Id;
    }

    public String getDistrict_Id() {
        return District_Id;
    }

    public void setDistrict_Id(String district_Id) {
        District_Id = district_Id;
    }

    public String getBatch_StartDate() {
        return Batch_StartDate;
    }

    public void setBatch_StartDate(String batch_StartDate) {
        Batch_StartDate = batch_StartDate;
    }

    public String getBatch_EndDate() {
        return Batch_EndDate;
    }

    public void setBatch_EndDate(String batch_EndDate) {
        Batch_EndDate = batch_EndDate;
    }

    public String getBatch_Size() {
        return Batch_Size;
    }

    public void setBatch_Size(String batch_Size) {
        Batch_Size = batch_Size;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    public String getTraining_ID() {
        return Training_ID;
    }

    public void setTraining_ID(String training_ID) {
        Training_ID = training_ID;
    }

    public String getTS_ID() {
        return TS_ID;
    }

    public void setTS_ID(String TS_ID) {
        this.TS_ID = TS_ID;
    }
}
