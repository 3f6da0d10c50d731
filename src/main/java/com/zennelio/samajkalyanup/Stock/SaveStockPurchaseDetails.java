/*
 * Describes a stock purchase entirely in strings: the facility, the quantity, the purchase type ID
 * and name, the session, organization unit and organization IDs, the two added-by IDs, the
 * per-unit and total amounts, the app version and a result string. Getters and setters pass values
 * straight through with no parsing or checks, and an unset field stays null. The class is
 * Serializable, so it can be passed in Intent or Bundle extras.
 */
package com.zennelio.samajkalyanup.Stock;

import java.io.Serializable;
import java.util.List;

public class SaveStockPurchaseDetails implements Serializable {
    private String App_Version;

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    /**
     * The elements are of this same class, so one object can wrap a batch of purchase lines, each
     * with its own fields. The list is null until set, and the setter stores the reference it is
     * given.
     */
    private List<SaveStockPurchaseDetails> lstSaveStockPurchaseDetails;

    public List<SaveStockPurchaseDetails> getLstSaveStockPurchaseDetails() {
        return lstSaveStockPurchaseDetails;
    }

    public void setLstSaveStockPurchaseDetails(List<SaveStockPurchaseDetails> lstSaveStockPurchaseDetails) {
        this.lstSaveStockPurchaseDetails = lstSaveStockPurchaseDetails;
    }

    public String getPerUnitAmount() {
        return PerUnitAmount;
    }

    public void setPerUnitAmount(String perUnitAmount) {
        PerUnitAmount = perUnitAmount;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    /**
     * The amounts are text and nothing here links them: with PerUnitAmount 10 and FacilityQty 3,
     * TotalAmount holds 30 only if the caller sets it.
     */
    private String PerUnitAmount;
    private String TotalAmount;

    private String FacilityQty;
    private String Facility_Id;
    private String PurchaseTypeId;
    private String Session_Id;
    private String OrgUnit_Id;
    private String Org_Id;
    private String P02_AddedBy;
    private String O12_AddedBy;
    private String Result_String;
    private String PurchaseType;

    public String getFacilityQty() {
        return FacilityQty;
    }

    public void setFacilityQty(String facilityQty) {
        FacilityQty = facilityQty;
    }

    public String getFacility_Id() {
        return Facility_Id;
    }

    public void setFacility_Id(String facility_Id) {
        Facility_Id = facility_Id;
    }

    public String getPurchaseTypeId() {
        return PurchaseTypeId;
    }

    public void setPurchaseTypeId(String purchaseTypeId) {
        PurchaseTypeId = purchaseTypeId;
    }

    public String getSession_Id() {
        return Session_Id;
    }

    public void setSession_Id(String session_Id) {
        Session_Id = session_Id;
    }

    public String getOrgUnit_Id() {
        return OrgUnit_Id;
    }

    public void setOrgUnit_Id(String orgUnit_Id) {
        OrgUnit_Id = orgUnit_Id;
    }

    public String getOrg_Id() {
        return Org_Id;
    }

    public void setOrg_Id(String org_Id) {
        Org_Id = org_Id;
    }

    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        P02_AddedBy = p02_AddedBy;
    }

    public String getO12_AddedBy() {
        return O12_AddedBy;
    }

    public void setO12_AddedBy(String o12_AddedBy) {
        O12_AddedBy = o12_AddedBy;
    }

    public String getResult_String() {
        return Result_String;
    }

    public void setResult_String(String result_String) {
        Result_String = result_String;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }
}
