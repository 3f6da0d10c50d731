/*
 * Holds one facility row as plain string fields with getters and setters, and every field stays
 * null until its setter runs. Because it implements Serializable, an instance can travel inside an
 * Intent extra or a Bundle. That works because every field is a String, which is serializable too.
 */
package com.zennelio.samajkalyanup.Stock;

import java.io.Serializable;

public class StockGetAddFacilitiesReport implements Serializable {

    private String facilityId;

    private String facilityName;

    private String O05_OrgUnit_Id;

    private String O03_Org_Id;

    private String facilityHiName;

    /**
     * Carries only the name of a distribution type, not its id, which lives in
     * StockGetDistributionTypeReportReport.
     */
    private String DistributionDurationTypeName;


    public String getO05_OrgUnit_Id() {
        return O05_OrgUnit_Id;
    }

    public void setO05_OrgUnit_Id(String o05_OrgUnit_Id) {
        O05_OrgUnit_Id = o05_OrgUnit_Id;
    }

    public String getO03_Org_Id() {
        return O03_Org_Id;
    }

    public void setO03_Org_Id(String o03_Org_Id) {
        O03_Org_Id = o03_Org_Id;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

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

    public String getDistributionDurationTypeName() {
        return DistributionDurationTypeName;
    }

    public void setDistributionDurationTypeName(String distributionDurationTypeName) {
        DistributionDurationTypeName = distributionDurationTypeName;
    }

}
