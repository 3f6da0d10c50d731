/*
 * Holds one signed-in user's profile: the person, their office and post, area ids and names,
 * several flags, and two nested lists of panchayats and employees. createObjectFromJson fills an
 * instance from a Login response string with Gson, which matches each JSON key to the field of the
 * same name by reflection. After that, callers read and change the fields through the getters and
 * setters. Because the class is Serializable, a whole instance can be written out and read back.
 * The nested G06_GramPanchayat and PanchayatEmployee elements must then be Serializable too, or
 * writing it fails.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in PRD user as the Login service returns it (JSON keys are the field names) and as
 * tbl_SA05_UserDetails stores it. The ids the screens compare as numbers are ints.
 */
public class User implements Serializable {
    /**
     * Gson fills the int ids from JSON numbers, and also from strings that parse as numbers, so
     * "12" becomes 12. A key missing from the JSON leaves the field at 0, so 0 cannot be told
     * apart from an absent id. A value that is not numeric makes fromJson throw
     * JsonSyntaxException.
     */
    private int Person_Id;
    private int Post_Id;
    private int Block_Id;
    private int Panchayat_Id;
    private int Designation_Id;
    private int UserType_Id;
    /**
     * The String fields are copied as text with no parsing, and each is null when its key is
     * absent. Any check on them, such as an id or a flag, is a string comparison.
     */
    private String User_Id;
    private String User_LoginName;
    private String User_Password;
    private String User_P02_AddedBy;
    private String User_IsActive;
    private String ApplicationId;
    private String SessionID;
    private String Org_Id;
    private String Office_Id;
    private String Office_Name;
    private String Department_Id;
    private String Designation_Name;
    private String Designation_HName;
    /**
     * Designation_IsHead is kept as raw text, so callers compare it as a string rather than
     * testing it as a boolean.
     */
    private String Designation_IsHead;
    private String Person_Name;
    private String Person_Mobile1;
    private String Person_Email_Personal;
    private String Person_EmailId;
    private String Country_Id;
    private String Division_Id;
    private String District_Id;
    private String District_Name;
    private String Block_Name;
    private String Block_lg_Code;
    private String Panchayat_Name;
    private String Village_Id;
    private String Tehsil_Id;
    private String Town_Id;
    private String Ward_Id;
    /**
     * ManualAttendance, ISVBDO and ISUpdesco are flags kept as strings, so null (key absent) and
     * an empty or other value are all distinct cases for a caller.
     */
    private String ManualAttendance;
    private String ISVBDO;
    private String ISUpdesco;
    /**
     * For these List fields Gson builds an ArrayList from the JSON array, filling each element by
     * the same name matching. The field stays null when the key is missing.
     */
    private List<G06_GramPanchayat> LstPanchayat;
    private List<PanchayatEmployee> LstEmployee;

    /**
     * A new Gson is built on each call, using no custom adapters or naming policy. A null input
     * returns null, and malformed JSON throws JsonSyntaxException instead of returning a partial
     * object.
     */
    public static User createObjectFromJson(String json) {
        return new Gson().fromJson(json, User.class);
    }

    /**
     * The setters store whatever they are given without validation, and the getters return the
     * stored value.
     */
    public int getPerson_Id() { return Person_Id; }
    public void setPerson_Id(int person_Id) { this.Person_Id = person_Id; }

    public int getPost_Id() { return Post_Id; }
    public void setPost_Id(int post_Id) { this.Post_Id = post_Id; }

    public int getBlock_Id() { return Block_Id; }
    public void setBlock_Id(int block_Id) { this.Block_Id = block_Id; }

    public int getPanchayat_Id() { return Panchayat_Id; }
    public void setPanchayat_Id(int panchayat_Id) { this.Panchayat_Id = panchayat_Id; }

    public int getDesignation_Id() { return Designation_Id; }
    public void setDesignation_Id(int designation_Id) { this.Designation_Id = designation_Id; }

    public int getUserType_Id() { return UserType_Id; }
    public void setUserType_Id(int userType_Id) { this.UserType_Id = userType_Id; }

    public String getUser_Id() { return User_Id; }
    public void setUser_Id(String user_Id) { this.User_Id = user_Id; }

    public String getUser_LoginName() { return User_LoginName; }
    public void setUser_LoginName(String user_LoginName) { this.User_LoginName = user_LoginName; }

    public String getUser_Password() { return User_Password; }
    public void setUser_Password(String user_Password) { this.User_Password = user_Password; }

    public String getUser_P02_AddedBy() { return User_P02_AddedBy; }
    public void setUser_P02_AddedBy(String user_P02_AddedBy) { this.User_P02_AddedBy = user_P02_AddedBy; }

