/*
 * Holds location values and an attached list for one record, with a getter and setter per field
 * and no other logic. Coordinates and accuracy are Strings, so nothing here parses them, checks
 * their range or compares them.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.util.List;

public class TC_Location {

    private String ResultString;

    public String getT_Location_Accuracy() {
        return T_Location_Accuracy;
    }

    public void setT_Location_Accuracy(String t_Location_Accuracy) {
        T_Location_Accuracy = t_Location_Accuracy;
    }

    private String TLocation_ID;

    /**
     * Latitude and longitude are separate text fields that nothing pairs, so one can be set
     * without the other.
     */
    private String T_LocationLat;
    private String T_LocationLong;

    /**
     * T_Location_Accuracy is text with no unit or range enforced here.
     */
    private String T_Location_Accuracy;
    private String T_Location_AddedBy;
    private String T_Location_AddedOn;
    /**
     * T_IsVerified is a text flag that only its setter changes; T_DistrictID and T_TCenterID are
     * plain id strings with no lookup behind them.
     */
    private String T_IsVerified;
    private String T_DistrictID, T_TCenterID;

    public String getTLocation_ID() {
        return TLocation_ID;
    }

    public void setTLocation_ID(String TLocation_ID) {
        this.TLocation_ID = TLocation_ID;
    }

    public String getT_LocationLat() {
        return T_LocationLat;
    }

    public void setT_LocationLat(String t_LocationLat) {
        T_LocationLat = t_LocationLat;
    }

    public String getT_LocationLong() {
        return T_LocationLong;
    }

    public void setT_LocationLong(String t_LocationLong) {
        T_LocationLong = t_LocationLong;
    }

    public String getT_Location_AddedBy() {
        return T_Location_AddedBy;
    }

    public void setT_Location_AddedBy(String t_Location_AddedBy) {
        T_Location_AddedBy = t_Location_AddedBy;
    }

    public String getT_Location_AddedOn() {
        return T_Location_AddedOn;
    }

    public void setT_Location_AddedOn(String t_Location_AddedOn) {
        T_Location_AddedOn = t_Location_AddedOn;
    }

    public String getT_IsVerified() {
        return T_IsVerified;
    }

    public void setT_IsVerified(String t_IsVerified) {
        T_IsVerified = t_IsVerified;
    }

    public String getT_DistrictID() {
        return T_DistrictID;
    }

    public void setT_DistrictID(String t_DistrictID) {
        T_DistrictID = t_DistrictID;
    }

    public String getT_TCenterID() {
        return T_TCenterID;
    }

    public void setT_TCenterID(String t_TCenterID) {
        T_TCenterID = t_TCenterID;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    /**
     * lstPhoto has no access modifier, so classes in this package can read or replace it directly
     * without the accessors.
     */
    List<File_Upload> lstPhoto;

    public List<File_Upload> getLstPhoto() {
        return lstPhoto;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getLstPhoto.
     */
    public void setLstPhoto(List<File_Upload> lstPhoto) {
        this.lstPhoto = lstPhoto;
    }
}
