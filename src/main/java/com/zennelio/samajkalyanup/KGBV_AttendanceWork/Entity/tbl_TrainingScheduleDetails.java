/*
 * Represents one training schedule entry as public string fields: identifiers; trainer, module,
 * lecture and topic references; a from and a to value; location, date, active flag and status.
 * Because every field is public, code can read or write them directly as well as through the
 * getters and setters, which only pass values through. Implementing Serializable lets the object
 * go through Java serialization.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity;

import java.io.Serializable;

public class tbl_TrainingScheduleDetails implements Serializable {
    /**
     * No field has a default or any validation, so a new object has every value null until
     * assigned.
     */
    public String TSD_ID  ;
    public String TSD_TSID ;
    public String TSD_TrainerPersonID  ;
    public String TSD_ModuleID ;
    /**
     * From and To are strings with no ordering check, so an entry whose end comes before its start
     * is accepted as is.
     */
    public String TSD_From  ;
    public String TSD_To ;
    public String TSD_Location  ;
    public String TSD_Date ;
    public String TSD_IsActive;
    public String TSD_Status  ;

    public String TSD_Lecture_Id ;
    public String TSD_Topic_Id ;
    public String TrainingID ;
    public String DistrictID ;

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

    public String getTSD_Date() {
        return TSD_Date;
    }

    /**
     * The parameter is spelled TSD_date, unlike the field, but this.TSD_Date still names the
     * field, so the value is stored in it.
     */
    public void setTSD_Date(String TSD_date) {
        this.TSD_Date = TSD_date;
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

    /**
     * Like every other field, TrainingID and DistrictID are assigned with no check against the TSD
     * fields.
     */
    public String getTrainingID() {
        return TrainingID;
    }

    public void setTrainingID(String trainingID) {
        TrainingID = trainingID;
    }
}
