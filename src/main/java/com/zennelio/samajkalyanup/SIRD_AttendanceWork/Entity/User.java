/*
 * Holds one user's profile, login and administrative-area values as plain string fields, mostly
 * filled by Gson from JSON text and read back through getters. The four static helpers convert
 * between a User and JSON. Each helper builds its own Gson, so they share no state and can be
 * called in any order. Gson matches JSON keys to field names exactly and case-sensitively. Every
 * differently spelled or cased field below is therefore its own key, and it stays null unless the
 * payload used that exact spelling. Every setter stores its argument unchanged, null included, and
 * nothing checks values.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * None of the fields are transient or static, so Java serialization and Gson both carry every
 * field below, whether private or public. No constructor is declared, so the implicit no-argument
 * one is what Gson uses to create instances.
 */
public class User implements Serializable
{

    /**
     * UserType_Id, UserType and User_UserType are three separate fields with three separate JSON
     * keys. A payload that fills one leaves the other two null.
     */
    private String UserType_Id;
    /**
     * Block_Id, Village_Id and Panchayat_Id are public, so code can read or assign them directly
     * as well as through getBlock_Id/setBlock_Id and the like. Both paths reach the same field.
     */
    public String Block_Id;
    public String Village_Id;
    public String Panchayat_Id;
    private String Division_Id;
    private String UserType ;
    /**
     * User_Id is separate from User_login, User_LoginName, UserName and username; each is read
     * from its own JSON key.
     */
    private String User_Id;

    private String User_P02_AddedBy;
    private String Organisations_Name;
    private String Designation_Id;
    private String Person_Email_Personal;
    private String Person_Mobile1;
    private String Person_Id;
    /**
     * desig_ID and depart_ID are lower-case keys, separate from Designation_Id and Department_Id.
     * A payload sending "Designation_Id" leaves getDesig_ID() returning null.
     */
    private String desig_ID;
    private String depart_ID;
    private String User_DistId;
    /**
     * ehsil_Id, Tehsil_Id and TahsilId are three separate fields; setting one through its setter
     * does not change the others.
     */
    private String ehsil_Id;
    private String Organisations_Code;
    private String User_DistName;
    private String Department_Id;
    private String Office_Id;
    private String User_IsActive;
    private String Post_Id;
    private String Tehsil_Id;
    private String Org_Id;
    private String ApplicationId;
    private String User_LastPassswordChangedate;
    /**
     * Persion_Name is a different key from Person_Name, just as Persion_Id differs from Person_Id.
     * Callers must use the getter that matches the key the payload used.
     */
    private String Persion_Name;

    private String Persion_Desc;
    private String User_Password;
    /**
     * Password and User_Password are separate fields. The JSON helpers write each one whenever it
     * is non-null, and Java serialization writes both.
     */
    private String Password;


    /**
     * IsLogin is kept as text exactly as received; nothing here turns it into a boolean, so
     * callers compare string values.
     */
    private String IsLogin;
    /**
     * DistrictId, StateId and CoutryId are separate from District_Id, State_Id and Country_Id. For
     * example, {"StateId":"9"} gives getStateId() "9" while getState_Id() stays null.
     */
    private String DistrictId;
    private String StateId;
    private String CoutryId;
    private String UserName;
    private String Mandalid;
    private String VillageId;
    private String WardId;
    private String Designation_Name;
    private String Person_Name;
    /**
     * ResultString holds whatever the payload placed under that exact key; nothing in this class
     * sets or inspects it.
     */
    private String ResultString;
    /**
     * name, username and mobileno are lower-case keys. For {"UserName":"a"}, getUserName() returns
     * "a" but getUsername() returns null, because Gson's key matching is case-sensitive.
     */
    private String name;
    private String username;
    private String mobileno;

    private String User_MobileNumber;
    private String User_UserType;
    private String User_login;

    /**
     * SessionId is only stored and returned here; no code in this class creates, checks or clears
     * it.
     */
    private String SessionId;
    private String GeoRegion;
    private String Country_Id;
    private String Division_Name;



    /**
     * townid is a third town field, separate from TownId and Town_Id. With {"TownId":"4"},
     * getTownId() is "4" while getTownid() and getTown_Id() are null.
     */
    public String getTownid() {
        return townid;
    }

