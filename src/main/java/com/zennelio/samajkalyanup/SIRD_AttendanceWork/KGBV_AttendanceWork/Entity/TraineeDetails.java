/*
 * Carries one trainee or attendee record as String fields plus a list of profile photos, each
 * reached through a getter and setter with no validation or conversion. Identity, location,
 * attendance and contact data sit side by side, and several look alike but are independent fields:
 * TSID and TS_ID, MorningAttendance and MorningPresnce, the Lattitude/Longitude,
 * Profile_Lat/Profile_Lng and Tc_Lat/Tc_Lng pairs, and Father_Name and Person_FatherName. Setting
 * one never updates its look-alike, so callers must read back the same field they wrote. All
 * values start null until set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity;

import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;

import java.io.Serializable;
import java.util.List;

public class TraineeDetails implements Serializable {
    /**
     * Identifiers such as UniqueNo, BlockID and DistrictID are kept as text, so a value like "007"
     * keeps its leading zeros, and comparing two of them needs equals rather than ==, which
     * compares references.
     */
    private String UniqueNo;
    private String Section_Id;
    private String BlockID;
    private String PanchayatID;
    private String Adoc_Battalion;
    private String AddedBy;
    private String AddedOn;
    private String Course_ID;
    private String DistrictID;
    private String Gender;
    private String PNO;
    private String Rank;
    private String Company;
    private String User_Pin;
    private String Unit;
    /**
     * Lattitude and Longitude are raw strings; nothing here checks that they parse as numbers or
     * fall in range, so "91.5" is accepted as is, and any conversion, with its failure on null or
     * bad text, happens in the caller.
     */
    private String Lattitude;
    private String Longitude;
    /**
     * User_IsAdmin, IsTrainer and IsProfileCreated are String flags, so the text meaning yes or no
     * is set by whoever fills the object, not checked here.
     */
    private String User_IsAdmin;
    private String IsTrainer;
    private String UserID;
    private String IsProfileCreated;
    private String Course;
    private String TraineeID;
    private String TraineeDesignation;
    private String TaineeName;
    private String Designation_ID;
    private String Designation_MobileNo;
    /**
     * TSID and TS_ID below are two separate fields with their own accessors; a value set through
     * setTSID is not returned by getTS_ID, nor the reverse.
     */
    private String TSID;
    private String MobileNo;
    private String Batch_Id;
    private String SSGGroupId;
    private String VOName;
    private String CLFName;
    private String Tc_Lat;
    private String Tc_Lng;
    private String Father_Name;
    private String AcademicSession;

    /**
     * PostId and Post_Name are declared further down; Java lets methods use fields declared later
     * in the class body, so their position has no effect.
     */
    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public String getPost_Name() {
        return Post_Name;
    }

    public void setPost_Name(String post_Name) {
        Post_Name = post_Name;
    }

    private String PostId;
    private String Post_Name;

    public String getTS_ID() {
        return TS_ID;
    }

    /**
     * The parameter shares the field's name, so the this. qualifier is what makes the assignment
     * reach the field; setPNO, setTSID, setVOName, setSSGGroupId, setCLFName, setBlockID and
     * setPanchayatID rely on it the same way.
     */
    public void setTS_ID(String TS_ID) {
        this.TS_ID = TS_ID;
    }

    private String TS_ID;


    /**
     * Profile_Lat and Profile_Lng form a third coordinate pair, apart from Lattitude/Longitude and
     * Tc_Lat/Tc_Lng; each pair is read and written on its own.
     */
    private String Profile_Lat;
    private String Profile_Lng;
    private String Person_FatherName;
    /**
     * Person_Mobile sits beside MobileNo and Designation_MobileNo as three unrelated phone fields;
     * which one a caller fills decides which getter returns the number.
     */
    private String Person_Mobile;

    public String getAttendance_AddedOn() {
        return Attendance_AddedOn;
    }

    public void setAttendance_AddedOn(String attendance_AddedOn) {
        Attendance_AddedOn = attendance_AddedOn;
    }

    /**
     * Attendance_AddedOn is separate from AddedOn, so a timestamp written to one is not returned
     * by the other's getter; both stay unparsed text.
     */
    private String Attendance_AddedOn;

    public String getPerson_Mobile() {
        return Person_Mobile;
    }

    public void setPerson_Mobile(String person_Mobile) {
        Person_Mobile = person_Mobile;
    }

    public String getPerson_FatherName() {
        return Person_FatherName;
    }

    public void setPerson_FatherName(String person_FatherName) {
        Person_FatherName = person_FatherName;
    }

    public String getProfile_Lng() {
        return Profile_Lng;
    }

    public void setProfile_Lng(String profile_Lng) {
        Profile_Lng = profile_Lng;
    }

    public String getProfile_Lat() {
        return Profile_Lat;
    }

    public void setProfile_Lat(String profile_Lat) {
        Profile_Lat = profile_Lat;
    }

    public String getTSID() {
        return TSID;
    }

    public void setTSID(String TSID) {
        this.TSID = TSID;
    }


    public String getDesignation_MobileNo() {
        return Designation_MobileNo;
    }

    public void setDesignation_MobileNo(String designation_MobileNo) {
        Designation_MobileNo = designation_MobileNo;
    }

    public String getFather_Name() {
        return Father_Name;
    }

    public void setFather_Name(String father_Name) {
        Father_Name = father_Name;
    }

    public String getBatch_Id() {
        return Batch_Id;
    }

    public void setBatch_Id(String batch_Id) {
        Batch_Id = batch_Id;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    public String getUniqueNo() {
        return UniqueNo;
    }

    public void setUniqueNo(String uniqueNo) {
        UniqueNo = uniqueNo;
    }


    /**
     * MorningAttendance and EveningAttendance are distinct from MorningPresnce and EveningPresnce
     * declared below, which gives four independent session values.
     */
    private String MorningAttendance;
    private String EveningAttendance;
    private String Profile_FilePath;

    /**
     * The list is kept by reference: setLstProfilePhoto stores the caller's list and
     * getLstProfilePhoto returns that same list, so edits on either side are shared. Java
     * serialization writes this list with the record, so its runtime type and every element must
     * be serializable, or writing fails with NotSerializableException.
     */
    private List<tbl_ProfilePhoto> lstProfilePhoto;

    public List<tbl_ProfilePhoto> getLstProfilePhoto() {
        return lstProfilePhoto;
    }

    public void setLstProfilePhoto(List<tbl_ProfilePhoto> lstProfilePhoto) {
        this.lstProfilePhoto = lstProfilePhoto;
    }

    public String getMorningPresnce() {
        return MorningPresnce;
    }

    public void setMorningPresnce(String morningPresnce) {
        MorningPresnce = morningPresnce;
    }

    public String getEveningPresnce() {
        return EveningPresnce;
    }

    public void setEveningPresnce(String eveningPresnce) {
        EveningPresnce = eveningPresnce;
    }

    private String MorningPresnce;
    private String EveningPresnce;

    public String getProfile_FilePath() {
        return Profile_FilePath;
    }

    public void setProfile_FilePath(String profile_FilePath) {
        Profile_FilePath = profile_FilePath;
    }

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        DistrictID = districtID;
    }

    public String getIsProfileCreated() {
        return IsProfileCreated;
    }

    public void setIsProfileCreated(String isProfileCreated) {
        IsProfileCreated = isProfileCreated;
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

    public String getPNO() {
        return PNO;
    }

    public void setPNO(String PNO) {
        this.PNO = PNO;
    }

    public String getCourse() {
        return Course;
    }

    public void setCourse(String course) {
        Course = course;
    }

    public String getCourse_ID() {
        return Course_ID;
    }

    public void setCourse_ID(String course_ID) {
        Course_ID = course_ID;
    }

    public String getAcademicSession() {
        return AcademicSession;
    }

    public void setAcademicSession(String academicSession) {
        AcademicSession = academicSession;
    }

    public String getTaineeName() {
        return TaineeName;
    }

    public void setTaineeName(String taineeName) {
        TaineeName = taineeName;
    }

    public String getTraineeDesignation() {
        return TraineeDesignation;
    }

    public void setTraineeDesignation(String traineeDesignation) {
        TraineeDesignation = traineeDesignation;
    }

    public String getTraineeID() {
        return TraineeID;
    }

    public void setTraineeID(String traineeID) {
        TraineeID = traineeID;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getDesignation_ID() {
        return Designation_ID;
    }

    public void setDesignation_ID(String designation_ID) {
        Designation_ID = designation_ID;
    }

    public String getUser_Pin() {
        return User_Pin;
    }

    public void setUser_Pin(String user_Pin) {
        User_Pin = user_Pin;
    }

    public String getSection_Id() {
        return Section_Id;
    }

    public void setSection_Id(String section_Id) {
        Section_Id = section_Id;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getRank() {
        return Rank;
    }

    public void setRank(String rank) {
        Rank = rank;
    }

    public String getAdoc_Battalion() {
        return Adoc_Battalion;
    }

    public void setAdoc_Battalion(String adoc_Battalion) {
        Adoc_Battalion = adoc_Battalion;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getUser_IsAdmin() {
        return User_IsAdmin;
    }

    public void setUser_IsAdmin(String user_IsAdmin) {
        User_IsAdmin = user_IsAdmin;
    }

    public String getIsTrainer() {
        return IsTrainer;
    }

    public void setIsTrainer(String isTrainer) {
        IsTrainer = isTrainer;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public String getTc_Lat() {
        return Tc_Lat;
    }

    public void setTc_Lat(String tc_Lat) {
        Tc_Lat = tc_Lat;
    }

    public String getTc_Lng() {
        return Tc_Lng;
    }

    public void setTc_Lng(String tc_Lng) {
        Tc_Lng = tc_Lng;
    }

    public String getVOName() {
        return VOName;
    }

    public void setVOName(String VOName) {
        this.VOName = VOName;
    }

    public String getSSGGroupId() {
        return SSGGroupId;
    }

    public void setSSGGroupId(String SSGGroupId) {
        this.SSGGroupId = SSGGroupId;
    }

    public String getCLFName() {
        return CLFName;
    }

    public void setCLFName(String CLFName) {
        this.CLFName = CLFName;
    }

    public String getBlockID() {
        return BlockID;
    }

    public void setBlockID(String BlockID) {
        this.BlockID = BlockID;
    }

    public String getPanchayatID() {
        return PanchayatID;
    }

    public void setPanchayatID(String PanchayatID) {
        this.PanchayatID = PanchayatID;
    }
}
