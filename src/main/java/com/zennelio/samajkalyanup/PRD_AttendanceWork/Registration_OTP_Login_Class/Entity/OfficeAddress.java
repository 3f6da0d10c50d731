/*
 * Holds one office address record as plain string fields and converts whole lists of such records
 * to and from JSON with Gson. The two static helpers are the only logic; everything else is a
 * field with a matching getter and setter. Gson reads and writes the private fields directly by
 * reflection, so the JSON keys are exactly the field names declared below, not the accessor names.
 * A list built from server JSON can be turned back into JSON with the first helper, and both
 * helpers use the same list type so the two directions match.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * No constructor is declared, so Gson builds each instance through the implicit no-argument
 * constructor and then fills fields by name; any field absent from the incoming JSON stays null.
 */
public class OfficeAddress {

	/**
	 * Serializes the whole list as a JSON array of objects. With Gson's default settings, fields
	 * that are null are left out of each object rather than written as null, so a record with only
	 * OfficeAddress_Id set produces an object with that one key. A null list yields the text null.
	 */
	public static String createJsonOFOfficeAddressList(List<OfficeAddress> obj) {
		// The anonymous TypeToken subclass keeps the element type List<OfficeAddress> at runtime
		// despite erasure, so Gson knows how to treat each element.
		Type type = new TypeToken<List<OfficeAddress>>() {
		}.getType();
		Gson gson = new Gson();
		// A new Gson instance is made on every call; it carries no state between calls, so nothing
		// is shared across threads here.
		String obj_Json = gson.toJson(obj, type);
		return obj_Json;
	}
	/**
	 * Parses a JSON array into a list of records using the same field-name mapping as the
	 * serializer. A null or empty input string gives back null, not an empty list, so callers must
	 * check before iterating. Malformed JSON makes Gson throw its syntax exception, which this
	 * method does not catch.
	 */
	public static List<OfficeAddress> getListOfOfficeAddressFromServerJson(String jsonOfficeAddress) {
		Gson gson = new Gson();
		// Without this captured generic type Gson would not know the element class and would not
		// return OfficeAddress objects.
		Type type = new TypeToken<List<OfficeAddress>>() {
		}.getType();
		// Keys in the JSON that match no field are ignored, and keys must match case exactly, so a
		// key spelled OfficeAddress_AddedTimeSource would not fill OfficeAddres_AddedTimeSource.
		return gson.fromJson(jsonOfficeAddress, type);

	}

	/**
	 * Carries a result message alongside the address data; it is serialized like any other field,
	 * so it appears in outgoing JSON whenever it is set.
	 */
	private String ResultString;

	/**
	 * Every value in this class is a String, including ids, flags, dates and coordinates, so no
	 * parsing or validation happens here and any text is stored as given.
	 */
	private String OfficeAddress_Id;
	/**
	 * The field names spelled OfficeAddres_ are the JSON keys as they stand; renaming them to
	 * another spelling would change the wire format and stop matching existing JSON.
	 */
	private String OfficeAddres_AddedTimeSource;
	private String OfficeAddres_AddedTimeZone;
	private String OfficeAddres_UpdatedTimeZone;
	private String OfficeAddress_AddedOn;
	private String OfficeAddress_UpdatedOn;

	/**
	 * The G-prefixed id fields hold independent region ids; nothing in this class checks that they
	 * are consistent with each other or with OfficeAddress_GeoRegion_Id.
	 */
	private String OfficeAddress_Address;
	private String OfficeAddress_GeoRegion_Id;
	private String G01_GeoRegionType_Id; 
	private String G02_Country_Id;
	private String G03_State_Id;
	private String G04_District_Id;
	private String G05_Block_Id;
	private String G06_Panchayat_ID;
	private String G07_Village_Id;
	private String G08_Tehsil_Id;
	private String G09_Town_Id;
	private String G10_Ward_Id;
	private String G29_Division_Id;
	private String G32_NP_Id;

	/**
	 * Links the address to its office by id only; no office object is held or loaded.
	 */
	private String O05_Office_Id;

