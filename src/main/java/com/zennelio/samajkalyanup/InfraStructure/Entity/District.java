/*
 * Describes one district by id, name, code, HName and DivisionID, all held as Strings in a
 * serializable bean; setters store values unchanged and unset fields read null.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;

public class District implements Serializable {


    private String District_Id;
    private String District_Name;
    private String District_Code;
    private String District_HName;
    /**
     * Links the district to a division only by value; the class holds no division object and does
     * not check that the id exists.
     */
    private String DivisionID;

    public String getDistrict_Id() {
        return District_Id;
    }

    public void setDistrict_Id(String district_Id) {
        District_Id = district_Id;
    }

    public String getDistrict_Name() {
        return District_Name;
    }

    public void setDistrict_Name(String district_Name) {
        District_Name = district_Name;
    }

    public String getDistrict_Code() {
        return District_Code;
    }

    public void setDistrict_Code(String district_Code) {
        District_Code = district_Code;
    }

    public String getDistrict_HName() {
        return District_HName;
    }

    public void setDistrict_HName(String district_HName) {
        District_HName = district_HName;
    }

    public String getDivisionID() {
        return DivisionID;
    }

    public void setDivisionID(String divisionID) {
        DivisionID = divisionID;
    }
}
