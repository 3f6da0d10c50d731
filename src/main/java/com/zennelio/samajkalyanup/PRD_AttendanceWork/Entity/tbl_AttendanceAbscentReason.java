/*
 * Holds one absence-reason entry as four public String fields with matching getters and setters;
 * no method parses, validates or converts them.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

public class tbl_AttendanceAbscentReason implements Serializable {

    public String AppVersion;
    /**
     * The ID is a String, so lookups must compare with equals, and "01" and "1" count as different
     * IDs.
     */
    public String AbscentReason_ID;
    public String AbscentReason_AbscentText;
    /**
     * IsActive is text rather than a boolean; any meaning given to its values lies with the
     * caller.
     */
    public String AbscentReason_IsActive;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getAbscentReason_ID() {
        return AbscentReason_ID;
    }

    public void setAbscentReason_ID(String abscentReason_ID) {
        AbscentReason_ID = abscentReason_ID;
    }

    public String getAbscentReason_AbscentText() {
        return AbscentReason_AbscentText;
    }

    public void setAbscentReason_AbscentText(String abscentReason_AbscentText) {
        AbscentReason_AbscentText = abscentReason_AbscentText;
    }

    public String getAbscentReason_IsActive() {
        return AbscentReason_IsActive;
    }

    public void setAbscentReason_IsActive(String abscentReason_IsActive) {
        AbscentReason_IsActive = abscentReason_IsActive;
    }
}
