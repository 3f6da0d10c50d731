/*
 * Holds one trainee or user record as a flat set of string properties plus two nested lists, and
 * converts it to and from JSON with Gson. The two static methods are the only behaviour. Every
 * other member is a plain getter or setter that stores or returns the reference unchanged. No
 * annotations rename the fields, so Gson uses each field name exactly as declared as its JSON key.
 * Renaming a field changes the key it reads and writes. Flags, coordinates and IDs are all plain
 * text, so callers compare or parse them themselves.
 */
package com.zennelio.samajkalyanup.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field or a non-private method changes that value, and instances serialized before
 * the change can no longer be read back.
 */
public class Trainee implements Serializable {

    /**
     * This flag is text, not boolean. If the JSON has no such key it stays null, so null-check it
     * or put the literal first when comparing.
     */
    private String IsATSSchool;

    public String getIsATSSchool() {
        return IsATSSchool;
    }

    public String getAbhuday() {
        return Abhuday;
    }

    public void setAbhuday(String abhuday) {
        Abhuday = abhuday;
    }

    public void setIsATSSchool(String isATSSchool) {
        IsATSSchool = isATSSchool;
    }

    private String Abhuday;


    /**
     * Uses a new Gson instance with default settings, which leave null fields out of the output,
     * so unset properties produce no key at all. The nested photo and teacher lists are written by
     * reflection on their element classes' own fields.
     */
    public static String createJsonFromObj(Trainee trainee) {
        return new Gson().toJson(trainee, new TypeToken<Trainee>() {
        }.getType());
    }

    /**
     * Builds a new Trainee from str. JSON keys that match no field are ignored, and fields with no
     * matching key stay null. Malformed JSON throws JsonSyntaxException, and a null str returns
     * null instead of an object.
     */
    public static Trainee createObjectFromJson(String str) {
        return new Gson().fromJson(str, new TypeToken<Trainee>() {
        }.getType());
    }

    public List<tbl_ProfilePhoto> getLstProfilePhoto() {
        return lstProfilePhoto;
    }

    public void setLstProfilePhoto(List<tbl_ProfilePhoto> lstProfilePhoto) {
        this.lstProfilePhoto = lstProfilePhoto;
    }

    /**
     * The setter and getter pass this list reference through without copying it. Changes a caller
     * makes to the returned list therefore change this Trainee, and the list is null until it is
     * set or parsed.
     */
    private List<tbl_ProfilePhoto> lstProfilePhoto;

    private String IsMarker;

    public String getIsMarker() {
        return IsMarker;
    }

    public void setIsMarker(String isMarker) {
        IsMarker = isMarker;
    }

    private String Class_Name;

    public String getClass_Name() {
        return Class_Name;
    }

    public void setClass_Name(String Class_Name) {
        this.Class_Name = Class_Name;
    }

    private String Office_ID;

    public String getOffice_ID() {
        return Office_ID;
    }

    public void setOffice_ID(String office_ID) {
        Office_ID = office_ID;
    }

