/*
 * Carries one teacher attendance record as private String fields, each reached only through its
 * own getter and setter. Unlike the student record, no field is public, so every write passes
 * through a setter, though each setter stores the value unchanged. Besides the TA_ fields, it
 * holds App_Version, Degisgnation, Teachername, TA_Lat and TA_Long. Every field starts null, and
 * the class has no constructor, validation or logic that links one field to another. Being
 * Serializable with only String fields, an instance can go through Java object serialization
 * whole.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity;

import java.io.Serializable;

public class KGBV_TeacherAttendance implements Serializable {


            /**
             * A String flag rather than a boolean, so callers compare its text; it is null until
             * setIsSynced is called.
             */
            private String IsSynced;
            /**
             * Declares fourteen values on one line. ResultString sits here beside the TA_ fields
             * and follows the same plain get and set pattern.
             */
            private String TA_ID, TA_PersonID, TA_SchoolCode, TA_Datetime, TA_AttendanceType, TA_Status, TA_Local, TA_NTPSERVER, TA_GPS, TA_NITZ, TA_Attendance, TA_AddedBy, TA_SyncedON, ResultString;
    private String App_Version;
    private String Degisgnation;
    private String Teachername;
    /**
     * TA_Lat and TA_Long are independent of TA_GPS: setting one leaves the others untouched, so a
     * caller that fills both must keep them consistent itself.
     */
    private String TA_Lat;
    private String TA_Long;

    /**
     * Returns the stored text without parsing it; a caller that needs a number must convert it and
     * handle null or malformed text.
     */
    public String getTA_Lat() {
        return TA_Lat;
    }

    public void setTA_Lat(String TA_Lat) {
        this.TA_Lat = TA_Lat;
    }

    public String getTA_Long() {
        return TA_Long;
    }

    public void setTA_Long(String TA_Long) {
        this.TA_Long = TA_Long;
    }

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String value) {
        this.App_Version = value;
    }
    public String getDegisgnation() {
        return Degisgnation;
    }

    public void setDegisgnation(String value) {
        this.Degisgnation = value;
    }


    public String getTeachername() {
        return Teachername;
    }

    public void setTeachername(String value) {
        this.Teachername = value;
    }
            public String getIsSynced() {
                return IsSynced;
            }

            public void setIsSynced(String value) {
                this.IsSynced = value;
            }
            public String getTA_ID() {
                return TA_ID;
            }

            public void setTA_ID(String value) {
                this.TA_ID = value;
            }

            public String getTA_PersonID() {
                return TA_PersonID;
            }

            public void setTA_PersonID(String value) {
                this.TA_PersonID = value;
            }

            public String getTA_SchoolCode() {
                return TA_SchoolCode;
            }

            public void setTA_SchoolCode(String value) {
                this.TA_SchoolCode = value;
            }

            public String getTA_Datetime() {
                return TA_Datetime;
            }

            public void setTA_Datetime(String value) {
                this.TA_Datetime = value;
            }

            public String getTA_AttendanceType() {
                return TA_AttendanceType;
            }

            public void setTA_AttendanceType(String value) {
                this.TA_AttendanceType = value;
            }

            public String getTA_Status() {
                return TA_Status;
            }

            public void setTA_Status(String value) {
                this.TA_Status = value;
            }

            public String getTA_Local() {
                return TA_Local;
            }

            public void setTA_Local(String value) {
                this.TA_Local = value;
            }

            public String getTA_NTPSERVER() {
                return TA_NTPSERVER;
            }

            public void setTA_NTPSERVER(String value) {
                this.TA_NTPSERVER = value;
            }

            public String getTA_GPS() {
                return TA_GPS;
            }

            public void setTA_GPS(String value) {
                this.TA_GPS = value;
            }

            public String getTA_NITZ() {
                return TA_NITZ;
            }

            public void setTA_NITZ(String value) {
                this.TA_NITZ = value;
            }

            public String getTA_Attendance() {
                return TA_Attendance;
            }

            public void setTA_Attendance(String value) {
                this.TA_Attendance = value;
            }

            public String getTA_SyncedON() {
                return TA_SyncedON;
            }

            public void setTA_SyncedON(String value) {
                this.TA_SyncedON = value;
            }

            public String getTA_AddedBy() {
                return TA_AddedBy;
            }

            public void setTA_AddedBy(String value) {
                this.TA_AddedBy = value;
            }
            /**
             * ResultString is never written inside this class, so it reads null unless a caller
             * has set it.
             */
            public String getResultString() {
                return ResultString;
            }

            public void setResultString(String value) {
                this.ResultString = value;
            }
        }
