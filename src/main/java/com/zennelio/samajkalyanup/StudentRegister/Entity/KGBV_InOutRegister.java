/*
 * Holds one student in-out register entry: the out and in sides with their relation, date-time,
 * remark and entry user, plus extension fields, school, entry type, a result text and a list of
 * KGBV_InOutPhoto. Four static helpers convert between this object and JSON with Gson. Gson maps
 * each field by its exact declared name, so JSON keys must match names such as InOut_ID, including
 * case. The two parse helpers behave alike, as do the two writers, and each call builds its own
 * Gson instance.
 */
package com.zennelio.samajkalyanup.StudentRegister.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class KGBV_InOutRegister implements Serializable {

    /**
     * Parses the string into a single KGBV_InOutRegister, exactly as createObjFromJson does. Gson
     * returns null for a null or empty string and throws JsonSyntaxException for malformed JSON.
     * Keys that match no field are ignored, and absent fields stay null.
     */
    public static KGBV_InOutRegister createListFromJson(String str) {

        Gson gson = new Gson();
        // The type isn't generic, so this TypeToken gives the same result as passing
        // KGBV_InOutRegister.class.
        Type type = new TypeToken<KGBV_InOutRegister>() {
        }.getType();
        KGBV_InOutRegister register = gson.fromJson(str, type);

        return register;
    }

    public static KGBV_InOutRegister createObjFromJson(String str) {

        Gson gson = new Gson();
        Type type = new TypeToken<KGBV_InOutRegister>() {
        }.getType();
        KGBV_InOutRegister register = gson.fromJson(str, type);
        return register;
    }

    /**
     * Serializes one register, the same way convertL04_LeaveApplicationDatatoJson does. Default
     * Gson leaves out null fields, so a register with only InOut_ID set to "7" becomes
     * {"InOut_ID":"7"}. A null register gives the text null.
     */
    public static String convertL04_LeaveApplicationListDatatoJson(KGBV_InOutRegister register) {

        Gson gson = new Gson();
        Type type = new TypeToken<KGBV_InOutRegister>() {
        }.getType();
        String json = gson.toJson(register, type);
        return json;
    }

    public static String convertL04_LeaveApplicationDatatoJson(KGBV_InOutRegister register) {

        Gson gson = new Gson();
        Type type = new TypeToken<KGBV_InOutRegister>() {
        }.getType();
        String json = gson.toJson(register, type);
        return json;
    }

    /**
     * Every value is a string, including IDs, day counts, date-times and the extension flag. A
     * JSON number such as 3 still reads into InOut_NoofDays as "3", and callers must parse it
     * themselves.
     */
    private String InOut_ID;
    private String InOut_SchoolCode;
    private String InOut_StudentID;
    private String InOut_OutWithRelationID;
    private String InOut_OutDateTime;
    private String InOut_NoofDays;
    private String InOut_ReasonForLeaveID;
    private String InOut_OutRemark;
    private String InOut_OutEntryByID;
    private String InOut_IsExtended;
    private String InOut_NoofExtendedDays;
    private String InOut_InWithRelationID;
    private String InOut_InDateTime;
    private String InOut_InRemark;
    private String InOut_InEntryByID;
    private String InOut_IsActive;
    private String InOut_EntryTypeID;
    /**
     * This field has no InOut_ prefix, so its JSON key is ResultString exactly as written.
     */
    private String ResultString;

    /**
     * The list is public and also reachable through getLstPhoto and setLstPhoto, and the setter
     * stores the given list itself. Gson reads and writes it under the key lstPhoto, as an array
     * of photo objects.
     */
    public List<KGBV_InOutPhoto> lstPhoto;


    public String getInOut_ID() {
        return InOut_ID;
    }

    public void setInOut_ID(String InOut_ID) {
        this.InOut_ID = InOut_ID;
    }

    public String getInOut_SchoolCode() {
        return InOut_SchoolCode;
    }

    public void setInOut_SchoolCode(String InOut_SchoolCode) {
        this.InOut_SchoolCode = InOut_SchoolCode;
    }

    public String getInOut_StudentID() {
        return InOut_StudentID;
    }

    public void setInOut_StudentID(String InOut_StudentID) {
        this.InOut_StudentID = InOut_StudentID;
    }

    public String getInOut_OutWithRelationID() {
        return InOut_OutWithRelationID;
    }

    public void setInOut_OutWithRelationID(String InOut_OutWithRelationID) {
        this.InOut_OutWithRelationID = InOut_OutWithRelationID;
    }

    public String getInOut_OutDateTime() {
        return InOut_OutDateTime;
    }

    public void setInOut_OutDateTime(String InOut_OutDateTime) {
        this.InOut_OutDateTime = InOut_OutDateTime;
    }

    public String getInOut_NoofDays() {
        return InOut_NoofDays;
    }

    public void setInOut_NoofDays(String InOut_NoofDays) {
        this.InOut_NoofDays = InOut_NoofDays;
    }

    public String getInOut_ReasonForLeaveID() {
        return InOut_ReasonForLeaveID;
    }

    public void setInOut_ReasonForLeaveID(String InOut_ReasonForLeaveID) {
        this.InOut_ReasonForLeaveID = InOut_ReasonForLeaveID;
    }

    public String getInOut_OutRemark() {
        return InOut_OutRemark;
    }

    public void setInOut_OutRemark(String InOut_OutRemark) {
        this.InOut_OutRemark = InOut_OutRemark;
    }

    public String getInOut_OutEntryByID() {
        return InOut_OutEntryByID;
    }

    public void setInOut_OutEntryByID(String InOut_OutEntryByID) {
        this.InOut_OutEntryByID = InOut_OutEntryByID;
    }

    public String getInOut_IsExtended() {
        return InOut_IsExtended;
    }

    public void setInOut_IsExtended(String InOut_IsExtended) {
        this.InOut_IsExtended = InOut_IsExtended;
    }

    public String getInOut_NoofExtendedDays() {
        return InOut_NoofExtendedDays;
    }

    public void setInOut_NoofExtendedDays(String InOut_NoofExtendedDays) {
        this.InOut_NoofExtendedDays = InOut_NoofExtendedDays;
    }

    public String getInOut_InWithRelationID() {
        return InOut_InWithRelationID;
    }

    public void setInOut_InWithRelationID(String InOut_InWithRelationID) {
        this.InOut_InWithRelationID = InOut_InWithRelationID;
    }

    public String getInOut_InDateTime() {
        return InOut_InDateTime;
    }

    public void setInOut_InDateTime(String InOut_InDateTime) {
        this.InOut_InDateTime = InOut_InDateTime;
    }

    public String getInOut_InRemark() {
        return InOut_InRemark;
    }

    public void setInOut_InRemark(String InOut_InRemark) {
        this.InOut_InRemark = InOut_InRemark;
    }

    public String getInOut_InEntryByID() {
        return InOut_InEntryByID;
    }

    public void setInOut_InEntryByID(String InOut_InEntryByID) {
        this.InOut_InEntryByID = InOut_InEntryByID;
    }

    public String getInOut_IsActive() {
        return InOut_IsActive;
    }

    public void setInOut_IsActive(String InOut_IsActive) {
        this.InOut_IsActive = InOut_IsActive;
    }

    public List<KGBV_InOutPhoto> getLstPhoto() {
        return lstPhoto;
    }

    public void setLstPhoto(List<KGBV_InOutPhoto> lstPhoto) {
        this.lstPhoto = lstPhoto;
    }

    public String getInOut_EntryTypeID() {
        return InOut_EntryTypeID;
    }

    public void setInOut_EntryTypeID(String inOut_EntryTypeID) {
        InOut_EntryTypeID = inOut_EntryTypeID;
    }

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }
}
