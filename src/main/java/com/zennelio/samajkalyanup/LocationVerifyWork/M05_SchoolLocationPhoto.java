/*
 * Serializable data holder for one location photo record. It keeps its ids, its file name, URL and
 * physical path, its coordinates, flags and capture time as separate String fields. Each getter
 * and setter reads or writes one field directly, with no validation or conversion. A field left
 * unset stays null, and instances are built up by calling setters.
 */
package com.zennelio.samajkalyanup.LocationVerifyWork;

import java.io.Serializable;

public class M05_SchoolLocationPhoto implements Serializable {
    public String getCommon_Id() {
        return Common_Id;
    }

    public void setCommon_Id(String common_Id) {
        Common_Id = common_Id;
    }

    public String getLocationPhoto_ID() {
        return LocationPhoto_ID;
    }

    public void setLocationPhoto_ID(String locationPhoto_ID) {
        LocationPhoto_ID = locationPhoto_ID;
    }

    /**
     * Holds the id of the owning location record. Nothing here enforces that link.
     */
    public String getLocationPhoto_LocationID() {
        return LocationPhoto_LocationID;
    }

    public void setLocationPhoto_LocationID(String locationPhoto_LocationID) {
        LocationPhoto_LocationID = locationPhoto_LocationID;
    }

    public String getLocationPhoto_FileName() {
        return LocationPhoto_FileName;
    }

    public void setLocationPhoto_FileName(String locationPhoto_FileName) {
        LocationPhoto_FileName = locationPhoto_FileName;
    }

    /**
     * The URL and the physical path are stored independently, so setting one does not fill in or
     * check the other.
     */
    public String getLocationPhoto_FileURL() {
        return LocationPhoto_FileURL;
    }

    public void setLocationPhoto_FileURL(String locationPhoto_FileURL) {
        LocationPhoto_FileURL = locationPhoto_FileURL;
    }

    public String getLocationPhoto_PhysicalPath() {
        return LocationPhoto_PhysicalPath;
    }

    public void setLocationPhoto_PhysicalPath(String locationPhoto_PhysicalPath) {
        LocationPhoto_PhysicalPath = locationPhoto_PhysicalPath;
    }

    /**
     * Latitude and longitude are text, so they need parsing before any numeric use.
     */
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

    public String getLocationPhoto_IsActive() {
        return LocationPhoto_IsActive;
    }

    public void setLocationPhoto_IsActive(String locationPhoto_IsActive) {
        LocationPhoto_IsActive = locationPhoto_IsActive;
    }

    /**
     * The capture time is a raw String with no format imposed here.
     */
    public String getLocationPhoto_ClickedAt() {
        return LocationPhoto_ClickedAt;
    }

    public void setLocationPhoto_ClickedAt(String locationPhoto_ClickedAt) {
        LocationPhoto_ClickedAt = locationPhoto_ClickedAt;
    }

    public String getLocationPhoto_IsSync() {
        return LocationPhoto_IsSync;
    }

    public void setLocationPhoto_IsSync(String locationPhoto_IsSync) {
        LocationPhoto_IsSync = locationPhoto_IsSync;
    }

    /**
     * All eleven fields are plain Strings that start as null.
     */
    private String Common_Id;
    private String LocationPhoto_ID;
    private String LocationPhoto_LocationID;
    private String LocationPhoto_FileName;
    private String LocationPhoto_FileURL;
    private String LocationPhoto_PhysicalPath;
    private String LocationPhoto_Lattitude;
    private String LocationPhoto_Longitude;
    private String LocationPhoto_IsActive;
    private String LocationPhoto_ClickedAt;
    private String LocationPhoto_IsSync;
}
