/*
 * Holds one campus record, covering address, usage type, description and district, together with
 * several organization and person ids and Result_String and App_Version, all as Strings in a
 * mutable serializable bean. Getters and setters only move values in and out: nothing is
 * validated, trimmed or derived, so unset fields read null and each field is independent of the
 * others. The district is stored as both an id and a name, and the class does not keep that pair
 * consistent.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;

public class ManageCampus  implements Serializable {
    /**
     * Result_String and App_Version travel with the record; the class itself never reads or sets
     * them.
     */
    private String Result_String;
    private String App_Version;

    private String Campus_No;
    /**
     * The ZIP code is text, which keeps leading zeros that an int would drop: "01234" stays five
     * characters.
     */
    private String Campus_ZipCode;
    private String Campus_AddressLine1;
    /**
     * The second address line is separate, so joining the lines for display is left to the caller,
     * who must handle a null AddressLine2.
     */
    private String Campus_AddressLine2;
    /**
     * Only the usage type id is held, not its name, so showing a name needs a lookup outside this
     * class.
     */
    private String Campus_UsageTypeId;

    private String Campus_Description;
    private String Campus_Id;
    private String Campus_Name;

    /**
     * District_Id and District_Name are set separately; changing one leaves the other as it was.
     */
    private String District_Id;
    private String District_Name;
    /**
     * These ids are held as given and are not resolved against anything in this class.
     */
    private String O05_OrganizationUnit_Id;
    private String O03_Organization_Id;
    private String O04_OrganizationalUnitCategory;

    private String P02_Id;
    private String O12_Id;
    /**
     * Flag kept as text; any yes-or-no reading is a string comparison chosen by the caller.
     */
    private String Campus_WithInUniversity;


    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public String getResult_String() {
        return Result_String;
    }

    public void setResult_String(String result_String) {
        Result_String = result_String;
    }

    public String getO05_OrganizationUnit_Id() {
        return O05_OrganizationUnit_Id;
    }

    public void setO05_OrganizationUnit_Id(String o05_OrganizationUnit_Id) {
        O05_OrganizationUnit_Id = o05_OrganizationUnit_Id;
    }

    public String getO03_Organization_Id() {
        return O03_Organization_Id;
    }

    public void setO03_Organization_Id(String o03_Organization_Id) {
        O03_Organization_Id = o03_Organization_Id;
    }

    public String getO04_OrganizationalUnitCategory() {
        return O04_OrganizationalUnitCategory;
    }

    public void setO04_OrganizationalUnitCategory(String o04_OrganizationalUnitCategory) {
        O04_OrganizationalUnitCategory = o04_OrganizationalUnitCategory;
    }

    public String getCampus_No() {
        return Campus_No;
    }

    public void setCampus_No(String campus_No) {
        Campus_No = campus_No;
    }

    public String getCampus_ZipCode() {
        return Campus_ZipCode;
    }

    public void setCampus_ZipCode(String campus_ZipCode) {
        Campus_ZipCode = campus_ZipCode;
    }

    public String getCampus_AddressLine1() {
        return Campus_AddressLine1;
    }

    public void setCampus_AddressLine1(String campus_AddressLine1) {
        Campus_AddressLine1 = campus_AddressLine1;
    }

    public String getCampus_AddressLine2() {
        return Campus_AddressLine2;
    }

    public void setCampus_AddressLine2(String campus_AddressLine2) {
        Campus_AddressLine2 = campus_AddressLine2;
    }

    public String getCampus_UsageTypeId() {
        return Campus_UsageTypeId;
    }

    public void setCampus_UsageTypeId(String campus_UsageTypeId) {
        Campus_UsageTypeId = campus_UsageTypeId;
    }

    public String getCampus_Description() {
        return Campus_Description;
    }

    public void setCampus_Description(String campus_Description) {
        Campus_Description = campus_Description;
    }

    public String getCampus_Id() {
        return Campus_Id;
    }

    public void setCampus_Id(String campus_Id) {
        Campus_Id = campus_Id;
    }

    public String getCampus_Name() {
        return Campus_Name;
    }

    public void setCampus_Name(String campus_Name) {
        Campus_Name = campus_Name;
    }

    public String getP02_Id() {
        return P02_Id;
    }

    public void setP02_Id(String p02_Id) {
        P02_Id = p02_Id;
    }

    public String getO12_Id() {
        return O12_Id;
    }

    public void setO12_Id(String o12_Id) {
        O12_Id = o12_Id;
    }

    public String getCampus_WithInUniversity() {
        return Campus_WithInUniversity;
    }

    public void setCampus_WithInUniversity(String campus_WithInUniversity) {
        Campus_WithInUniversity = campus_WithInUniversity;
    }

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
}