	private String OfficeAddress_ZipCode; 
	private String OfficeAddress_Website;
	private String OfficeAddress_EMail;
	private String OfficeAddress_Mobile1;
	private String OfficeAddress_Mobile2;

	private String OfficeAddress_Phone1;
	private String OfficeAddress_Phone2;
	private String OfficeAddress_Fax;

	/**
	 * These three ids are stored and serialized with the record but are not read by any code in
	 * this class.
	 */
	private String SA01_System_Id;
	private String SA02_Screen_Id;
	private String SA08_Application_Id;

	/**
	 * The effective range is kept as two strings; no check ensures the start is before the end.
	 */
	private String OfficeAddress_EffectiveFrom;
	private String OfficeAddress_EffectiveTill;

	/**
	 * Stored separately from OfficeAddress_Id, so a record can hold both a local id and a server
	 * id at once.
	 */
	private String OfficeAddress_ServerId;
	/**
	 * The sync flag and date are plain strings that this class never updates itself; whatever sets
	 * them must keep them in step.
	 */
	private String OfficeAddress_IsSyncked;
	private String OfficeAddress_SynckedDate;
	private String OfficeAddress_LocationProvider;
	/**
	 * Latitude and longitude are text, so any number format or precision passes through JSON
	 * unchanged.
	 */
	private String OfficeAddress_latitude;
	private String OfficeAddress_longitude; 
	
	/**
	 * The JSON keys for these two use the UTC capitalization of the field names, even though their
	 * accessors are spelled with Utc.
	 */
	private String OfficeAddress_AddedOnUTC;
	private String OfficeAddress_UpdatedOnUTC;
	private String OfficeAddres_UpdatedTimeSource;
	/**
	 * Verification and active flags are strings, so whatever values the server sends are kept
	 * exactly as received.
	 */
	private String OfficeAddress_IsVerified;
	private String OfficeAddress_VerificationDate;
	private String OfficeAddress_IsActive;
	/**
	 * Added-by and updated-by each have two separate fields that are stored independently; setting
	 * one does not clear or fill the other.
	 */
	private String P02_AddedBy;
	private String O12_AddedBy;
	
	private String P02_UpdatedBy;
	private String O12_UpdatedBy;

	/**
	 * The accessors below only read or replace a single field and have no side effects; Gson does
	 * not call them.
	 */
	public String getOfficeAddres_UpdatedTimeSource() {
		return OfficeAddres_UpdatedTimeSource;
	}

	public void setOfficeAddres_UpdatedTimeSource(String officeAddres_UpdatedTimeSource) {
		OfficeAddres_UpdatedTimeSource = officeAddres_UpdatedTimeSource;
	}

	public String getOfficeAddres_AddedTimeSource() {
		return OfficeAddres_AddedTimeSource;
	}

	public void setOfficeAddres_AddedTimeSource(String officeAddres_AddedTimeSource) {
		OfficeAddres_AddedTimeSource = officeAddres_AddedTimeSource;
	}

	public String getOfficeAddres_AddedTimeZone() {
		return OfficeAddres_AddedTimeZone;
	}

	public void setOfficeAddres_AddedTimeZone(String officeAddres_AddedTimeZone) {
		OfficeAddres_AddedTimeZone = officeAddres_AddedTimeZone;
	}

	public String getOfficeAddres_UpdatedTimeZone() {
		return OfficeAddres_UpdatedTimeZone;
	}

	public void setOfficeAddres_UpdatedTimeZone(String officeAddres_UpdatedTimeZone) {
		OfficeAddres_UpdatedTimeZone = officeAddres_UpdatedTimeZone;
	}

	/**
	 * Nothing in the setters checks that latitude and longitude are both set or both empty.
	 */
	public String getOfficeAddress_latitude() {
		return OfficeAddress_latitude;
	}

	public void setOfficeAddress_latitude(String officeAddress_latitude) {
		OfficeAddress_latitude = officeAddress_latitude;
	}

	public String getOfficeAddress_longitude() {
		return OfficeAddress_longitude;
	}

	public void setOfficeAddress_longitude(String officeAddress_longitude) {
		OfficeAddress_longitude = officeAddress_longitude;
	}

