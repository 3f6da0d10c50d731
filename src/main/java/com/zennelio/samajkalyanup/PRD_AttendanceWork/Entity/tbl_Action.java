/*
 * Holds an action's id, text, active flag, sync flag and app version as public Strings that also
 * have getters and setters, so direct field writes and setter calls change the same value.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

public class tbl_Action implements Serializable {
    /**
     * The id is text, so sorting or comparing ids must be done as strings or after parsing.
     */
    public String Action_ID;
    public String Action_Text;
    public String Action_IsActive;
    public String IsSync;
    public String AppVersion;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String isSync) {
        IsSync = isSync;
    }

    public String getAction_ID() {
        return Action_ID;
    }

    public void setAction_ID(String action_ID) {
        Action_ID = action_ID;
    }

    public String getAction_Text() {
        return Action_Text;
    }

    public void setAction_Text(String action_Text) {
        Action_Text = action_Text;
    }

    public String getAction_IsActive() {
        return Action_IsActive;
    }

    public void setAction_IsActive(String action_IsActive) {
        Action_IsActive = action_IsActive;
    }
}
