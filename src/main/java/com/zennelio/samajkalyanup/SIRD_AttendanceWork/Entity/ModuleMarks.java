/*
 * Holds one module's name and id with its marks obtained and total marks, and is Serializable so
 * it can pass through Java serialization.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

public class ModuleMarks implements Serializable
{

	private String TM_ModuleName;
	private String TM_ID;
	/**
	 * Both marks are Strings, so a percentage such as 18 of 25 needs both parsed to 18 and 25
	 * first, giving 72.
	 */
	private String obtainMarks;
	private String TotalMarks;

	public String getTotalMarks() {
		return TotalMarks;
	}

	public void setTotalMarks(String totalMarks) {
		TotalMarks = totalMarks;
	}

	public String getTM_ModuleName() {
		return TM_ModuleName;
	}
	
	public void setTM_ModuleName(String tM_ModuleName) {
		TM_ModuleName = tM_ModuleName;
	}
	
	public String getTM_ID() {
		return TM_ID;
	}
	
	public void setTM_ID(String tM_ID) {
		TM_ID = tM_ID;
	}
	
	public String getObtainMarks() {
		return obtainMarks;
	}
	
	public void setObtainMarks(String obtainMarks) {
		this.obtainMarks = obtainMarks;
	}
}