	/**
	 * Read back after parsing to see the message that came with the record.
	 */
	public String getResultString() {
		return ResultString;
	}

	public void setResultString(String resultString) {
		ResultString = resultString;
	}

	/**
	 * Returns the stored flag text as is; comparing it to an expected value is up to the caller.
	 */
	public String getOfficeAddress_IsSyncked() {
		return OfficeAddress_IsSyncked;
	}

	public void setOfficeAddress_IsSyncked(String officeAddress_IsSyncked) {
		OfficeAddress_IsSyncked = officeAddress_IsSyncked;
	}

	public String getOfficeAddress_LocationProvider() {
		return OfficeAddress_LocationProvider;
	}

	public void setOfficeAddress_LocationProvider(String officeAddress_LocationProvider) {
		OfficeAddress_LocationProvider = officeAddress_LocationProvider;
	}

	public String getOfficeAddress_SynckedDate() {
		return OfficeAddress_SynckedDate;
	}

	public void setOfficeAddress_SynckedDate(String officeAddress_SynckedDate) {
		OfficeAddress_SynckedDate = officeAddress_SynckedDate;
	}

	public String getOfficeAddress_ServerId() {
		return OfficeAddress_ServerId;
	}

	public void setOfficeAddress_ServerId(String officeAddress_ServerId) {
		OfficeAddress_ServerId = officeAddress_ServerId;
	}

	/**
	 * The getter is named with Utc but returns the OfficeAddress_AddedOnUTC field, which is what
	 * appears in JSON.
	 */
	public String getOfficeAddress_AddedOnUtc() {
		return OfficeAddress_AddedOnUTC;
	}

	/**
	 * The explicit this qualifier is needed only for readability; the parameter name differs from
	 * the field in case.
	 */
	public void setOfficeAddress_AddedOnUtc(String officeAddress_AddedOnUTC) {
		this.OfficeAddress_AddedOnUTC = officeAddress_AddedOnUTC;
	}

	public String getOfficeAddress_UpdatedOnUtc() {
		return OfficeAddress_UpdatedOnUTC;
	}

	public void setOfficeAddress_UpdatedOnUtc(String officeAddress_UpdatedOnUTC) {
		this.OfficeAddress_UpdatedOnUTC = officeAddress_UpdatedOnUTC;
	}

	/**
	 * OfficeAddress_Id is only a value here; nothing in the class enforces uniqueness, so a parsed
	 * list may hold duplicate ids.
	 */
	public String getOfficeAddress_Id() {
		return OfficeAddress_Id;
	}

	public void setOfficeAddress_Id(String officeAddress_Id) {
		this.OfficeAddress_Id = officeAddress_Id;
	}

	public String getOfficeAddress_Address() {
		return OfficeAddress_Address;
	}

	public void setOfficeAddress_Address(String officeAddress_Address) {
		this.OfficeAddress_Address = officeAddress_Address;
	}

	/**
	 * The G-prefixed accessors below take parameters with shorter names but each writes only its
	 * own G-prefixed field.
	 */
	public String getG02_Country_Id() {
		return G02_Country_Id;
	}

	public void setG02_Country_Id(String country_ID) {
		G02_Country_Id = country_ID;
	}

	public String getG03_State_Id() {
		return G03_State_Id;
	}

	public void setG03_State_Id(String state_ID) {
		G03_State_Id = state_ID;
	}

	public String getG29_Division_Id() {
		return G29_Division_Id;
	}

	public void setG29_Division_Id(String g29_Division_Id) {
		G29_Division_Id = g29_Division_Id;
	}

	public String getG04_District_Id() {
		return G04_District_Id;
	}

	public void setG04_District_Id(String district_ID) {
		G04_District_Id = district_ID;
	}

	public String getG09_Town_Id() {
		return G09_Town_Id;
	}

	public void setG09_Town_Id(String g09_Town_Id) {
		G09_Town_Id = g09_Town_Id;
	}

	public String getG10_Ward_Id() {
		return G10_Ward_Id;
	}

