/*
 * Describes one recorded school location, with coordinates and accuracy, approval and sync
 * markers, a file reference and a list of location photos, and converts it to and from JSON with
 * Gson. Gson maps JSON keys straight onto field names by reflection, so each private field name
 * here is also its wire key, and the nested photo list is read and written with
 * tbl_SchoolLocationPhoto's field names. The two parsing methods behave identically, and the third
 * turns an object back into a JSON string. Every other method is a plain getter or setter.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class tbl_SchoolLatLongByAttendanceApp implements Serializable {


    private String SchoolLatLong_LocationType;
    private String SchoolLatLong_ApprovalStatus;
    private String SchoolLatLong_IsLast;
    private String CommonId;
    private String AppVersion;
    private String IsSynced;
    private String SchoolLatLong_FileName;
    private String SchoolLatLong_FilePath;
    private String SchoolLatLong_Id;
    private String SchoolLatLong_SchoolCode;
    private String SchoolLatLong_SchoolName;
    private String SchoolLatLong_SchoolType;
    /**
     * Coordinates and accuracy are held as strings, so no numeric parsing or range check happens
     * here and callers convert them when needed.
     */
    private String SchoolLatLong_Lat;
    private String SchoolLatLong_Long;
    private String SchoolLatLong_Accuracy;
    private String SchoolLatLong_AddedBy;
    private String SchoolLatLong_AddedOn;
    /**
     * Gson fills this list from a JSON array of photo objects, and when the key is absent the list
     * stays null rather than empty.
     */
    private List<tbl_SchoolLocationPhoto> ObjPhoto;


    /**
     * Each call builds a fresh Gson with default settings and shares no state between calls. Keys
     * absent from the response leave their fields null, unknown keys are ignored, malformed JSON
     * throws JsonSyntaxException, and a null response returns null.
     */
    public static tbl_SchoolLatLongByAttendanceApp getObjFormServerJSON(String response)
    {
        Gson gson = new Gson();
        // The type token resolves to this non-generic class, so this is equivalent to passing the
        // class literal to fromJson.
        Type listType = new TypeToken<tbl_SchoolLatLongByAttendanceApp>() {
        }.getType();
        tbl_SchoolLatLongByAttendanceApp objSchool = gson.fromJson(response, listType);
        return objSchool;

    }
    /**
     * Uses Gson defaults, so null fields are left out of the output instead of being written as
     * null, and parsing that output back with createObjOfLatLong still leaves them null.
     */
    public static String createJsonOFLatLong(tbl_SchoolLatLongByAttendanceApp _LatLongObjAttendanceApp)
    {
        Gson gson = new Gson();
        Type type = new TypeToken<tbl_SchoolLatLongByAttendanceApp>() {
        }.getType();
        String json = gson.toJson(_LatLongObjAttendanceApp, type);
        return json;

    }

    /**
     * Same parsing as getObjFormServerJSON, so either can be used for a stored or a received
     * string.
     */
    public static tbl_SchoolLatLongByAttendanceApp createObjOfLatLong(String _LatLongObjJson)
    {
        Gson gson = new Gson();
        Type listType = new TypeToken<tbl_SchoolLatLongByAttendanceApp>() {
        }.getType();
        tbl_SchoolLatLongByAttendanceApp objC = gson.fromJson(_LatLongObjJson, listType);
        return objC;

    }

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

    public List<tbl_SchoolLocationPhoto> getObjPhoto() { return ObjPhoto; }

    public void setObjPhoto(List<tbl_SchoolLocationPhoto> objPhoto) { ObjPhoto = objPhoto; }

    public String getIsSynced() { return IsSynced; }

    public void setIsSynced(String isSynced) { IsSynced = isSynced; }

    public String getAppVersion() { return AppVersion; }

    public void setAppVersion(String appVersion) { AppVersion = appVersion; }


    public String getSchoolLatLong_FileName() { return SchoolLatLong_FileName; }

    public void setSchoolLatLong_FileName(String schoolLatLong_FileName) { SchoolLatLong_FileName = schoolLatLong_FileName; }

    public String getSchoolLatLong_FilePath() { return SchoolLatLong_FilePath; }

    public void setSchoolLatLong_FilePath(String schoolLatLong_FilePath) { SchoolLatLong_FilePath = schoolLatLong_FilePath; }

    public String getSchoolLatLong_Id() { return SchoolLatLong_Id; }

    public void setSchoolLatLong_Id(String schoolLatLong_Id) { SchoolLatLong_Id = schoolLatLong_Id; }

    public String getSchoolLatLong_SchoolCode() { return SchoolLatLong_SchoolCode; }

    public void setSchoolLatLong_SchoolCode(String schoolLatLong_SchoolCode) { SchoolLatLong_SchoolCode = schoolLatLong_SchoolCode; }

    public String getSchoolLatLong_SchoolName() { return SchoolLatLong_SchoolName; }

    public void setSchoolLatLong_SchoolName(String schoolLatLong_SchoolName) { SchoolLatLong_SchoolName = schoolLatLong_SchoolName; }

    public String getSchoolLatLong_SchoolType() { return SchoolLatLong_SchoolType; }

    public void setSchoolLatLong_SchoolType(String schoolLatLong_SchoolType) { SchoolLatLong_SchoolType = schoolLatLong_SchoolType; }

    public String getSchoolLatLong_Lat() { return SchoolLatLong_Lat; }

    public void setSchoolLatLong_Lat(String schoolLatLong_Lat) { SchoolLatLong_Lat = schoolLatLong_Lat; }

    public String getSchoolLatLong_Long() { return SchoolLatLong_Long; }

    public void setSchoolLatLong_Long(String schoolLatLong_Long) { SchoolLatLong_Long = schoolLatLong_Long; }

    public String getSchoolLatLong_Accuracy() { return SchoolLatLong_Accuracy; }

    public void setSchoolLatLong_Accuracy(String schoolLatLong_Accuracy) { SchoolLatLong_Accuracy = schoolLatLong_Accuracy; }

    public String getSchoolLatLong_AddedBy() { return SchoolLatLong_AddedBy; }

    public void setSchoolLatLong_AddedBy(String schoolLatLong_AddedBy) { SchoolLatLong_AddedBy = schoolLatLong_AddedBy; }

    public String getSchoolLatLong_AddedOn() { return SchoolLatLong_AddedOn; }

    public void setSchoolLatLong_AddedOn(String schoolLatLong_AddedOn) { SchoolLatLong_AddedOn = schoolLatLong_AddedOn; }
}
