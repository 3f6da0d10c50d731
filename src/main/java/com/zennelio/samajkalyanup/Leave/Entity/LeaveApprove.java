/*
 * Holds one row of leave details as eight string fields with plain getters and setters: ID,
 * reference number, employee name, dates, type, status and applied-on date. Every value is stored
 * exactly as set, with no parsing of the dates and no check that LeaveFrom precedes LeaveTo.
 */
package com.zennelio.samajkalyanup.Leave.Entity;

import java.io.Serializable;

public class LeaveApprove  implements Serializable {
    private String Leave_ID;
    private String LeaveRef_No;
    private String EmployeeName;
    private String LeaveFrom;
    private String LeaveTo;
    /**
     * Type and status here are single strings, unlike L04_LeaveApplication, which keeps separate
     * ID fields for them.
     */
    private String LeaveType;
    private String LeaveStatus;
    private String LeaveAppliedOn;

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

    /**
     * The Leave_ID accessors come last although the field is declared first; this order has no
     * effect.
     */
    public String getLeave_ID() {
        return Leave_ID;
    }

    public void setLeave_ID(String leave_ID) {
        Leave_ID = leave_ID;
    }
}
