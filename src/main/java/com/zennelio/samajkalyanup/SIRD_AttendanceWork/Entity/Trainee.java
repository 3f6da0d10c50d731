/*
 * Holds one trainee's record as plain strings and two lists, and converts it to and from JSON with
 * Gson. Every field except the two lists is a String, so dates, times, coordinates, distances and
 * flags pass through unparsed and callers must convert them. Gson matches JSON keys to field names
 * exactly, spelling and capitalisation included, and reads and writes the fields directly rather
 * than through the getters and setters. The class is also Serializable, so Java serialization of
 * an instance also needs every element of both lists to be serializable, or it throws
 * NotSerializableException.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Exam.Instruction;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.TraineeDetails;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable holder with no validation: any setter accepts null or any text, and nothing ties related
 * fields together.
 */
public class Trainee implements Serializable {

    /**
     * Field names double as JSON keys for Gson, so renaming one silently breaks the match with
     * incoming or outgoing JSON.
     */
    private String UserID;
    private String TraineeID;
    /**
     * Spelled TaineeName, and the JSON key must use that same spelling to fill it.
     */
    private String TaineeName;
    private String TraineeDesignation;
    private String IsTrainer;
    private String IsVerified;
    /**
     * Latitude and longitude are strings, and the caller must parse them before any distance
     * arithmetic.
     */
    private String Lattitude;
    private String Longitude;
    private String TC_Id;
    private String TS_ID;
    private String PNO;
    private String DistrictID;
    private String Adoc_Battalion;
    private String User_Pin;
    private String MobileNo;
    private String Company;
    private String Unit;
    private String Rank;
    private String Post_Id;
    private String TrainingSchedule_ID;
    /**
     * Package-private rather than private, yet Gson still reads and writes it, because Gson uses
     * every non-transient, non-static field whatever its access.
     */
    List<TraineeDetails> lstTrainee;
    private String Course_ID;
    private List<Instruction> lstInstruction;
    private String Designation_ID;
    private String Section_Id;
    private String User_IsAdmin;
    private String Course;
    /**
     * This coordinate pair is separate from Lattitude and Longitude above, and nothing keeps the
     * two pairs consistent.
     */
    private String tc_geolocation_Lng;
    private String tc_geolocation_Lat;
    private String Training_StartedFrom;
    private String Training_EndDate;
    /**
     * Stored as text, with no unit fixed by this class; it must be parsed before any comparison.
     */
    private String MaxDistance;
    /**
     * The attendance times and relaxation values are raw strings whose format is set by whoever
     * fills them; nothing here checks or parses them.
     */
    private String MorningAttendanceTime;
    private String EveningAttendanceTime;
    private String MorningAttendanceTime_Relaxation;
    private String MorningAttendanceTime_RelaxationFirstDay;
    private String EveningAttendanceTime_Relaxation;
    private String AcademicSession;

    /**
     * No-arg constructor lets Gson and other reflective code build an empty instance before
     * filling the fields.
     */
    public Trainee() {
    }

    /**
     * Builds a new Gson on each call and writes every non-null field under its field name; fields
     * left null are omitted from the output by Gson's default settings.
     */
    public static String createJsonFromObj(Trainee trainee) {
        // The anonymous TypeToken subclass captures the Type for Trainee that Gson uses to pick
        // the fields to write.
        return new Gson().toJson(trainee, new TypeToken<Trainee>() {
        }.getType());
    }

    /**
     * Returns null for null input, throws Gson's JsonSyntaxException on malformed JSON, and leaves
     * fields absent from the JSON as null; unknown keys are ignored.
     */
    public static Trainee createObjectFromJson(String json) {
        return new Gson().fromJson(json, new TypeToken<Trainee>() {
        }.getType());
    }

    public String getIsVerified() {
        return IsVerified;
    }

    public void setIsVerified(String isVerified) {
        IsVerified = isVerified;
    }

    public String getTc_geolocation_Lng() {
        return tc_geolocation_Lng;
    }

    public void setTc_geolocation_Lng(String tc_geolocation_Lng) {
        this.tc_geolocation_Lng = tc_geolocation_Lng;
    }

    public String getTc_geolocation_Lat() {
        return tc_geolocation_Lat;
    }

