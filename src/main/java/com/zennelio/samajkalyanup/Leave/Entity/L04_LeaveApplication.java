/*
 * Carries one leave application as a serializable bean with no logic of its own: its dates,
 * counts, status, approval details and attached documents. Every scalar value is a String, so
 * dates, day counts and flags are kept as text in whatever format a caller supplies, and no setter
 * parses, checks or derives anything. The document list holds L07_LeaveDocument objects, which are
 * also Serializable, so an application and its attachments can be serialized together when the
 * list implementation is itself serializable. Getters return exactly what the matching setter last
 * stored, and fields never set stay null.
 */
package com.zennelio.samajkalyanup.Leave.Entity;

import java.io.Serializable;
import java.util.List;

public class L04_LeaveApplication implements Serializable {

    private String AppVersion;

    /**
     * The sync flag is held as text; this class never reads or changes it, so marking a record as
     * synced is up to callers.
     */
    private String IsSync;
    private String LeaveApplication_ID;
    private String LeaveApplication_PersonID;
    private String LeaveApplication_OfficeID;
    private String LeaveApplication_LeaveTypeID;
    private String LeaveApplication_LeaveReasonID;
    /**
     * The from and to dates are plain strings; nothing here checks that Datefrom comes before
     * Dateto or that either one parses as a date.
     */
    private String LeaveApplication_Datefrom;
    private String LeaveApplication_Dateto;
    /**
     * The day count is stored independently of the two dates and is not computed from them. A
     * caller that changes either date must also set this value to keep the three consistent.
     */
    private String LeaveApplication_NoOfDays;
    private String LeaveApplication_StatusID;
    private String LeaveApplication_ActionBy;
    /**
     * The rejection reason is free text, stored whatever the status field holds, since the class
     * does not link the two fields.
     */
    private String LeaveApplication_RejectionReason;
    /**
     * Approved days sit beside NoOfDays as a separate string; no rule here ties one to the other
     * or caps it at the requested count.
     */
    private String LeaveApplication_ApproveDays;
    private String LeaveApplication_ActionDate;
    private String LeaveApplication_IsActive;
    private String LeaveApplication_UniqueID;

    private String LeaveApplication_PersonLocation;

    private String LeaveApplication_SessionID;
    private String LeaveApplication_Date;


    public String getLeaveApplication_PersonLocation() {
        return LeaveApplication_PersonLocation;
    }

    public void setLeaveApplication_PersonLocation(String leaveApplication_PersonLocation) {
        LeaveApplication_PersonLocation = leaveApplication_PersonLocation;
    }

    public String getLeaveApplication_OfficeID() {
        return LeaveApplication_OfficeID;
    }

    public void setLeaveApplication_OfficeID(String leaveApplication_OfficeID) {
        LeaveApplication_OfficeID = leaveApplication_OfficeID;
    }

    /**
     * These fields are declared after some accessors, which Java allows; where a field sits inside
     * the class has no effect on how the accessors behave.
     */
    private String CommonId;
    private String ResultString;
    /**
     * Holds the attachments for this application; it is null until setLstDocument is called.
     */
    private List<L07_LeaveDocument> lstDocument;
    private String LocalApp_Id;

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

    public String getLeaveApplication_ID() {
        return LeaveApplication_ID;
    }

    public void setLeaveApplication_ID(String leaveApplication_ID) {
        LeaveApplication_ID = leaveApplication_ID;
    }

    public String getLeaveApplication_PersonID() {
        return LeaveApplication_PersonID;
    }

    public void setLeaveApplication_PersonID(String leaveApplication_PersonID) {
        LeaveApplication_PersonID = leaveApplication_PersonID;
    }

    public String getLeaveApplication_LeaveTypeID() {
        return LeaveApplication_LeaveTypeID;
    }

    public void setLeaveApplication_LeaveTypeID(String leaveApplication_LeaveTypeID) {
        LeaveApplication_LeaveTypeID = leaveApplication_LeaveTypeID;
    }

