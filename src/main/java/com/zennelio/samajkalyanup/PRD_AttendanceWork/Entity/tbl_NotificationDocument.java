/*
 * Describes one document attached to a notification: its description, type, path, name, upload
 * time and active flag. It is tied back to its notification by NotiDocument_NotificationID. All
 * fields are private Strings behind plain getters and setters that neither validate nor convert,
 * so an unset field reads as null.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity;

import java.io.Serializable;

public class tbl_NotificationDocument implements Serializable {

    private String AppVersion;
    private String NotiDocument_ID;
    /**
     * Links this document to a notification by id. Nothing here checks that the id matches the
     * tbl_Notification whose list holds this object.
     */
    private String NotiDocument_NotificationID;
    private String NotiDocument_DocumentDes;
    private String NotiDocument_DocumentType;
    /**
     * Path and name are stored separately and never joined here, so building a full file location
     * from them is up to the caller.
     */
    private String NotiDocument_DocumentPath;
    private String NotiDocument_DocumentName;
    /**
     * Upload time is text in whatever format the caller supplies, and no parsing or ordering is
     * done in this class.
     */
    private String NotiDocument_UploadedOn;
    /**
     * The active flag is a string, so null, empty and any other value are all distinct and none is
     * interpreted here.
     */
    private String NotiDocument_IsActive;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String value) {
        this.AppVersion = value;
    }

    public String getNotiDocument_ID() {
        return NotiDocument_ID;
    }

    public void setNotiDocument_ID(String value) {
        this.NotiDocument_ID = value;
    }

    public String getNotiDocument_NotificationID() {
        return NotiDocument_NotificationID;
    }

    public void setNotiDocument_NotificationID(String value) {
        this.NotiDocument_NotificationID = value;
    }

    public String getNotiDocument_DocumentDes() {
        return NotiDocument_DocumentDes;
    }

    public void setNotiDocument_DocumentDes(String value) {
        this.NotiDocument_DocumentDes = value;
    }

    public String getNotiDocument_DocumentType() {
        return NotiDocument_DocumentType;
    }

    public void setNotiDocument_DocumentType(String value) {
        this.NotiDocument_DocumentType = value;
    }

    public String getNotiDocument_DocumentPath() {
        return NotiDocument_DocumentPath;
    }

    public void setNotiDocument_DocumentPath(String value) {
        this.NotiDocument_DocumentPath = value;
    }

    public String getNotiDocument_DocumentName() {
        return NotiDocument_DocumentName;
    }

    public void setNotiDocument_DocumentName(String value) {
        this.NotiDocument_DocumentName = value;
    }

    public String getNotiDocument_UploadedOn() {
        return NotiDocument_UploadedOn;
    }

    public void setNotiDocument_UploadedOn(String value) {
        this.NotiDocument_UploadedOn = value;
    }

    public String getNotiDocument_IsActive() {
        return NotiDocument_IsActive;
    }

    public void setNotiDocument_IsActive(String value) {
        this.NotiDocument_IsActive = value;
    }
}
