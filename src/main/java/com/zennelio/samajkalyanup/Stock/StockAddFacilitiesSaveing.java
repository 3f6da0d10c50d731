/*
 * Groups the values for adding a facility as strings: the organization and organization unit IDs,
 * the facility name in two forms, a distribution duration type ID, the P02 added-by ID, the app
 * version and a result string. Accessors pass values through unchanged and unset fields stay null.
 * Serializable lets instances go into Intent or Bundle extras.
 */
package com.zennelio.samajkalyanup.Stock;

import java.io.Serializable;

public class StockAddFacilitiesSaveing  implements Serializable {
    private String App_Version;

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public String getO05_OrganizationUnit_Id() {
        return O05_OrganizationUnit_Id;
    }

    public void setO05_OrganizationUnit_Id(String o05_OrganizationUnit_Id) {
        O05_OrganizationUnit_Id = o05_OrganizationUnit_Id;
    }

    private String O03_Organization_Id;

    public String getO03_Organization_Id() {
        return O03_Organization_Id;
    }

    public void setO03_Organization_Id(String o03_Organization_Id) {
        O03_Organization_Id = o03_Organization_Id;
    }

    private String O05_OrganizationUnit_Id;
    /**
     * facilityName and facilityHiName are independent fields; setting one leaves the other
     * untouched.
     */
    private String facilityName;
    private String facilityHiName;
    /**
     * Bears the same field name as the ID that StockAvliavbleActivity reads from distribution type
     * rows to fill its spinner map.
     */
    private String DistributionDurationTypeId;
    private String P02_AddedBy;
    private String Result_String;

    public String getFacilityName() {
        return facilityName;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    public String getFacilityHiName() {
        return facilityHiName;
    }

    public void setFacilityHiName(String facilityHiName) {
        this.facilityHiName = facilityHiName;
    }

    public String getDistributionDurationTypeId() {
        return DistributionDurationTypeId;
    }

    public void setDistributionDurationTypeId(String distributionDurationTypeId) {
        DistributionDurationTypeId = distributionDurationTypeId;
    }

    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        P02_AddedBy = p02_AddedBy;
    }

    public String getResult_String() {
        return Result_String;
    }

    public void setResult_String(String result_String) {
        Result_String = result_String;
    }
}
