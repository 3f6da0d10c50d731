/*
 * Carries one user's login and OTP data (identity, organisation and location ids, credentials, OTP
 * number and status, device and server ids) as public String fields that also have get and set
 * pairs. Two static helpers convert the object to and from JSON with Gson, where each JSON key is
 * the exact field name, so renaming a field changes the JSON format. Because every field is a
 * String, the Serializable object can also be written whole by Java serialization.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

public class OTP implements Serializable
{
	/**
	 * The fields are public, so code can read or change them directly as well as through the
	 * accessors, and both routes reach the same storage.
	 */
	public String HashCodeString;
	public String Is_next;
	public String PNO_No;
	public String O10_PostId;
	public String Person_Name;
	public String OrgName;
	public String UserName;
	public String EmailID;
	public String DistrictID;
	public String OrgID;
	public String ZoneID;
	public String WardID;
	public String Address;
	public String AppVersion;
	public String SA10_UserType_Id;
	public String Pin;
	public String ResultString;
	public String Designation_Name;
	public String SenderID;
	public String User_Mobile;
	public String User_LoginName;
	public String User_Password;
	public String OTP_Number;
	public String OTP_Status;
	public String Device_Id;
	public String Person_ServerId;
	public String Designation_ServerId;
	public String LandMark;
	public String LocalityID;

	/**
	 * Builds a fresh default Gson on each call, and default Gson leaves out null fields, so a
	 * partly filled OTP produces JSON containing only the keys whose fields are set.
	 */
	public static String createJsonFromOTPobject(OTP objDirectorInstituteMapping) {
		Gson gson = new Gson();
		// The anonymous TypeToken subclass captures OTP as the type; since OTP is not generic,
		// this gives the same result as passing OTP.class.
		Type directorInstituteMappingType = new TypeToken<OTP>() {
		}.getType();
		String directorInstituteMappingListString = gson.toJson(objDirectorInstituteMapping, directorInstituteMappingType);
		return directorInstituteMappingListString;
	}

	/**
	 * Parses JSON into a new OTP. Keys that match field names fill those fields, unknown keys are
	 * skipped and absent keys leave fields null. A null string yields null, and malformed JSON
	 * makes Gson throw JsonSyntaxException.
	 */
	public static OTP createObjectFromJson(String jsonChirldsArray) {

		// Creating Gson Object
		Gson gson = new Gson();
		Type directorInstituteMappingType = new TypeToken<OTP>() {
		}.getType();

		// Converting the JSON string to an OTP object
		OTP objDirectorInstituteMapping = gson.fromJson(jsonChirldsArray, directorInstituteMappingType);

		// The result can be null, as noted above, so callers must check it before reading any
		// field.
		return objDirectorInstituteMapping;

	}
	/**
	 * The accessors from here on only read or assign the public field of the same name and add no
	 * checks, so null and empty values pass through unchanged.
	 */
	public String getPerson_Name() {
		return Person_Name;
	}

	public void setPerson_Name(String person_Name) {
		Person_Name = person_Name;
	}

	public String getO10_PostId() {
		return O10_PostId;
	}

	public void setO10_PostId(String o10_PostId) {
		O10_PostId = o10_PostId;
	}

	public String getPNO_No() {
		return PNO_No;
	}

	/**
	 * Uses this. because the parameter has the field's exact name; without it the assignment would
	 * set the parameter to itself.
	 */
	public void setPNO_No(String PNO_No) {
		this.PNO_No = PNO_No;
	}

	public String getIs_next() {
		return Is_next;
	}

	public void setIs_next(String is_next) {
		Is_next = is_next;
	}

	public String getHashCodeString() {
		return HashCodeString;
	}

	public void setHashCodeString(String hashCodeString) {
		HashCodeString = hashCodeString;
	}

	public String getOrgName() {
		return OrgName;
	}

	public void setOrgName(String orgName) {
		OrgName = orgName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getEmailID() {
		return EmailID;
	}

	public void setEmailID(String emailID) {
		EmailID = emailID;
	}

	public String getDistrictID() {
		return DistrictID;
	}

	public void setDistrictID(String districtID) {
		DistrictID = districtID;
	}

	public String getOrgID() {
		return OrgID;
	}

	public void setOrgID(String orgID) {
		OrgID = orgID;
	}

	public String getZoneID() {
		return ZoneID;
	}

	public void setZoneID(String zoneID) {
		ZoneID = zoneID;
	}

	public String getWardID() {
		return WardID;
	}

	public void setWardID(String wardID) {
		WardID = wardID;
	}

	public String getLocalityID() {
		return LocalityID;
	}

	public void setLocalityID(String localityID) {
		LocalityID = localityID;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getLandMark() {
		return LandMark;
	}

	public void setLandMark(String landMark) {
		LandMark = landMark;
	}

	public String getAppVersion() {
		return AppVersion;
	}

	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}

	public String getSA10_UserType_Id() {
		return SA10_UserType_Id;
	}

	public void setSA10_UserType_Id(String SA10_UserType_Id) {
		this.SA10_UserType_Id = SA10_UserType_Id;
	}
	
	public String getPin() {
		return Pin;
	}

	public void setPin(String pin) {
		Pin = pin;
	}

	public String getResultString() {
		return ResultString;
	}

	public void setResultString(String resultString) {
		ResultString = resultString;
	}

	public String getDesignation_Name() {
		return Designation_Name;
	}

	public void setDesignation_Name(String designation_Name) {
		Designation_Name = designation_Name;
	}

	public String getUser_Mobile() {
		return User_Mobile;
	}

	public void setUser_Mobile(String user_Mobile) {
		User_Mobile = user_Mobile;
	}
	
	public String getUser_LoginName() {
		return User_LoginName;
	}
	
	public void setUser_LoginName(String user_LoginName) {
		User_LoginName = user_LoginName;
	}
	
	public String getUser_Password() {
		return User_Password;
	}
	
	public void setUser_Password(String user_Password) {
		User_Password = user_Password;
	}

	public String getOTP_Number() {
		return OTP_Number;
	}
	
	/**
	 * OTP_Number and OTP_Status are Strings, so an OTP with leading zeros keeps them, and values
	 * must be compared as text.
	 */
	public void setOTP_Number(String oTP_Number) {
		OTP_Number = oTP_Number;
	}
	
	public String getOTP_Status() {
		return OTP_Status;
	}
	
	public void setOTP_Status(String oTP_Status) {
		OTP_Status = oTP_Status;
	}
	
	public String getDevice_Id() {
		return Device_Id;
	}

	public void setDevice_Id(String device_Id) {
		Device_Id = device_Id;
	}

	public String getPerson_ServerId() {
		return Person_ServerId;
	}

	public void setPerson_ServerId(String person_ServerId) {
		Person_ServerId = person_ServerId;
	}

	public String getDesignation_ServerId() {
		return Designation_ServerId;
	}

	public void setDesignation_ServerId(String designation_ServerId) {
		Designation_ServerId = designation_ServerId;
	}

	public String getSenderID() {
		return SenderID;
	}

	public void setSenderID(String senderID) {
		SenderID = senderID;
	}
}
