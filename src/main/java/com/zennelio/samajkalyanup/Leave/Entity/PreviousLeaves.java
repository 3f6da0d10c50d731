/*
 * Carries one past leave entry with the same fields as LeaveApprove plus AppVersion and
 * LeaveStatus_ID, all strings behind plain accessors. Values are kept exactly as set, unparsed and
 * unchecked, and every field is null until its setter runs.
 */
package com.zennelio.samajkalyanup.Leave.Entity;

import java.io.Serializable;

public class PreviousLeaves  implements Serializable {
    private String Leave_ID;
    private String LeaveRef_No;
    private String EmployeeName;
    private String LeaveFrom;
    private String LeaveTo;
    private String LeaveType;
    private String LeaveStatus;
    private String LeaveAppliedOn;
    private String AppVersion;

    /**
     * Uses LeaveStatus_ID, which is declared only below; Java resolves instance fields across the
     * whole class, so the order of these lines does not matter.
     */
    public String getLeaveStatus_ID() {
        return LeaveStatus_ID;
    }

    public void setLeaveStatus_ID(String leaveStatus_ID) {
        LeaveStatus_ID = leaveStatus_ID;
    }

    /**
     * Held alongside the LeaveStatus text, but the class sets neither from the other. A caller
     * updating one must update the other to keep them matching.
     */
    private String LeaveStatus_ID;

    public String getLeaveRef_No() {
        return LeaveRef_No;
    }

    public void setLeaveRef_No(String leaveRef_No) {
        LeaveRef_No = leaveRef_No;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getLeaveFrom() {
        return LeaveFrom;
    }

    public void setLeaveFrom(String leaveFrom) {
        LeaveFrom = leaveFrom;
    }

    public String getLeaveTo() {
        return LeaveTo;
    }

    public void setLeaveTo(String leaveTo) {
        LeaveTo = leaveTo;
    }

    public String getLeaveType() {
        return LeaveType;
    }

    public void setLeaveType(String leaveType) {
        LeaveType = leaveType;
    }

    public String getLeaveStatus() {
        return LeaveStatus;
    }

    public void setLeaveStatus(String leaveStatus) {
        LeaveStatus = leaveStatus;
    }

    public String getLeaveAppliedOn() {
        return LeaveAppliedOn;
    }

    public void setLeaveAppliedOn(String leaveAppliedOn) {
        LeaveAppliedOn = leaveAppliedOn;
    }

    public String getLeave_ID() {
        return Leave_ID;
    }

    public void setLeave_ID(String leave_ID) {
        Leave_ID = leave_ID;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
}
