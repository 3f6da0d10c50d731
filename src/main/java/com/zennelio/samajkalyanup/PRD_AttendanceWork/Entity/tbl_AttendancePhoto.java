/*
 * Describes one attendance photo: two path fields, a file name, timestamps, coordinates, sync
 * state and a list of Float values named embeedings. It travels inside tbl_Attendance.objPhoto, so
 * Gson and Java serialization reach it through that list. Its public fields can be set directly or
 * through the accessors with the same effect.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.ArrayList;

public class tbl_AttendancePhoto implements Serializable {

    /**
     * CommomnId and the other field names double as Gson keys, so they must stay spelled exactly
     * as declared to match existing JSON.
     */
    public String CommomnId;
    public String DataCommonId;
    public String AttPhoto_IsAddedBy;
    public String AttPhoto_IsSync;
    public String AttPhoto_AttendanceID;
    public String AttPhoto_Path;
    public String AttPhoto_ServerPath;
    public String AttPhoto_Filenmae;
    public String AttPhoto_AddedON;
    public String AttPhoto_ClickedOn;
    /**
     * Coordinates are Strings. A JSON number such as 80.94 is kept as "80.94" and must be parsed
     * before use.
     */
    public String AttPhoto_Lattitude;
    public String AttPhoto_Longitude;
    public String AppVersion;

    /**
     * Starts as an empty ArrayList, so a new photo, or one parsed from JSON without this key, has
     * zero entries rather than null. An explicit JSON null still sets it to null. Each Float is
     * boxed, so a null element is possible.
     */
    public ArrayList<Float> embeedings=new ArrayList<>();

    public String getAttPhoto_ServerPath() {
        return AttPhoto_ServerPath;
    }

    public void setAttPhoto_ServerPath(String attPhoto_ServerPath) {
        AttPhoto_ServerPath = attPhoto_ServerPath;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * Returns the live list, so adding to it changes this photo's stored embeedings directly.
     */
    public ArrayList<Float> getEmbeedings() {
        return embeedings;
    }

    /**
     * Replaces the list with the caller's reference without copying; passing null undoes the
     * empty-list default.
     */
    public void setEmbeedings(ArrayList<Float> embeedings) {
        this.embeedings = embeedings;
    }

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
