/*
 * Holds one panchayat row as plain text values: identifiers for the panchayat, district and block,
 * the panchayat name, a selection flag, day and person fields, several status values and a date.
 * Every field is a String that stays null until its setter runs. The class has no constructor
 * logic, validation or conversion, so callers parse and compare the text themselves. It implements
 * Serializable, so a populated instance can be written out and read back whole.
 */
package com.zennelio.samajkalyanup.VBDO.Entity;

import java.io.Serializable;

public class VDOPanchyatList implements Serializable {

    private String Panchayat_Id;

    public String getPanchayat_Id() {
        return Panchayat_Id;
    }

    public void setPanchayat_Id(String panchayat_Id) {
        this.Panchayat_Id = panchayat_Id;
    }


    private String Panchayat_Name;

    public String getPanchayat_Name() {
        return Panchayat_Name;
    }

    public void setPanchayat_Name(String panchayat_Name) {
        this.Panchayat_Name = panchayat_Name;
    }


    private String G04_District_Id;

    public String getG04_District_Id() {
        return G04_District_Id;
    }

    public void setG04_District_Id(String g04_District_Id) {
        this.G04_District_Id = g04_District_Id;
    }


    private String Block_Id;

    public String getBlock_Id() {
        return Block_Id;
    }

    public void setBlock_Id(String block_Id) {
        this.Block_Id = block_Id;
    }


    /**
     * Kept as text rather than boolean, so a check must compare strings and treat null as its own
     * case; no default value is assigned.
     */
    private String IsSelected;

    public String getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(String isSelected) {
        this.IsSelected = isSelected;
    }


    private String inTime_Sachiv;

    public String getInTime_Sachiv() {
        return inTime_Sachiv;
    }

    public void setInTime_Sachiv(String inTime_Sachiv) {
        this.inTime_Sachiv = inTime_Sachiv;
    }




    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * These seven fields are declared together ahead of their accessors; like the rest they start
     * null and hold whatever text the caller sets.
     */
    private String DayId;
    private String Day_Name;
    private String PersonId;
    private String Status;
    private String IsMarkedForAttendance;
    private String StaffMeeting;
    private String Polygon_VerificationStatus;

    public String getDayId() {
        return DayId;
    }

    /**
     * Java names are case-sensitive, so the parameter dayId does not hide the field DayId and the
     * bare assignment reaches the field; the same holds for the other setters here that assign
     * without this. Renaming such a parameter to match the field exactly would turn the line into
     * a self-assignment that leaves the field null.
     */
    public void setDayId(String dayId) {
        DayId = dayId;
    }

    public String getDay_Name() {
        return Day_Name;
    }

    public void setDay_Name(String Day_Name) {
        this.Day_Name = Day_Name;
    }

    public String getPersonId() {
        return PersonId;
    }

    public void setPersonId(String personId) {
        PersonId = personId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getIsMarkedForAttendance() {
        return IsMarkedForAttendance;
    }

    public void setIsMarkedForAttendance(String isMarkedForAttendance) {
        IsMarkedForAttendance = isMarkedForAttendance;
    }

    public String getStaffMeeting() {
        return StaffMeeting;
    }

    public void setStaffMeeting(String staffMeeting) {
        StaffMeeting = staffMeeting;
    }


    public String getPolygon_VerificationStatus() {
        return Polygon_VerificationStatus;
    }

    public void setPolygon_VerificationStatus(String polygon_VerificationStatus) {
        Polygon_VerificationStatus = polygon_VerificationStatus;
    }
}
