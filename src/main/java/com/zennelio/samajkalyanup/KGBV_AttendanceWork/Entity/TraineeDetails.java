/*
 * Carries a trainee's profile, posting, location and per-session presence values as strings, with
 * a getter and setter for each field and one list of profile photo objects. No accessor validates
 * or transforms: setters assign the argument directly and getters return it, so unset fields read
 * as null. The presence and attendance fields are separate values with no link between them in
 * this class. Serializable lets the object move through Java serialization, which also requires
 * the photo list and its elements to be serializable.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;

import java.io.Serializable;
import java.util.List;

public class TraineeDetails implements Serializable {

    private String AcademicSession;

    private String ClassID;

    private String UniqueID;
    private String Person_FatherName;
    /**
     * The server date is held as text with no format enforced, so any parsing is left to callers.
     */
    private String ServerDate;

    /**
     * The accessors keep this field's spelling, getTaineeName and setTaineeName, so callers must
     * use those exact names.
     */
    private String TaineeName;

    private String TraineeDesignation;

    private String TraineeID;

    private String MobileNo;

    private String UserID;

    private String Designation_ID;

    /**
     * Held as a plain string and written out with the other fields when the object is serialized.
     */
    private String User_Pin;

    private String Section_Id ;

    private String Company ;

    private String Unit  ;

    private String Rank ;

    private String Adoc_Battalion ;

    /**
     * Latitude and longitude are strings, not numbers, so callers must parse them before any
     * distance or range check, and no range is enforced here.
     */
    private String Lattitude ;

    private String Longitude    ;

    /**
     * This flag, IsTrainer and IsActive are strings, so their meaning depends on the values
     * callers store and compare against.
     */
    private String User_IsAdmin ;

    private String IsTrainer;

    private String IsActive ;

    /**
     * The only field that is not a string; it holds the caller's list reference as given, so
     * changes made to that list after setLstProfilePhoto are visible through the getter.
     */
    private List<tbl_ProfilePhoto> lstProfilePhoto;

    private String IsProfileCreated;
    private String DistrictID;
    /**
     * MorningPresnce, EveningPresence, LunchPresnce and DinnerPresence each hold an independent
     * value per session, and none is derived from another or from the attendance fields further
     * down.
     */
    private String MorningPresnce;
    private String Profile_FilePath;

    private String EveningPresence;
    private String DinnerPresence;

    private String LunchPresnce;

    private String Section;
    private String Local;

    private String PNO;

    private String Course;
    private String Course_ID;
    /**
     * These three attendance fields are separate from the presence fields above, and setting one
     * never changes another.
     */
    private String MorningAttendance;
    private String EveningAttendance ;
    private String NightAttendance ;

    public String getUniqueID() {
        return UniqueID;
    }

    /**
     * Assigns without this., which works because the parameter name differs from the field in
     * case; giving the parameter the field's exact name would make this line assign the parameter
     * to itself and leave the field unchanged.
     */
    public void setUniqueID(String uniqueID) {
        UniqueID = uniqueID;
    }

    public String getPerson_FatherName() {
        return Person_FatherName;
    }

    public void setPerson_FatherName(String person_FatherName) {
        Person_FatherName = person_FatherName;
    }

    public String getNightAttendance() {
        return NightAttendance;
    }

    public void setNightAttendance(String nightAttendance) {
        NightAttendance = nightAttendance;
    }


    public String getServerDate() {
        return ServerDate;
    }

    public void setServerDate(String serverDate) {
        ServerDate = serverDate;
    }

    public String getLocal() {
        return Local;
    }

    public void setLocal(String local) {
        Local = local;
    }

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        ClassID = classID;
    }

    public String getSection() {
        return Section;
    }

    public void setSection(String section) {
        Section = section;
    }

    public String getLunchPresnce() {
        return LunchPresnce;
    }

    public void setLunchPresnce(String lunchPresnce) {
        LunchPresnce = lunchPresnce;
    }

    public String getDinnerPresence() {
        return DinnerPresence;
    }

    public void setDinnerPresence(String dinnerPresence) {
        DinnerPresence = dinnerPresence;
    }

    public String getEveningPresence() {
        return EveningPresence;
    }

    public void setEveningPresence(String eveningPresence) {
        EveningPresence = eveningPresence;
    }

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

    /**
     * The parameter has the field's exact name, so this.PNO is needed to reach the field.
     */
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

    /**
     * TraineeID, UserID and UniqueID are distinct fields, and this class enforces no relation or
     * uniqueness among them.
     */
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

    /**
     * Holds the value as given, with no lookup tying it to Company, Unit or Rank.
     */
    public void setAdoc_Battalion(String adoc_Battalion) {
        Adoc_Battalion = adoc_Battalion;
    }

    public String getLattitude() {
        return Lattitude;
    }

    /**
     * Stored unchanged, so a non-numeric string is accepted.
     */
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

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

}
