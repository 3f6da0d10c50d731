/*
 * Describes one notification: its text, target designation, active flag, an effective-from/till
 * window, and the list of documents attached to it. Fields are private and reached only through
 * getters and setters that store and return values as given. The date window is kept as two
 * strings and is neither parsed nor compared here.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.List;

public class tbl_Notification implements Serializable {

    private String AppVersion;
    /**
     * The field and its accessors use the spelling Notofcation_ID, so callers must use
     * getNotofcation_ID/setNotofcation_ID as written.
     */
    private String Notofcation_ID;
    private String Notification_Text;
    private String Notification_ForDesignation;
    private String Notification_IsActive;
    /**
     * Both bounds of the effective window are independent strings, so nothing here checks that
     * From comes before Till.
     */
    private String Notification_EffectiveFrom;
    private String Notification_EffectiveTill;

    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes made
     * through that list show up here. The field is null until setLstDocument is called.
     */
    private List<tbl_NotificationDocument> lstDocument;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String value) {
        this.AppVersion = value;
    }

    public String getNotofcation_ID() {
        return Notofcation_ID;
    }

    public void setNotofcation_ID(String value) {
        this.Notofcation_ID = value;
    }

    public String getNotification_Text() {
        return Notification_Text;
    }

    public void setNotification_Text(String value) {
        this.Notification_Text = value;
    }

    public String getNotification_ForDesignation() {
        return Notification_ForDesignation;
    }

    public void setNotification_ForDesignation(String value) {
        this.Notification_ForDesignation = value;
    }

    public String getNotification_IsActive() {
        return Notification_IsActive;
    }

    public void setNotification_IsActive(String value) {
        this.Notification_IsActive = value;
    }

    public String getNotification_EffectiveFrom() {
        return Notification_EffectiveFrom;
    }

    public void setNotification_EffectiveFrom(String value) {
        this.Notification_EffectiveFrom = value;
    }

    public String getNotification_EffectiveTill() {
        return Notification_EffectiveTill;
    }

    public void setNotification_EffectiveTill(String value) {
        this.Notification_EffectiveTill = value;
    }

    public List<tbl_NotificationDocument> getLstDocument() {
        return lstDocument;
    }

    public void setLstDocument(List<tbl_NotificationDocument> lstDocument) {
        this.lstDocument = lstDocument;
    }
}