    public void setTownid(String townid) {
        this.townid = townid;
    }

    /**
     * Declaring the field after its accessors has no effect: Java resolves members regardless of
     * position, and Gson finds fields by reflection.
     */
    private String townid;

    /**
     * Ward_Id, WardId and WordId are three separate keys, and none of the setters copies a value
     * between them.
     */
    private String Ward_Id;



    public String getEhsil_Id() {
        return ehsil_Id;
    }

    public void setEhsil_Id(String ehsil_Id) {
        this.ehsil_Id = ehsil_Id;
    }

    /**
     * GramPanchayatName and Panchayat_Name are separate fields, as are GramPanchayatId and
     * Panchayat_Id.
     */
    public String getGramPanchayatName() {
        return GramPanchayatName;
    }

    public void setGramPanchayatName(String gramPanchayatName) {
        GramPanchayatName = gramPanchayatName;
    }

    private String GramPanchayatName;

    private String School_Code;



    public String getSchool_Code() {
        return School_Code;
    }

    public void setSchool_Code(String school_Code) {
        School_Code = school_Code;
    }



    /**
     * WardName is stored independently of the ward id fields; nothing keeps a name and an id
     * consistent with each other.
     */
    private String WardName;
    public String getWardName() {
        return WardName;
    }

    public void setWardName(String wardName) {
        WardName = wardName;
    }



    public String getGramPanchayatId() {
        return GramPanchayatId;
    }

    public void setGramPanchayatId(String gramPanchayatId) {
        GramPanchayatId = gramPanchayatId;
    }

    private String GramPanchayatId;

    /**
     * Creates a new User from JSON text. The anonymous TypeToken subclass captures User as a Type,
     * which for this non-generic class is the same as User.class. Keys with no matching field are
     * ignored, and missing keys leave fields null. Gson returns null for null or empty input and
     * throws JsonSyntaxException for malformed JSON.
     */
    public static User getUserObjectFromJsonString(String json)
    {
        Gson gson = new Gson();
        // The braces create an anonymous subclass. That is how TypeToken records the type
        // argument, so removing them does not compile.
        java.lang.reflect.Type type = new TypeToken<User>(){}.getType();
        User object = gson.fromJson(json, type);
        return  object;
    }
    /**
     * Gson skips null fields by default. For example, a User with only User_Id set to "5" becomes
     * {"User_Id":"5"}, and a null argument produces the text "null".
     */
    public static String getJsonStringFormUserObject(User obj)
    {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<User>(){}.getType();
        String jsonTaskList = gson.toJson(obj, type);
        return  jsonTaskList;
    }
    /**
     * Has the same body as getJsonStringFormUserObject, so both return identical text for the same
     * object. Output from either can be read by either parsing helper.
     */
    public static String createJsonFromObj(User obj)
    {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<User>(){}.getType();
        String jsonTaskList = gson.toJson(obj, type);
        return  jsonTaskList;
    }

    /**
     * Works exactly like getUserObjectFromJsonString. A round trip such as
     * createObjectFromJson(createJsonFromObj(u)) gives a new User with u's non-null values, not u
     * itself.
     */
    public static User createObjectFromJson(String jsonTaskList)
    {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<User>(){}.getType();
        User tasks = gson.fromJson(jsonTaskList, type);

        return tasks;
    }

    public String getUser_P02_AddedBy() {
        return User_P02_AddedBy;
    }

    /**
     * The parameter has the same name as the field, so "this." is needed. Without it the
     * assignment would target the parameter, and the field would keep its old value.
     */
    public void setUser_P02_AddedBy(String User_P02_AddedBy) {
        this.User_P02_AddedBy = User_P02_AddedBy;
    }

    public String getTehsil_Id() {
        return Tehsil_Id;
    }

    public void setTehsil_Id(String tehsil_Id) {
        Tehsil_Id = tehsil_Id;
    }

    public String getOrg_Id() {
        return Org_Id;
    }

    public void setOrg_Id(String org_Id) {
        Org_Id = org_Id;
    }

    public String getOffice_Id() {
        return Office_Id;
    }

    public void setOffice_Id(String office_Id) {
        Office_Id = office_Id;
    }