    private String District_Name;

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String District_Name) {
        this.District_Name = District_Name;
    }

    private String SchoolName;

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }


    private String IsHead;

    public String getIsHead() {
        return IsHead;
    }

    public void setIsHead(String IsHead) {
        this.IsHead = IsHead;
    }

    /**
     * Like the photo list, this list is shared by reference with whoever set or fetched it.
     */
    private List<TraineeDetails> lstTeacher;

    public List<TraineeDetails> getLstTeacher() {
        return lstTeacher;
    }

    public void setLstTeacher(List<TraineeDetails> lstTeacher) {
        this.lstTeacher = lstTeacher;
    }


    private String Post_Id;

    public String getPost_Id() {
        return Post_Id;
    }

    public void setPost_Id(String post_Id) {
        Post_Id = post_Id;
    }

    private String TrainingSchedule_ID;

    public String getTrainingSchedule_ID() {
        return TrainingSchedule_ID;
    }

    public void setTrainingSchedule_ID(String trainingSchedule_ID) {
        TrainingSchedule_ID = trainingSchedule_ID;
    }


    private String DistrictID;

    public String getDistrictID() {
        return DistrictID;
    }

    public void setDistrictID(String districtID) {
        DistrictID = districtID;
    }


    private String IsTrainer;

    public String getIsTrainer() {
        return IsTrainer;
    }

    public void setIsTrainer(String isTrainer) {
        IsTrainer = isTrainer;
    }

    /**
     * Admin status is stored as text like the other flags. How it is interpreted is left to the
     * caller.
     */
    private String User_IsAdmin;

    public String getUser_IsAdmin() {
        return User_IsAdmin;
    }

    public void setUser_IsAdmin(String User_IsAdmin) {
        this.User_IsAdmin = User_IsAdmin;
    }

    /**
     * The misspelling is the Gson JSON key, so correcting the field name also changes the key used
     * for serialization.
     */
    private String Lattitude;

    public String getLattitude() {
        return Lattitude;
    }

    public void setLattitude(String Lattitude) {
        this.Lattitude = Lattitude;
    }

    private String Longitude;

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    private String Company;

    public String getCompany() {
        return Company;
    }

    public void setCompany(String Company) {
        this.Company = Company;
    }

    private String Unit;

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    private String Rank;

    public String getRank() {
        return Rank;
    }

    public void setRank(String Rank) {
        this.Rank = Rank;
    }

    private String Adoc_Battalion;

    public String getAdoc_Battalion() {
        return Adoc_Battalion;
    }

    public void setAdoc_Battalion(String Adoc_Battalion) {
        this.Adoc_Battalion = Adoc_Battalion;
    }

    private String Section_Id;

    public String getSection_Id() {
        return Section_Id;
    }

    public void setSection_Id(String Section_Id) {
        this.Section_Id = Section_Id;
    }

    /**
     * This is a string, so any leading zeros or non-digit characters are kept exactly as received.
     */
    private String User_Pin;

    public String getUser_Pin() {
        return User_Pin;
    }

    public void setUser_Pin(String User_Pin) {
        this.User_Pin = User_Pin;
    }

    private String PNO;

    public String getPNO() {
        return PNO;
    }

    public void setPNO(String PNO) {
        this.PNO = PNO;
    }


    private String Course;


    public String getCourse() {
        return Course;
    }


    public void setCourse(String Course) {
        this.Course = Course;
    }


    private String Course_ID;

    public String getCourse_ID() {
        return Course_ID;
    }


    public void setCourse_ID(String Course_ID) {
        this.Course_ID = Course_ID;
    }


    private String UserID;

    public String getUserID() {
        return UserID;
    }


    public void setUserID(String UserID) {
        this.UserID = UserID;
    }


    private String AcademicSession;

    public String getAcademicSession() {
        return AcademicSession;
    }


    public void setAcademicSession(String AcademicSession) {
        this.AcademicSession = AcademicSession;
    }


    /**
     * The spelling TaineeName is the JSON key here, so renaming the field or its accessors breaks
     * matching with JSON that uses this name.
     */
    private String TaineeName;


    public String getTaineeName() {
        return TaineeName;
    }


    public void setTaineeName(String TaineeName) {
        this.TaineeName = TaineeName;
    }


    private String TraineeDesignation;


    public String getTraineeDesignation() {
        return TraineeDesignation;
    }


    public void setTraineeDesignation(String TraineeDesignation) {
        this.TraineeDesignation = TraineeDesignation;
    }


    private String TraineeID;


    public String getTraineeID() {
        return TraineeID;
    }


    public void setTraineeID(String TraineeID) {
        this.TraineeID = TraineeID;
    }


    private String MobileNo;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String MobileNo) {
        this.MobileNo = MobileNo;
    }

    private String Designation_ID;

    public String getDesignation_ID() {
        return Designation_ID;
    }

    public void setDesignation_ID(String Designation_ID) {
        this.Designation_ID = Designation_ID;
    }

    private String IsNagarNigam;

    public String getIsNagarNigam() {
        return IsNagarNigam;
    }

    public void setIsNagarNigam(String IsNagarNigam) {
        this.IsNagarNigam = IsNagarNigam;
    }
}
