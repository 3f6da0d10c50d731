/*
 * Holds one panchayat photo record as plain mutable state: identifiers, the file's path and name,
 * who took it and when, the capture coordinates, a sync flag, the app version and a mode string.
 * Every value is a String with no parsing, defaulting or checking, so nulls and malformed text
 * pass through untouched. All fields but Mode are public, so writing one directly or through its
 * setter has the same effect, and nothing here fixes an order of calls.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java computes the id from the class's
 * members; adding, removing or renaming a member makes copies serialized before the change fail to
 * read back.
 */
public class tbl_PanchayatPhoto implements Serializable {

    /**
     * CommomnId and PanchayatLocation_DataCommonId are separate fields; setting one never updates
     * the other.
     */
    public String CommomnId;
    public String PanchayatPhoto_ID;
    public String PanchayatPhoto_PLocationID;
    public String PanchayatPhoto_Path;
    public String PanchayatPhoto_Filename;
    public String PanchayatPhoto_ClickedOn;
    public String PanchayatPhoto_ClickedBy;
    /**
     * Latitude and longitude are kept as text, so no range or number format applies here; a caller
     * needing degrees must parse them itself.
     */
    public String PanchayatPhoto_Lattitude;
    public String PanchayatPhoto_Longitude;
    /**
     * The sync state is a String rather than a boolean: it starts as null and accepts any text, so
     * checks against it must handle null.
     */
    public String PanchayatPhoto_IsSync;
    public String AppVersion;
    public String PanchayatLocation_DataCommonId;
    /**
     * Mode is the only private field, so unlike the rest it can be read or changed only through
     * getMode and setMode.
     */
    private String Mode;
    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        this.Mode = mode;
    }
    public String getCommomnId() {
        return CommomnId;
    }

    public void setCommomnId(String commomnId) {
        this.CommomnId = commomnId;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.AppVersion = appVersion;
    }

    public String getPanchayatLocation_DataCommonId() {
        return PanchayatLocation_DataCommonId;
    }

    public void setPanchayatLocation_DataCommonId(String panchayatLocation_DataCommonId) {
        this.PanchayatLocation_DataCommonId = panchayatLocation_DataCommonId;
    }

    public String getPanchayatPhoto_IsSync() {
        return PanchayatPhoto_IsSync;
    }

    public void setPanchayatPhoto_IsSync(String panchayatPhoto_IsSync) {
        this.PanchayatPhoto_IsSync = panchayatPhoto_IsSync;
    }

    public String getPanchayatPhoto_ID() {
        return PanchayatPhoto_ID;
    }

    public void setPanchayatPhoto_ID(String panchayatPhoto_ID) {
        this.PanchayatPhoto_ID = panchayatPhoto_ID;
    }

    public String getPanchayatPhoto_PLocationID() {
        return PanchayatPhoto_PLocationID;
    }

    public void setPanchayatPhoto_PLocationID(String panchayatPhoto_PLocationID) {
        this.PanchayatPhoto_PLocationID = panchayatPhoto_PLocationID;
    }

    public String getPanchayatPhoto_Path() {
        return PanchayatPhoto_Path;
    }

    public void setPanchayatPhoto_Path(String panchayatPhoto_Path) {
        this.PanchayatPhoto_Path = panchayatPhoto_Path;
    }

    public String getPanchayatPhoto_Filename() {
        return PanchayatPhoto_Filename;
    }

    public void setPanchayatPhoto_Filename(String panchayatPhoto_Filename) {
        this.PanchayatPhoto_Filename = panchayatPhoto_Filename;
    }

    public String getPanchayatPhoto_ClickedOn() {
        return PanchayatPhoto_ClickedOn;
    }

    public void setPanchayatPhoto_ClickedOn(String panchayatPhoto_ClickedOn) {
        this.PanchayatPhoto_ClickedOn = panchayatPhoto_ClickedOn;
    }

    public String getPanchayatPhoto_ClickedBy() {
        return PanchayatPhoto_ClickedBy;
    }

    public void setPanchayatPhoto_ClickedBy(String panchayatPhoto_ClickedBy) {
        this.PanchayatPhoto_ClickedBy = panchayatPhoto_ClickedBy;
    }

    public String getPanchayatPhoto_Lattitude() {
        return PanchayatPhoto_Lattitude;
    }

    public void setPanchayatPhoto_Lattitude(String panchayatPhoto_Lattitude) {
        this.PanchayatPhoto_Lattitude = panchayatPhoto_Lattitude;
    }

    public String getPanchayatPhoto_Longitude() {
        return PanchayatPhoto_Longitude;
    }

    public void setPanchayatPhoto_Longitude(String panchayatPhoto_Longitude) {
        this.PanchayatPhoto_Longitude = panchayatPhoto_Longitude;
    }
}
