/*
 * Carries one photo's fields as Strings, written through setters and read back unchanged through
 * getters, with null for any field never set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity;

/**
 * One tbl_ProfilePhotoKGBV row as DataSources writes and reads it.
 */
public class ProfilePhoto {
    /**
     * IsSynced has a getter but no setter, so a ProfilePhoto filled only through its setters
     * returns null from getIsSynced.
     */
    private String IsSynced;
    /**
     * KGBVPhoto_ClickedAT is plain text; nothing here checks or parses its format.
     */
    private String KGBVPhoto_ClickedAT;
    /**
     * Embeedings are kept as a single String, not as a number array, and are passed back exactly
     * as stored.
     */
    private String KGBVPhoto_Embeedings;
    private String KGBVPhoto_FilePath;
    private String KGBVPhoto_ID;
    /**
     * Lattitude and Longitude are Strings, so a value like "26.8" stays text and any arithmetic
     * needs the caller to parse it first.
     */
    private String KGBVPhoto_Lattitude;
    private String KGBVPhoto_Longitude;
    private String KGBVPhoto_PhotoName;
    private String KGBVPhoto_ProfileID;
    /**
     * KGBVRandomId is only stored and returned; nothing in this class creates or checks it.
     */
    private String KGBVRandomId;

    public String getIsSynced() {
        return IsSynced;
    }

    public String getKGBVPhoto_ClickedAT() {
        return KGBVPhoto_ClickedAT;
    }

    public String getKGBVPhoto_Embeedings() {
        return KGBVPhoto_Embeedings;
    }

    public String getKGBVPhoto_FilePath() {
        return KGBVPhoto_FilePath;
    }

    public String getKGBVPhoto_ID() {
        return KGBVPhoto_ID;
    }

    public String getKGBVPhoto_Lattitude() {
        return KGBVPhoto_Lattitude;
    }

    public String getKGBVPhoto_Longitude() {
        return KGBVPhoto_Longitude;
    }

    public String getKGBVPhoto_PhotoName() {
        return KGBVPhoto_PhotoName;
    }

    public String getKGBVPhoto_ProfileID() {
        return KGBVPhoto_ProfileID;
    }

    public String getKGBVRandomId() {
        return KGBVRandomId;
    }

    public void setKGBVPhoto_ClickedAT(String KGBVPhoto_ClickedAT) {
        this.KGBVPhoto_ClickedAT = KGBVPhoto_ClickedAT;
    }

    public void setKGBVPhoto_Embeedings(String KGBVPhoto_Embeedings) {
        this.KGBVPhoto_Embeedings = KGBVPhoto_Embeedings;
    }

    public void setKGBVPhoto_FilePath(String KGBVPhoto_FilePath) {
        this.KGBVPhoto_FilePath = KGBVPhoto_FilePath;
    }

    public void setKGBVPhoto_ID(String KGBVPhoto_ID) {
        this.KGBVPhoto_ID = KGBVPhoto_ID;
    }

    public void setKGBVPhoto_Lattitude(String KGBVPhoto_Lattitude) {
        this.KGBVPhoto_Lattitude = KGBVPhoto_Lattitude;
    }

    public void setKGBVPhoto_Longitude(String KGBVPhoto_Longitude) {
        this.KGBVPhoto_Longitude = KGBVPhoto_Longitude;
    }

    public void setKGBVPhoto_PhotoName(String KGBVPhoto_PhotoName) {
        this.KGBVPhoto_PhotoName = KGBVPhoto_PhotoName;
    }

    public void setKGBVPhoto_ProfileID(String KGBVPhoto_ProfileID) {
        this.KGBVPhoto_ProfileID = KGBVPhoto_ProfileID;
    }

    public void setKGBVRandomId(String KGBVRandomId) {
        this.KGBVRandomId = KGBVRandomId;
    }
}
