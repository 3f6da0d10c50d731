/*
 * Serializable data holder for one school location record: identifiers, coordinates, flags, audit
 * fields and a free-form ResultString, all held as Strings, plus a list of photo records. Each
 * accessor reads or writes one field directly, with no parsing, validation or defaults, so every
 * field stays null until set. Serializing an instance also writes the photo list, so the list set
 * there must itself be serializable, along with its M05_SchoolLocationPhoto entries.
 */
package com.zennelio.samajkalyanup.LocationVerifyWork;

import java.io.Serializable;
import java.util.List;

public class M05_SchoolLocation implements Serializable {

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    public List<M05_SchoolLocationPhoto> getLstPhoto() {
        return lstPhoto;
    }

    /**
     * The caller's list is stored by reference, so later changes to that list show up here.
     */
    public void setLstPhoto(List<M05_SchoolLocationPhoto> lstPhoto) {
        this.lstPhoto = lstPhoto;
    }

    /**
     * Nothing here checks that each photo's LocationPhoto_LocationID matches Location_ID; the list
     * holds whatever the caller supplies.
     */
    private List<M05_SchoolLocationPhoto> lstPhoto;

    public String getCommon_Id() {
        return Common_Id;
    }

    public void setCommon_Id(String common_Id) {
        Common_Id = common_Id;
    }

    public String getLocation_ID() {
        return Location_ID;
    }

    public void setLocation_ID(String location_ID) {
        Location_ID = location_ID;
    }

    public String getLocation_SchoolID() {
        return Location_SchoolID;
    }

    public void setLocation_SchoolID(String location_SchoolID) {
        Location_SchoolID = location_SchoolID;
    }

    /**
     * Coordinates are kept as text, so callers must parse them before doing any numeric
     * comparison.
     */
    public String getLocation_Lattitude() {
        return Location_Lattitude;
    }

    public void setLocation_Lattitude(String location_Lattitude) {
        Location_Lattitude = location_Lattitude;
    }

    public String getLocation_Longitude() {
        return Location_Longitude;
    }

    public void setLocation_Longitude(String location_Longitude) {
        Location_Longitude = location_Longitude;
    }

    public String getLocation_IsActive() {
        return Location_IsActive;
    }

    public void setLocation_IsActive(String location_IsActive) {
        Location_IsActive = location_IsActive;
    }

    public String getLocation_AddedOn() {
        return Location_AddedOn;
    }

    public void setLocation_AddedOn(String location_AddedOn) {
        Location_AddedOn = location_AddedOn;
    }

    public String getLocation_AddedBy() {
        return Location_AddedBy;
    }

    public void setLocation_AddedBy(String location_AddedBy) {
        Location_AddedBy = location_AddedBy;
    }

    /**
     * Verification status, verification time and verifier are three independent fields, and
     * setting one does not update the others.
     */
    public String getLocation_IsVerified() {
        return Location_IsVerified;
    }

    public void setLocation_IsVerified(String location_IsVerified) {
        Location_IsVerified = location_IsVerified;
    }

    public String getLocation_IsVerifiedOn() {
        return Location_IsVerifiedOn;
    }

    public void setLocation_IsVerifiedOn(String location_IsVerifiedOn) {
        Location_IsVerifiedOn = location_IsVerifiedOn;
    }

    public String getLocation_VerifiedBy() {
        return Location_VerifiedBy;
    }

    public void setLocation_VerifiedBy(String location_VerifiedBy) {
        Location_VerifiedBy = location_VerifiedBy;
    }

    public String getLocation_IsSync() {
        return Location_IsSync;
    }

    public void setLocation_IsSync(String location_IsSync) {
        Location_IsSync = location_IsSync;
    }

    /**
     * Every field keeps whatever value was set, including null or empty strings.
     */
    private String Common_Id;
    private String Location_ID;
    private String Location_SchoolID;
    private String Location_Lattitude;
    private String Location_Longitude;
    /**
     * Flags such as IsActive, IsVerified and IsSync are Strings, so their encoding depends on
     * whoever fills them.
     */
    private String Location_IsActive;
    private String Location_AddedOn;
    private String Location_AddedBy;
    private String Location_IsVerified;
    private String Location_IsVerifiedOn;
    private String Location_VerifiedBy;
    private String Location_IsSync;
    private String ResultString;


}
