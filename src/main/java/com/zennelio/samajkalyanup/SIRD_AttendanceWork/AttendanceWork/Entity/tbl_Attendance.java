/*
 * Models one attendance record as flat string fields plus a nested list of tbl_AttendancePhoto
 * entries, and converts it to and from JSON with Gson. The three static helpers each build a new
 * Gson, so they share no state and can be called in any order. JSON keys must match the field
 * names exactly, including objPhoto for the photo list. Because every scalar is a String, dates,
 * coordinates, flags and IDs are kept as text and are never parsed or validated here.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class tbl_Attendance implements Serializable {
    /**
     * Under Gson's default naming, these field names double as JSON keys, so renaming any of them
     * changes the JSON format that is read and written.
     */
    private String Attendance_Type;
    private String TrainerMobileNo;
    private String UniqueNo;
    private String TrainingSchedule_ID;
    private String LocationVerified;
    private String Attendance_DesignationId;
    private String LocalApp_Id;


    public String getAttendance_ConfirmationRemarkID() {
        return Attendance_ConfirmationRemarkID;
    }

    public void setAttendance_ConfirmationRemarkID(String attendance_ConfirmationRemarkID) {
        Attendance_ConfirmationRemarkID = attendance_ConfirmationRemarkID;
    }

    private String Attendance_ConfirmationRemarkID;


    public String getAttendance_AbscentReasonID() {
        return Attendance_AbscentReasonID;
    }

    public void setAttendance_AbscentReasonID(String attendance_AbscentReasonID) {
        Attendance_AbscentReasonID = attendance_AbscentReasonID;
    }

    /**
     * This and Attendance_AbscentReason below are separate strings, and nothing in this class
     * keeps them consistent with each other.
     */
    private String Attendance_AbscentReasonID;
    private String Attendance_MarkedBy;
    private String PersonCommonId;
    private String AppVersion;
    private String CommonId;
    private String IsSync;
    private String Attendance_PersonID;
    private String Attendance_DistrictID;
    private String Attendance_BlockID;
    private String Attendance_PanchayatID;
    /**
     * Held as raw text with no enforced format, so callers that compare or sort records by it must
     * agree on one layout.
     */
    private String Attendance_Datetime;
    private String Attendance_AttendanceType;
    private String Attendance_Status;
    private String Attendance_AddedOn;
    private String Attendance_PresentAbscent;
    private String Attendance_AbscentReason;
    /**
     * The coordinates are stored as strings, so a caller that needs numbers must parse them and
     * handle a null or non-numeric value itself.
     */
    private String Attendance_Lattitude;
    private String Attendance_Longitude;

    /**
     * These four strings and ResultString are plain extra values with no link to
     * Attendance_Datetime inside this class; they are serialized like every other field.
     */
    private String Local;
    private String NTPServer;
    private String GPS;
    private String NITZ;
    private String ResultString;


    /**
     * Parses one JSON object into a record: a null argument returns null, and malformed JSON
     * throws JsonSyntaxException. When the objPhoto key is present, it is built as a list of
     * tbl_AttendancePhoto; absent keys leave their fields null.
     */
    public static tbl_Attendance getObjectFromServerJson(String jSon) {
        Gson gson = new Gson();
        Type type = new TypeToken<tbl_Attendance>() {}.getType();
        tbl_Attendance objT = gson.fromJson(jSon, type);
        return objT;
    }

    /**
     * Reads a top-level JSON array; the TypeToken keeps List<tbl_Attendance> as the target so each
     * entry is a typed record rather than a map. Gson chooses the list implementation.
     */
    public static List<tbl_Attendance> createListFromJson(String jSonObj) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<tbl_Attendance>>() {}.getType();
        List<tbl_Attendance> objCatList = gson.fromJson(jSonObj, type);
        return objCatList;
    }

    /**
     * Serializes one record. Gson omits null fields by default, so a record with only CommonId and
     * IsSync set becomes an object with just those two keys, and an unset objPhoto produces no
     * objPhoto key at all. A null argument yields the text null.
     */
    public static String converttbl_AttendanceDatatoJson(tbl_Attendance objtbl_AttendanceData) {
        Gson gsonA = new Gson();
        Type dataTypeA = new TypeToken<tbl_Attendance>() {}.getType();
        String myListA1 = gsonA.toJson(objtbl_AttendanceData, dataTypeA);
        return myListA1;
    }


    public String getAttendance_Type() {
        return Attendance_Type;
    }

    public void setAttendance_Type(String attendance_Type) {
        Attendance_Type = attendance_Type;
    }

    public String getTrainerMobileNo() {
        return TrainerMobileNo;
    }

    public void setTrainerMobileNo(String trainerMobileNo) {
        TrainerMobileNo = trainerMobileNo;
    }

    public String getUniqueNo() {
        return UniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        UniqueNo = uniqueNo;
    }

    public String getTrainingSchedule_ID() {
        return TrainingSchedule_ID;
    }

    public void setTrainingSchedule_ID(String trainingSchedule_ID) {
        TrainingSchedule_ID = trainingSchedule_ID;
    }

    public String getLocationVerified() {
        return LocationVerified;
    }

    public void setLocationVerified(String locationVerified) {
        LocationVerified = locationVerified;
    }

    public String getAttendance_DesignationId() {
        return Attendance_DesignationId;
    }

    public void setAttendance_DesignationId(String attendance_DesignationId) {
        Attendance_DesignationId = attendance_DesignationId;
    }

    public String getLocalApp_Id() {
        return LocalApp_Id;
    }

    public void setLocalApp_Id(String localApp_Id) {
        LocalApp_Id = localApp_Id;
    }

    public String getAttendance_MarkedBy() {
        return Attendance_MarkedBy;
    }

    public void setAttendance_MarkedBy(String attendance_MarkedBy) {
        Attendance_MarkedBy = attendance_MarkedBy;
    }

    public String getPersonCommonId() {
        return PersonCommonId;
    }

    public void setPersonCommonId(String personCommonId) {
        PersonCommonId = personCommonId;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    /**
     * IsSync is free text; nothing here restricts its values, so any check against it lives with
     * the caller.
     */
    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String isSync) {
        IsSync = isSync;
    }

    public String getAttendance_PersonID() {
        return Attendance_PersonID;
    }

    public void setAttendance_PersonID(String attendance_PersonID) {
        Attendance_PersonID = attendance_PersonID;
    }

    public String getAttendance_DistrictID() {
        return Attendance_DistrictID;
    }

    public void setAttendance_DistrictID(String attendance_DistrictID) {
        Attendance_DistrictID = attendance_DistrictID;
    }

    public String getAttendance_BlockID() {
        return Attendance_BlockID;
    }

    public void setAttendance_BlockID(String attendance_BlockID) {
        Attendance_BlockID = attendance_BlockID;
    }

    public String getAttendance_PanchayatID() {
        return Attendance_PanchayatID;
    }

    public void setAttendance_PanchayatID(String attendance_PanchayatID) {
        Attendance_PanchayatID = attendance_PanchayatID;
    }

    public String getAttendance_Datetime() {
        return Attendance_Datetime;
    }

    public void setAttendance_Datetime(String attendance_Datetime) {
        Attendance_Datetime = attendance_Datetime;
    }

    public String getAttendance_AttendanceType() {
        return Attendance_AttendanceType;
    }

    public void setAttendance_AttendanceType(String attendance_AttendanceType) {
        Attendance_AttendanceType = attendance_AttendanceType;
    }

    public String getAttendance_Status() {
        return Attendance_Status;
    }

    public void setAttendance_Status(String attendance_Status) {
        Attendance_Status = attendance_Status;
    }

    public String getAttendance_AddedOn() {
        return Attendance_AddedOn;
    }

    public void setAttendance_AddedOn(String attendance_AddedOn) {
        Attendance_AddedOn = attendance_AddedOn;
    }

    public String getAttendance_PresentAbscent() {
        return Attendance_PresentAbscent;
    }

    public void setAttendance_PresentAbscent(String attendance_PresentAbscent) {
        Attendance_PresentAbscent = attendance_PresentAbscent;
    }

    public String getAttendance_AbscentReason() {
        return Attendance_AbscentReason;
    }

    public void setAttendance_AbscentReason(String attendance_AbscentReason) {
        Attendance_AbscentReason = attendance_AbscentReason;
    }

    public String getAttendance_Lattitude() {
        return Attendance_Lattitude;
    }

    public void setAttendance_Lattitude(String attendance_Lattitude) {
        Attendance_Lattitude = attendance_Lattitude;
    }

    public String getAttendance_Longitude() {
        return Attendance_Longitude;
    }

    public void setAttendance_Longitude(String attendance_Longitude) {
        Attendance_Longitude = attendance_Longitude;
    }

    public String getLocal() {
        return Local;
    }

    public void setLocal(String local) {
        Local = local;
    }

    public String getNTPServer() {
        return NTPServer;
    }

    /**
     * The this. qualifier is required because the parameter shadows the field of the same name;
     * without it the assignment would only write to the parameter.
     */
    public void setNTPServer(String NTPServer) {
        this.NTPServer = NTPServer;
    }

    public String getGPS() {
        return GPS;
    }

    public void setGPS(String GPS) {
        this.GPS = GPS;
    }

    public String getNITZ() {
        return NITZ;
    }

    public void setNITZ(String NITZ) {
        this.NITZ = NITZ;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    /**
     * This list is public and also reachable through getObjPhoto and setObjPhoto; both paths refer
     * to the same list, so a change made through either one is what gets serialized. It starts
     * null, unlike the embeedings lists in the photo classes.
     */
    public List<tbl_AttendancePhoto> objPhoto;

    /**
     * Returns the stored reference itself, so mutating the returned list mutates this record.
     */
    public List<tbl_AttendancePhoto> getObjPhoto() {
        return objPhoto;
    }

    public void setObjPhoto(List<tbl_AttendancePhoto> objPhoto) {
        this.objPhoto = objPhoto;
    }
}
