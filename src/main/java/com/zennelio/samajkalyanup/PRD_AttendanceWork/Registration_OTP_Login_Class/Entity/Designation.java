package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity;

/**
 * Mutable holder for one user's login, person, office and region data. Every field is a String,
 * ids, dates and flags included, and starts as null. Nothing here validates, trims or converts a
 * value, so each getter returns exactly what was last set, null or empty included.
 */
public class Designation {

	/**
	 * Accessor names are get or set plus the field name. Setter parameters begin lower-case, so
	 * most setters can assign to the field without this.
	 */
	private String User_Id;
	private String Person_Id;
	private String User_LoginName;	
	private String Person_HName;
	private String Person_Name;
	private String Designation_MobNo;
	private String Person_Mobile1;
	private String Person_Mobile2;
	private String Person_Mobile3;
	private String Designation_E_Mail;
	private String PersonEmail_EmailID;
	private String Person_Email_Personal;
	private String User_IsSpecificTo;
	private String UserType_Id;
	private String Org_Id;
	private String Org_Name;
	private String OfficeType_Id;
	private String Office_Id;
	private String Office_Name;
	private String DeptType_Id;
	private String Department_Id;
	private String Section_Id;
	private String Post_Id;
	/**
	 * This field is public and has no getter or setter, unlike the rest, so it is read and written
	 * directly. It is separate from Post_Id, and setting one leaves the other unchanged.
	 */
	public String O10_Post_Id;
	private String Post_Name;
	private String Designation_Id;
	private String Designation_Name;
	private String Designation_HName;
	private String Role_Id;
	/**
	 * DesigPresent is declared here, but its accessors sit near the end of the class. Where a
	 * field is declared has no effect on behaviour.
	 */
	private String DesigPresent;
	/**
	 * The geo-region ids and the Country to Ward ids below are independent fields. Nothing here
	 * keeps them consistent or derives one from another.
	 */
	private String GeoRegionTypeId;
	private String GeoRegionLevel;
	private String GeoRegionId;
	private String Country_Id;
	private String State_Id;
	private String Division_Id;
	private String District_Id;
	private String Block_Id;
	private String Panchayat_Id;
	private String Tehsil_Id;
	private String Village_Id;
	private String Town_Id;
	private String Ward_Id;
	
	/**
	 * District_Name is not looked up from District_Id, so both must be set separately. The same
	 * holds for Office_Name, Post_Name, Block_Name and Panchayat_Name.
	 */
	private String District_Name;
	/**
	 * Both dates are plain text. This class never converts one into the other and never applies
	 * UTCOffsets or User_TimeZoneId to them.
	 */
	private String CurrentLocalDate;
	private String CurrentUTCDate;
	
	private String User_TimeZoneId;
	private String User_TimeZoneName;
	/**
	 * Despite the plural name this is a single String, reached through getUTCOffsets and
	 * setUTCOffsets.
	 */
	private String UTCOffsets;
	private String User_Dateformat;
	private String User_TimeFormat;	
	/**
	 * Unlike its neighbours this field is declared lower-case, so its setter must use this. Like
	 * lstBlocks and the Lst fields below, it is one String that this class does not split or
	 * parse.
	 */
	private String lstDistrict;
	private String CurrentRole;
	private String CurrentAction;
	private String PersonDocument_Name;
	private String PersonDocument_Path;
	private String lstBlocks;
	
	
	private String AddedBy_Designation;
	private String AddedBy_Person;
	private String ApplicationId;
	private String HiddenField;
	/**
	 * The setter's parameter is named invalidPwd, which differs from this field, so the setter can
	 * assign without this.
	 */
	private String invalid_pwd;
	private String Languagemode;
	private String Login_ECMFUserId;
	private String Notification_Frequency;
	/**
	 * otp and phone share their exact names with their setter parameters, so both setters need
	 * this to reach the field.
	 */
	private String otp;
	private String phone;
	private String ScreenId;
	private String submit_status;
	private String SystemId;
	private String UpdatedBy_Designation;
	private String UpdatedBy_Person;
	private String User_AccessibilityMode;
	private String User_AddedBy;
	private String User_AddedOn;
	private String User_Bio;
	/**
	 * User_Password, User_NewPassword and User_ConfirmPassword are independent fields. Nothing
	 * here checks that the new and confirm values match.
	 */
	private String User_ConfirmPassword;
	private String User_InitialCharacter;
	/**
	 * This is held as text rather than boolean, like User_IsAuthorised and User_IsSpecificTo, and
	 * no value is parsed or checked here.
	 */
	private String User_IsActive;
	private String User_LoginNameOfficer;
	private String User_NewPassword;
	private String User_NotificationStatus_Id;
	private String User_Password;
	private String User_Theme;
	private String User_UpdatedOn;
	private String User_IsAuthorised;

