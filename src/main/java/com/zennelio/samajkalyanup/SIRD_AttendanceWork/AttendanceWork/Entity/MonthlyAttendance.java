package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

import java.util.List;

/**
 * One person's row of the monthly attendance report as the server sends it: name, count and one
 * entry per date.
 */
public class MonthlyAttendance {
    public String TeacherName;
    public String PersonCount;
    private List<BaseAttendanceReport> lstDictionary;

    public List<BaseAttendanceReport> getLstDictionary() {
        return lstDictionary;
    }
}
