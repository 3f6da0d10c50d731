/*
 * Carries user, organisation, location, device and one-time-password fields as Strings, and
 * converts whole instances to and from JSON with Gson. createJsonFromOTPobject and
 * createObjectFromJson form the round trip, each building its own default Gson. Gson reads and
 * writes fields directly, not through the getters, so the JSON keys are exactly the field names,
 * such as OTP_Number or PRD_URL. Renaming a field therefore changes the wire format. Most fields
 * are public and also wrapped by accessors, so setting a value either way has the same effect on
 * the JSON.
 */
package com.zennelio.samajkalyanup.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;

public class OTP implements Serializable {

    /**
     * Builds a new default Gson on each call, and default Gson leaves null fields out of the
     * output. The TypeToken for this non-generic class yields the same Type as OTP.class. For
     * example, an instance with only OTP_Number set to "1234" becomes {"OTP_Number":"1234"}.
     */
    public static String createJsonFromOTPobject(OTP otp) {
        Gson gson = new Gson();
        java.lang.reflect.Type otpType = new TypeToken<OTP>() {
        }.getType();
        String jsonParameter = gson.toJson(otp, otpType);
        return jsonParameter;
    }

    /**
     * JSON keys are matched to field names exactly, including case. Unknown keys are ignored, and
     * missing ones leave their field null. Gson returns null for a null or empty input string and
     * throws JsonSyntaxException on malformed text; neither case is handled here, so callers must
     * deal with both.
     */
    public static OTP createObjectFromJson(String serverString) {
        Gson gson = new Gson();
        java.lang.reflect.Type type = new TypeToken<OTP>() {
        }.getType();
        OTP otp = gson.fromJson(serverString, type);
        return otp;

    }

    public String getPRD_URL() {
        return PRD_URL;
    }

    public void setPRD_URL(String PRD_URL) {
        this.PRD_URL = PRD_URL;
    }

    /**
     * This field is private, unlike the public fields below, but Gson's reflection still includes
     * it. It therefore appears in the JSON like the others.
     */
    private String PRD_URL;

    public String getUserCategory() {
        return UserCategory;
    }

    public void setUserCategory(String userCategory) {
        UserCategory = userCategory;
    }

    /**
     * UserCategory is also private and is serialized the same way as PRD_URL.
     */
    private String UserCategory;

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

    public void setPNO_No(String PNO_No) {
        this.PNO_No = PNO_No;
    }

    public String getIs_next() {
        return Is_next;
    }

    public void setIs_next(String is_next) {
        Is_next = is_next;
    }

    /**
     * This is a plain stored string. OTP does not override hashCode or equals, so this value plays
     * no part in object identity.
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

    public void setOTP_Number(String OTP_Number) {
        this.OTP_Number = OTP_Number;
    }

    public String getOTP_Status() {
        return OTP_Status;
    }

    public void setOTP_Status(String OTP_Status) {
        this.OTP_Status = OTP_Status;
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

    /**
     * These public fields are the ones Gson writes and reads. Every field here is non-static and
     * non-transient, so all of them take part in both directions of conversion.
     */
    public String OrgID;
    public String OrgName;
    public String Person_Name;
    public String Designation_Name;
    public String User_Mobile;
    public String User_LoginName;
    public String User_Password;
    /**
     * OTP_Number is kept as text, so leading zeros survive. A numeric JSON value such as 1234 is
     * read by Gson into the string "1234".
     */
    public String OTP_Number;
    public String OTP_Status;
    public String Device_Id;
    public String Person_ServerId;
    public String Designation_ServerId;
    public String SenderID;
    public String Pin;
    /**
     * SA10_UserType_Id is stored as text, so any comparison against it is a string comparison
     * rather than a numeric one.
     */
    public String SA10_UserType_Id;
    public String UserName;


    public String EmailID;
    public String DistrictID;
    public String HashCodeString;
    public String ZoneID;
    public String WardID;
    public String LocalityID;
    public String Address;
    public String LandMark;
    public String AppVersion;
    /**
     * Is_next is held as text, not as a boolean. A JSON true or false is read by Gson into the
     * string "true" or "false".
     */
    public String Is_next;
    public String O10_PostId;
    public String PNO_No;
    /**
     * ResultString, like every other field, is null unless the incoming JSON has a matching key or
     * a caller sets it.
     */
    public String ResultString;
}
