/*
 * Holds one record of string values: names and codes for a district, block and school, plus fields
 * prefixed TSD_ and a TrainingID. Each field has a plain getter and setter, and no method checks,
 * converts or formats a value, so dates, times, ids and the TSD_IsActive and TSD_Status values
 * come back exactly as set. Implementing Serializable lets a whole record be written by Java
 * serialization or put into an Android Intent or Bundle as one extra.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and data serialized under the old shape will no longer deserialize.
 */
public class tbl_TrainingScheduleDetails implements Serializable {
    /**
     * All eighteen fields share one String declaration and start as null, so every getter returns
     * null until its setter has run; nothing prevents empty strings.
     */
    private String Block_Name, DISE_SchoolCode, DistrictID, District_Name, School_Name, TSD_Date, TSD_From, TSD_ID, TSD_IsActive, TSD_Lecture_Id, TSD_Location, TSD_ModuleID, TSD_Status, TSD_TSID, TSD_To, TSD_Topic_Id, TSD_TrainerPersonID, TrainingID;

    public String getSchool_Name() {
        return School_Name;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare
     * assignment reaches the field; a parameter with exactly the field's name would need this.
     * instead.
     */
    public void setSchool_Name(String school_Name) {
        School_Name = school_Name;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
    }

    public String getBlock_Name() {
        return Block_Name;
    }

    public void setBlock_Name(String block_Name) {
        Block_Name = block_Name;
    }

    public String getDISE_SchoolCode() {
        return DISE_SchoolCode;
    }

    public void setDISE_SchoolCode(String DISE_SchoolCode) {
        this.DISE_SchoolCode = DISE_SchoolCode;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        DistrictID = districtID;
    }

    public String getTSD_ID() {
        return TSD_ID;
    }

    public void setTSD_ID(String TSD_ID) {
        this.TSD_ID = TSD_ID;
    }

    public String getTSD_TSID() {
        return TSD_TSID;
    }

    public void setTSD_TSID(String TSD_TSID) {
        this.TSD_TSID = TSD_TSID;
    }

    public String getTSD_TrainerPersonID() {
        return TSD_TrainerPersonID;
    }

    public void setTSD_TrainerPersonID(String TSD_TrainerPersonID) {
        this.TSD_TrainerPersonID = TSD_TrainerPersonID;
    }

    public String getTSD_ModuleID() {
        return TSD_ModuleID;
    }

    public void setTSD_ModuleID(String TSD_ModuleID) {
        this.TSD_ModuleID = TSD_ModuleID;
    }

    public String getTSD_From() {
        return TSD_From;
    }

    public void setTSD_From(String TSD_From) {
        this.TSD_From = TSD_From;
    }

    public String getTSD_To() {
        return TSD_To;
    }

    public void setTSD_To(String TSD_To) {
        this.TSD_To = TSD_To;
    }

    public String getTSD_Location() {
        return TSD_Location;
    }

    public void setTSD_Location(String TSD_Location) {
        this.TSD_Location = TSD_Location;
    }

    /**
     * TSD_Date, TSD_From and TSD_To are free text with no parsing, so ordering or comparing them
     * must be done by the caller.
     */
    public String getTSD_Date() {
        return TSD_Date;
    }

    public void setTSD_Date(String TSD_Date) {
        this.TSD_Date = TSD_Date;
    }

    public String getTSD_IsActive() {
        return TSD_IsActive;
    }

    public void setTSD_IsActive(String TSD_IsActive) {
        this.TSD_IsActive = TSD_IsActive;
    }

    public String getTSD_Status() {
        return TSD_Status;
    }

    public void setTSD_Status(String TSD_Status) {
        this.TSD_Status = TSD_Status;
    }

    public String getTSD_Lecture_Id() {
        return TSD_Lecture_Id;
    }

    public void setTSD_Lecture_Id(String TSD_Lecture_Id) {
        this.TSD_Lecture_Id = TSD_Lecture_Id;
    }

    public String getTSD_Topic_Id() {
        return TSD_Topic_Id;
    }

    public void setTSD_Topic_Id(String TSD_Topic_Id) {
        this.TSD_Topic_Id = TSD_Topic_Id;
    }

    public String getTrainingID() {
        return TrainingID;
    }

    public void setTrainingID(String trainingID) {
        TrainingID = trainingID;
    }
}