    public String getDepartment_Id() {
        return Department_Id;
    }

    public void setDepartment_Id(String department_Id) {
        Department_Id = department_Id;
    }

    public String getPost_Id() {
        return Post_Id;
    }

    public void setPost_Id(String post_Id) {
        Post_Id = post_Id;
    }

    /**
     * User_IsActive is text, not a boolean; any active check is a string comparison made by the
     * caller.
     */
    public String getUser_IsActive() {
        return User_IsActive;
    }

    public void setUser_IsActive(String user_IsActive) {
        User_IsActive = user_IsActive;
    }

    public String getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(String applicationId) {
        ApplicationId = applicationId;
    }

    public String getCountry_Id() {
        return Country_Id;
    }

    public void setCountry_Id(String country_Id) {
        Country_Id = country_Id;
    }

    public String getWard_Id() {
        return Ward_Id;
    }

    public void setWard_Id(String ward_Id) {
        Ward_Id = ward_Id;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }

    public String getPerson_Mobile1() {
        return Person_Mobile1;
    }

    public void setPerson_Mobile1(String person_Mobile1) {
        Person_Mobile1 = person_Mobile1;
    }

    public String getPerson_Email_Personal() {
        return Person_Email_Personal;
    }

    public void setPerson_Email_Personal(String person_Email_Personal) {
        Person_Email_Personal = person_Email_Personal;
    }

    public String getUser_Password() {
        return User_Password;
    }

    public void setUser_Password(String user_Password) {
        User_Password = user_Password;
    }

    /**
     * AreaType and UrbanOrRural are separate fields. Neither constrains the other, and neither is
     * checked against a fixed set of values.
     */
    private String AreaType;

    public String getAreaType() {
        return AreaType;
    }

    public void setAreaType(String areaType) {
        AreaType = areaType;
    }

    public String getBlock_Id() {
        return Block_Id;
    }

    public void setBlock_Id(String block_Id) {
        Block_Id = block_Id;
    }

    public String getVillage_Id() {
        return Village_Id;
    }

    public void setVillage_Id(String village_Id) {
        Village_Id = village_Id;
    }

    public String getPanchayat_Id() {
        return Panchayat_Id;
    }

    public void setPanchayat_Id(String panchayat_Id) {
        Panchayat_Id = panchayat_Id;
    }

    /**
     * WordId is its own key, distinct from WardId and Ward_Id, so its getter returns only what was
     * stored under "WordId".
     */
    private String WordId;

    public String getWordId() {
        return WordId;
    }

    public void setWordId(String wordId) {
        WordId = wordId;
    }

    private String State_Id;

    public String getState_Id() {
        return State_Id;
    }

    public void setState_Id(String state_Id) {
        State_Id = state_Id;
    }

    /**
     * AWC_ID matches only the exact key "AWC_ID"; the setter's aWC_ID parameter name has no effect
     * on JSON.
     */
    private String AWC_ID;

    public String getAWC_ID() {
        return AWC_ID;
    }

    public void setAWC_ID(String aWC_ID) {
        AWC_ID = aWC_ID;
    }

    private String School_Name;

    public String getSchool_Name() {
        return School_Name;
    }

    public void setSchool_Name(String school_Name) {
        School_Name = school_Name;
    }

    public String getDivision_Name() {
        return Division_Name;
    }

    public void setDivision_Name(String division_Name) {
        Division_Name = division_Name;
    }

    private String Panchayat_Name;

    public String getPanchayat_Name() {
        return Panchayat_Name;
    }

    public void setPanchayat_Name(String panchayat_Name) {
        Panchayat_Name = panchayat_Name;
    }

    public String getDivision_Id() {
        return Division_Id;
    }

    public void setDivision_Id(String division_Id) {
        Division_Id = division_Id;
    }

    public String getUserType_Id() {
        return UserType_Id;
    }

    public void setUserType_Id(String userType_Id) {
        UserType_Id = userType_Id;
    }

    public String getDesignation_Name() {
        return Designation_Name;
    }

    public void setDesignation_Name(String designation_Name) {
        Designation_Name = designation_Name;
    }

    public String getPerson_Id() {
        return Person_Id;
    }

    public void setPerson_Id(String person_Id) {
        Person_Id = person_Id;
    }