	private String Person_AddressLine1;
	private String Person_DOB;
	private String Person_AADHAARNo;
	private String Father_Name;
	private String Mother_Name;
	private String Mother_ID;
	private String Father_ID;
	
	/**
	 * These three are capitalised, unlike lstDistrict and lstBlocks, yet all five use the same
	 * getLst and setLst accessor naming.
	 */
	private String LstCaseResponse;
	private String LstAction;
	private String LstDegignation;
	
	/**
	 * @return the lstDegignation
	 */
	public String getLstDegignation() {
		// Strings are immutable, so returning the stored reference cannot let a caller change this
		// object's state.
		return LstDegignation;
	}
	/**
	 * @param lstDegignation the lstDegignation to set
	 */
	public void setLstDegignation(String lstDegignation) {
		// The parameter differs from the field only in its first letter, and Java names are
		// case-sensitive, so this assigns the field. If the parameter were renamed to match the
		// field exactly, this line would assign the parameter to itself and leave the field null.
		LstDegignation = lstDegignation;
	}
	/**
	 * @return the lstAction
	 */
	public String getLstAction() {
		return LstAction;
	}
	/**
	 * @param lstAction the lstAction to set
	 */
	public void setLstAction(String lstAction) {
		LstAction = lstAction;
	}
	/**
	 * @return the lstCaseResponse
	 */
	public String getLstCaseResponse() {
		return LstCaseResponse;
	}
	/**
	 * @param lstCaseResponse the lstCaseResponse to set
	 */
	public void setLstCaseResponse(String lstCaseResponse) {
		LstCaseResponse = lstCaseResponse;
	}
	/**
	 * @return the father_ID
	 */
	public String getFather_ID() {
		return Father_ID;
	}
	/**
	 * @param father_ID the father_ID to set
	 */
	public void setFather_ID(String father_ID) {
		Father_ID = father_ID;
	}
	/**
	 * @return the mother_ID
	 */
	public String getMother_ID() {
		return Mother_ID;
	}
	/**
	 * @param mother_ID the mother_ID to set
	 */
	public void setMother_ID(String mother_ID) {
		Mother_ID = mother_ID;
	}
	/**
	 * @return the father_Name
	 */
	public String getFather_Name() {
		return Father_Name;
	}
	/**
	 * @param father_Name the father_Name to set
	 */
	public void setFather_Name(String father_Name) {
		Father_Name = father_Name;
	}
	/**
	 * @return the mother_Name
	 */
	public String getMother_Name() {
		return Mother_Name;
	}
	/**
	 * @param mother_Name the mother_Name to set
	 */
	public void setMother_Name(String mother_Name) {
		Mother_Name = mother_Name;
	}
	/**
	 * @return the person_AADHAARNo
	 */
	public String getPerson_AADHAARNo() {
		return Person_AADHAARNo;
	}
	/**
	 * @param person_AADHAARNo the person_AADHAARNo to set
	 */
	public void setPerson_AADHAARNo(String person_AADHAARNo) {
		Person_AADHAARNo = person_AADHAARNo;
	}
	/**
	 * @return the person_DOB
	 */
	public String getPerson_DOB() {
		return Person_DOB;
	}
	/**
	 * @param person_DOB the person_DOB to set
	 */
	public void setPerson_DOB(String person_DOB) {
		Person_DOB = person_DOB;
	}
	/**
	 * @return the person_AddressLine1
	 */
	public String getPerson_AddressLine1() {
		return Person_AddressLine1;
	}
	/**
	 * @param person_AddressLine1 the person_AddressLine1 to set
	 */
	public void setPerson_AddressLine1(String person_AddressLine1) {
		Person_AddressLine1 = person_AddressLine1;
	}
	/**
	 * @return the user_Id
	 */
	public String getUser_Id() {
		return User_Id;
	}
	/**
	 * @param user_Id the user_Id to set
	 */
	public void setUser_Id(String user_Id) {
		User_Id = user_Id;
	}
	/**
	 * @return the person_Id
	 */
	public String getPerson_Id() {
		return Person_Id;
	}
	/**
	 * @param person_Id the person_Id to set
	 */
	public void setPerson_Id(String person_Id) {
		Person_Id = person_Id;
	}
	/**
	 * @return the user_LoginName
	 */
	public String getUser_LoginName() {
		return User_LoginName;
	}
	/**
	 * @param user_LoginName the user_LoginName to set
	 */
	public void setUser_LoginName(String user_LoginName) {
		User_LoginName = user_LoginName;
	}
	/**
	 * @return the person_HName
	 */
	public String getPerson_HName() {
		return Person_HName;
	}
	/**
	 * @param person_HName the person_HName to set
	 */
	public void setPerson_HName(String person_HName) {
		Person_HName = person_HName;
	}
	/**
	 * @return the person_Name
	 */
	public String getPerson_Name() {
		return Person_Name;
	}
	/**
	 * @param person_Name the person_Name to set
	 */
	public void setPerson_Name(String person_Name) {
		Person_Name = person_Name;
	}
	/**
	 * @return the designation_MobNo
	 */
	public String getDesignation_MobNo() {
		return Designation_MobNo;
	}
	/**
	 * @param designation_MobNo the designation_MobNo to set
	 */
	public void setDesignation_MobNo(String designation_MobNo) {
		Designation_MobNo = designation_MobNo;
	}
	/**
	 * @return the person_Mobile1
	 */
	public String getPerson_Mobile1() {
		return Person_Mobile1;
	}
	/**
	 * @param person_Mobile1 the person_Mobile1 to set
	 */
	public void setPerson_Mobile1(String person_Mobile1) {
		Person_Mobile1 = person_Mobile1;
	}
	/**
	 * @return the person_Mobile2
	 */
	public String getPerson_Mobile2() {
		return Person_Mobile2;
	}
	/**
	 * @param person_Mobile2 the person_Mobile2 to set
	 */
	public void setPerson_Mobile2(String person_Mobile2) {
		Person_Mobile2 = person_Mobile2;
	}
	/**
	 * @return the person_Mobile3
	 */
	public String getPerson_Mobile3() {
		return Person_Mobile3;
	}
	/**
	 * @param person_Mobile3 the person_Mobile3 to set
	 */
	public void setPerson_Mobile3(String person_Mobile3) {
		Person_Mobile3 = person_Mobile3;
	}
	/**
	 * @return the designation_E_Mail
	 */
	public String getDesignation_E_Mail() {
		return Designation_E_Mail;
	}
	/**
	 * @param designation_E_Mail the designation_E_Mail to set
	 */
	public void setDesignation_E_Mail(String designation_E_Mail) {
		Designation_E_Mail = designation_E_Mail;
	}
	/**
	 * @return the personEmail_EmailID
	 */
	public String getPersonEmail_EmailID() {
		return PersonEmail_EmailID;
	}
	/**
	 * @param personEmail_EmailID the personEmail_EmailID to set
	 */
	public void setPersonEmail_EmailID(String personEmail_EmailID) {
		PersonEmail_EmailID = personEmail_EmailID;
	}
	/**
	 * @return the person_Email_Personal
	 */
	public String getPerson_Email_Personal() {
		return Person_Email_Personal;
	}
	/**
	 * @param person_Email_Personal the person_Email_Personal to set
	 */
	public void setPerson_Email_Personal(String person_Email_Personal) {
		Person_Email_Personal = person_Email_Personal;
	}
	/**
	 * @return the user_IsSpecificTo
	 */
	public String getUser_IsSpecificTo() {
		return User_IsSpecificTo;
	}
	/**
	 * @param user_IsSpecificTo the user_IsSpecificTo to set
	 */
	public void setUser_IsSpecificTo(String user_IsSpecificTo) {
		User_IsSpecificTo = user_IsSpecificTo;
	}
	/**
	 * @return the userType_Id
	 */
	public String getUserType_Id() {
		return UserType_Id;
	}
	/**
	 * @param userType_Id the userType_Id to set
	 */
	public void setUserType_Id(String userType_Id) {
		UserType_Id = userType_Id;
	}
	/**
	 * @return the org_Id
	 */
	public String getOrg_Id() {
		return Org_Id;
	}
	/**
	 * @param org_Id the org_Id to set
	 */
	public void setOrg_Id(String org_Id) {
		Org_Id = org_Id;
	}
	/**
	 * @return the org_Name
	 */
	public String getOrg_Name() {
		return Org_Name;
	}
	/**
	 * @param org_Name the org_Name to set
	 */
	public void setOrg_Name(String org_Name) {
		Org_Name = org_Name;
	}
	/**
	 * @return the officeType_Id
	 */
	public String getOfficeType_Id() {
		return OfficeType_Id;
	}
	/**
	 * @param officeType_Id the officeType_Id to set
	 */
	public void setOfficeType_Id(String officeType_Id) {
		OfficeType_Id = officeType_Id;
	}
	/**
	 * @return the office_Id
	 */
	public String getOffice_Id() {
		return Office_Id;
	}
	/**
	 * @param office_Id the office_Id to set
	 */
	public void setOffice_Id(String office_Id) {
		Office_Id = office_Id;
	}
	/**
	 * @return the deptType_Id
	 */
	public String getDeptType_Id() {
		return DeptType_Id;
	}
	/**
	 * @param deptType_Id the deptType_Id to set
	 */
	public void setDeptType_Id(String deptType_Id) {
		DeptType_Id = deptType_Id;
	}
	/**
	 * @return the department_Id
	 */
	public String getDepartment_Id() {
		return Department_Id;
	}
	/**
	 * @param department_Id the department_Id to set
	 */
	public void setDepartment_Id(String department_Id) {
		Department_Id = department_Id;
	}
	/**
	 * @return the section_Id
	 */
	public String getSection_Id() {
		return Section_Id;
	}
	/**
	 * @param section_Id the section_Id to set
	 */
	public void setSection_Id(String section_Id) {
		Section_Id = section_Id;
	}
	/**
	 * @return the post_Id
	 */
	public String getPost_Id() {
		return Post_Id;
	}
	/**
	 * @param post_Id the post_Id to set
	 */
	public void setPost_Id(String post_Id) {
		Post_Id = post_Id;
	}
	/**
	 * @return the designation_Id
	 */
	public String getDesignation_Id() {
		return Designation_Id;
	}
	/**
	 * @param designation_Id the designation_Id to set
	 */
	public void setDesignation_Id(String designation_Id) {
		Designation_Id = designation_Id;
	}
	/**
	 * @return the designation_Name
	 */
	public String getDesignation_Name() {
		return Designation_Name;
	}
	/**
	 * @param designation_Name the designation_Name to set
	 */
	public void setDesignation_Name(String designation_Name) {
		Designation_Name = designation_Name;
	}
	/**
	 * @return the designation_HName
	 */
	public String getDesignation_HName() {
		return Designation_HName;
	}
	/**
	 * @param designation_HName the designation_HName to set
	 */
	public void setDesignation_HName(String designation_HName) {
		Designation_HName = designation_HName;
	}
	/**
	 * @return the role_Id
	 */
	public String getRole_Id() {
		return Role_Id;
	}
	/**
	 * @param role_Id the role_Id to set
	 */
	public void setRole_Id(String role_Id) {
		Role_Id = role_Id;
	}
	/**
	 * @return the georegionTypeId
	 */
	public String getGeoRegionTypeId() {
		return GeoRegionTypeId;
	}
	/**
	 * @param georegionTypeId the georegionTypeId to set
	 */
	public void setGeoRegionTypeId(String georegionTypeId) {
		GeoRegionTypeId = georegionTypeId;
	}
	/**
	 * @return the georegionLevel
	 */
	public String getGeoRegionLevel() {
		return GeoRegionLevel;
	}
	/**
	 * @param georegionLevel the georegionLevel to set
	 */
	public void setGeoRegionLevel(String georegionLevel) {
		GeoRegionLevel = georegionLevel;
	}
	/**
	 * @return the georegionId
	 */
	public String getGeoRegionId() {
		return GeoRegionId;
	}
	/**
	 * @param georegionId the georegionId to set
	 */
	public void setGeoRegionId(String georegionId) {
		GeoRegionId = georegionId;
	}
	/**
	 * @return the country_Id
	 */
	public String getCountry_Id() {
		return Country_Id;
	}
	/**
	 * @param country_Id the country_Id to set
	 */
	public void setCountry_Id(String country_Id) {
		Country_Id = country_Id;
	}
	/**
	 * @return the state_Id
	 */
	public String getState_Id() {
		return State_Id;
	}
	/**
	 * @param state_Id the state_Id to set
	 */
	public void setState_Id(String state_Id) {
		State_Id = state_Id;
	}
	/**
	 * @return the division_Id
	 */
	public String getDivision_Id() {
		return Division_Id;
	}
	/**
	 * @param division_Id the division_Id to set
	 */
	public void setDivision_Id(String division_Id) {
		Division_Id = division_Id;
	}
	/**
	 * @return the district_Id
	 */
	public String getDistrict_Id() {
		return District_Id;
	}
	/**
	 * @param district_Id the district_Id to set
	 */
	public void setDistrict_Id(String district_Id) {
		District_Id = district_Id;
	}
	/**
	 * @return the block_Id
	 */
	public String getBlock_Id() {
		return Block_Id;
	}
	/**
	 * @param block_Id the block_Id to set
	 */
	public void setBlock_Id(String block_Id) {
		Block_Id = block_Id;
	}
	/**
	 * @return the panchayat_Id
	 */
	public String getPanchayat_Id() {
		return Panchayat_Id;
	}
	/**
	 * @param panchayat_Id the panchayat_Id to set
	 */
	public void setPanchayat_Id(String panchayat_Id) {
		Panchayat_Id = panchayat_Id;
	}
	/**
	 * @return the tehsil_Id
	 */
	public String getTehsil_Id() {
		return Tehsil_Id;
	}
	/**
	 * @param tehsil_Id the tehsil_Id to set
	 */
	public void setTehsil_Id(String tehsil_Id) {
		Tehsil_Id = tehsil_Id;
	}
	/**
	 * @return the village_Id
	 */
	public String getVillage_Id() {
		return Village_Id;
	}
	/**
	 * @param village_Id the village_Id to set
	 */
	public void setVillage_Id(String village_Id) {
		Village_Id = village_Id;
	}
	/**
	 * @return the town_Id
	 */
	public String getTown_Id() {
		return Town_Id;
	}
	/**
	 * @param town_Id the town_Id to set
	 */
	public void setTown_Id(String town_Id) {
		Town_Id = town_Id;
	}
	/**
	 * @return the ward_Id
	 */
	public String getWard_Id() {
		return Ward_Id;
	}
	/**
	 * @param ward_Id the ward_Id to set
	 */
	public void setWard_Id(String ward_Id) {
		Ward_Id = ward_Id;
	}
	/**
	 * @return the currentLocalDate
	 */
	public String getCurrentLocalDate() {
		return CurrentLocalDate;
	}
	/**
	 * @param currentLocalDate the currentLocalDate to set
	 */
	public void setCurrentLocalDate(String currentLocalDate) {
		CurrentLocalDate = currentLocalDate;
	}
	/**
	 * @return the currentUTCDate
	 */
	public String getCurrentUTCDate() {
		return CurrentUTCDate;
	}
	/**
	 * @param currentUTCDate the currentUTCDate to set
	 */
	public void setCurrentUTCDate(String currentUTCDate) {
		CurrentUTCDate = currentUTCDate;
	}
	/**
	 * @return the user_TimeZoneId
	 */
	public String getUser_TimeZoneId() {
		return User_TimeZoneId;
	}
	/**
	 * @param user_TimeZoneId the user_TimeZoneId to set
	 */
	public void setUser_TimeZoneId(String user_TimeZoneId) {
		User_TimeZoneId = user_TimeZoneId;
	}
	/**
	 * @return the user_TimeZoneName
	 */
	public String getUser_TimeZoneName() {
		return User_TimeZoneName;
	}
	/**
	 * @param user_TimeZoneName the user_TimeZoneName to set
	 */
	public void setUser_TimeZoneName(String user_TimeZoneName) {
		User_TimeZoneName = user_TimeZoneName;
	}
	/**
	 * @return the uTCOffsets
	 */
	public String getUTCOffsets() {
		return UTCOffsets;
	}
	/**
	 * @param uTCOffsets the uTCOffsets to set
	 */
	public void setUTCOffsets(String uTCOffsets) {
		// The parameter uTCOffsets differs from UTCOffsets only in its first letter, so the
		// assignment reaches the field without this.
		UTCOffsets = uTCOffsets;
	}
	/**
	 * @return the user_Dateformat
	 */
	public String getUser_Dateformat() {
		return User_Dateformat;
	}
	/**
	 * @param user_Dateformat the user_Dateformat to set
	 */
	public void setUser_Dateformat(String user_Dateformat) {
		User_Dateformat = user_Dateformat;
	}
	/**
	 * @return the user_TimeFormat
	 */
	public String getUser_TimeFormat() {
		return User_TimeFormat;
	}
	/**
	 * @param user_TimeFormat the user_TimeFormat to set
	 */
	public void setUser_TimeFormat(String user_TimeFormat) {
		User_TimeFormat = user_TimeFormat;
	}
	
