/*
 * Carries one profile's fields as Strings, written through setters and read back through getters
 * that return exactly what was stored, or null for a field never set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity;

/**
 * One tbl_Profile row as DataSources writes and reads it.
 */
public class Profile {
    /**
     * IsSynced and KGBVProfile_IsActive have getters but no setters here, so a Profile filled only
     * through its setters returns null for both.
     */
    private String IsSynced;
    private String KGBVProfile_AddedBy;
    /**
     * IDs such as KGBVProfile_DessignationID and KGBVProfile_PersonID are Strings and compare as
     * text, not as numbers.
     */
    private String KGBVProfile_DessignationID;
    private String KGBVProfile_ID;
    private String KGBVProfile_IsActive;
    private String KGBVProfile_PersonID;
    private String KGBVProfile_SchoolCode;
    private String KGBVProfile_name;
    /**
     * KGBVProfile_Date is stored as whatever String the setter gets; no format is checked.
     */
    private String KGBVProfile_Date;

    public String getIsSynced() {
        return IsSynced;
    }

    public String getKGBVProfile_AddedBy() {
        return KGBVProfile_AddedBy;
    }

    public String getKGBVProfile_DessignationID() {
        return KGBVProfile_DessignationID;
    }

    public String getKGBVProfile_ID() {
        return KGBVProfile_ID;
    }

    public String getKGBVProfile_IsActive() {
        return KGBVProfile_IsActive;
    }

    public String getKGBVProfile_PersonID() {
        return KGBVProfile_PersonID;
    }

    public String getKGBVProfile_SchoolCode() {
        return KGBVProfile_SchoolCode;
    }

    public String getKGBVProfile_name() {
        return KGBVProfile_name;
    }

    public void setKGBVProfile_AddedBy(String KGBVProfile_AddedBy) {
        this.KGBVProfile_AddedBy = KGBVProfile_AddedBy;
    }

    public void setKGBVProfile_Date(String KGBVProfile_Date) {
        this.KGBVProfile_Date = KGBVProfile_Date;
    }

    public void setKGBVProfile_DessignationID(String KGBVProfile_DessignationID) {
        this.KGBVProfile_DessignationID = KGBVProfile_DessignationID;
    }

    public void setKGBVProfile_ID(String KGBVProfile_ID) {
        this.KGBVProfile_ID = KGBVProfile_ID;
    }

    public void setKGBVProfile_PersonID(String KGBVProfile_PersonID) {
        this.KGBVProfile_PersonID = KGBVProfile_PersonID;
    }

    public void setKGBVProfile_SchoolCode(String KGBVProfile_SchoolCode) {
        this.KGBVProfile_SchoolCode = KGBVProfile_SchoolCode;
    }

    public void setKGBVProfile_name(String KGBVProfile_name) {
        this.KGBVProfile_name = KGBVProfile_name;
    }
}
