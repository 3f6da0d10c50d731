/*
 * Describes one captured school location as Strings, covering coordinates, accuracy, file details,
 * sync and approval values, together with a list of location photos, and converts it to and from
 * JSON with Gson. getObjFormServerJSON and createObjOfLatLong each parse JSON text into a new
 * instance, and createJsonOFLatLong turns an instance back into text. Gson matches JSON keys to
 * field names exactly, so the field names here are the wire format. The nested photo list is read
 * and written as an array of tbl_SchoolLocationPhoto objects, whose field names become keys as
 * well.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class tbl_SchoolLatLongByAttendanceApp implements Serializable {
    private String SchoolLatLong_Id;
    private String SchoolLatLong_SchoolCode;
    private String SchoolLatLong_SchoolName;
    private String SchoolLatLong_SchoolType;
    private String SchoolLatLong_Lat;
    private String SchoolLatLong_Long;
    private String SchoolLatLong_Accuracy;
    private String SchoolLatLong_AddedBy;
    private String SchoolLatLong_AddedOn;
    private String SchoolLatLong_FileName;
    private String SchoolLatLong_FilePath;
    private String AppVersion;
    private String IsSynced;
    /**
     * In JSON this is the "ObjPhoto" array; the setter keeps the caller's list reference, so later
     * changes the caller makes to that list appear here.
     */
    private List<tbl_SchoolLocationPhoto> ObjPhoto;
    private String CommonId;
    private String SchoolLatLong_ApprovalStatus;
    private String SchoolLatLong_IsLast;
    private String SchoolLatLong_LocationType;


    public String getSchoolLatLong_LocationType() {
        return SchoolLatLong_LocationType;
    }

    public void setSchoolLatLong_LocationType(String schoolLatLong_LocationType) {
        SchoolLatLong_LocationType = schoolLatLong_LocationType;
    }

    public String getSchoolLatLong_ApprovalStatus() {
        return SchoolLatLong_ApprovalStatus;
    }

    public void setSchoolLatLong_ApprovalStatus(String schoolLatLong_ApprovalStatus) {
        SchoolLatLong_ApprovalStatus = schoolLatLong_ApprovalStatus;
    }

    public String getSchoolLatLong_IsLast() {
        return SchoolLatLong_IsLast;
    }

    public void setSchoolLatLong_IsLast(String schoolLatLong_IsLast) {
        SchoolLatLong_IsLast = schoolLatLong_IsLast;
    }

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    public List<tbl_SchoolLocationPhoto> getObjPhoto() {
        return ObjPhoto;
    }

    public void setObjPhoto(List<tbl_SchoolLocationPhoto> objPhoto) {
        ObjPhoto = objPhoto;
    }

    public String getIsSynced() {
        return IsSynced;
    }

    public void setIsSynced(String isSynced) {
        IsSynced = isSynced;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }


    public String getSchoolLatLong_FileName() {
        return SchoolLatLong_FileName;
    }

    public void setSchoolLatLong_FileName(String schoolLatLong_FileName) {
        SchoolLatLong_FileName = schoolLatLong_FileName;
    }

    public String getSchoolLatLong_FilePath() {
        return SchoolLatLong_FilePath;
    }

    public void setSchoolLatLong_FilePath(String schoolLatLong_FilePath) {
        SchoolLatLong_FilePath = schoolLatLong_FilePath;
    }


    /**
     * Gson sets each field whose name matches a JSON key, leaves the rest null and ignores unknown
     * keys. For example {"SchoolLatLong_Lat":"26.85"} gives an object whose Lat is "26.85" and
     * every other field null, while a key spelled "schoolLatLong_Lat" matches nothing. A null or
     * empty string returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static tbl_SchoolLatLongByAttendanceApp getObjFormServerJSON(String json) {
        // The anonymous TypeToken has no generic parameters here, so the type it yields is just
        // this class, the same as passing the Class object.
        tbl_SchoolLatLongByAttendanceApp
                TmpObj = new Gson().fromJson(json, new TypeToken<tbl_SchoolLatLongByAttendanceApp>() {
        }.getType());
        return TmpObj;

    }

    /**
     * By default Gson leaves out null fields, so the {"SchoolLatLong_Lat":"26.85"} object above
     * serializes back to that single key; a null argument gives the text null.
     */
    public static String createJsonOFLatLong(tbl_SchoolLatLongByAttendanceApp tmpObj) {
        return new Gson().toJson(tmpObj, new TypeToken<tbl_SchoolLatLongByAttendanceApp>() {
        }.getType());
    }

    /**
     * Parses exactly as getObjFormServerJSON does, with the same results for null, empty and
     * malformed input.
     */
    public static tbl_SchoolLatLongByAttendanceApp createObjOfLatLong(String json) {

        tbl_SchoolLatLongByAttendanceApp
                modelDivLatLong = new Gson().fromJson(json, new TypeToken<tbl_SchoolLatLongByAttendanceApp>() {
        }.getType());
        return modelDivLatLong;

    }


    public String getSchoolLatLong_Id() {
        return SchoolLatLong_Id;
    }

    public void setSchoolLatLong_Id(String schoolLatLong_Id) {
        SchoolLatLong_Id = schoolLatLong_Id;
    }

    public String getSchoolLatLong_SchoolCode() {
        return SchoolLatLong_SchoolCode;
    }

    public void setSchoolLatLong_SchoolCode(String schoolLatLong_SchoolCode) {
        SchoolLatLong_SchoolCode = schoolLatLong_SchoolCode;
    }

    public String getSchoolLatLong_SchoolName() {
        return SchoolLatLong_SchoolName;
    }

    public void setSchoolLatLong_SchoolName(String schoolLatLong_SchoolName) {
        SchoolLatLong_SchoolName = schoolLatLong_SchoolName;
    }

    public String getSchoolLatLong_SchoolType() {
        return SchoolLatLong_SchoolType;
    }

    public void setSchoolLatLong_SchoolType(String schoolLatLong_SchoolType) {
        SchoolLatLong_SchoolType = schoolLatLong_SchoolType;
    }

    public String getSchoolLatLong_Lat() {
        return SchoolLatLong_Lat;
    }

    public void setSchoolLatLong_Lat(String schoolLatLong_Lat) {
        SchoolLatLong_Lat = schoolLatLong_Lat;
    }

    public String getSchoolLatLong_Long() {
        return SchoolLatLong_Long;
    }

    public void setSchoolLatLong_Long(String schoolLatLong_Long) {
        SchoolLatLong_Long = schoolLatLong_Long;
    }

    public String getSchoolLatLong_Accuracy() {
        return SchoolLatLong_Accuracy;
    }

    public void setSchoolLatLong_Accuracy(String schoolLatLong_Accuracy) {
        SchoolLatLong_Accuracy = schoolLatLong_Accuracy;
    }

    public String getSchoolLatLong_AddedBy() {
        return SchoolLatLong_AddedBy;
    }

    public void setSchoolLatLong_AddedBy(String schoolLatLong_AddedBy) {
        SchoolLatLong_AddedBy = schoolLatLong_AddedBy;
    }

    public String getSchoolLatLong_AddedOn() {
        return SchoolLatLong_AddedOn;
    }

    public void setSchoolLatLong_AddedOn(String schoolLatLong_AddedOn) {
        SchoolLatLong_AddedOn = schoolLatLong_AddedOn;
    }


}
