/*
 * Holds one gram panchayat record as plain String fields: panchayat, district and block
 * identifiers, a day name and date, the secretary's in and out times, several selection and
 * attendance flags and two status texts. The class has no logic beyond getters and setters, so it
 * neither validates nor converts any value, and every field starts as null until a setter runs.
 * Flags such as IsSelected or IsGPChecked are text rather than booleans, so callers must agree on
 * the exact strings they store and compare. Implementing Serializable lets whole instances go
 * through standard Java serialization.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity;

import java.io.Serializable;

public class G06_GramPanchayat implements Serializable {
    private String CommonId;
    private String Panchayat_Id;
    private String Panchayat_Name;
    private String G04_District_Id;
    private String Block_Id;
    private String Day_Name;
    private String getPanchayatDate;
    private String inTime_Sachiv;
    private String outTime_Sachiv;
    /**
     * These three flags are free text: nothing here limits them to a fixed set of values, and an
     * unset flag reads back as null rather than as false.
     */
    private String IsSelected;
    private String IsGPChecked;
    private String IsMarkedForAttendance;
    private String Status;

    /**
     * The accessors come before their field here, but that order has no effect in Java and the
     * pair works like the others.
     */
    public String getPolygon_VerificationStatus() {
        return Polygon_VerificationStatus;
    }

    public void setPolygon_VerificationStatus(String polygon_VerificationStatus) {
        Polygon_VerificationStatus = polygon_VerificationStatus;
    }

    /**
     * Written and read only through the accessors above; no code in this class derives or checks
     * the verification status.
     */
    private String Polygon_VerificationStatus;

    public String getStaffMeeting() {
        return StaffMeeting;
    }

    public void setStaffMeeting(String staffMeeting) {
        StaffMeeting = staffMeeting;
    }

    /**
     * Read and written only through the accessors above; nothing here parses it, so any meeting
     * text passes through unchanged.
     */
    private String StaffMeeting;

    public String getIsMarkedForAttendance() {
        return IsMarkedForAttendance;
    }

    public void setIsMarkedForAttendance(String isMarkedForAttendance) {
        IsMarkedForAttendance = isMarkedForAttendance;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDay_Name() {
        return Day_Name;
    }

    public void setDay_Name(String day_Name) {
        Day_Name = day_Name;
    }

    /**
     * The accessor name repeats "get" because it is built from the field name getPanchayatDate, so
     * bean-style tools see a property named getPanchayatDate.
     */
    public String getGetPanchayatDate() {
        return getPanchayatDate;
    }

    public void setGetPanchayatDate(String getPanchayatDate) {
        this.getPanchayatDate = getPanchayatDate;
    }

    public String getInTime_Sachiv() {
        return inTime_Sachiv;
    }

    public void setInTime_Sachiv(String inTime_Sachiv) {
        this.inTime_Sachiv = inTime_Sachiv;
    }

    public String getOutTime_Sachiv() {
        return outTime_Sachiv;
    }

    public void setOutTime_Sachiv(String outTime_Sachiv) {
        this.outTime_Sachiv = outTime_Sachiv;
    }

    public String getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(String isSelected) {
        IsSelected = isSelected;
    }

    public String getIsGPChecked() {
        return IsGPChecked;
    }

    public void setIsGPChecked(String isGPChecked) {
        IsGPChecked = isGPChecked;
    }

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    public String getPanchayat_Id() {
        return Panchayat_Id;
    }

    public void setPanchayat_Id(String panchayat_Id) {
        Panchayat_Id = panchayat_Id;
    }

    public String getPanchayat_Name() {
        return Panchayat_Name;
    }

    public void setPanchayat_Name(String panchayat_Name) {
        Panchayat_Name = panchayat_Name;
    }

    public String getG04_District_Id() {
        return G04_District_Id;
    }

    public void setG04_District_Id(String g04_District_Id) {
        G04_District_Id = g04_District_Id;
    }

    public String getBlock_Id() {
        return Block_Id;
    }

    public void setBlock_Id(String block_Id) {
        Block_Id = block_Id;
    }
}
