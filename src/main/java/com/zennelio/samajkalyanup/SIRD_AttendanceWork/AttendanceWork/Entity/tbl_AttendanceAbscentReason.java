/*
 * Holds an AbscentReason entry as four public strings with matching accessors. The fields can be
 * set directly or through the setters, and no method checks or converts them.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

import java.io.Serializable;

public class tbl_AttendanceAbscentReason implements Serializable
{
	public String getAppVersion() {
		return AppVersion;
	}
	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
	}
	public String AppVersion;
	public String getAbscentReason_ID() {
		return AbscentReason_ID;
	}
	public void setAbscentReason_ID(String abscentReason_ID) {
		AbscentReason_ID = abscentReason_ID;
	}
	public String getAbscentReason_AbscentText() {
		return AbscentReason_AbscentText;
	}
	public void setAbscentReason_AbscentText(String abscentReason_AbscentText) {
		AbscentReason_AbscentText = abscentReason_AbscentText;
	}
	public String getAbscentReason_IsActive() {
		return AbscentReason_IsActive;
	}
	public void setAbscentReason_IsActive(String abscentReason_IsActive) {
		AbscentReason_IsActive = abscentReason_IsActive;
	}
	/**
	 * AbscentReason_IsActive is kept as text, so whatever representation the source uses is stored
	 * unchanged rather than as a boolean.
	 */
	public String AbscentReason_ID;
	public String AbscentReason_AbscentText;
	public String AbscentReason_IsActive;
	
}