    /**
     * User_LoginName is separate from User_login, UserName and username; the payload decides which
     * of them is filled.
     */
    public String getUser_LoginName() {
        return User_LoginName;
    }

    public void setUser_LoginName(String user_LoginName) {
        User_LoginName = user_LoginName;
    }

    private String User_LoginName;
    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(String isLogin) {
        IsLogin = isLogin;
    }

    public String getVillageId() {
        return VillageId;
    }

    public void setVillageId(String villageId) {
        VillageId = villageId;
    }

    public String getWardId() {
        return WardId;
    }

    public void setWardId(String wardId) {
        WardId = wardId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUser_MobileNumber() {
        return User_MobileNumber;
    }

    public void setUser_MobileNumber(String user_MobileNumber) {
        User_MobileNumber = user_MobileNumber;
    }

    public String getUser_DistName() {
        return User_DistName;
    }

    public void setUser_DistName(String user_DistName) {
        User_DistName = user_DistName;
    }

    public String getUser_DistId() {
        return User_DistId;
    }

    public void setUser_DistId(String user_DistId) {
        User_DistId = user_DistId;
    }

    public String getUser_login() {
        return User_login;
    }

    public void setUser_login(String user_login) {
        User_login = user_login;
    }

    public String getUser_UserType() {
        return User_UserType;
    }

    public void setUser_UserType(String user_UserType) {
        User_UserType = user_UserType;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getPersion_Id() {
        return Persion_Id;
    }

    public void setPersion_Id(String persion_Id) {
        Persion_Id = persion_Id;
    }

    private String Persion_Id;

    /**
     * Country_Name, Country_Id and CoutryId are independent fields, so setting a name does not set
     * or look up an id.
     */
    public String getCountry_Name() {
        return Country_Name;
    }

    public void setCountry_Name(String country_Name) {
        Country_Name = country_Name;
    }

    private String Country_Name;
    public String getPersion_Name() {
        return Persion_Name;
    }

    public void setPersion_Name(String persion_Name) {
        Persion_Name = persion_Name;
    }

    public String getPersion_Desc() {
        return Persion_Desc;
    }

    public void setPersion_Desc(String persion_Desc) {
        this.Persion_Desc = persion_Desc;
    }

    public String getOrganisations_Name() {
        return Organisations_Name;
    }

    public void setOrganisations_Name(String organisations_Name) {
        this.Organisations_Name = organisations_Name;
    }

    /**
     * The date is kept as a string with no parsing, so its format is whatever the payload
     * supplied, and no comparison or ordering is done here.
     */
    public String getUser_LastPassswordChangedate() {
        return User_LastPassswordChangedate;
    }

    public void setUser_LastPassswordChangedate(String user_LastPassswordChangedate) {
        User_LastPassswordChangedate = user_LastPassswordChangedate;
    }

    public String getDesignation_Id() {
        return Designation_Id;
    }

    public void setDesignation_Id(String designation_Id) {
        Designation_Id = designation_Id;
    }

    public String getOrganisations_Code() {
        return Organisations_Code;
    }

    public void setOrganisations_Code(String organisations_Code) {
        Organisations_Code = organisations_Code;
    }

    private String Office_Name;
    public String getOffice_Name() {
        return Office_Name;
    }

    public void setOffice_Name(String office_Name) {
        Office_Name = office_Name;
    }

    public String getOrgDept_DepartmentName() {
        return OrgDept_DepartmentName;
    }

    public void setOrgDept_DepartmentName(String orgDept_DepartmentName) {
        OrgDept_DepartmentName = orgDept_DepartmentName;
    }

    public String getOrgDept_DeptShortName() {
        return OrgDept_DeptShortName;
    }

    public void setOrgDept_DeptShortName(String orgDept_DeptShortName) {
        OrgDept_DeptShortName = orgDept_DeptShortName;
    }

    public String getOrgDept_DeptCode() {
        return OrgDept_DeptCode;
    }

    public void setOrgDept_DeptCode(String orgDept_DeptCode) {
        OrgDept_DeptCode = orgDept_DeptCode;
    }

    public String getDesignation_DesignationName() {
        return Designation_DesignationName;
    }

    public void setDesignation_DesignationName(String designation_DesignationName) {
        Designation_DesignationName = designation_DesignationName;
    }

    /**
     * These four fields come after their accessors. Gson still maps them by name: OrgDept_DeptCode
     * reads the "OrgDept_DeptCode" key.
     */
    private String OrgDept_DepartmentName;
    private String OrgDept_DeptShortName;
    private String OrgDept_DeptCode;
    private String Designation_DesignationName;

    public String getGeoRegion() {
        return GeoRegion;
    }

    public void setGeoRegion(String geoRegion) {
        GeoRegion = geoRegion;
    }

    public String getCoutryId() {
        return CoutryId;
    }

    public void setCoutryId(String coutryId) {
        CoutryId = coutryId;
    }

    public String getStateId() {
        return StateId;
    }

    public void setStateId(String stateId) {
        StateId = stateId;
    }

    public String getDistrictId() {
        return DistrictId;
    }

    public void setDistrictId(String districtId) {
        DistrictId = districtId;
    }

    /**
     * Mandalid is used as it stands and matches only the key "Mandalid".
     */
    public String getMandalid() {
        return Mandalid;
    }

    public void setMandalid(String mandalid) {
        Mandalid = mandalid;
    }

    /**
     * Thirteen town fields, all strings. Town_Status and Town_CurrentStatus are separate, as are
     * Town_Id, Town_Id_Old and Town_OldCode, and the date fields are unparsed text.
     */
    private String Town_Id;
    private String Town_Name;
    private String Town_DistrictId;
    private String Town_Createddate;
    private String Town_Status;
    private String Town_OldCode;
    private String Town_CurrentStatus;
    private String Town_AddedBy;
    private String Town_AddedOn;
    private String Town_Comments;
    private String Town_Id_Old;
    private String Town_MdmId;
    private String Town_NICCode;

    public String getTown_Id() {
        return Town_Id;
    }

    public void setTown_Id(String town_Id) {
        Town_Id = town_Id;
    }

    public String getTown_Name() {
        return Town_Name;
    }

    public void setTown_Name(String town_Name) {
        Town_Name = town_Name;
    }

    public String getTown_DistrictId() {
        return Town_DistrictId;
    }

    public void setTown_DistrictId(String town_DistrictId) {
        Town_DistrictId = town_DistrictId;
    }

    public String getTown_Createddate() {
        return Town_Createddate;
    }

    public void setTown_Createddate(String town_Createddate) {
        Town_Createddate = town_Createddate;
    }

    public String getTown_Status() {
        return Town_Status;
    }

    public void setTown_Status(String town_Status) {
        Town_Status = town_Status;
    }

    public String getTown_OldCode() {
        return Town_OldCode;
    }

    public void setTown_OldCode(String town_OldCode) {
        Town_OldCode = town_OldCode;
    }

    public String getTown_CurrentStatus() {
        return Town_CurrentStatus;
    }

    public void setTown_CurrentStatus(String town_CurrentStatus) {
        Town_CurrentStatus = town_CurrentStatus;
    }

    public String getTown_AddedBy() {
        return Town_AddedBy;
    }

    public void setTown_AddedBy(String town_AddedBy) {
        Town_AddedBy = town_AddedBy;
    }

    public String getTown_AddedOn() {
        return Town_AddedOn;
    }

    public void setTown_AddedOn(String town_AddedOn) {
        Town_AddedOn = town_AddedOn;
    }

    public String getTown_Comments() {
        return Town_Comments;
    }

    public void setTown_Comments(String town_Comments) {
        Town_Comments = town_Comments;
    }

    public String getTown_Id_Old() {
        return Town_Id_Old;
    }

    public void setTown_Id_Old(String town_Id_Old) {
        Town_Id_Old = town_Id_Old;
    }

    public String getTown_MdmId() {
        return Town_MdmId;
    }

    public void setTown_MdmId(String town_MdmId) {
        Town_MdmId = town_MdmId;
    }

    public String getTown_NICCode() {
        return Town_NICCode;
    }

    public void setTown_NICCode(String town_NICCode) {
        Town_NICCode = town_NICCode;
    }



    /**
     * The Block_ group is separate from Block_Id and BlockId. District_Code and State_Code are
     * likewise separate from every district or state id field.
     */
    private String Block_Code;
    private String Block_Name;
    private String District_Code;
    private String State_Code;
    private String Block_CurrentStatus;
    private String Block_AddedBy;
    private String Block_AddedOn;
    private String Block_Comments;
    private String Block_NregaCode;
    private String Block_Code_Old;
    private String Block_mdmid;

    public String getBlock_Code() {
        return Block_Code;
    }

    public void setBlock_Code(String block_Code) {
        Block_Code = block_Code;
    }

    public String getBlock_Name() {
        return Block_Name;
    }

    public void setBlock_Name(String block_Name) {
        Block_Name = block_Name;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public String getState_Code() {
        return State_Code;
    }

    public void setState_Code(String state_Code) {
        State_Code = state_Code;
    }

    public String getBlock_CurrentStatus() {
        return Block_CurrentStatus;
    }

    public void setBlock_CurrentStatus(String block_CurrentStatus) {
        Block_CurrentStatus = block_CurrentStatus;
    }

    public String getBlock_AddedBy() {
        return Block_AddedBy;
    }

    public void setBlock_AddedBy(String block_AddedBy) {
        Block_AddedBy = block_AddedBy;
    }

    public String getBlock_AddedOn() {
        return Block_AddedOn;
    }

    public void setBlock_AddedOn(String block_AddedOn) {
        Block_AddedOn = block_AddedOn;
    }

    public String getBlock_Comments() {
        return Block_Comments;
    }

    public void setBlock_Comments(String block_Comments) {
        Block_Comments = block_Comments;
    }

    public String getBlock_NregaCode() {
        return Block_NregaCode;
    }

    public void setBlock_NregaCode(String block_NregaCode) {
        Block_NregaCode = block_NregaCode;
    }

    public String getBlock_Code_Old() {
        return Block_Code_Old;
    }

    public void setBlock_Code_Old(String block_Code_Old) {
        Block_Code_Old = block_Code_Old;
    }

    public String getBlock_mdmid() {
        return Block_mdmid;
    }

    public void setBlock_mdmid(String block_mdmid) {
        Block_mdmid = block_mdmid;
    }


    /**
     * TownId differs from townid only in case, yet Gson treats them as two keys, so a payload
     * fills at most the one it spells.
     */
    private String TownId;

    public String getTownId() {
        return TownId;
    }

    public void setTownId(String townId) {
        TownId = townId;
    }

    /**
     * BlockId, Block_Id and Block_Code are three separate fields; a caller reading the wrong one
     * gets null rather than an error.
     */
    private String BlockId;
    public String getBlockId() {
        return BlockId;
    }
    public void setBlockId(String blockId) {
        BlockId = blockId;
    }

    /**
     * TahsilId is a separate key from Tehsil_Id and ehsil_Id.
     */
    private String TahsilId;

    public String getTahsilId() {
        return TahsilId;
    }

    public void setTahsilId(String tahsilId) {
        TahsilId = tahsilId;
    }


    private String UrbanOrRural;
    public String getUrbanOrRural() {
        return UrbanOrRural;
    }

    public void setUrbanOrRural(String urbanOrRural) {
        UrbanOrRural = urbanOrRural;
    }

    /**
     * Returns the UserType field, not UserType_Id or User_UserType, which hold whatever their own
     * keys supplied.
     */
    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }


    public String getDistrict_Id() {
        return District_Id;
    }

    public void setDistrict_Id(String district_Id) {
        District_Id = district_Id;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
    }

    /**
     * District_Id and District_Name are separate from DistrictId, User_DistId and User_DistName; a
     * payload filling one pair leaves the other null.
     */
    private String District_Id;
    private String District_Name;


    /**
     * Returns the lower-case name field only; it does not fall back to Person_Name or Persion_Name
     * when name is null.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDesig_ID() {
        return desig_ID;
    }

    public void setDesig_ID(String desig_ID) {
        this.desig_ID = desig_ID;
    }

    public String getDepart_ID() {
        return depart_ID;
    }

    public void setDepart_ID(String depart_ID) {
        this.depart_ID = depart_ID;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    /**
     * mobileno, Person_Mobile1 and User_MobileNumber are separate fields, and none is checked for
     * format or length.
     */
    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

}
