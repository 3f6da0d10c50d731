/*
 * Holds one leave type record as four string fields behind plain getters and setters, with no
 * validation or derived values. Implementing Serializable lets instances pass through Java
 * serialization.
 */
package com.zennelio.samajkalyanup.Leave.Entity;

import java.io.Serializable;

public class L01_LeaveType implements Serializable {
    private String LeaveType_ID;
    private String LeaveType_Name;
    /**
     * Kept as a string, not a boolean, so any text is stored as given; callers decide which values
     * mean active.
     */
    private String LeaveType_IsActive;
    private String AppVersion;

    public String getLeaveType_ID() {
        return LeaveType_ID;
    }

    public void setLeaveType_ID(String leaveType_ID) {
        LeaveType_ID = leaveType_ID;
    }

    public String getLeaveType_Name() {
        return LeaveType_Name;
    }

    public void setLeaveType_Name(String leaveType_Name) {
        LeaveType_Name = leaveType_Name;
    }

    public String getLeaveType_IsActive() {
        return LeaveType_IsActive;
    }

    public void setLeaveType_IsActive(String leaveType_IsActive) {
        LeaveType_IsActive = leaveType_IsActive;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
}
