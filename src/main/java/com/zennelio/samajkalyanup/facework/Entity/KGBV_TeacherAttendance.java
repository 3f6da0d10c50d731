/*
 * Holds one teacher attendance record as private String fields reached only through getters and
 * setters. It has the student record's fields under a TA_ prefix, covering identifiers, school
 * code, date-time values, type, status, attendance, sync details, adder and result text. It adds
 * latitude, longitude, app version, designation and teacher name. The two classes share no base
 * type, so a field added to one does not appear in the other. Nothing is validated or converted,
 * and every field starts null.
 */
package com.zennelio.samajkalyanup.facework.Entity;

import java.io.Serializable;

/**
 * As no serialVersionUID is declared, changing the set of fields changes the derived one and
 * prevents reading copies serialized earlier.
 */
public class KGBV_TeacherAttendance implements Serializable {

	/**
	 * IsSynced and TA_SyncedON are independent, and setting one leaves the other unchanged.
	 */
	private String IsSynced;

	/**
	 * Coordinates are kept as text, so any distance calculation must parse them and cope with null
	 * or malformed values first.
	 */
	private String TA_Lat;
	private String TA_Long;

	public String getTA_Lat() {
		return TA_Lat;
	}

	public void setTA_Lat(String TA_Lat) {
		this.TA_Lat = TA_Lat;
	}

	public String getTA_Long() {
		return TA_Long;
	}

	public void setTA_Long(String TA_Long) {
		this.TA_Long = TA_Long;
	}

	private String App_Version;

	public String getApp_Version() {
		return App_Version;
	}

	public void setApp_Version(String app_Version) {
		App_Version = app_Version;
	}

	private String Degisgnation;

	public String getDegisgnation() {
		return Degisgnation;
	}

	public void setDegisgnation(String degisgnation) {
		Degisgnation = degisgnation;
	}

	private String Teachername;

	public String getTeachername() {
		return Teachername;
	}

	public void setTeachername(String teachername) {
		Teachername = teachername;
	}

	public String getIsSynced() {
		return IsSynced;
	}

	public void setIsSynced(String isSynced) {
		IsSynced = isSynced;
	}



	private String TA_ID;

	public String getTA_ID() {
		return TA_ID;
	}

	public void setTA_ID(String tA_ID) {
		TA_ID = tA_ID;
	}

	private String TA_PersonID;

	public String getTA_PersonID() {
		return TA_PersonID;
	}

	public void setTA_PersonID(String TA_PersonID) {
		this.TA_PersonID = TA_PersonID;
	}

	private String TA_SchoolCode;

	public String getTA_SchoolCode() {
		return TA_SchoolCode;
	}

	public void setTA_SchoolCode(String TA_SchoolCode) {
		this.TA_SchoolCode = TA_SchoolCode;
	}

	private String TA_Datetime;

	public String getTA_Datetime() {
		return TA_Datetime;
	}

	public void setTA_Datetime(String TA_Datetime) {
		this.TA_Datetime = TA_Datetime;
	}

	private String TA_AttendanceType;

	public String getTA_AttendanceType() {
		return TA_AttendanceType;
	}

	public void setTA_AttendanceType(String TA_AttendanceType) {
		this.TA_AttendanceType = TA_AttendanceType;
	}

	private String TA_Status;

	public String getTA_Status() {
		return TA_Status;
	}

	public void setTA_Status(String TA_Status) {
		this.TA_Status = TA_Status;
	}

	private String TA_Local;

	public String getTA_Local() {
		return TA_Local;
	}

	public void setTA_Local(String TA_Local) {
		this.TA_Local = TA_Local;
	}

	private String TA_NTPSERVER;

	public String getTA_NTPSERVER() {
		return TA_NTPSERVER;
	}

	public void setTA_NTPSERVER(String TA_NTPSERVER) {
		this.TA_NTPSERVER = TA_NTPSERVER;
	}

	private String TA_GPS;

	public String getTA_GPS() {
		return TA_GPS;
	}

	public void setTA_GPS(String TA_GPS) {
		this.TA_GPS = TA_GPS;
	}

	/**
	 * TA_Local, TA_NTPSERVER, TA_GPS and TA_NITZ sit beside TA_Datetime as independent strings,
	 * and no code here compares or chooses between them.
	 */
	private String TA_NITZ;

	public String getTA_NITZ() {
		return TA_NITZ;
	}

	public void setTA_NITZ(String TA_NITZ) {
		this.TA_NITZ = TA_NITZ;
	}

	private String TA_Attendance;

	public String getTA_Attendance() {
		return TA_Attendance;
	}

	public void setTA_Attendance(String TA_Attendance) {
		this.TA_Attendance = TA_Attendance;
	}

	private String TA_SyncedON;

	public String getTA_SyncedON() {
		return TA_SyncedON;
	}

	public void setTA_SyncedON(String TA_SyncedON) {
		this.TA_SyncedON = TA_SyncedON;
	}

	private String TA_AddedBy;

	public String getTA_AddedBy() {
		return TA_AddedBy;
	}

	public void setTA_AddedBy(String TA_AddedBy) {
		this.TA_AddedBy = TA_AddedBy;
	}

	/**
	 * ResultString is a free text field with no link to TA_Status or TA_Attendance in this class.
	 */
	private String ResultString;

	public String getResultString() {
		return ResultString;
	}

	public void setResultString(String resultString) {
		ResultString = resultString;
	}
}
