/*
 * Carries one attendance entry as a flat set of String fields plus a list of photo records, and
 * turns it to and from JSON with Gson. Each of the three static helpers builds a fresh Gson, so
 * calls share no state. Gson maps every non-static, non-transient field, public or private, to a
 * JSON key spelled exactly like the field. JSON text enters through getObjectFromServerJson or
 * createListFromJson, is read and changed through the accessors, and leaves through
 * converttbl_AttendanceDatatoJson. No method checks or converts any value.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without custom read or write hooks, so default Java serialization writes
 * every instance field, including objPhoto. Each element of that list must be Serializable as
 * well, and tbl_AttendancePhoto is.
 */
public class tbl_Attendance implements Serializable {

    /**
     * Private, yet Gson still reads and writes it by reflection under the key PersonName. Renaming
     * this or any other field here changes its JSON key, and JSON that uses the old key no longer
     * fills it.
     */
    private String PersonName;

    /**
     * Public and also reached through getIsMarker and setIsMarker. Both routes change the same
     * field, and the setter does no checking, so a direct write skips nothing.
     */
    public String IsMarker;

    /**
     * Stored as text. If the incoming JSON holds a number such as 12.5, Gson's String adapter
     * keeps it as "12.5", so callers must parse it before any comparison by size.
     */
    public String PLocation_Distance;

    /**
     * Has no initializer, so it stays null when the JSON has no objPhoto key and until setObjPhoto
     * is called; callers must null-check it before iterating. Gson builds each element of the
     * nested array as a tbl_AttendancePhoto.
     */
    public List<tbl_AttendancePhoto> objPhoto;

    private String CommonId;
    /**
     * District, block and panchayat IDs are kept as Strings, so comparisons must use equals, and
     * "07" does not match "7".
     */
    private String Attendance_DistrictID;
    private String Attendance_BlockID;
    private String Attendance_PanchayatID;
    /**
     * Attendance_Datetime and Attendance_AddedOn are free text; nothing here enforces a date
     * format or relates the two.
     */
    private String Attendance_Datetime;

    private String Attendance_PersonID;
    private String Attendance_AttendanceType;
    private String Attendance_Status;
    private String Attendance_AddedOn;
    private String Attendance_PresentAbscent;
    private String Attendance_AbscentReason;
    /**
     * Latitude and longitude are Strings too. A JSON number such as 26.85 arrives as "26.85", and
     * toJson writes it back as a quoted string rather than a number.
     */
    private String Attendance_Lattitude;
    private String Attendance_Longitude;

    /**
     * GPS, Local, NTPServer and NITZ are four separate String slots serialized under exactly those
     * keys; the class never compares or reconciles them.
     */
    private String GPS;
    private String Local;
    private String NTPServer;
    private String NITZ;

    private String ResultString;
    /**
     * IsSync is a String, not a boolean. A JSON true is read as the text "true", so checks must
     * compare strings with equals.
     */
    private String IsSync;
    private String PersonCommonId;
    /**
     * LocalApp_Id and CommonId are independent fields; nothing in this class generates either one
     * or links them.
     */
    private String LocalApp_Id;

    private String AppVersion;


    /**
     * The fourteen CID_ fields, from CID_ID to CID_OcculsionThreshold, are all plain Strings whose
     * accessors do no checking; the caller must parse any numeric-looking value.
     */
    private String CID_ID;
    private String CID_TPPID;
    private String CID_PersonId;
    private String CID_FaceLiveness;
    private String CID_FaceQuality;
    private String CID_FaceLuminance;
    private String CID_PredictedAge;
    private String CID_PredictedGender;
    private String CID_EyeOpenClose;
    private String CID_MouthOpenClose;
    private String CID_PitchThreshold;
    private String CID_YawThreshold;
    private String CID_RollThreshold;
    private String CID_OcculsionThreshold;


    private String AttendanceReceivedFrom;

    private String EmpProfilePhotoPath;


