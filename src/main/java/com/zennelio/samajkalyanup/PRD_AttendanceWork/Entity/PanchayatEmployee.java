/*
 * Holds one employee's profile, post, designation, place ids and names, and attendance state, all
 * as Strings set and read through plain accessors with no checks and no links between fields. Ids,
 * flags and date-times are all text, so callers compare them with equals and parse them
 * themselves, and any field never set stays null. Setting one attendance field never changes
 * another: the morning and evening values, their date-times and their local dates are six
 * independent fields a caller must keep in step.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization works with no extra code.
 */
public class PanchayatEmployee implements Serializable {
    private String Post_Id;
    /**
     * Ten separate fields declared on one line; each has its own getter and setter further down.
     */
    private String PersonDesig_Id,Block_Id,Block_Name,Panchayat_Id,Panchayat_Name,Village_Id,Designation_IsHead,Town_Id,Ward_Id,Tehsil_Id;


    /**
     * Person_Mobile1 is held apart from Designation_MobNo; nothing copies one into the other.
     */
    private String Person_Id, Person_Name, Person_Mobile1;

    /**
     * Designation_Name and Designation_HName are independent texts; setting one leaves the other
     * as it was.
     */
    private String Designation_Id, Designation_Name, Designation_MobNo, Designation_HName;

    private String Office_Name;
    private String District_Name;
    private String Post_Name;

    private String P01_Gender;
    private String GeoRegionTypeName;
    private String GeoRegionName;
    private String CommonId;
    private String District_Id;
    /**
     * Stored as free text; no set of allowed values is enforced here, so the code that reads them
     * decides what counts as marked.
     */
    private String MorningAttendance;
    private String EveningAttendance;
    private String EmployeePhotoPath;
    /**
     * Kept apart from the morning and evening values; nothing here derives it from them.
     */
    private String ManualAttendance;
    /**
     * A flag held as a String, so a check must compare text rather than test a boolean, and null
     * means it was never set.
     */
    private String Is_ProfileCreated;
    /**
     * Not parsed or checked against the local date fields, so this date-time and
     * LocalMorningAttendance_Date can disagree.
     */
    private String MorningAttendance_Datetime;
    private String EveningAttendance_Datetime ;

    /**
     * Distinct from Person_Id and PersonDesig_Id; no method maps one to another.
     */
    private String UserType_Id;
    private String User_Id;

    public String getLocalMorningAttendance_Date() {
        return LocalMorningAttendance_Date;
    }

    public void setLocalMorningAttendance_Date(String localMorningAttendance_Date) {
        LocalMorningAttendance_Date = localMorningAttendance_Date;
    }

    public String getLocalEveningAttendance_Date() {
        return LocalEveningAttendance_Date;
    }

    public void setLocalEveningAttendance_Date(String localEveningAttendance_Date) {
        LocalEveningAttendance_Date = localEveningAttendance_Date;
    }

    /**
     * Updating MorningAttendance_Datetime or EveningAttendance_Datetime leaves these local dates
     * unchanged.
     */
    private String LocalMorningAttendance_Date;
    private String LocalEveningAttendance_Date;

    public String getMorningAttendance_Datetime() {
        return MorningAttendance_Datetime;
    }

    public void setMorningAttendance_Datetime(String morningAttendance_Datetime) {
        MorningAttendance_Datetime = morningAttendance_Datetime;
    }

    public String getEveningAttendance_Datetime() {
        return EveningAttendance_Datetime;
    }

    public void setEveningAttendance_Datetime(String eveningAttendance_Datetime) {
        EveningAttendance_Datetime = eveningAttendance_Datetime;
    }





    public String getIs_ProfileCreated() {
        return Is_ProfileCreated;
    }

    public void setIs_ProfileCreated(String is_ProfileCreated) {
        Is_ProfileCreated = is_ProfileCreated;
    }



    public String getMorningAttendance() {
        return MorningAttendance;
    }

    public void setMorningAttendance(String morningAttendance) {
        MorningAttendance = morningAttendance;
    }

    public String getEveningAttendance() {
        return EveningAttendance;
    }

    public void setEveningAttendance(String eveningAttendance) {
        EveningAttendance = eveningAttendance;
    }

    public String getEmployeePhotoPath() {
        return EmployeePhotoPath;
    }



    /**
     * Stores the path text as given, with no check that it is non-empty or points anywhere.
     */
    public void setEmployeePhotoPath(String employeePhotoPath) {
        EmployeePhotoPath = employeePhotoPath;
    }

    public String getPost_Id() {
        return Post_Id;
    }

    public void setPost_Id(String post_Id) {
        Post_Id = post_Id;
    }

    public String getManualAttendance() {
        return ManualAttendance;
    }

