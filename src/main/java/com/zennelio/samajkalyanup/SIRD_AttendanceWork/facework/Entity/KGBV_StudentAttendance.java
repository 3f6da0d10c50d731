/*
 * Carries one student attendance record as a set of String fields that are read and written
 * through getters and setters. There is no constructor, validation or derived value, so a new
 * instance has every field null until a caller fills it. It is Serializable and holds only String
 * fields, so the whole record can go through Java object serialization as is. The SA_ fields and
 * ResultString are public, so code may set them directly instead of through the setters; both
 * routes reach the same field.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity;

import java.io.Serializable;

public class KGBV_StudentAttendance implements Serializable {


        /**
         * Kept as a String rather than a boolean, so its value is whatever text the caller stored;
         * it is null until set.
         */
        private String IsSynced;
        private String Studentname;
        /**
         * These fields are public, unlike the fields around them. Writing SA_Status directly and
         * then calling getSA_Status() returns the same value, because the accessors below add no
         * logic.
         */
        public String SA_ID,SA_PersonID,SA_SchoolCode,SA_Datetime,SA_AttendanceType,SA_Status,SA_Local,SA_NTPSERVER,SA_GPS,SA_NITZ,SA_Attendance,SA_AddedBy,SA_SyncedON,ResultString;

    /**
     * Private, so it changes only through setSA_Classid, unlike the public SA_ fields above.
     */
    private String SA_Classid;

    public String getSA_Classid() {
        return SA_Classid;
    }

    public void setSA_Classid(String SA_Classid) {
        this.SA_Classid = SA_Classid;
    }

    public String getStudentname() {
        return Studentname;
    }

    public void setStudentname(String value) {
        this.Studentname = value;
    }
        public String getIsSynced() {
            return IsSynced;
        }

        public void setIsSynced(String value) {
            this.IsSynced = value;
        }
        /**
         * ResultString is reached through this getter and as a public field alike. Nothing in this
         * class writes it, so it stays null unless it is set from outside.
         */
        public String getResultString() {
            return ResultString;
        }

        public void setResultString(String value) {
            this.ResultString = value;
        }

        public String getSA_ID() {
            return SA_ID;
        }

        public void setSA_ID(String value) {
            this.SA_ID = value;
        }

        public String getSA_PersonID() {
            return SA_PersonID;
        }

        public void setSA_PersonID(String value) {
            this.SA_PersonID = value;
        }

        public String getSA_SchoolCode() {
            return SA_SchoolCode;
        }

        public void setSA_SchoolCode(String value) {
            this.SA_SchoolCode = value;
        }

        public String getSA_Datetime() {
            return SA_Datetime;
        }

        public void setSA_Datetime(String value) {
            this.SA_Datetime = value;
        }

        public String getSA_AttendanceType() {
            return SA_AttendanceType;
        }

        public void setSA_AttendanceType(String value) {
            this.SA_AttendanceType = value;
        }

        public String getSA_Status() {
            return SA_Status;
        }

        public void setSA_Status(String value) {
            this.SA_Status = value;
        }

        public String getSA_Local() {
            return SA_Local;
        }

        public void setSA_Local(String value) {
            this.SA_Local = value;
        }

        public String getSA_NTPSERVER() {
            return SA_NTPSERVER;
        }

        public void setSA_NTPSERVER(String value) {
            this.SA_NTPSERVER = value;
        }

        public String getSA_GPS() {
            return SA_GPS;
        }

        public void setSA_GPS(String value) {
            this.SA_GPS = value;
        }

        public String getSA_NITZ() {
            return SA_NITZ;
        }

        public void setSA_NITZ(String value) {
            this.SA_NITZ = value;
        }

        public String getSA_Attendance() {
            return SA_Attendance;
        }

        public void setSA_Attendance(String value) {
            this.SA_Attendance = value;
        }

        public String getSA_SyncedON() {
            return SA_SyncedON;
        }

        public void setSA_SyncedON(String value) {
            this.SA_SyncedON = value;
        }

        public String getSA_AddedBy() {
            return SA_AddedBy;
        }

        public void setSA_AddedBy(String value) {
            this.SA_AddedBy = value;
        }

    }
