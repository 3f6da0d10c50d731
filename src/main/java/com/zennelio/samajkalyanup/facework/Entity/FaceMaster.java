/*
 * Carries a set of attendance settings as plain text: a school flag, attendance times, an hours
 * threshold, a location status, and distance and accuracy values. The class only stores and
 * returns values, with no parsing, checking or defaults, and every field is null until set.
 */
package com.zennelio.samajkalyanup.facework.Entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class layout; adding, removing or
 * retyping a field changes it, and copies serialized before the change will not deserialize.
 */
public class FaceMaster implements Serializable {

	private String IsATSSchool;

	public String getIsATSSchool() {
		return IsATSSchool;
	}

	public void setIsATSSchool(String isATSSchool) {
		IsATSSchool = isATSSchool;
	}

	private String PrincipleAttendanceTime;

	public String getPrincipleAttendanceTime() {
		return PrincipleAttendanceTime;
	}

	public void setPrincipleAttendanceTime(String principleAttendanceTime) {
		PrincipleAttendanceTime = principleAttendanceTime;
	}

	private String TeacherAttendanceTime;

	public String getTeacherAttendanceTime() {
		return TeacherAttendanceTime;
	}

	public void setTeacherAttendanceTime(String teacherAttendanceTime) {
		TeacherAttendanceTime = teacherAttendanceTime;
	}

	/**
	 * HoursThreshold and the distance and accuracy fields below are Strings, so a caller comparing
	 * them numerically must parse them first and handle null or non-numeric text, which the parse
	 * methods reject with an exception.
	 */
	private String HoursThreshold;

	public String getHoursThreshold() {
		return HoursThreshold;
	}

	public void setHoursThreshold(String hoursThreshold) {
		HoursThreshold = hoursThreshold;
	}

	private String MorningAttendanceTime;

	public String getMorningAttendanceTime() {
		return MorningAttendanceTime;
	}

	public void setMorningAttendanceTime(String morningAttendanceTime) {
		MorningAttendanceTime = morningAttendanceTime;
	}

	private String EveningAttendanceTime;

	public String getEveningAttendanceTime() {
		return EveningAttendanceTime;
	}

	public void setEveningAttendanceTime(String eveningAttendanceTime) {
		EveningAttendanceTime = eveningAttendanceTime;
	}

	private String LocationStatus;

	public String getLocationStatus() {
		return LocationStatus;
	}

	public void setLocationStatus(String locationStatus) {
		LocationStatus = locationStatus;
	}

	private String MapDistance;

	public String getMapDistance() {
		return MapDistance;
	}

	public void setMapDistance(String mapDistance) {
		MapDistance = mapDistance;
	}

	private String Accuracy;

	public String getAccuracy() {
		return Accuracy;
	}

	public void setAccuracy(String accuracy) {
		Accuracy = accuracy;
	}

	private String FaceDistance;

	public String getFaceDistance() {
		return FaceDistance;
	}

	public void setFaceDistance(String faceDistance) {
		FaceDistance = faceDistance;
	}

	/**
	 * MorningTime and EveningTime are separate from MorningAttendanceTime and
	 * EveningAttendanceTime above, and no code here keeps the two pairs in step.
	 */
	private String MorningTime;

	public String getMorningTime() {
		return MorningTime;
	}

	public void setMorningTime(String morningTime) {
		MorningTime = morningTime;
	}

	private String EveningTime;

	public String getEveningTime() {
		return EveningTime;
	}

	public void setEveningTime(String eveningTime) {
		EveningTime = eveningTime;
	}

}