    public String getLeaveApplication_LeaveReasonID() {
        return LeaveApplication_LeaveReasonID;
    }

    public void setLeaveApplication_LeaveReasonID(String leaveApplication_LeaveReasonID) {
        LeaveApplication_LeaveReasonID = leaveApplication_LeaveReasonID;
    }

    public String getLeaveApplication_Datefrom() {
        return LeaveApplication_Datefrom;
    }

    public void setLeaveApplication_Datefrom(String leaveApplication_Datefrom) {
        LeaveApplication_Datefrom = leaveApplication_Datefrom;
    }

    public String getLeaveApplication_Dateto() {
        return LeaveApplication_Dateto;
    }

    public void setLeaveApplication_Dateto(String leaveApplication_Dateto) {
        LeaveApplication_Dateto = leaveApplication_Dateto;
    }

    public String getLeaveApplication_NoOfDays() {
        return LeaveApplication_NoOfDays;
    }

    public void setLeaveApplication_NoOfDays(String leaveApplication_NoOfDays) {
        LeaveApplication_NoOfDays = leaveApplication_NoOfDays;
    }

    public String getLeaveApplication_StatusID() {
        return LeaveApplication_StatusID;
    }

    public void setLeaveApplication_StatusID(String leaveApplication_StatusID) {
        LeaveApplication_StatusID = leaveApplication_StatusID;
    }

    public String getLeaveApplication_ActionBy() {
        return LeaveApplication_ActionBy;
    }

    public void setLeaveApplication_ActionBy(String leaveApplication_ActionBy) {
        LeaveApplication_ActionBy = leaveApplication_ActionBy;
    }

    public String getLeaveApplication_RejectionReason() {
        return LeaveApplication_RejectionReason;
    }

    public void setLeaveApplication_RejectionReason(String leaveApplication_RejectionReason) {
        LeaveApplication_RejectionReason = leaveApplication_RejectionReason;
    }

    public String getLeaveApplication_ApproveDays() {
        return LeaveApplication_ApproveDays;
    }

    public void setLeaveApplication_ApproveDays(String leaveApplication_ApproveDays) {
        LeaveApplication_ApproveDays = leaveApplication_ApproveDays;
    }

    public String getLeaveApplication_ActionDate() {
        return LeaveApplication_ActionDate;
    }

    public void setLeaveApplication_ActionDate(String leaveApplication_ActionDate) {
        LeaveApplication_ActionDate = leaveApplication_ActionDate;
    }

    public String getLeaveApplication_IsActive() {
        return LeaveApplication_IsActive;
    }

    public void setLeaveApplication_IsActive(String leaveApplication_IsActive) {
        LeaveApplication_IsActive = leaveApplication_IsActive;
    }

    public String getLeaveApplication_UniqueID() {
        return LeaveApplication_UniqueID;
    }

    public void setLeaveApplication_UniqueID(String leaveApplication_UniqueID) {
        LeaveApplication_UniqueID = leaveApplication_UniqueID;
    }

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    /**
     * Returns the stored list reference itself, so adding or removing items through the result
     * changes this application's documents.
     */
    public List<L07_LeaveDocument> getLstDocument() {
        return lstDocument;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes the caller makes to
     * that list show up here too.
     */
    public void setLstDocument(List<L07_LeaveDocument> lstDocument) {
        this.lstDocument = lstDocument;
    }

    public String getLeaveApplication_SessionID() {
        return LeaveApplication_SessionID;
    }

    public void setLeaveApplication_SessionID(String leaveApplication_SessionID) {
        LeaveApplication_SessionID = leaveApplication_SessionID;
    }

    public String getLeaveApplication_Date() {
        return LeaveApplication_Date;
    }

    public void setLeaveApplication_Date(String leaveApplication_Date) {
        LeaveApplication_Date = leaveApplication_Date;
    }

    public String getLocalApp_Id() {
        return LocalApp_Id;
    }

    public void setLocalApp_Id(String localApp_Id) {
        LocalApp_Id = localApp_Id;
    }
}
