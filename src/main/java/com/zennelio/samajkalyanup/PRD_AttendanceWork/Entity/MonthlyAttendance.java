package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

/**
 * One person's row of the PRD month-wise attendance report. The server sends the same row as the
 * school report, so it takes all its fields from there.
 */
public class MonthlyAttendance extends com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.MonthlyAttendance {
}
