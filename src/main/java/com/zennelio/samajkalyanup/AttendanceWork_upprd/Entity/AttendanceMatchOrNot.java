/*
 * Holds a single string value in a serializable bean, which the getter returns exactly as the
 * setter stored it, with no checks.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity;

import java.io.Serializable;

public class AttendanceMatchOrNot implements Serializable {

    private String AttendanceMatchandNot;

    public String getAttendanceMatchandNot() {
        return AttendanceMatchandNot;
    }

    public void setAttendanceMatchandNot(String attendanceMatchandNot) {
        AttendanceMatchandNot = attendanceMatchandNot;
    }
}
