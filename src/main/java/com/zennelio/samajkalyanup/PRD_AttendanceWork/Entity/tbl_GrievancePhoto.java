/*
 * Holds one photo record linked to a grievance as a Serializable bean of String fields. Each field
 * is public and also has a getter/setter pair that reads or writes that same field, so both ways
 * of access always agree. Nothing is validated or converted: each value starts null and keeps
 * whatever string was last stored.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Implementing Serializable lets the object go through Java serialization, and every field is a
 * String, which is itself serializable.
 */
public class tbl_GrievancePhoto implements Serializable {

    /**
     * CommomnId, AppVersion and DataCommonId carry no GPhoto_ prefix. The CommomnId spelling also
     * appears in its accessor names, so callers must write getCommomnId/setCommomnId exactly as
     * spelled.
     */
    public String CommomnId;
    public String AppVersion;
    public String DataCommonId;
    /**
     * The sync and active flags are strings, not booleans, so checks against them are string
     * comparisons, and an unset flag is null rather than any particular value.
     */
    public String GPhoto_IsSync;
    public String GPhoto_ID;
    public String GPhoto_GrievanceID;
    public String GPhoto_FileName;
    public String GPhoto_FilePath;
    /**
     * File size is kept as text, so a caller that needs a number must parse it and deal with null
     * or non-numeric content itself.
     */
    public String GPhoto_FileSize;
    public String GPhoto_IsActive;

    /**
     * The capture time is stored in whatever format the caller supplies and is never parsed or
     * ordered here.
     */
    public String GPhoto_ClickedOn;
    public String GPhoto_ClickedBy;
    /**
     * Coordinates are plain strings, and the latitude field and its accessors use the spelling
     * Lattitude.
     */
    public String GPhoto_Lattitude;
    public String GPhoto_Longitude;


    public String getCommomnId() {
        return CommomnId;
    }

    public void setCommomnId(String value) {
        this.CommomnId = value;
    }
    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String value) {
        this.AppVersion = value;
    }
    public String getDataCommonId() {
        return DataCommonId;
    }

    public void setDataCommonId(String value) {
        this.DataCommonId = value;
    }
    public String getGPhoto_IsSync() {
        return GPhoto_IsSync;
    }

    public void setGPhoto_IsSync(String value) {
        this.GPhoto_IsSync = value;
    }
    public String getGPhoto_ID() {
        return GPhoto_ID;
    }

    public void setGPhoto_ID(String value) {
        this.GPhoto_ID = value;
    }
    public String getGPhoto_GrievanceID() {
        return GPhoto_GrievanceID;
    }

    public void setGPhoto_GrievanceID(String value) {
        this.GPhoto_GrievanceID = value;
    }
    public String getGPhoto_FileName() {
        return GPhoto_FileName;
    }

    public void setGPhoto_FileName(String value) {
        this.GPhoto_FileName = value;
    }
    public String getGPhoto_FilePath() {
        return GPhoto_FilePath;
    }

    public void setGPhoto_FilePath(String value) {
        this.GPhoto_FilePath = value;
    }
    public String getGPhoto_FileSize() {
        return GPhoto_FileSize;
    }

    public void setGPhoto_FileSize(String value) {
        this.GPhoto_FileSize = value;
    }
    public String getGPhoto_IsActive() {
        return GPhoto_IsActive;
    }

    public void setGPhoto_IsActive(String value) {
        this.GPhoto_IsActive = value;
    }
    public String getGPhoto_ClickedOn() {
        return GPhoto_ClickedOn;
    }

    public void setGPhoto_ClickedOn(String value) {
        this.GPhoto_ClickedOn = value;
    }
    public String getGPhoto_ClickedBy() {
        return GPhoto_ClickedBy;
    }

    public void setGPhoto_ClickedBy(String value) {
        this.GPhoto_ClickedBy = value;
    }
    public String getGPhoto_Lattitude() {
        return GPhoto_Lattitude;
    }

    public void setGPhoto_Lattitude(String value) {
        this.GPhoto_Lattitude = value;
    }
    public String getGPhoto_Longitude() {
        return GPhoto_Longitude;
    }

    public void setGPhoto_Longitude(String value) {
        this.GPhoto_Longitude = value;
    }
}
