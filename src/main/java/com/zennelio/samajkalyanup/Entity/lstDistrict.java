/*
 * Holds one district entry with an ID, a code, two name fields and a DivisionID. Plain accessors
 * store and return the strings unchanged, and nothing checks that they are consistent.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstDistrict implements Serializable {

    private String District_Id;

    public String getDistrict_Id() {
        return District_Id;
    }

    public void setDistrict_Id(String District_Id) {
        this.District_Id = District_Id;
    }

    private String District_Name;

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String District_Name) {
        this.District_Name = District_Name;
    }

    /**
     * The code is stored apart from District_Id. Callers that look up districts must use whichever
     * of the two their data actually holds.
     */
    private String District_Code;

    public String getDistrict_Code() {
        return District_Code;
    }

    public void setDistrict_Code(String District_Code) {
        this.District_Code = District_Code;
    }

    private String District_HName;

    public String getDistrict_HName() {
        return District_HName;
    }

    public void setDistrict_HName(String District_HName) {
        this.District_HName = District_HName;
    }

    /**
     * The division link is a bare string. No lookup or check against any division list happens
     * here.
     */
    private String DivisionID;

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String DivisionID) {
        this.DivisionID = DivisionID;
    }
}
