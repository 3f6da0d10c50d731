/*
 * Plain holder for one district row, with text fields for an id, a name, a code and an HName,
 * written to and read from the district table by the database helper.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.datamodel;

public class Districts {

    /**
     * All four fields start null; getListOfDistrict sets only the id and the name.
     */
    private String District_Id;
    private String District_Name;
    private String District_Code;
    private String District_HName;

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
}