	public void setG10_Ward_Id(String g10_Ward_Id) {
		G10_Ward_Id = g10_Ward_Id;
	}

	public String getG05_Block_Id() {
		return G05_Block_Id;
	}

	public void setG05_Block_Id(String block_ID) {
		G05_Block_Id = block_ID;
	}

	public String getG32_NP_Id() {
		return G32_NP_Id;
	}

	public void setG32_NP_Id(String g32_NP_Id) {
		G32_NP_Id = g32_NP_Id;
	}

	public String getG06_Panchayat_ID() {
		return G06_Panchayat_ID;
	}

	public void setG06_Panchayat_ID(String panchayat_ID) {
		G06_Panchayat_ID = panchayat_ID;
	}

	public String getG07_Village_Id() {
		return G07_Village_Id;
	}

	public void setG07_Village_Id(String city_ID) {
		G07_Village_Id = city_ID;
	}

	public String getO05_Office_Id() {
		return O05_Office_Id;
	}

	/**
	 * Sets the office link; the previous value is simply overwritten.
	 */
	public void setO05_Office_Id(String officeAddress_OfficeId) {
		O05_Office_Id = officeAddress_OfficeId;
	}

	public String getOfficeAddress_ZipCode() {
		return OfficeAddress_ZipCode;
	}

	/**
	 * The zip code is text, so leading zeros are kept.
	 */
	public void setOfficeAddress_ZipCode(String officeAddress_Zip) {
		OfficeAddress_ZipCode = officeAddress_Zip;
	}

	public String getOfficeAddress_Website() {
		return OfficeAddress_Website;
	}

	public void setOfficeAddress_Website(String officeAddress_Website) {
		OfficeAddress_Website = officeAddress_Website;
	}

	public String getOfficeAddress_EMail() {
		return OfficeAddress_EMail;
	}

	public void setOfficeAddress_EMail(String officeAddress_EMail) {
		OfficeAddress_EMail = officeAddress_EMail;
	}

	public String getOfficeAddress_Mobile1() {
		return OfficeAddress_Mobile1;
	}

	public void setOfficeAddress_Mobile1(String officeAddress_Mobile1) {
		OfficeAddress_Mobile1 = officeAddress_Mobile1;
	}

	public String getOfficeAddress_Mobile2() {
		return OfficeAddress_Mobile2;
	}

	public void setOfficeAddress_Mobile2(String officeAddress_Mobile2) {
		OfficeAddress_Mobile2 = officeAddress_Mobile2;
	}

	public String getOfficeAddress_Phone1() {
		return OfficeAddress_Phone1;
	}

	public void setOfficeAddress_Phone1(String officeAddress_Phone1) {
		OfficeAddress_Phone1 = officeAddress_Phone1;
	}

	public String getOfficeAddress_Phone2() {
		return OfficeAddress_Phone2;
	}

	public void setOfficeAddress_Phone2(String officeAddress_Phone2) {
		OfficeAddress_Phone2 = officeAddress_Phone2;
	}

	public String getOfficeAddress_Fax() {
		return OfficeAddress_Fax;
	}

	public void setOfficeAddress_Fax(String officeAddress_Fax) {
		OfficeAddress_Fax = officeAddress_Fax;
	}

	public String getSA01_System_Id() {
		return SA01_System_Id;
	}

	public void setSA01_System_Id(String system_ID) {
		SA01_System_Id = system_ID;
	}

	public String getSA02_Screen_Id() {
		return SA02_Screen_Id;
	}

	public void setSA02_Screen_Id(String screen_ID) {
		SA02_Screen_Id = screen_ID;
	}

	public String getSA08_Application_Id() {
		return SA08_Application_Id;
	}

	public void setSA08_Application_Id(String application_ID) {
		SA08_Application_Id = application_ID;
	}

	/**
	 * Dates are strings in whatever format the caller supplies; no parsing or time-zone handling
	 * is done.
	 */
	public String getOfficeAddress_EffectiveFrom() {
		return OfficeAddress_EffectiveFrom;
	}

