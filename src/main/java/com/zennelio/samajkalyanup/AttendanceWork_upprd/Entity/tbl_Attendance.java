/*
 * Carries one attendance record as string fields plus a list of photo objects, and converts it to
 * and from JSON with Gson. getObjectFromServerJson and createListFromJson build instances from
 * text, and converttbl_AttendanceDatatoJson writes one back. Between those steps there are only
 * getters and setters, with no validation. JSON keys equal the field names exactly, so renaming
 * any field silently drops that value on both parse and write. Nested photos travel in objPhoto as
 * tbl_AttendancePhoto objects.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the shape of the class.
 * Adding, removing or retyping a field makes instances serialized before the change fail to load.
 */
public class tbl_Attendance  implements Serializable {

    /**
     * All fields are Strings, whatever they hold, so callers convert them and allow for null when
     * the JSON left out a key. Gson still reads JSON numbers and booleans into them as text, so
     * 26.85 becomes "26.85".
     */
    private String Attendance_Distance;

    private String RemarkForEarlyOut;
    private String CID_ID;
    private String CID_TPPID;
    private String CID_PersonId;
    /**
     * The CID_ values are carried as text with no range or format checks; whatever they hold is
     * interpreted by callers, not here.
     */
    private String CID_FaceLiveness;
    private String CID_FaceQuality;
    private String CID_FaceLuminance;
    private String CID_PredictedAge;
    private String CID_PredictedGender;
    private String CID_EyeOpenClose;
    private String CID_MouthOpenClose;
    private String CID_YawThreshold;
    private String CID_PitchThreshold;
    private String CID_RollThreshold;
    private String CID_OcculsionThreshold;

    /**
     * Reads one JSON object into a record and builds nested photo objects through objPhoto in the
     * same pass. It returns null for null or empty text and throws JsonSyntaxException on
     * malformed input.
     */
    public static tbl_Attendance getObjectFromServerJson(String jsontext) {
        Gson gson = new Gson();
        Type type = new TypeToken<tbl_Attendance>(){}.getType();

        return gson.fromJson(jsontext, type);
    }
    /**
     * Reads a JSON array of records, and [] gives an empty list. The TypeToken subclass is what
     * keeps the element type; with a bare List type Gson would fill the list with maps, and the
     * first use of an element as tbl_Attendance would fail.
     */
    public static List<tbl_Attendance> createListFromJson(String jsontext) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<tbl_Attendance>>(){}.getType();

