/*
 * Holds one row of a monthly attendance report as plain strings: identity and office details, the
 * month's present and working-day totals, and one mark string for each of days 1 to 31. The class
 * has only private fields and getters, with no constructor or setters, so its values can only
 * arrive by reflection, such as a field-based JSON mapper filling it from a server response.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity;

/**
 * One person's row of a month-wise attendance report, as the server sends it. Each Day_N holds
 * that day's morning and evening marks as "morning/evening", each half "text-type" (e.g. "P-P/A-A").
 */
public class MonthlyAttendance {
    /**
     * Field names, with their capitals and underscores, are the keys a field-based mapper matches,
     * so renaming one leaves it null after parsing.
     */
    private String TeacherName;
    private String Designation;
    private String MobileNo;
    private String Office_name;
    /**
     * Both totals are strings, so any arithmetic needs parsing first; for example "20" present out
     * of "25" working days must become 20 and 25 before a percentage such as 80 can be computed.
     */
    private String TotalPresent;
    private String TotalWorkingDay;
    /**
     * A day the input leaves out stays null, the Java default, so code reading Day_29 to Day_31 or
     * any other day should allow for null.
     */
    private String Day_1;
    private String Day_2;
    private String Day_3;
    private String Day_4;
    private String Day_5;
    private String Day_6;
    private String Day_7;
    private String Day_8;
    private String Day_9;
    private String Day_10;
    private String Day_11;
    private String Day_12;
    private String Day_13;
    private String Day_14;
    private String Day_15;
    private String Day_16;
    private String Day_17;
    private String Day_18;
    private String Day_19;
    private String Day_20;
    private String Day_21;
    private String Day_22;
    private String Day_23;
    private String Day_24;
    private String Day_25;
    private String Day_26;
    private String Day_27;
    private String Day_28;
    private String Day_29;
    private String Day_30;
    private String Day_31;

    public String getTeacherName() {
        return TeacherName;
    }

    public String getDesignation() {
        return Designation;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getOffice_name() {
        return Office_name;
    }

    public String getTotalPresent() {
        return TotalPresent;
    }

    public String getTotalWorkingDay() {
        return TotalWorkingDay;
    }

    /**
     * Callers wanting day N by number must pick among these 31 getters, since the class has no
     * indexed accessor.
     */
    public String getDay_1() {
        return Day_1;
    }

    public String getDay_2() {
        return Day_2;
    }

    public String getDay_3() {
        return Day_3;
    }

    public String getDay_4() {
        return Day_4;
    }

    public String getDay_5() {
        return Day_5;
    }

    public String getDay_6() {
        return Day_6;
    }

    public String getDay_7() {
        return Day_7;
    }

    public String getDay_8() {
        return Day_8;
    }

    public String getDay_9() {
        return Day_9;
    }

    public String getDay_10() {
        return Day_10;
    }

    public String getDay_11() {
        return Day_11;
    }

    public String getDay_12() {
        return Day_12;
    }

    public String getDay_13() {
        return Day_13;
    }

    public String getDay_14() {
        return Day_14;
    }

    public String getDay_15() {
        return Day_15;
    }

    public String getDay_16() {
        return Day_16;
    }

    public String getDay_17() {
        return Day_17;
    }

    public String getDay_18() {
        return Day_18;
    }

    public String getDay_19() {
        return Day_19;
    }

    public String getDay_20() {
        return Day_20;
    }

    public String getDay_21() {
        return Day_21;
    }

    public String getDay_22() {
        return Day_22;
    }

    public String getDay_23() {
        return Day_23;
    }

    public String getDay_24() {
        return Day_24;
    }

    public String getDay_25() {
        return Day_25;
    }

    public String getDay_26() {
        return Day_26;
    }

    public String getDay_27() {
        return Day_27;
    }

    public String getDay_28() {
        return Day_28;
    }

    public String getDay_29() {
        return Day_29;
    }

    public String getDay_30() {
        return Day_30;
    }

    public String getDay_31() {
        return Day_31;
    }
}