    public void setManualAttendance(String manualAttendance) {
        ManualAttendance = manualAttendance;
    }

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    public String getPerson_Id() {
        return Person_Id;
    }

    public void setPerson_Id(String person_Id) {
        Person_Id = person_Id;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public String getDesignation_MobNo() {
        return Designation_MobNo;
    }

    public void setDesignation_MobNo(String designation_MobNo) {
        Designation_MobNo = designation_MobNo;
    }

    public String getPerson_Mobile1() {
        return Person_Mobile1;
    }

    public void setPerson_Mobile1(String person_Mobile1) {
        Person_Mobile1 = person_Mobile1;
    }

    public String getDesignation_Id() {
        return Designation_Id;
    }

    public void setDesignation_Id(String designation_Id) {
        Designation_Id = designation_Id;
    }

    public String getDesignation_Name() {
        return Designation_Name;
    }

    public void setDesignation_Name(String designation_Name) {
        Designation_Name = designation_Name;
    }

    public String getDesignation_HName() {
        return Designation_HName;
    }

    public void setDesignation_HName(String designation_HName) {
        Designation_HName = designation_HName;
    }

    public String getDistrict_Id() {
        return District_Id;
    }

    public void setDistrict_Id(String district_Id) {
        District_Id = district_Id;
    }

    public String getBlock_Id() {
        return Block_Id;
    }

    public void setBlock_Id(String block_Id) {
        Block_Id = block_Id;
    }

    public String getPanchayat_Id() {
        return Panchayat_Id;
    }

    public void setPanchayat_Id(String panchayat_Id) {
        Panchayat_Id = panchayat_Id;
    }

    public String getTehsil_Id() {
        return Tehsil_Id;
    }

    public void setTehsil_Id(String tehsil_Id) {
        Tehsil_Id = tehsil_Id;
    }

    public String getVillage_Id() {
        return Village_Id;
    }

    public void setVillage_Id(String village_Id) {
        Village_Id = village_Id;
    }

    public String getTown_Id() {
        return Town_Id;
    }

    public void setTown_Id(String town_Id) {
        Town_Id = town_Id;
    }

    public String getWard_Id() {
        return Ward_Id;
    }

    public void setWard_Id(String ward_Id) {
        Ward_Id = ward_Id;
    }

    public String getOffice_Name() {
        return Office_Name;
    }

    public void setOffice_Name(String office_Name) {
        Office_Name = office_Name;
    }

    public String getPost_Name() {
        return Post_Name;
    }

    public void setPost_Name(String post_Name) {
        Post_Name = post_Name;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
    }

    public String getP01_Gender() {
        return P01_Gender;
    }

    public void setP01_Gender(String p01_Gender) {
        P01_Gender = p01_Gender;
    }

    public String getGeoRegionTypeName() {
        return GeoRegionTypeName;
    }

    public void setGeoRegionTypeName(String geoRegionTypeName) {
        GeoRegionTypeName = geoRegionTypeName;
    }

    public String getGeoRegionName() {
        return GeoRegionName;
    }

    public void setGeoRegionName(String geoRegionName) {
        GeoRegionName = geoRegionName;
    }

    public String getPersonDesig_Id() {
        return PersonDesig_Id;
    }

    public void setPersonDesig_Id(String personDesig_Id) {
        PersonDesig_Id = personDesig_Id;
    }

    public String getBlock_Name() {
        return Block_Name;
    }

    public void setBlock_Name(String block_Name) {
        Block_Name = block_Name;
    }

    public String getPanchayat_Name() {
        return Panchayat_Name;
    }

    public void setPanchayat_Name(String panchayat_Name) {
        Panchayat_Name = panchayat_Name;
    }

    public String getDesignation_IsHead() {
        return Designation_IsHead;
    }

    public void setDesignation_IsHead(String designation_IsHead) {
        Designation_IsHead = designation_IsHead;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getUserType_Id() {
        return UserType_Id;
    }

    public void setUserType_Id(String userType_Id) {
        UserType_Id = userType_Id;
    }

    /**
     * No default value, so it reads null until a setter or direct field write fills it.
     */
    private String WorkingProfile;

    public String getWorkingProfile() {
        return WorkingProfile;
    }

    public void setWorkingProfile(String workingProfile) {
        WorkingProfile = workingProfile;
    }
    /**
     * Same name as the field in ProfileStatus but held separately here; a value there is not
     * copied into this object.
     */
    private String ProfileVerificationStatus;

    public String getProfileVerificationStatus() {
        return ProfileVerificationStatus;
    }

    public void setProfileVerificationStatus(String profileVerificationStatus) {
        ProfileVerificationStatus = profileVerificationStatus;
    }

}
