/*
 * Plain holder pairing two strings, Date_To and PresentOrAbsent, with getters and setters; neither
 * value is parsed or checked, so any text format passes through unchanged.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

public class BaseAttendanceReport
{
    private String Date_To;
    private String PresentOrAbsent;

    public String getDate_To() {
        return Date_To;
    }

    public void setDate_To(String date_To) {
        Date_To = date_To;
    }

    public String getPresentOrAbsent() {
        return PresentOrAbsent;
    }

    public void setPresentOrAbsent(String presentOrAbsent) {
        PresentOrAbsent = presentOrAbsent;
    }
}
