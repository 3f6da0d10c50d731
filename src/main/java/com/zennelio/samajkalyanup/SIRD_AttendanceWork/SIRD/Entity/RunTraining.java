/*
 * Holds the details of one training run as a serializable data bean: its identifiers, name, start
 * and end dates, duration, distance limit, centre coordinates, the morning and evening attendance
 * times with their relaxation values, and a list of TraineeDetails. Every scalar value is kept as
 * a String exactly as given, with no parsing, range check or conversion, so callers must parse
 * dates, times, numbers and coordinates themselves. Each field starts as null and is changed only
 * through its setter, except lstTrainee, which classes in the same package can also reach
 * directly. No setter updates any field other than its own.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity;

import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, including the trainee list, so the list and
 * its elements must themselves be serializable for serialization to succeed.
 */
public class RunTraining implements Serializable
{
    private String TrainingID;
    private String Training_Name;
    private String Training_StartedFrom;
    private String Training_EndDate;
    private String Training_DurationInDays;
    private String MaxDistance;
    private String TC_Id;

    private String Training_TrainerPostID;
    private String Training_SubtypeId;
    /**
     * TS_ID is a separate field from the lowercase ts_id declared further down; getTS_ID/setTS_ID
     * use this one and getTs_id/setTs_id use the other, so a value written through one pair is not
     * visible through the other.
     */
    private String TS_ID;
    private String IsVerified;
    private String TraningTypeId;
    private String Training_TraineePostID;
    private String maxLengthForAttendance;
    /**
     * Latitude and longitude are both kept as text; nothing checks that they hold numbers or lie
     * within coordinate ranges, so a caller computing a distance from them must parse and handle
     * null or bad values.
     */
    private String tc_geolocation_Lat,tc_geolocation_Lng;
    private String  MorningAttendanceTime;
    private String  EveningAttendanceTime;
    private String  MorningAttendanceTime_Relaxation;
    /**
     * Kept apart from MorningAttendanceTime_Relaxation so a first-day value can differ from the
     * daily one; this class does not choose which of the two applies.
     */
    private String  MorningAttendanceTime_RelaxationFirstDay;
    private String  EveningAttendanceTime_Relaxation;

    /**
     * Reads the lowercase ts_id field, not TS_ID, and returns null until setTs_id has been called.
     */
    public String getTs_id() {
        return ts_id;
    }

    public void setTs_id(String ts_id) {
        this.ts_id = ts_id;
    }

    private String ts_id;
    public String getTc_geolocation_Lng() {
        return tc_geolocation_Lng;
    }

    public void setTc_geolocation_Lng(String tc_geolocation_Lng) {
        this.tc_geolocation_Lng = tc_geolocation_Lng;
    }


    public String getIsVerified() {
        return IsVerified;
    }

    public void setIsVerified(String isVerified) {
        IsVerified = isVerified;
    }

    /**
     * Has no access modifier, so it is package-private and code in this package can read or
     * replace the list without going through the setter.
     */
    List<TraineeDetails> lstTrainee;

    public List<TraineeDetails> getLstTrainee() {
        return lstTrainee;
    }

    /**
     * Stores the caller's list reference as it is, so later additions or removals made through
     * either reference are seen by both; a null list is accepted.
     */
    public void setLstTrainee(List<TraineeDetails> lstTrainee) {
        this.lstTrainee = lstTrainee;
    }

    public String getMorningAttendanceTime() {
        return MorningAttendanceTime;
    }

    public void setMorningAttendanceTime(String morningAttendanceTime) {
        MorningAttendanceTime = morningAttendanceTime;
    }

    public String getEveningAttendanceTime() {
        return EveningAttendanceTime;
    }

    public void setEveningAttendanceTime(String eveningAttendanceTime) {
        EveningAttendanceTime = eveningAttendanceTime;
    }

    public String getMorningAttendanceTime_Relaxation() {
        return MorningAttendanceTime_Relaxation;
    }