	/**
	 * @return the lstDistrict
	 */
	public String getLstDistrict() {
		return lstDistrict;
	}
	/**
	 * @param lstDistrict the lstDistrict to set
	 */
	public void setLstDistrict(String lstDistrict) {
		// Here the parameter and the field share the exact name lstDistrict, so this is required.
		// Without it the parameter would be assigned to itself and the field would stay unchanged.
		this.lstDistrict = lstDistrict;
	}
	/**
	 * @return the currentRole
	 */
	public String getCurrentRole() {
		return CurrentRole;
	}
	/**
	 * @param currentRole the currentRole to set
	 */
	public void setCurrentRole(String currentRole) {
		CurrentRole = currentRole;
	}
	/**
	 * @return the currentAction
	 */
	public String getCurrentAction() {
		return CurrentAction;
	}
	/**
	 * @param currentAction the currentAction to set
	 */
	public void setCurrentAction(String currentAction) {
		CurrentAction = currentAction;
	}
	/**
	 * @return the personDocument_Name
	 */
	public String getPersonDocument_Name() {
		return PersonDocument_Name;
	}
	/**
	 * @param personDocument_Name the personDocument_Name to set
	 */
	public void setPersonDocument_Name(String personDocument_Name) {
		PersonDocument_Name = personDocument_Name;
	}
	/**
	 * @return the personDocument_Path
	 */
	public String getPersonDocument_Path() {
		return PersonDocument_Path;
	}
	/**
	 * @param personDocument_Path the personDocument_Path to set
	 */
	public void setPersonDocument_Path(String personDocument_Path) {
		PersonDocument_Path = personDocument_Path;
	}
	/**
	 * @return the lstBlocks
	 */
	public String getLstBlocks() {
		return lstBlocks;
	}
	/**
	 * @param lstBlocks the lstBlocks to set
	 */
	public void setLstBlocks(String lstBlocks) {
		// As in setLstDistrict, the shared name makes this necessary.
		this.lstBlocks = lstBlocks;
	}
	/**
	 * @return the addedBy_Designation
	 */
	public String getAddedBy_Designation() {
		return AddedBy_Designation;
	}
	/**
	 * @param addedBy_Designation the addedBy_Designation to set
	 */
	public void setAddedBy_Designation(String addedBy_Designation) {
		AddedBy_Designation = addedBy_Designation;
	}
	/**
	 * @return the addedBy_Person
	 */
	public String getAddedBy_Person() {
		return AddedBy_Person;
	}
	/**
	 * @param addedBy_Person the addedBy_Person to set
	 */
	public void setAddedBy_Person(String addedBy_Person) {
		AddedBy_Person = addedBy_Person;
	}
	/**
	 * @return the applicationId
	 */
	public String getApplicationId() {
		return ApplicationId;
	}
	/**
	 * @param applicationId the applicationId to set
	 */
	public void setApplicationId(String applicationId) {
		ApplicationId = applicationId;
	}
	/**
	 * @return the hiddenField
	 */
	public String getHiddenField() {
		return HiddenField;
	}
	/**
	 * @param hiddenField the hiddenField to set
	 */
	public void setHiddenField(String hiddenField) {
		HiddenField = hiddenField;
	}
	/**
	 * @return the invalid_pwd
	 */
	public String getInvalid_pwd() {
		return invalid_pwd;
	}
	/**
	 * @param invalidPwd the invalid_pwd to set
	 */
	public void setInvalid_pwd(String invalidPwd) {
		invalid_pwd = invalidPwd;
	}
	/**
	 * @return the languagemode
	 */
	public String getLanguagemode() {
		return Languagemode;
	}
	/**
	 * @param languagemode the languagemode to set
	 */
	public void setLanguagemode(String languagemode) {
		Languagemode = languagemode;
	}
	/**
	 * @return the login_ECMFUserId
	 */
	public String getLogin_ECMFUserId() {
		return Login_ECMFUserId;
	}
	/**
	 * @param loginECMFUserId the login_ECMFUserId to set
	 */
	public void setLogin_ECMFUserId(String loginECMFUserId) {
		Login_ECMFUserId = loginECMFUserId;
	}
	/**
	 * @return the notification_Frequency
	 */
	public String getNotification_Frequency() {
		return Notification_Frequency;
	}
	/**
	 * @param notificationFrequency the notification_Frequency to set
	 */
	public void setNotification_Frequency(String notificationFrequency) {
		Notification_Frequency = notificationFrequency;
	}
	/**
	 * @return the otp
	 */
	public String getOtp() {
		return otp;
	}
	/**
	 * @param otp the otp to set
	 */
	public void setOtp(String otp) {
		// Without this, the parameter otp would shadow the field and the call would have no
		// effect.
		this.otp = otp;
	}
	/**
	 * @return the phone
	 */
	public String getPhone() {
		return phone;
	}
	/**
	 * @param phone the phone to set
	 */
	public void setPhone(String phone) {
		// The same shadowing rule as in setOtp applies here.
		this.phone = phone;
	}
	/**
	 * @return the screenId
	 */
	public String getScreenId() {
		return ScreenId;
	}
	/**
	 * @param screenId the screenId to set
	 */
	public void setScreenId(String screenId) {
		ScreenId = screenId;
	}
	/**
	 * @return the submit_status
	 */
	public String getSubmit_status() {
		return submit_status;
	}
	/**
	 * @param submitStatus the submit_status to set
	 */
	public void setSubmit_status(String submitStatus) {
		submit_status = submitStatus;
	}
	/**
	 * @return the systemId
	 */
	public String getSystemId() {
		return SystemId;
	}
	/**
	 * @param systemId the systemId to set
	 */
	public void setSystemId(String systemId) {
		SystemId = systemId;
	}
	/**
	 * @return the updatedBy_Designation
	 */
	public String getUpdatedBy_Designation() {
		return UpdatedBy_Designation;
	}
	/**
	 * @param updatedBy_Designation the updatedBy_Designation to set
	 */
	public void setUpdatedBy_Designation(String updatedBy_Designation) {
		UpdatedBy_Designation = updatedBy_Designation;
	}
	/**
	 * @return the updatedBy_Person
	 */
	public String getUpdatedBy_Person() {
		return UpdatedBy_Person;
	}
	/**
	 * @param updatedBy_Person the updatedBy_Person to set
	 */
	public void setUpdatedBy_Person(String updatedBy_Person) {
		UpdatedBy_Person = updatedBy_Person;
	}
	/**
	 * @return the user_AccessibilityMode
	 */
	public String getUser_AccessibilityMode() {
		return User_AccessibilityMode;
	}
	/**
	 * @param userAccessibilityMode the user_AccessibilityMode to set
	 */
	public void setUser_AccessibilityMode(String userAccessibilityMode) {
		User_AccessibilityMode = userAccessibilityMode;
	}
	/**
	 * @return the user_AddedBy
	 */
	public String getUser_AddedBy() {
		return User_AddedBy;
	}
	/**
	 * @param userAddedBy the user_AddedBy to set
	 */
	public void setUser_AddedBy(String userAddedBy) {
		User_AddedBy = userAddedBy;
	}
	/**
	 * @return the user_AddedOn
	 */
	public String getUser_AddedOn() {
		return User_AddedOn;
	}
	/**
	 * @param userAddedOn the user_AddedOn to set
	 */
	public void setUser_AddedOn(String userAddedOn) {
		User_AddedOn = userAddedOn;
	}
	/**
	 * @return the user_Bio
	 */
	public String getUser_Bio() {
		return User_Bio;
	}
	/**
	 * @param userBio the user_Bio to set
	 */
	public void setUser_Bio(String userBio) {
		User_Bio = userBio;
	}
	/**
	 * @return the user_ConfirmPassword
	 */
	public String getUser_ConfirmPassword() {
		return User_ConfirmPassword;
	}
	/**
	 * @param userConfirmPassword the user_ConfirmPassword to set
	 */
	public void setUser_ConfirmPassword(String userConfirmPassword) {
		User_ConfirmPassword = userConfirmPassword;
	}
	/**
	 * @return the user_InitialCharacter
	 */
	public String getUser_InitialCharacter() {
		return User_InitialCharacter;
	}
	/**
	 * @param userInitialCharacter the user_InitialCharacter to set
	 */
	public void setUser_InitialCharacter(String userInitialCharacter) {
		User_InitialCharacter = userInitialCharacter;
	}
	/**
	 * @return the user_IsActive
	 */
	public String getUser_IsActive() {
		return User_IsActive;
	}
	/**
	 * @param userIsActive the user_IsActive to set
	 */
	public void setUser_IsActive(String userIsActive) {
		User_IsActive = userIsActive;
	}
	/**
	 * @return the user_LoginNameOfficer
	 */
	public String getUser_LoginNameOfficer() {
		return User_LoginNameOfficer;
	}
	/**
	 * @param userLoginNameOfficer the user_LoginNameOfficer to set
	 */
	public void setUser_LoginNameOfficer(String userLoginNameOfficer) {
		User_LoginNameOfficer = userLoginNameOfficer;
	}
	/**
	 * @return the user_NewPassword
	 */
	public String getUser_NewPassword() {
		return User_NewPassword;
	}
	/**
	 * @param userNewPassword the user_NewPassword to set
	 */
	public void setUser_NewPassword(String userNewPassword) {
		User_NewPassword = userNewPassword;
	}
	/**
	 * @return the user_NotificationStatus_Id
	 */
	public String getUser_NotificationStatus_Id() {
		return User_NotificationStatus_Id;
	}
	/**
	 * @param userNotificationStatusId the user_NotificationStatus_Id to set
	 */
	public void setUser_NotificationStatus_Id(String userNotificationStatusId) {
		User_NotificationStatus_Id = userNotificationStatusId;
	}
	/**
	 * @return the user_Password
	 */
	public String getUser_Password() {
		return User_Password;
	}
	/**
	 * @param userPassword the user_Password to set
	 */
	public void setUser_Password(String userPassword) {
		User_Password = userPassword;
	}
	/**
	 * @return the user_Theme
	 */
	public String getUser_Theme() {
		return User_Theme;
	}
	/**
	 * @param userTheme the user_Theme to set
	 */
	public void setUser_Theme(String userTheme) {
		User_Theme = userTheme;
	}
	/**
	 * @return the user_UpdatedOn
	 */
	public String getUser_UpdatedOn() {
		return User_UpdatedOn;
	}
	/**
	 * @param userUpdatedOn the user_UpdatedOn to set
	 */
	public void setUser_UpdatedOn(String userUpdatedOn) {
		User_UpdatedOn = userUpdatedOn;
	}
	/**
	 * @return the user_IsAuthorised
	 */
	public String getUser_IsAuthorised() {
		return User_IsAuthorised;
	}
	/**
	 * @param userIsAuthorised the user_IsAuthorised to set
	 */
	public void setUser_IsAuthorised(String userIsAuthorised) {
		User_IsAuthorised = userIsAuthorised;
	}
	/**
	 * @return the desigPresent
	 */
	public String getDesigPresent() {
		return DesigPresent;
	}
	/**
	 * @param desigPresent the desigPresent to set
	 */
	public void setDesigPresent(String desigPresent) {
		DesigPresent = desigPresent;
	}
	/**
	 * @return the office_Name
	 */
	public String getOffice_Name() {
		return Office_Name;
	}
	/**
	 * @param office_Name the office_Name to set
	 */
	public void setOffice_Name(String office_Name) {
		Office_Name = office_Name;
	}
	/**
	 * @return the post_Name
	 */
	public String getPost_Name() {
		return Post_Name;
	}
	/**
	 * @param post_Name the post_Name to set
	 */
	public void setPost_Name(String post_Name) {
		Post_Name = post_Name;
	}
	/**
	 * @return the district_Name
	 */
	public String getDistrict_Name() {
		return District_Name;
	}
	/**
	 * @param district_Name the district_Name to set
	 */
	public void setDistrict_Name(String district_Name) {
		District_Name = district_Name;
	}
	/**
	 * @return the p01_Gender
	 */
	public String getP01_Gender() {
		// P01_Gender and the other fields read by the last accessors are declared at the bottom of
		// the class. Java resolves fields regardless of declaration order.
		return P01_Gender;
	}
	/**
	 * @param p01_Gender the p01_Gender to set
	 */
	public void setP01_Gender(String p01_Gender) {
		P01_Gender = p01_Gender;
	}
	/**
	 * @return the georegionTypeName
	 */
	public String getGeoRegionTypeName() {
		return GeoRegionTypeName;
	}
	/**
	 * @param georegionTypeName the georegionTypeName to set
	 */
	public void setGeoRegionTypeName(String georegionTypeName) {
		GeoRegionTypeName = georegionTypeName;
	}
	/**
	 * @return the georegionName
	 */
	public String getGeoRegionName() {
		return GeoRegionName;
	}
	/**
	 * @param georegionName the georegionName to set
	 */
	public void setGeoRegionName(String georegionName) {
		GeoRegionName = georegionName;
	}
	/**
	 * @return the personDesig_Id
	 */
	public String getPersonDesig_Id() {
		return PersonDesig_Id;
	}
	/**
	 * @param personDesig_Id the personDesig_Id to set
	 */
	public void setPersonDesig_Id(String personDesig_Id) {
		PersonDesig_Id = personDesig_Id;
	}
	/**
	 * @return the block_Name
	 */
	public String getBlock_Name() {
		return Block_Name;
	}
	/**
	 * @param block_Name the block_Name to set
	 */
	public void setBlock_Name(String block_Name) {
		Block_Name = block_Name;
	}
	/**
	 * @return the panchayat_Name
	 */
	public String getPanchayat_Name() {
		return Panchayat_Name;
	}
	/**
	 * @param panchayat_Name the panchayat_Name to set
	 */
	public void setPanchayat_Name(String panchayat_Name) {
		Panchayat_Name = panchayat_Name;
	}
	/**
	 * @return the sessionId
	 */
	public String getSessionId() {
		return SessionId;
	}
	/**
	 * @param sessionId the sessionId to set
	 */
	public void setSessionId(String sessionId) {
		SessionId = sessionId;
	}
	/**
	 * These fields are declared after the accessors that use them. Moving them up beside the other
	 * fields changes nothing.
	 */
	private String SessionId;
	private String P01_Gender;
	private String GeoRegionTypeName;
	private String GeoRegionName;
	private String PersonDesig_Id;
	private String Block_Name;
	private String Panchayat_Name;
}
