/*
 * Holds one stock row of a school for a distribution type as plain strings, with a getter and
 * setter for each field. It is Serializable, so instances can travel in Intent or Bundle extras.
 * StockAvliavbleActivity receives a list of these from its stock request but reads only the
 * facility name and the quantity.
 */
package com.zennelio.samajkalyanup.Stock;

import java.io.Serializable;

public class GetStockFaciltiesSchoolAndDistributeionData implements Serializable {
    private String ReceivedOn;

    public String getReceivedOn() {
        return ReceivedOn;
    }

    public void setReceivedOn(String receivedOn) {
        ReceivedOn = receivedOn;
    }

    public String getO05_OrganizationUnit_Id() {
        return O05_OrganizationUnit_Id;
    }

    public void setO05_OrganizationUnit_Id(String o05_OrganizationUnit_Id) {
        O05_OrganizationUnit_Id = o05_OrganizationUnit_Id;
    }

    private String O05_OrganizationUnit_Id;
   private String DistributionDurationTypeId;

    public String getDistributionDurationTypeId() {
        return DistributionDurationTypeId;
    }

    public void setDistributionDurationTypeId(String distributionDurationTypeId) {
        DistributionDurationTypeId = distributionDurationTypeId;
    }

    private String facilityId;
    private String facilityName;
    /**
     * The quantity is kept as text and joined into labels unparsed: name Bed with quantity 4 gives
     * Bed (4), and a null quantity gives Bed (null).
     */
    private String FacilityQty;
    private String AddedOn;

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

    public String getFacilityQty() {
        return FacilityQty;
    }

    public void setFacilityQty(String facilityQty) {
        FacilityQty = facilityQty;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }
}
