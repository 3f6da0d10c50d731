/*
 * Holds one photo entry: string fields whose names start with AttPhoto_, two common-id strings, an
 * app version and a list of Float embeedings. It reaches JSON through the objPhoto list of
 * tbl_Attendance. There Gson matches keys to these field names spelled exactly as declared, for
 * example AttPhoto_Filenmae and CommomnId.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity;

import java.io.Serializable;
import java.util.ArrayList;

public class tbl_AttendancePhoto  implements Serializable {

    /**
     * Starts as an empty list, so a new instance can take values with add() without a null check.
     * Gson uses the default constructor, so it keeps this empty list when the JSON has no
     * embeedings key; a JSON null, however, replaces it with null. Elements are boxed Floats and
     * may themselves be null.
     */
    public ArrayList<Float> embeedings = new ArrayList<>();


    public String AppVersion;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public ArrayList<Float> getEmbeedings() {
        return embeedings;
    }

    /**
     * Stores the given list itself, not a copy. Passing null makes getEmbeedings return null
     * afterwards.
     */
    public void setEmbeedings(ArrayList<Float> embeedings) {
        this.embeedings = embeedings;
    }

    public String CommomnId;
    public String DataCommonId;
    public String AttPhoto_AttendanceID;
    public String AttPhoto_Path;
    public String AttPhoto_Filenmae;
    public String AttPhoto_AddedON;

    public String getCommomnId() {
        return CommomnId;
    }

    public void setCommomnId(String commomnId) {
        CommomnId = commomnId;
    }

    public String getDataCommonId() {
        return DataCommonId;
    }

    public void setDataCommonId(String dataCommonId) {
        DataCommonId = dataCommonId;
    }

    public String getAttPhoto_IsAddedBy() {
        return AttPhoto_IsAddedBy;
    }

    public void setAttPhoto_IsAddedBy(String attPhoto_IsAddedBy) {
        AttPhoto_IsAddedBy = attPhoto_IsAddedBy;
    }

    public String getAttPhoto_IsSync() {
        return AttPhoto_IsSync;
    }

    public void setAttPhoto_IsSync(String attPhoto_IsSync) {
        AttPhoto_IsSync = attPhoto_IsSync;
    }

    /**
     * These fields are declared below their accessors; in Java a field may appear anywhere in the
     * class, and the accessors above read these same fields.
     */
    public String AttPhoto_IsAddedBy;
    public String AttPhoto_IsSync;

    public String AttPhoto_ClickedOn;
    public String AttPhoto_Lattitude;
    public String AttPhoto_Longitude;

    public String getAttPhoto_AttendanceID() {
        return AttPhoto_AttendanceID;
    }

    public void setAttPhoto_AttendanceID(String attPhoto_AttendanceID) {
        AttPhoto_AttendanceID = attPhoto_AttendanceID;
    }

    public String getAttPhoto_Path() {
        return AttPhoto_Path;
    }

    public void setAttPhoto_Path(String attPhoto_Path) {
        AttPhoto_Path = attPhoto_Path;
    }

    public String getAttPhoto_Filenmae() {
        return AttPhoto_Filenmae;
    }

    public void setAttPhoto_Filenmae(String attPhoto_Filenmae) {
        AttPhoto_Filenmae = attPhoto_Filenmae;
    }

    public String getAttPhoto_AddedON() {
        return AttPhoto_AddedON;
    }

    public void setAttPhoto_AddedON(String attPhoto_AddedON) {
        AttPhoto_AddedON = attPhoto_AddedON;
    }

    public String getAttPhoto_ClickedOn() {
        return AttPhoto_ClickedOn;
    }

    public void setAttPhoto_ClickedOn(String attPhoto_ClickedOn) {
        AttPhoto_ClickedOn = attPhoto_ClickedOn;
    }

    public String getAttPhoto_Lattitude() {
        return AttPhoto_Lattitude;
    }

    public void setAttPhoto_Lattitude(String attPhoto_Lattitude) {
        AttPhoto_Lattitude = attPhoto_Lattitude;
    }

    public String getAttPhoto_Longitude() {
        return AttPhoto_Longitude;
    }

    public void setAttPhoto_Longitude(String attPhoto_Longitude) {
        AttPhoto_Longitude = attPhoto_Longitude;
    }
}