    public void setTc_geolocation_Lat(String tc_geolocation_Lat) {
        this.tc_geolocation_Lat = tc_geolocation_Lat;
    }

    public String getTraining_StartedFrom() {
        return Training_StartedFrom;
    }

    public void setTraining_StartedFrom(String training_StartedFrom) {
        Training_StartedFrom = training_StartedFrom;
    }

    public String getTraining_EndDate() {
        return Training_EndDate;
    }

    public void setTraining_EndDate(String training_EndDate) {
        Training_EndDate = training_EndDate;
    }

    public String getTC_Id() {
        return TC_Id;
    }

    public void setTC_Id(String TC_Id) {
        this.TC_Id = TC_Id;
    }

    public String getTS_ID() {
        return TS_ID;
    }

    public void setTS_ID(String TS_ID) {
        this.TS_ID = TS_ID;
    }

    public String getMaxDistance() {
        return MaxDistance;
    }

    public void setMaxDistance(String MaxDistance) {
        this.MaxDistance = MaxDistance;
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

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object.
     */
    public List<TraineeDetails> getLstTrainee() {
        return lstTrainee;
    }

    /**
     * Stores the caller's list by reference rather than copying it.
     */
    public void setLstTrainee(List<TraineeDetails> lstTrainee) {
        this.lstTrainee = lstTrainee;
    }

    public String getPost_Id() {
        return Post_Id;
    }

    public void setPost_Id(String post_Id) {
        Post_Id = post_Id;
    }

    public String getTrainingSchedule_ID() {
        return TrainingSchedule_ID;
    }

    public void setTrainingSchedule_ID(String trainingSchedule_ID) {
        TrainingSchedule_ID = trainingSchedule_ID;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String DistrictID) {
        this.DistrictID = DistrictID;
    }

    public String getIsTrainer() {
        return IsTrainer;
    }

    public void setIsTrainer(String isTrainer) {
        IsTrainer = isTrainer;
    }

    public String getUser_IsAdmin() {
        return User_IsAdmin;
    }

    public void setUser_IsAdmin(String user_IsAdmin) {
        User_IsAdmin = user_IsAdmin;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public List<Instruction> getLstInstruction() {
        return lstInstruction;
    }

    /**
     * Keeps the given list by reference, so later changes to it show up here and in JSON made from
     * this object.
     */
    public void setLstInstruction(List<Instruction> lstInstruction) {
        this.lstInstruction = lstInstruction;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public String getAdoc_Battalion() {
        return Adoc_Battalion;
    }

    public void setAdoc_Battalion(String adoc_Battalion) {
        Adoc_Battalion = adoc_Battalion;
    }

    public String getSection_Id() {
        return Section_Id;
    }

    public void setSection_Id(String section_Id) {
        Section_Id = section_Id;
    }

    public String getUser_Pin() {
        return User_Pin;
    }

    public void setUser_Pin(String User_Pin) {
        this.User_Pin = User_Pin;
    }

    public String getPNO() {
        return PNO;
    }

    public void setPNO(String PNO) {
        this.PNO = PNO;
    }

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getCourse_ID() {
        return Course_ID;
    }

    public void setCourse_ID(String course_ID) {
        Course_ID = course_ID;
    }

    public String getAcademicSession() {
        return AcademicSession;
    }

    public void setAcademicSession(String academicSession) {
        AcademicSession = academicSession;
    }

    /**
     * The getter keeps the field's spelling, so callers must use getTaineeName.
     */
    public String getTaineeName() {
        return TaineeName;
    }

    public void setTaineeName(String TaineeName) {
        this.TaineeName = TaineeName;
    }

    public String getTraineeDesignation() {
        return TraineeDesignation;
    }

    public void setTraineeDesignation(String TraineeDesignation) {
        this.TraineeDesignation = TraineeDesignation;
    }

    public String getTraineeID() {
        return TraineeID;
    }

    public void setTraineeID(String TraineeID) {
        this.TraineeID = TraineeID;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * The parameter shadows the field, so the this qualifier is what makes the assignment reach
     * the field.
     */
    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getDesignation_ID() {
        return Designation_ID;
    }

    public void setDesignation_ID(String designation_ID) {
        Designation_ID = designation_ID;
    }
}
