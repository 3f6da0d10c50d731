/*
 * Holds one confirmation-type entry in four private String fields, reached only through getters
 * and setters that store and return values unchanged.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Default Java serialization writes all four private fields, since none is transient and there are
 * no custom hooks.
 */
public class tbl_ConfirmationType implements Serializable {

    private String AppVersion;
    private String ConfirmationType_ID;
    private String ConfirmationType_Text;
    private String ConfirmationType_IsActive;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * The ID is a String, so matching must use equals, not ==.
     */
    public String getConfirmationType_ID() {
        return ConfirmationType_ID;
    }

    public void setConfirmationType_ID(String confirmationType_ID) {
        ConfirmationType_ID = confirmationType_ID;
    }

    public String getConfirmationType_Text() {
        return ConfirmationType_Text;
    }

    public void setConfirmationType_Text(String confirmationType_Text) {
        ConfirmationType_Text = confirmationType_Text;
    }

    public String getConfirmationType_IsActive() {
        return ConfirmationType_IsActive;
    }

    public void setConfirmationType_IsActive(String confirmationType_IsActive) {
        ConfirmationType_IsActive = confirmationType_IsActive;
    }
}
