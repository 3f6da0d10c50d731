/*
 * Pairs a leave type id with its name as two Strings behind plain accessors; the id is text, so
 * lookups must compare with equals, not numerically.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

public class LeaveModel implements Serializable {
    private String LeaveType_Id;
    private String LeaveType_Name;

    public String getLeaveType_Id() {
        return LeaveType_Id;
    }

    public void setLeaveType_Id(String leaveType_Id) {
        LeaveType_Id = leaveType_Id;
    }

    public String getLeaveType_Name() {
        return LeaveType_Name;
    }

    public void setLeaveType_Name(String leaveType_Name) {
        LeaveType_Name = leaveType_Name;
    }
}