    public String getUser_IsActive() { return User_IsActive; }
    public void setUser_IsActive(String user_IsActive) { this.User_IsActive = user_IsActive; }

    public String getApplicationId() { return ApplicationId; }
    public void setApplicationId(String applicationId) { this.ApplicationId = applicationId; }

    public String getSessionID() { return SessionID; }
    public void setSessionID(String sessionID) { this.SessionID = sessionID; }

    public String getOrg_Id() { return Org_Id; }
    public void setOrg_Id(String org_Id) { this.Org_Id = org_Id; }

    public String getOffice_Id() { return Office_Id; }
    public void setOffice_Id(String office_Id) { this.Office_Id = office_Id; }

    public String getOffice_Name() { return Office_Name; }
    public void setOffice_Name(String office_Name) { this.Office_Name = office_Name; }

    public String getDepartment_Id() { return Department_Id; }
    public void setDepartment_Id(String department_Id) { this.Department_Id = department_Id; }

    public String getDesignation_Name() { return Designation_Name; }
    public void setDesignation_Name(String designation_Name) { this.Designation_Name = designation_Name; }

    public String getDesignation_HName() { return Designation_HName; }
    public void setDesignation_HName(String designation_HName) { this.Designation_HName = designation_HName; }

    public String getDesignation_IsHead() { return Designation_IsHead; }
    public void setDesignation_IsHead(String designation_IsHead) { this.Designation_IsHead = designation_IsHead; }

    public String getPerson_Name() { return Person_Name; }
    public void setPerson_Name(String person_Name) { this.Person_Name = person_Name; }

    public String getPerson_Mobile1() { return Person_Mobile1; }
    public void setPerson_Mobile1(String person_Mobile1) { this.Person_Mobile1 = person_Mobile1; }

    public String getPerson_Email_Personal() { return Person_Email_Personal; }
    public void setPerson_Email_Personal(String person_Email_Personal) { this.Person_Email_Personal = person_Email_Personal; }

    public String getPerson_EmailId() { return Person_EmailId; }
    public void setPerson_EmailId(String person_EmailId) { this.Person_EmailId = person_EmailId; }

    public String getCountry_Id() { return Country_Id; }
    public void setCountry_Id(String country_Id) { this.Country_Id = country_Id; }

    public String getDivision_Id() { return Division_Id; }
    public void setDivision_Id(String division_Id) { this.Division_Id = division_Id; }

    public String getDistrict_Id() { return District_Id; }
    public void setDistrict_Id(String district_Id) { this.District_Id = district_Id; }

    public String getDistrict_Name() { return District_Name; }
    public void setDistrict_Name(String district_Name) { this.District_Name = district_Name; }

    public String getBlock_Name() { return Block_Name; }
    public void setBlock_Name(String block_Name) { this.Block_Name = block_Name; }

    public String getBlock_lg_Code() { return Block_lg_Code; }
    public void setBlock_lg_Code(String block_lg_Code) { this.Block_lg_Code = block_lg_Code; }

    public String getPanchayat_Name() { return Panchayat_Name; }
    public void setPanchayat_Name(String panchayat_Name) { this.Panchayat_Name = panchayat_Name; }

    public String getVillage_Id() { return Village_Id; }
    public void setVillage_Id(String village_Id) { this.Village_Id = village_Id; }

    public String getTehsil_Id() { return Tehsil_Id; }
    public void setTehsil_Id(String tehsil_Id) { this.Tehsil_Id = tehsil_Id; }

    public String getTown_Id() { return Town_Id; }
    public void setTown_Id(String town_Id) { this.Town_Id = town_Id; }

    public String getWard_Id() { return Ward_Id; }
    public void setWard_Id(String ward_Id) { this.Ward_Id = ward_Id; }

    public String getManualAttendance() { return ManualAttendance; }
    public void setManualAttendance(String manualAttendance) { this.ManualAttendance = manualAttendance; }

    public String getISVBDO() { return ISVBDO; }
    public void setISVBDO(String iSVBDO) { this.ISVBDO = iSVBDO; }

    public String getISUpdesco() { return ISUpdesco; }
    public void setISUpdesco(String iSUpdesco) { this.ISUpdesco = iSUpdesco; }

    /**
     * This returns the stored list itself, so adding to or removing from it changes this user's
     * list. setLstPanchayat likewise keeps the caller's list instance.
     */
    public List<G06_GramPanchayat> getLstPanchayat() { return LstPanchayat; }
    public void setLstPanchayat(List<G06_GramPanchayat> lstPanchayat) { this.LstPanchayat = lstPanchayat; }

    public List<PanchayatEmployee> getLstEmployee() { return LstEmployee; }
    public void setLstEmployee(List<PanchayatEmployee> lstEmployee) { this.LstEmployee = lstEmployee; }
}
