/*
 * Holds one student attendance record as String fields: class, name, record and person
 * identifiers, school code, several date-time values, type, status, attendance value, sync details
 * and the user who added it. Most fields are public and also have getters and setters, so they can
 * be read or written either way with the same effect. Only SA_Classid, Studentname and IsSynced
 * are private. No value is checked or converted.
 */
package com.zennelio.samajkalyanup.facework.Entity;

import java.io.Serializable;

public class KGBV_StudentAttendance implements Serializable {

	private String SA_Classid;
	private String Studentname;

	public String getSA_Classid() {
		return SA_Classid;
	}

	public void setSA_Classid(String sA_Classid) {
		SA_Classid = sA_Classid;
	}

	public String getStudentname() {
		return Studentname;
	}

	public void setStudentname(String studentname) {
		Studentname = studentname;
	}

	/**
	 * IsSynced and SA_SyncedON are separate fields, and nothing here updates one when the other
	 * changes, so keeping them consistent falls to the caller.
	 */
	private String IsSynced;

	public String getIsSynced() {
		return IsSynced;
	}

	public void setIsSynced(String isSynced) {
		IsSynced = isSynced;
	}

	public String ResultString;

	public String getResultString() {
		return ResultString;
	}

	public void setResultString(String resultString) {
		ResultString = resultString;
	}

	public String SA_ID;

	public String getSA_ID() {
		return SA_ID;
	}

	/**
	 * The parameter is named intId but is a String, and it is stored as given without conversion.
	 */
	public void setSA_ID(String intId) {
		SA_ID = intId;
	}

	public String SA_PersonID;

	public String getSA_PersonID() {
		return SA_PersonID;
	}

	public void setSA_PersonID(String SA_PersonID) {
		this.SA_PersonID = SA_PersonID;
	}

	public String SA_SchoolCode;

	public String getSA_SchoolCode() {
		return SA_SchoolCode;
	}

	public void setSA_SchoolCode(String SA_SchoolCode) {
		this.SA_SchoolCode = SA_SchoolCode;
	}

	/**
	 * SA_Datetime and the four time fields that follow, SA_Local, SA_NTPSERVER, SA_GPS and
	 * SA_NITZ, are independent strings; no code here compares or reconciles them.
	 */
	public String SA_Datetime;

	public String getSA_Datetime() {
		return SA_Datetime;
	}

	public void setSA_Datetime(String SA_Datetime) {
		this.SA_Datetime = SA_Datetime;
	}

	public String SA_AttendanceType;

	public String getSA_AttendanceType() {
		return SA_AttendanceType;
	}

	public void setSA_AttendanceType(String SA_AttendanceType) {
		this.SA_AttendanceType = SA_AttendanceType;
	}

	public String SA_Status;

	public String getSA_Status() {
		return SA_Status;
	}

	public void setSA_Status(String SA_Status) {
		this.SA_Status = SA_Status;
	}

	public String SA_Local;

	public String getSA_Local() {
		return SA_Local;
	}

	public void setSA_Local(String SA_Local) {
		this.SA_Local = SA_Local;
	}

	public String SA_NTPSERVER;

	public String getSA_NTPSERVER() {
		return SA_NTPSERVER;
	}

	public void setSA_NTPSERVER(String SA_NTPSERVER) {
		this.SA_NTPSERVER = SA_NTPSERVER;
	}

	public String SA_GPS;

	public String getSA_GPS() {
		return SA_GPS;
	}

	public void setSA_GPS(String SA_GPS) {
		this.SA_GPS = SA_GPS;
	}

	public String SA_NITZ;

	public String getSA_NITZ() {
		return SA_NITZ;
	}

	public void setSA_NITZ(String SA_NITZ) {
		this.SA_NITZ = SA_NITZ;
	}

	/**
	 * SA_Attendance is a separate field from SA_Status and SA_AttendanceType, and the class sets
	 * none of them from the others.
	 */
	public String SA_Attendance;

	public String getSA_Attendance() {
		return SA_Attendance;
	}

	public void setSA_Attendance(String SA_Attendance) {
		this.SA_Attendance = SA_Attendance;
	}

	public String SA_SyncedON;

	public String getSA_SyncedON() {
		return SA_SyncedON;
	}

	public void setSA_SyncedON(String SA_SyncedON) {
		this.SA_SyncedON = SA_SyncedON;
	}

	public String SA_AddedBy;

	public String getSA_AddedBy() {
		return SA_AddedBy;
	}

	public void setSA_AddedBy(String SA_AddedBy) {
		this.SA_AddedBy = SA_AddedBy;
	}

}
