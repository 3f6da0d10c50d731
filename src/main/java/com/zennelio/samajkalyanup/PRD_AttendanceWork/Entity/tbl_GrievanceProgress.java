/*
 * Carries one progress step recorded against a grievance: an action id, its date, a remark, who
 * took it, and whether it is the last action. It is a Serializable bean of public String fields,
 * each also reachable through a getter/setter on the same field, with no checks or conversions.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

public class tbl_GrievanceProgress implements Serializable {

    public String AppVersion;
    public String IsSync;
    /**
     * GP_ID identifies this step and GP_GrievanceID links it to a grievance. Nothing here requires
     * either one to be set or to be unique.
     */
    public String GP_ID;
    public String GP_GrievanceID;
    public String GP_ActionID;
    /**
     * The action date is free text and is never parsed, so ordering steps by date is up to the
     * caller.
     */
    public String GP_ActionDate;
    public String GP_ActionRemark;
    /**
     * Marking exactly one step per grievance as last is left to callers. Setting this flag on one
     * object does not change any other object.
     */
    public String GP_IsLastAction;
    public String GP_IsActive;
    public String GP_ActionTakenBy;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String value) {
        this.AppVersion = value;
    }
    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String value) {
        this.IsSync = value;
    }
    public String getGP_ID() {
        return GP_ID;
    }

    public void setGP_ID(String value) {
        this.GP_ID = value;
    }
    public String getGP_GrievanceID() {
        return GP_GrievanceID;
    }

    public void setGP_GrievanceID(String value) {
        this.GP_GrievanceID = value;
    }
    public String getGP_ActionID() {
        return GP_ActionID;
    }

    public void setGP_ActionID(String value) {
        this.GP_ActionID = value;
    }
    public String getGP_ActionDate() {
        return GP_ActionDate;
    }

    public void setGP_ActionDate(String value) {
        this.GP_ActionDate = value;
    }
    public String getGP_ActionRemark() {
        return GP_ActionRemark;
    }

    public void setGP_ActionRemark(String value) {
        this.GP_ActionRemark = value;
    }
    public String getGP_IsLastAction() {
        return GP_IsLastAction;
    }

    public void setGP_IsLastAction(String value) {
        this.GP_IsLastAction = value;
    }
    public String getGP_IsActive() {
        return GP_IsActive;
    }

    public void setGP_IsActive(String value) {
        this.GP_IsActive = value;
    }
    public String getGP_ActionTakenBy() {
        return GP_ActionTakenBy;
    }

    public void setGP_ActionTakenBy(String value) {
        this.GP_ActionTakenBy = value;
    }
}
