/*
 * Holds login and registration data as plain string fields and converts whole objects to and from
 * JSON with Gson. Gson reads and writes the fields directly by reflection, not through the getters
 * and setters, so each JSON key is exactly the field name as declared. The accessors and the
 * public fields reach the same storage, so callers may use either. There is no validation or
 * required call order; any field may stay null.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs nothing more. Since equals
 * and hashCode are not overridden, two instances with identical field values still compare
 * unequal.
 */
public class OTP implements Serializable {
	/**
	 * These fields are public, so code can set them without the setters, and Gson writes them
	 * under these exact names, for example "OTP_Number" and "User_Mobile".
	 */
	public String OTP_Number;
	public String Designation_Name;
	public String User_Mobile;
	public String User_LoginName;
	public String User_Password;
	public String PNO_No;
	public String Person_Name;
	public String HashCodeString;
	public String O10_PostId;
	public String Is_next;
	public String OrgName;
	public String UserName;
	public String EmailID;
	public String DistrictID;
	public String OrgID;
	public String ZoneID;
	public String WardID;
	public String LocalityID;
	public String Address;
	public String LandMark;
	public String AppVersion;
	public String SA10_UserType_Id;
	public String Pin;
	public String ResultString;
	public String OTP_Status;
	public String Device_Id;
	public String Person_ServerId;
	public String Designation_ServerId;
	public String SenderID;
	
	
	/**
	 * Gson still serializes these private fields, because it reflects on fields whatever their
	 * access modifier. Their keys are "PRD_URL" and "UserCategory".
	 */
	private String PRD_URL;
	private String UserCategory;

	/**
	 * Gson's default settings leave null fields out of the output, so an object with only
	 * OTP_Number set becomes a one-key JSON object. A null argument produces the text "null". The
	 * anonymous TypeToken resolves to the plain OTP type, because the class has no type
	 * parameters.
	 */
	public static String createJsonFromOTPobject(OTP otp) {
		return new Gson().toJson(otp, new TypeToken<OTP>() {
		}.getType());
	}

	/**
	 * Keys with no matching field are ignored, and fields whose keys are absent stay null. Key
	 * matching is case-sensitive, so "user_mobile" would not fill User_Mobile. Malformed JSON
	 * makes Gson throw a JsonSyntaxException, which this method does not catch.
	 */
	public static OTP createObjectFromJson(String json) {
		return new Gson().fromJson(json, new TypeToken<OTP>() {
		}.getType());
	}

	/**
	 * This getter and its setter are the only way for other classes to reach PRD_URL and
	 * UserCategory.
	 */
	public String getPRD_URL() {
		return PRD_URL;
	}

	public void setPRD_URL(String pRD_URL) {
		PRD_URL = pRD_URL;
	}

	public String getUserCategory() {
		return UserCategory;
	}

	public void setUserCategory(String userCategory) {
		UserCategory = userCategory;
	}

	public String getPerson_Name() {
		return Person_Name;
	}

	public void setPerson_Name(String person_Name) {
		Person_Name = person_Name;
	}

	/**
	 * The JSON key here is "O10_PostId", which differs from the O10_Post_Id field in Designation.
	 * Copying between the two classes by name will therefore not line them up.
	 */
	public String getO10_PostId() {
		return O10_PostId;
	}

	public void setO10_PostId(String o10_PostId) {
		O10_PostId = o10_PostId;
	}

	public String getPNO_No() {
		return PNO_No;
	}

	public void setPNO_No(String pNO_No) {
		PNO_No = pNO_No;
	}

	public String getIs_next() {
		return Is_next;
	}

	public void setIs_next(String is_next) {
		Is_next = is_next;
	}

	/**
	 * HashCodeString is an ordinary stored value with no tie to Object.hashCode. Nothing in this
	 * class computes it.
	 */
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

	public void setSA10_UserType_Id(String sA10_UserType_Id) {
		SA10_UserType_Id = sA10_UserType_Id;
	}

	public String getPin() {
		return Pin;
	}

	public void setPin(String pin) {
		Pin = pin;
	}

	/**
	 * ResultString is only stored and returned here. This class never fills it in, so it stays
	 * null unless a caller or the parsed JSON sets it.
	 */
	public String getResultString() {
		return ResultString;
	}

	public void setResultString(String resultString) {
		ResultString = resultString;
	}

	/**
	 * @return the designation_Name
	 */
	public String getDesignation_Name() {
		return Designation_Name;
	}

	/**
	 * @param designation_Name
	 *            the designation_Name to set
	 */
	public void setDesignation_Name(String designation_Name) {
		Designation_Name = designation_Name;
	}

	/**
	 * @return the user_Mobile
	 */
	public String getUser_Mobile() {
		return User_Mobile;
	}

	/**
	 * @param user_Mobile
	 *            the user_Mobile to set
	 */
	public void setUser_Mobile(String user_Mobile) {
		User_Mobile = user_Mobile;
	}

	/**
	 * @return the user_LoginName
	 */
	public String getUser_LoginName() {
		return User_LoginName;
	}

	/**
	 * @param user_LoginName
	 *            the user_LoginName to set
	 */
	public void setUser_LoginName(String user_LoginName) {
		User_LoginName = user_LoginName;
	}

	/**
	 * @return the user_Password
	 */
	public String getUser_Password() {
		return User_Password;
	}

	/**
	 * @param user_Password
	 *            the user_Password to set
	 */
	public void setUser_Password(String user_Password) {
		User_Password = user_Password;
	}

	/**
	 * @return the oTP_Number
	 */
	public String getOTP_Number() {
		return OTP_Number;
	}

	/**
	 * @param oTP_Number
	 *            the oTP_Number to set
	 */
	public void setOTP_Number(String oTP_Number) {
		OTP_Number = oTP_Number;
	}

	/**
	 * @return the oTP_Status
	 */
	public String getOTP_Status() {
		// OTP_Status, like every other field, has no fixed set of values in this class and is null
		// until assigned.
		return OTP_Status;
	}

	/**
	 * @param oTP_Status
	 *            the oTP_Status to set
	 */
	public void setOTP_Status(String oTP_Status) {
		OTP_Status = oTP_Status;
	}

	/**
	 * @return the device_Id
	 */
	public String getDevice_Id() {
		return Device_Id;
	}

	/**
	 * @param device_Id
	 *            the device_Id to set
	 */
	public void setDevice_Id(String device_Id) {
		Device_Id = device_Id;
	}

	/**
	 * @return the person_ServerId
	 */
	public String getPerson_ServerId() {
		return Person_ServerId;
	}

	/**
	 * @param person_ServerId
	 *            the person_ServerId to set
	 */
	public void setPerson_ServerId(String person_ServerId) {
		Person_ServerId = person_ServerId;
	}

	/**
	 * @return the designation_ServerId
	 */
	public String getDesignation_ServerId() {
		return Designation_ServerId;
	}

	/**
	 * @param designation_ServerId
	 *            the designation_ServerId to set
	 */
	public void setDesignation_ServerId(String designation_ServerId) {
		Designation_ServerId = designation_ServerId;
	}

	/**
	 * @return the senderID
	 */
	public String getSenderID() {
		// SenderID is serialized under the key "SenderID". Changing the capitalization of the
		// field would change that key.
		return SenderID;
	}

	/**
	 * @param senderID
	 *            the senderID to set
	 */
	public void setSenderID(String senderID) {
		SenderID = senderID;
	}

}
