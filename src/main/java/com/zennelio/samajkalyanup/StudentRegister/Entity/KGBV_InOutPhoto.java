/*
 * Holds one photo entry as eight strings with plain getters and setters: IDs, type, storage path,
 * file name, time taken and an active flag. KGBV_InOutRegister keeps these entries in its lstPhoto
 * list, so Gson writes each one as an object in that list, using these field names as keys.
 */
package com.zennelio.samajkalyanup.StudentRegister.Entity;

import java.io.Serializable;

/**
 * This class must stay Serializable for Java serialization of a KGBV_InOutRegister whose lstPhoto
 * holds entries.
 */
public class KGBV_InOutPhoto implements Serializable {

    private String IOPhoto_ID;
    private String IOPhoto_InOutID;
    private String IOPhoto_ActivityID;
    private String IOPhoto_PhotoTypeID;
    private String IOPhoto_PhotoPath;
    private String IOPhoto_FileName;
    /**
     * The capture time is kept as text, and nothing here parses or checks its format.
     */
    private String IOPhoto_ClickedAt;
    private String IOPhoto_IsActive;

    public String getIOPhoto_ID() {
        return IOPhoto_ID;
    }

    public void setIOPhoto_ID(String IOPhoto_ID) {
        this.IOPhoto_ID = IOPhoto_ID;
    }

    public String getIOPhoto_InOutID() {
        return IOPhoto_InOutID;
    }

    public void setIOPhoto_InOutID(String IOPhoto_InOutID) {
        this.IOPhoto_InOutID = IOPhoto_InOutID;
    }

    public String getIOPhoto_ActivityID() {
        return IOPhoto_ActivityID;
    }

    public void setIOPhoto_ActivityID(String IOPhoto_ActivityID) {
        this.IOPhoto_ActivityID = IOPhoto_ActivityID;
    }

    public String getIOPhoto_PhotoTypeID() {
        return IOPhoto_PhotoTypeID;
    }

    public void setIOPhoto_PhotoTypeID(String IOPhoto_PhotoTypeID) {
        this.IOPhoto_PhotoTypeID = IOPhoto_PhotoTypeID;
    }

    public String getIOPhoto_PhotoPath() {
        return IOPhoto_PhotoPath;
    }

    public void setIOPhoto_PhotoPath(String IOPhoto_PhotoPath) {
        this.IOPhoto_PhotoPath = IOPhoto_PhotoPath;
    }

    public String getIOPhoto_FileName() {
        return IOPhoto_FileName;
    }

    public void setIOPhoto_FileName(String IOPhoto_FileName) {
        this.IOPhoto_FileName = IOPhoto_FileName;
    }

    public String getIOPhoto_ClickedAt() {
        return IOPhoto_ClickedAt;
    }

    public void setIOPhoto_ClickedAt(String IOPhoto_ClickedAt) {
        this.IOPhoto_ClickedAt = IOPhoto_ClickedAt;
    }

    public String getIOPhoto_IsActive() {
        return IOPhoto_IsActive;
    }

    public void setIOPhoto_IsActive(String IOPhoto_IsActive) {
        this.IOPhoto_IsActive = IOPhoto_IsActive;
    }
}
