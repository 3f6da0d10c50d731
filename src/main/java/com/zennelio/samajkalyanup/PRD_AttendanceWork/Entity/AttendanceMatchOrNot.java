/*
 * Serializable holder for one String, AttendanceMatchandNot, read and written through its single
 * getter and setter; it is null until set.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

public class AttendanceMatchOrNot  implements Serializable{
  private String AttendanceMatchandNot;

    public String getAttendanceMatchandNot() {
        return AttendanceMatchandNot;
    }

    public void setAttendanceMatchandNot(String attendanceMatchandNot) {
        AttendanceMatchandNot = attendanceMatchandNot;
    }
}