    private String LocationVerified;

    /**
     * Attendance_MatchDistance is text, so the same parsing rule as for PLocation_Distance applies
     * before any threshold comparison.
     */
    private String Attendance_MatchDistance;

    private String Attendance_DesignationId;

    private String Attendance_MarkedBy;

    //ConfirmationRemark
    private String Attendance_ConfirmationRemarkID;
    //AbscentReason
    private String Attendance_AbscentReasonID;



    /**
     * EveningAttdNotFound is a String slot, so a JSON boolean lands here as the text "true" or
     * "false".
     */
    private String EveningAttdNotFound;

    /**
     * These accessors sit above the fields they use. Java resolves fields from anywhere in the
     * class body, so this order has no effect.
     */
    public String getEveningAttd_PanchayatId() {
        return EveningAttd_PanchayatId;
    }

    public void setEveningAttd_PanchayatId(String eveningAttd_PanchayatId) {
        EveningAttd_PanchayatId = eveningAttd_PanchayatId;
    }

    public String getEveningAttd_PanchayatName() {
        return EveningAttd_PanchayatName;
    }

    public void setEveningAttd_PanchayatName(String eveningAttd_PanchayatName) {
        EveningAttd_PanchayatName = eveningAttd_PanchayatName;
    }

    private String EveningAttd_PanchayatId;
    private String EveningAttd_PanchayatName;


    public String getEveningAttdNotFound() {
        return EveningAttdNotFound;
    }

    public void setEveningAttdNotFound(String eveningAttdNotFound) {
        EveningAttdNotFound = eveningAttdNotFound;
    }

    public String getAttendanceReceivedFrom() {
        return AttendanceReceivedFrom;
    }

    public void setAttendanceReceivedFrom(String attendanceReceivedFrom) {
        AttendanceReceivedFrom = attendanceReceivedFrom;
    }

    public String getEmpProfilePhotoPath() {
        return EmpProfilePhotoPath;
    }

    public void setEmpProfilePhotoPath(String empProfilePhotoPath) {
        EmpProfilePhotoPath = empProfilePhotoPath;
    }

    /**
     * Parses one JSON object into a new tbl_Attendance through the no-argument constructor. Keys
     * without a matching field are ignored, missing keys leave their fields null, a null input
     * returns null, and malformed JSON throws JsonSyntaxException. The TypeToken here resolves to
     * the plain class, so it acts like passing tbl_Attendance.class.
     */
    public static tbl_Attendance getObjectFromServerJson(String Json) {
        Gson gson = new Gson();
        return gson.fromJson(Json, new TypeToken<tbl_Attendance>() {
        }.getType());
    }

