/*
 * Holds four public string fields, each also reachable through a getter and setter. Nothing is
 * parsed or checked, so a value such as AbscentReason_IsActive is compared as text by whoever
 * reads it.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity;

import java.io.Serializable;

public class tbl_AttendanceAbscentReason implements Serializable{



    /**
     * The public fields and the setters write the same storage, so either route changes the value
     * the getters return.
     */
    public String AbscentReason_ID;
    public String AbscentReason_AbscentText;
    public String AbscentReason_IsActive;
    public String AppVersion;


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
