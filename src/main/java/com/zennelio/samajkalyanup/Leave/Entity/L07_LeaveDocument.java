/*
 * Describes one document attached to a leave application as twelve string fields with plain
 * accessors. L04_LeaveApplication keeps a list of these, and because both classes are Serializable
 * they can travel together through Java serialization. No field is parsed or validated, so sizes,
 * dates and flags stay in whatever text form the caller gives.
 */
package com.zennelio.samajkalyanup.Leave.Entity;

import java.io.Serializable;

public class L07_LeaveDocument implements Serializable {
    private String LeaveDocument_ID;
    /**
     * Holds the owning application's ID as a separate string. Nothing here checks it against the
     * L04_LeaveApplication whose list contains this document, so the two can disagree unless they
     * are set together.
     */
    private String LeaveDocument_ApplicationID;
    private String LeaveDocument_Filename;
    private String LeaveDocument_FilePath;
    /**
     * The file size is text, so any arithmetic on it needs parsing by the caller, which also
     * decides the unit.
     */
    private String LeaveDocument_FileSize;
    private String LeaveDocument_AddedON;
    private String LeaveDocument_AddedBy;
    private String LeaveDocument_DocumentType;
    /**
     * This field is separate from CommonId, and each has its own accessor pair; the class does not
     * link or copy values between them.
     */
    private String DataCommonId;
    private String AppVersion;
    private String IsSync;
    private String CommonId;

    public String getLeaveDocument_ID() {
        return LeaveDocument_ID;
    }

    public void setLeaveDocument_ID(String leaveDocument_ID) {
        LeaveDocument_ID = leaveDocument_ID;
    }

    public String getLeaveDocument_ApplicationID() {
        return LeaveDocument_ApplicationID;
    }

    public void setLeaveDocument_ApplicationID(String leaveDocument_ApplicationID) {
        LeaveDocument_ApplicationID = leaveDocument_ApplicationID;
    }

    public String getLeaveDocument_Filename() {
        return LeaveDocument_Filename;
    }

    public void setLeaveDocument_Filename(String leaveDocument_Filename) {
        LeaveDocument_Filename = leaveDocument_Filename;
    }

    public String getLeaveDocument_FilePath() {
        return LeaveDocument_FilePath;
    }

    public void setLeaveDocument_FilePath(String leaveDocument_FilePath) {
        LeaveDocument_FilePath = leaveDocument_FilePath;
    }

    public String getLeaveDocument_FileSize() {
        return LeaveDocument_FileSize;
    }

    public void setLeaveDocument_FileSize(String leaveDocument_FileSize) {
        LeaveDocument_FileSize = leaveDocument_FileSize;
    }

    public String getLeaveDocument_AddedON() {
        return LeaveDocument_AddedON;
    }

    public void setLeaveDocument_AddedON(String leaveDocument_AddedON) {
        LeaveDocument_AddedON = leaveDocument_AddedON;
    }

    public String getLeaveDocument_AddedBy() {
        return LeaveDocument_AddedBy;
    }

    public void setLeaveDocument_AddedBy(String leaveDocument_AddedBy) {
        LeaveDocument_AddedBy = leaveDocument_AddedBy;
    }

    public String getLeaveDocument_DocumentType() {
        return LeaveDocument_DocumentType;
    }

    public void setLeaveDocument_DocumentType(String leaveDocument_DocumentType) {
        LeaveDocument_DocumentType = leaveDocument_DocumentType;
    }

    public String getDataCommonId() {
        return DataCommonId;
    }

    public void setDataCommonId(String dataCommonId) {
        DataCommonId = dataCommonId;
    }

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

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }
}