    /**
     * Parses a JSON array. The anonymous TypeToken subclass keeps the List element type at
     * runtime, so each element becomes a tbl_Attendance rather than a generic map. For example,
     * "[]" yields an empty list, while a single object in place of an array throws
     * JsonSyntaxException.
     */
    public static List<tbl_Attendance> createListFromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, new TypeToken<List<tbl_Attendance>>() {
        }.getType());
    }

    /**
     * Serializes every field into one JSON object, including the nested photos and their
     * embeedings. Default Gson settings leave out fields that hold null, so a new object with only
     * PersonName set to "A" gives {"PersonName":"A"}. A null argument gives the text null.
     */
    public static String converttbl_AttendanceDatatoJson(tbl_Attendance objtbl_Attendance) {
        Gson gson = new Gson();
        return gson.toJson(objtbl_Attendance, new TypeToken<tbl_Attendance>() {
        }.getType());
    }




    public String getPLocation_Distance() {
        return PLocation_Distance;
    }

    public void setPLocation_Distance(String PLocation_Distance) {
        this.PLocation_Distance = PLocation_Distance;
    }




    public String getIsMarker() {
        return IsMarker;
    }

    public void setIsMarker(String isMarker) {
        IsMarker = isMarker;
    }

    public String getAttendance_MatchDistance() {
        return Attendance_MatchDistance;
    }

    public void setAttendance_MatchDistance(String attendance_MatchDistance) {
        Attendance_MatchDistance = attendance_MatchDistance;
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

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * object and by the next JSON conversion.
     */
    public List<tbl_AttendancePhoto> getObjPhoto() {
        return objPhoto;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here; null is
     * accepted.
     */
    public void setObjPhoto(List<tbl_AttendancePhoto> objPhoto) {
        this.objPhoto = objPhoto;
    }

    public String getCID_ID() {
        return CID_ID;
    }

    public void setCID_ID(String cID_ID) {
        this.CID_ID = cID_ID;
    }

    public String getCID_TPPID() {
        return CID_TPPID;
    }

    public void setCID_TPPID(String cID_TPPID) {
        this.CID_TPPID = cID_TPPID;
    }

    public String getCID_PersonId() {
        return CID_PersonId;
    }

    public void setCID_PersonId(String cID_PersonId) {
        this.CID_PersonId = cID_PersonId;
    }

    public String getCID_FaceLiveness() {
        return CID_FaceLiveness;
    }

    public void setCID_FaceLiveness(String cID_FaceLiveness) {
        this.CID_FaceLiveness = cID_FaceLiveness;
    }

    public String getCID_FaceQuality() {
        return CID_FaceQuality;
    }

    public void setCID_FaceQuality(String cID_FaceQuality) {
        this.CID_FaceQuality = cID_FaceQuality;
    }

    public String getCID_FaceLuminance() {
        return CID_FaceLuminance;
    }

    public void setCID_FaceLuminance(String cID_FaceLuminance) {
        this.CID_FaceLuminance = cID_FaceLuminance;
    }

    public String getCID_PredictedAge() {
        return CID_PredictedAge;
    }

    public void setCID_PredictedAge(String cID_PredictedAge) {
        this.CID_PredictedAge = cID_PredictedAge;
    }

    public String getCID_PredictedGender() {
        return CID_PredictedGender;
    }

    public void setCID_PredictedGender(String cID_PredictedGender) {
        this.CID_PredictedGender = cID_PredictedGender;
    }

    public String getCID_EyeOpenClose() {
        return CID_EyeOpenClose;
    }

    public void setCID_EyeOpenClose(String cID_EyeOpenClose) {
        this.CID_EyeOpenClose = cID_EyeOpenClose;
    }

    public String getCID_MouthOpenClose() {
        return CID_MouthOpenClose;
    }

    public void setCID_MouthOpenClose(String cID_MouthOpenClose) {
        this.CID_MouthOpenClose = cID_MouthOpenClose;
    }

    public String getCID_YawThreshold() {
        return CID_YawThreshold;
    }

    public void setCID_YawThreshold(String cID_YawThreshold) {
        this.CID_YawThreshold = cID_YawThreshold;
    }

    public String getCID_PitchThreshold() {
        return CID_PitchThreshold;
    }

    public void setCID_PitchThreshold(String cID_PitchThreshold) {
        this.CID_PitchThreshold = cID_PitchThreshold;
    }

    public String getCID_RollThreshold() {
        return CID_RollThreshold;
    }

    public void setCID_RollThreshold(String cID_RollThreshold) {
        this.CID_RollThreshold = cID_RollThreshold;
    }

    /**
     * These accessors keep the field name, and so the JSON key, spelled as declared.
     */
    public String getCID_OcculsionThreshold() {
        return CID_OcculsionThreshold;
    }

    public void setCID_OcculsionThreshold(String cID_OcculsionThreshold) {
        this.CID_OcculsionThreshold = cID_OcculsionThreshold;
    }

    /**
     * PersonName, like every field, has no default value, so it reads null until it is set or
     * supplied by JSON.
     */
    public String getPersonName() {
        return PersonName;
    }

    public void setPersonName(String personName) {
        PersonName = personName;
    }
}