    public void setMorningAttendanceTime_Relaxation(String morningAttendanceTime_Relaxation) {
        MorningAttendanceTime_Relaxation = morningAttendanceTime_Relaxation;
    }

    public String getMorningAttendanceTime_RelaxationFirstDay() {
        return MorningAttendanceTime_RelaxationFirstDay;
    }

    public void setMorningAttendanceTime_RelaxationFirstDay(String morningAttendanceTime_RelaxationFirstDay) {
        MorningAttendanceTime_RelaxationFirstDay = morningAttendanceTime_RelaxationFirstDay;
    }

    public String getEveningAttendanceTime_Relaxation() {
        return EveningAttendanceTime_Relaxation;
    }

    public void setEveningAttendanceTime_Relaxation(String eveningAttendanceTime_Relaxation) {
        EveningAttendanceTime_Relaxation = eveningAttendanceTime_Relaxation;
    }

    public String getMaxLengthForAttendance() {
        return maxLengthForAttendance;
    }

    public void setMaxLengthForAttendance(String maxLengthForAttendance) {
        this.maxLengthForAttendance = maxLengthForAttendance;
    }

    public String getTc_geolocation_Lat() {
        return tc_geolocation_Lat;
    }

    public void setTc_geolocation_Lat(String tc_geolocation_Lat) {
        this.tc_geolocation_Lat = tc_geolocation_Lat;
    }

    public String getTS_ID() {
        return TS_ID;
    }

    public void setTS_ID(String tsId) {
        TS_ID = tsId;
    }

    public String getTrainingID() {
        return TrainingID;
    }

    public void setTrainingID(String trainingId) {
        TrainingID = trainingId;
    }

    public String getTraining_Name() {
        return Training_Name;
    }

    public void setTraining_Name(String trainingName) {
        Training_Name = trainingName;
    }

    public String getTraining_StartedFrom() {
        return Training_StartedFrom;
    }

    public void setTraining_StartedFrom(String trainingStartedFrom) {
        Training_StartedFrom = trainingStartedFrom;
    }

    public String getTraining_EndDate() {
        return Training_EndDate;
    }

    public void setTraining_EndDate(String trainingEndDate) {
        Training_EndDate = trainingEndDate;
    }

    public String getTraining_DurationInDays() {
        return Training_DurationInDays;
    }

    public void setTraining_DurationInDays(String trainingDurationInDays) {
        Training_DurationInDays = trainingDurationInDays;
    }

    public String getTraining_TrainerPostID() {
        return Training_TrainerPostID;
    }

    public void setTraining_TrainerPostID(String trainingTrainerPostID) {
        Training_TrainerPostID = trainingTrainerPostID;
    }

    public String getTC_Id() {
        return TC_Id;
    }

    public void setTC_Id(String tcId) {
        TC_Id = tcId;
    }

    public String getTraining_SubtypeId() {
        return Training_SubtypeId;
    }

    public void setTraining_SubtypeId(String trainingSubtypeId) {
        Training_SubtypeId = trainingSubtypeId;
    }

    public String getTraningTypeId() {
        return TraningTypeId;
    }

    public void setTraningTypeId(String traningTypeId) {
        TraningTypeId = traningTypeId;
    }

    public String getTraining_TraineePostID() {
        return Training_TraineePostID;
    }

    public void setTraining_TraineePostID(String trainingTraineePostID) {
        Training_TraineePostID = trainingTraineePostID;
    }

    /**
     * Like the other values, AddedOn is plain text with no date format enforced.
     */
    private String AddedOn ;

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    public String getMaxDistance() {
        return MaxDistance;
    }

    /**
     * Stored as text with no unit or number check; a caller comparing distances against it has to
     * parse it and handle a null or non-numeric value.
     */
    public void setMaxDistance(String maxDistance) {
        MaxDistance = maxDistance;
    }
}