	public void setOfficeAddress_EffectiveFrom(String officeAddress_EffectiveFrom) {
		OfficeAddress_EffectiveFrom = officeAddress_EffectiveFrom;
	}

	public String getOfficeAddress_EffectiveTill() {
		return OfficeAddress_EffectiveTill;
	}

	public void setOfficeAddress_EffectiveTill(String officeAddress_EffectiveTill) {
		OfficeAddress_EffectiveTill = officeAddress_EffectiveTill;
	}

	public String getG08_Tehsil_Id() {
		return G08_Tehsil_Id;
	}

	public void setG08_Tehsil_Id(String g08_Tehsil_Id) {
		G08_Tehsil_Id = g08_Tehsil_Id;
	}

	public String getG01_GeoRegionType_Id() {
		return G01_GeoRegionType_Id;
	}

	public void setG01_GeoRegionType_Id(String g01_GeoRegionType_Id) {
		G01_GeoRegionType_Id = g01_GeoRegionType_Id;
	}

	public String getOfficeAddress_GeoRegion_Id() {
		return OfficeAddress_GeoRegion_Id;
	}

	public void setOfficeAddress_GeoRegion_Id(String officeAddress_GeoRegion_Id) {
		OfficeAddress_GeoRegion_Id = officeAddress_GeoRegion_Id;
	}

	/**
	 * Paired with OfficeAddress_VerificationDate below, though setting one does not change the
	 * other.
	 */
	public String getOfficeAddress_IsVerified() {
		return OfficeAddress_IsVerified;
	}

	public void setOfficeAddress_IsVerified(String officeAddress_IsVerified) {
		OfficeAddress_IsVerified = officeAddress_IsVerified;
	}

	public String getOfficeAddress_VerificationDate() {
		return OfficeAddress_VerificationDate;
	}

	public void setOfficeAddress_VerificationDate(String officeAddress_VerificationDate) {
		OfficeAddress_VerificationDate = officeAddress_VerificationDate;
	}

	/**
	 * The active flag is not consulted by the JSON helpers, so inactive records are serialized and
	 * parsed like any other.
	 */
	public String getOfficeAddress_IsActive() {
		return OfficeAddress_IsActive;
	}

	public void setOfficeAddress_IsActive(String officeAddress_IsActive) {
		OfficeAddress_IsActive = officeAddress_IsActive;
	}

	/**
	 * The P02 and O12 added-by values are independent fields, and the same holds for the
	 * updated-by pair below.
	 */
	public String getP02_AddedBy() {
		return P02_AddedBy;
	}

	public void setP02_AddedBy(String p02_AddedBy) {
		P02_AddedBy = p02_AddedBy;
	}

	public String getO12_AddedBy() {
		return O12_AddedBy;
	}

	public void setO12_AddedBy(String o12_AddedBy) {
		O12_AddedBy = o12_AddedBy;
	}

	/**
	 * Local added time, separate from OfficeAddress_AddedOnUTC; the two are not kept in sync here.
	 */
	public String getOfficeAddress_AddedOn() {
		return OfficeAddress_AddedOn;
	}

	public void setOfficeAddress_AddedOn(String officeAddress_AddedOn) {
		OfficeAddress_AddedOn = officeAddress_AddedOn;
	}

	public String getP02_UpdatedBy() {
		return P02_UpdatedBy;
	}

	public void setP02_UpdatedBy(String p02_UpdatedBy) {
		P02_UpdatedBy = p02_UpdatedBy;
	}

	public String getO12_UpdatedBy() {
		return O12_UpdatedBy;
	}

	public void setO12_UpdatedBy(String o12_UpdatedBy) {
		O12_UpdatedBy = o12_UpdatedBy;
	}

	/**
	 * Local updated time, kept apart from OfficeAddress_UpdatedOnUTC and the updated time source
	 * and zone fields.
	 */
	public String getOfficeAddress_UpdatedOn() {
		return OfficeAddress_UpdatedOn;
	}

	public void setOfficeAddress_UpdatedOn(String officeAddress_UpdatedOn) {
		OfficeAddress_UpdatedOn = officeAddress_UpdatedOn;
	}

}
