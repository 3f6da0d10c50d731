/*
 * Holds one leave reason record as four string fields with plain accessors. Nothing is checked, so
 * each getter returns null until its setter has run.
 */
package com.zennelio.samajkalyanup.Leave.Entity;

import java.io.Serializable;

public class L02_LeaveReason implements Serializable {
    private String SLReason_ID;
    private String SLReason_Text;
    /**
     * The active flag is stored as free text; the class never interprets it, so any comparison is
     * left to whatever reads it.
     */
    private String SLReason_IsActive;
    private String AppVersion;

    public String getSLReason_ID() {
        return SLReason_ID;
    }

    public void setSLReason_ID(String SLReason_ID) {
        this.SLReason_ID = SLReason_ID;
    }

    public String getSLReason_Text() {
        return SLReason_Text;
    }

    public void setSLReason_Text(String SLReason_Text) {
        this.SLReason_Text = SLReason_Text;
    }

    public String getSLReason_IsActive() {
        return SLReason_IsActive;
    }

    public void setSLReason_IsActive(String SLReason_IsActive) {
        this.SLReason_IsActive = SLReason_IsActive;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }
}
