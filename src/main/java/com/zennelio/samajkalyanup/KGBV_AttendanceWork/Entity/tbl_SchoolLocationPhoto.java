/*
 * Holds one location photo's metadata as strings: identifiers, type, file path and name, capture
 * time, coordinates with accuracy, description, caption, author, and sync and version markers,
 * each with a getter and setter. No method validates or converts: setters store what they receive
 * and getters return it, null until set. The lat-long class keeps a list of these, so when that
 * parent goes through Gson these field names become the JSON keys of each photo entry.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity;

import java.io.Serializable;

public class tbl_SchoolLocationPhoto implements Serializable {


    private String LocationPhoto_ID;
    private String LocationPhoto_PhotoType;
    private String LocationPhoto_Path;
    private String LocationPhoto_FileNAme;
    /**
     * The capture time is text with no format enforced.
     */
    private String LocationPhoto_ClickedAt;
    /**
     * Latitude, longitude and accuracy are free-form strings, and nothing here checks that they
     * parse as numbers or fall in range.
     */
    private String LocationPhoto_Lattitude;
    private String LocationPhoto_Longitude;
    private String LocationPhoto_Accuracy;
    private String LocationPhoto_Description;
    private String LocationPhoto_AddedBy;
    private String LocationPhoto_Caption;
    /**
     * Spelled Common_Id, unlike the parent's CommonId, so the two serialize under different JSON
     * keys, and no code here copies one into the other.
     */
    private String Common_Id;
    private String AppVersion;
    /**
     * IsSynced and AppVersion are plain strings read and written as given, and this class never
     * changes them by itself.
     */
    private String IsSynced;

    public String getLocationPhoto_Accuracy() {
        return LocationPhoto_Accuracy;
    }

    public void setLocationPhoto_Accuracy(String locationPhoto_Accuracy) {
        LocationPhoto_Accuracy = locationPhoto_Accuracy;
    }

    public String getLocationPhoto_AddedBy() {
        return LocationPhoto_AddedBy;
    }

    public void setLocationPhoto_AddedBy(String locationPhoto_AddedBy) {
        LocationPhoto_AddedBy = locationPhoto_AddedBy;
    }

    public String getIsSynced() {
        return IsSynced;
    }

    public void setIsSynced(String isSynced) {
        IsSynced = isSynced;
    }

    public String getLocationPhoto_ID() {
        return LocationPhoto_ID;
    }

    public void setLocationPhoto_ID(String locationPhoto_ID) {
        LocationPhoto_ID = locationPhoto_ID;
    }

    public String getLocationPhoto_PhotoType() {
        return LocationPhoto_PhotoType;
    }

    public void setLocationPhoto_PhotoType(String locationPhoto_PhotoType) {
        LocationPhoto_PhotoType = locationPhoto_PhotoType;
    }

    public String getLocationPhoto_Path() {
        return LocationPhoto_Path;
    }

    public void setLocationPhoto_Path(String locationPhoto_Path) {
        LocationPhoto_Path = locationPhoto_Path;
    }

    /**
     * The accessor names keep the field's FileNAme capitalization, which callers must match.
     */
    public String getLocationPhoto_FileNAme() {
        return LocationPhoto_FileNAme;
    }

    public void setLocationPhoto_FileNAme(String locationPhoto_FileNAme) {
        LocationPhoto_FileNAme = locationPhoto_FileNAme;
    }

    public String getLocationPhoto_ClickedAt() {
        return LocationPhoto_ClickedAt;
    }

    public void setLocationPhoto_ClickedAt(String locationPhoto_ClickedAt) {
        LocationPhoto_ClickedAt = locationPhoto_ClickedAt;
    }

    public String getLocationPhoto_Lattitude() {
        return LocationPhoto_Lattitude;
    }

    public void setLocationPhoto_Lattitude(String locationPhoto_Lattitude) {
        LocationPhoto_Lattitude = locationPhoto_Lattitude;
    }

    public String getLocationPhoto_Longitude() {
        return LocationPhoto_Longitude;
    }

    public void setLocationPhoto_Longitude(String locationPhoto_Longitude) {
        LocationPhoto_Longitude = locationPhoto_Longitude;
    }

    public String getLocationPhoto_Description() { return LocationPhoto_Description; }

    public void setLocationPhoto_Description(String locationPhoto_Description) { LocationPhoto_Description = locationPhoto_Description; }

    public String getLocationPhoto_Caption() { return LocationPhoto_Caption; }

    public void setLocationPhoto_Caption(String locationPhoto_Caption) { LocationPhoto_Caption = locationPhoto_Caption; }

    public String getCommon_Id() { return Common_Id; }

    public void setCommon_Id(String common_Id) { Common_Id = common_Id; }

    public String getAppVersion() { return AppVersion; }

    public void setAppVersion(String appVersion) { AppVersion = appVersion; }
}
