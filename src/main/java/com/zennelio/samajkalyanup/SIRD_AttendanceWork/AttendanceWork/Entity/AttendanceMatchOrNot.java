/*
 * Serializable holder for a single string field, AttendanceMatchandNot, exposed through a plain
 * getter and setter with no validation or conversion.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity;

import java.io.Serializable;

public class AttendanceMatchOrNot implements Serializable
{
    private String AttendanceMatchandNot;

    public String getAttendanceMatchandNot() {
        return AttendanceMatchandNot;
    }

    public void setAttendanceMatchandNot(String attendanceMatchandNot) {
        AttendanceMatchandNot = attendanceMatchandNot;
    }
}
