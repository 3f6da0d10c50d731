/*
 * Carries one link between a person and a panchayat within a block: sync and active flags, an
 * added-on timestamp and a result text, all kept as Strings with plain getters and setters.
 * Nothing here checks or converts values, so dates and flags keep whatever text a caller stored,
 * and unset fields stay null. Serializable allows instances to be serialized whole.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity;

import java.io.Serializable;

public class tbl_SachivPanchayatLink implements Serializable {
    private String CommonId;
    private String SPLink_IsSync;
    private String SPLink_PersonID;
    private String SPLink_PanchayatID;
    private String SPLink_BlockID;
    private String SPLink_AddedOn;
    /**
     * Like the sync flag, this is text rather than a boolean, so callers have to compare against
     * the exact string they stored.
     */
    private String SPLink_IsActive;
    /**
     * Set and returned as is; no code in this class fills or interprets it.
     */
    private String ResultString;

    public String getCommonId() {
        return CommonId;
    }

    public void setCommonId(String commonId) {
        CommonId = commonId;
    }

    public String getSPLink_IsSync() {
        return SPLink_IsSync;
    }

    public void setSPLink_IsSync(String SPLink_IsSync) {
        this.SPLink_IsSync = SPLink_IsSync;
    }

    public String getSPLink_PersonID() {
        return SPLink_PersonID;
    }

    public void setSPLink_PersonID(String SPLink_PersonID) {
        this.SPLink_PersonID = SPLink_PersonID;
    }

    public String getSPLink_PanchayatID() {
        return SPLink_PanchayatID;
    }

    public void setSPLink_PanchayatID(String SPLink_PanchayatID) {
        this.SPLink_PanchayatID = SPLink_PanchayatID;
    }

    public String getSPLink_BlockID() {
        return SPLink_BlockID;
    }

    public void setSPLink_BlockID(String SPLink_BlockID) {
        this.SPLink_BlockID = SPLink_BlockID;
    }

    public String getSPLink_AddedOn() {
        return SPLink_AddedOn;
    }

    public void setSPLink_AddedOn(String SPLink_AddedOn) {
        this.SPLink_AddedOn = SPLink_AddedOn;
    }

    public String getSPLink_IsActive() {
        return SPLink_IsActive;
    }

    public void setSPLink_IsActive(String SPLink_IsActive) {
        this.SPLink_IsActive = SPLink_IsActive;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }
}