        return gson.fromJson(jsontext, type);
    }
    /**
     * Writes one record as JSON. With default settings Gson leaves out null fields, so an unset
     * Attendance_Status produces no key at all rather than a null value, and the reader must treat
     * a missing key as unset. A null argument yields the text null.
     */
    public static String converttbl_AttendanceDatatoJson(tbl_Attendance objdata) {
        Gson gson = new Gson();


        // Because the declared type is passed, a subclass instance would be written with only the
        // fields declared in this class.
        Type type = new TypeToken<tbl_Attendance>(){}.getType();
        return  gson.toJson(objdata,type);

    }
    /**
     * Holds the photos attached to the record. Gson fills it from the objPhoto key with
     * tbl_AttendancePhoto objects, each with its own embeedings, and leaves it null when the key
     * is absent. The field is public, so a direct write and setObjPhoto reach the same list.
     */
    public List<tbl_AttendancePhoto> objPhoto;

    public String getAttendance_Distance() {
        return Attendance_Distance;
    }

    public void setAttendance_Distance(String attendance_Distance) {
        Attendance_Distance = attendance_Distance;
    }

    public String getRemarkForEarlyOut() {
        return RemarkForEarlyOut;
    }

    public void setRemarkForEarlyOut(String remarkForEarlyOut) {
        RemarkForEarlyOut = remarkForEarlyOut;
    }

    public String getCID_ID() {
        return CID_ID;
    }

    public void setCID_ID(String CID_ID) {
        this.CID_ID = CID_ID;
    }

    public String getCID_TPPID() {
        return CID_TPPID;
    }

    public void setCID_TPPID(String CID_TPPID) {
        this.CID_TPPID = CID_TPPID;
    }

    public String getCID_PersonId() {
        return CID_PersonId;
    }

    public void setCID_PersonId(String CID_PersonId) {
        this.CID_PersonId = CID_PersonId;
    }

    public String getCID_FaceLiveness() {
        return CID_FaceLiveness;
    }

    public void setCID_FaceLiveness(String CID_FaceLiveness) {
        this.CID_FaceLiveness = CID_FaceLiveness;
    }

    public String getCID_FaceQuality() {
        return CID_FaceQuality;
    }

    public void setCID_FaceQuality(String CID_FaceQuality) {
        this.CID_FaceQuality = CID_FaceQuality;
    }

    public String getCID_FaceLuminance() {
        return CID_FaceLuminance;
    }

    public void setCID_FaceLuminance(String CID_FaceLuminance) {
        this.CID_FaceLuminance = CID_FaceLuminance;
    }

    public String getCID_PredictedAge() {
        return CID_PredictedAge;
    }

    public void setCID_PredictedAge(String CID_PredictedAge) {
        this.CID_PredictedAge = CID_PredictedAge;
    }

    public String getCID_PredictedGender() {
        return CID_PredictedGender;
    }

    public void setCID_PredictedGender(String CID_PredictedGender) {
        this.CID_PredictedGender = CID_PredictedGender;
    }

    public String getCID_EyeOpenClose() {
        return CID_EyeOpenClose;
    }

    public void setCID_EyeOpenClose(String CID_EyeOpenClose) {
        this.CID_EyeOpenClose = CID_EyeOpenClose;
    }

    public String getCID_MouthOpenClose() {
        return CID_MouthOpenClose;
    }

    public void setCID_MouthOpenClose(String CID_MouthOpenClose) {
        this.CID_MouthOpenClose = CID_MouthOpenClose;
    }

    public String getCID_YawThreshold() {
        return CID_YawThreshold;
    }

    public void setCID_YawThreshold(String CID_YawThreshold) {
        this.CID_YawThreshold = CID_YawThreshold;
    }

    public String getCID_PitchThreshold() {
        return CID_PitchThreshold;
    }

    public void setCID_PitchThreshold(String CID_PitchThreshold) {
        this.CID_PitchThreshold = CID_PitchThreshold;
    }

    public String getCID_RollThreshold() {
        return CID_RollThreshold;
    }

    public void setCID_RollThreshold(String CID_RollThreshold) {
        this.CID_RollThreshold = CID_RollThreshold;
    }

    public String getCID_OcculsionThreshold() {
        return CID_OcculsionThreshold;
    }

    public void setCID_OcculsionThreshold(String CID_OcculsionThreshold) {
        this.CID_OcculsionThreshold = CID_OcculsionThreshold;
    }

    private String NightAttendance;
    private String TrainingSchedule_ID;

    public String getNightAttendance() {
        return NightAttendance;
    }

    public void setNightAttendance(String nightAttendance) {
        NightAttendance = nightAttendance;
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

    private String LocationVerified;

    /**
     * CommonId, PersonCommonId, LocalApp_Id and the other id fields are opaque text here. Nothing
     * in this class links them, so any matching between records is left to callers.
     */
    private String CommonId;
    private String LocalApp_Id;
    private String Attendance_PersonID;
    private String Attendance_DistrictID;
    private String Attendance_BlockID;
    private String Attendance_PanchayatID;
    /**
     * Attendance_Datetime and Attendance_AddedOn are plain text, so this class sets no date
     * format; parsing and comparing them belongs to callers.
     */
    private String Attendance_Datetime;
    private String Attendance_AttendanceType;
    private String Attendance_Status;
    private String Attendance_AddedOn;
    private String Attendance_PresentAbscent;
    private String Attendance_AbscentReason;
    private String Attendance_Lattitude;
    private String Attendance_Longitude;
    private String Attendance_DesignationId;
    private String Attendance_AbscentReasonID;
    private String Attendance_ConfirmationRemarkID;

    private String Attendance_MarkedBy;
    private String PersonCommonId;
    private String AppVersion;
    /**
     * IsSync is text, not a boolean, so any check on it compares strings; a JSON true is read in
     * as "true".
     */
    private String IsSync;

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

    public String getAttendance_ConfirmationRemarkID() {
        return Attendance_ConfirmationRemarkID;
    }

    public void setAttendance_ConfirmationRemarkID(String attendance_ConfirmationRemarkID) {
        Attendance_ConfirmationRemarkID = attendance_ConfirmationRemarkID;
    }

    public String getAttendance_AbscentReasonID() {
        return Attendance_AbscentReasonID;
    }

    public void setAttendance_AbscentReasonID(String attendance_AbscentReasonID) {
        Attendance_AbscentReasonID = attendance_AbscentReasonID;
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

    /**
     * Local, NTPServer, GPS and NITZ are four more string slots with plain accessors; this class
     * does nothing with them beyond carrying them through JSON.
     */
    private String Local;
    private String NTPServer;
    private String GPS;
    private String NITZ;
    /**
     * ResultString is serialized like every other field, so if it is set before
     * converttbl_AttendanceDatatoJson runs, it goes out with the record.
     */
    private String ResultString;

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this record.
     */
    public List<tbl_AttendancePhoto> getObjPhoto() {
        return objPhoto;
    }

    public void setObjPhoto(List<tbl_AttendancePhoto> objPhoto) {
        this.objPhoto = objPhoto;
    }
}
