/*
 * Describes one photo attached to an attendance record: path and file name, added and clicked
 * times, coordinates, IsAddedBy and IsSync strings, and a list of Float values in embeedings. The
 * class has no JSON helpers of its own. It is serialized as an element of tbl_Attendance.objPhoto,
 * where Gson maps each public field by its exact name.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

import java.io.Serializable;
import java.util.ArrayList;

public class tbl_AttendancePhoto implements Serializable
{
	public  String AppVersion;
	/**
	 * Starts as an empty list, so a freshly constructed photo returns an empty list rather than
	 * null. Gson keeps this initial list when the JSON lacks the key, because the implicit no-arg
	 * constructor runs before fields are filled.
	 */
	public ArrayList<Float> embeedings = new ArrayList<>();
	/**
	 * Hands out the live list, so adding values through the result changes this object.
	 */
	public ArrayList<Float> getEmbeedings() {
		return embeedings;
	}

	/**
	 * Replaces the reference without copying; passing null makes later getEmbeedings calls return
	 * null.
	 */
	public void setEmbeedings(ArrayList<Float> embeedings) {
		this.embeedings = embeedings;
	}

	public String getAppVersion() {
		return AppVersion;
	}
	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}


	public String getCommomnId() {
		return CommomnId;
	}
	public void setCommomnId(String commomnId) {
		CommomnId = commomnId;
	}
	public String CommomnId;
	
	public String getDataCommonId() {
		return DataCommonId;
	}
	public void setDataCommonId(String dataCommonId) {
		DataCommonId = dataCommonId;
	}
	public String DataCommonId;
	public String getAttPhoto_IsAddedBy() {
		return AttPhoto_IsAddedBy;
	}
	public void setAttPhoto_IsAddedBy(String attPhoto_IsAddedBy) {
		AttPhoto_IsAddedBy = attPhoto_IsAddedBy;
	}


	public String getAttPhoto_IsSync() {
		return AttPhoto_IsSync;
	}


	public void setAttPhoto_IsSync(String attPhoto_IsSync) {
		AttPhoto_IsSync = attPhoto_IsSync;
	}


	public String AttPhoto_IsAddedBy;
	public String AttPhoto_IsSync;
	/**
	 * AttPhoto_AttendanceID is a plain string; nothing here checks that it names an existing
	 * tbl_Attendance.
	 */
	public String AttPhoto_AttendanceID;
	public String getAttPhoto_AttendanceID() {
		return AttPhoto_AttendanceID;
	}
	public void setAttPhoto_AttendanceID(String attPhoto_AttendanceID) {
		AttPhoto_AttendanceID = attPhoto_AttendanceID;
	}
	public String getAttPhoto_Path() {
		return AttPhoto_Path;
	}
	public void setAttPhoto_Path(String attPhoto_Path) {
		AttPhoto_Path = attPhoto_Path;
	}
	public String getAttPhoto_Filenmae() {
		return AttPhoto_Filenmae;
	}
	public void setAttPhoto_Filenmae(String attPhoto_Filenmae) {
		AttPhoto_Filenmae = attPhoto_Filenmae;
	}
	public String getAttPhoto_AddedON() {
		return AttPhoto_AddedON;
	}
	public void setAttPhoto_AddedON(String attPhoto_AddedON) {
		AttPhoto_AddedON = attPhoto_AddedON;
	}
	public String getAttPhoto_ClickedOn() {
		return AttPhoto_ClickedOn;
	}
	public void setAttPhoto_ClickedOn(String attPhoto_ClickedOn) {
		AttPhoto_ClickedOn = attPhoto_ClickedOn;
	}
	public String getAttPhoto_Lattitude() {
		return AttPhoto_Lattitude;
	}
	public void setAttPhoto_Lattitude(String attPhoto_Lattitude) {
		AttPhoto_Lattitude = attPhoto_Lattitude;
	}
	public String getAttPhoto_Longitude() {
		return AttPhoto_Longitude;
	}
	public void setAttPhoto_Longitude(String attPhoto_Longitude) {
		AttPhoto_Longitude = attPhoto_Longitude;
	}
	public String AttPhoto_Path;
	public String AttPhoto_Filenmae;
	public String AttPhoto_AddedON;
	public String AttPhoto_ClickedOn;
	public String AttPhoto_Lattitude;
	public String AttPhoto_Longitude;

	
	
}
