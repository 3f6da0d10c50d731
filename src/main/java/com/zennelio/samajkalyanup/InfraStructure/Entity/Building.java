/*
 * Holds one building record as a mutable, serializable bean in which every scalar is a String that
 * is never checked or converted. Building-level values, one floor's values and one component's
 * values sit side by side in a single flat object. lstfloor carries a list of FloorData entries
 * for the building's floors. Each getter returns the field as stored and each setter overwrites
 * it, so fields that were never set read back as null.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;
import java.util.List;

public class Building  implements Serializable {
    /**
     * Ids are kept as text, so comparing them is string comparison: "01" and "1" are different
     * ids.
     */
    private String Building_Id;
    private String Result_String;
    private String App_Version;
    private String Campus_Id;



    private String Building_Name;
    private String Building_No;
    /**
     * Holds text, not an instance of the UsageType class of the same name in this package.
     */
    private String UsageType;
    private String Building_Description;
    /**
     * FloorNumber, LandArea and ComponentCapacity are numbers held as text; callers must parse
     * them, and Integer.parseInt throws NumberFormatException on null or blank input.
     */
    private String FloorNumber;
    private String LandArea;
    private String O03_Organization_Id;
    private String O05_OrganizationUint_Id;
    private String P02_AddedBy;
    /**
     * Flag kept as a String, like IsUsable, so any truth test is a string comparison chosen by the
     * caller; null means it was never set.
     */
    private String BuildingHasBasement;

    /**
     * These four fields describe one floor directly on the building, apart from the FloorData
     * entries in lstfloor; nothing here keeps the two in step.
     */
    private String O20_Floor_Id;
    private String Floor_Name;
    private String FloorDescription;
    private String FloorHname;

    private String IsUsable;

    private String BuildComponent_Id;
    private String ComponentCapacity;
    private String BuildComponent_Number;
    private String buildComponenttype;


    /**
     * Stays null until setLstfloor is called; FloorData is Serializable, so the list serializes
     * with the building when the List implementation does too.
     */
    private List<FloorData> lstfloor;

    public String getIsUsable() {
        return IsUsable;
    }

    public void setIsUsable(String isUsable) {
        IsUsable = isUsable;
    }

    public String getBuilding_Id() {
        return Building_Id;
    }

    public void setBuilding_Id(String building_Id) {
        Building_Id = building_Id;
    }

    public String getBuildComponent_Id() {
        return BuildComponent_Id;
    }

    public void setBuildComponent_Id(String buildComponent_Id) {
        BuildComponent_Id = buildComponent_Id;
    }

    public String getComponentCapacity() {
        return ComponentCapacity;
    }

    public void setComponentCapacity(String componentCapacity) {
        ComponentCapacity = componentCapacity;
    }

    public String getBuildComponent_Number() {
        return BuildComponent_Number;
    }

    public void setBuildComponent_Number(String buildComponent_Number) {
        BuildComponent_Number = buildComponent_Number;
    }

    public String getBuildComponenttype() {
        return buildComponenttype;
    }

    public void setBuildComponenttype(String buildComponenttype) {
        // The this. prefix is required because the parameter has the same name as the field; in
        // the other setters the names differ in case.
        this.buildComponenttype = buildComponenttype;
    }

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

    public String getBuilding_Name() {
        return Building_Name;
    }

    public void setBuilding_Name(String building_Name) {
        Building_Name = building_Name;
    }

    public String getBuilding_No() {
        return Building_No;
    }

    public void setBuilding_No(String building_No) {
        Building_No = building_No;
    }

    public String getUsageType() {
        return UsageType;
    }

    public void setUsageType(String usageType) {
        // UsageType here resolves to the String field, not the class, because a variable name
        // takes precedence over a type name in an expression.
        this.UsageType = usageType;
    }

    public String getBuilding_Description() {
        return Building_Description;
    }

    public void setBuilding_Description(String building_Description) {
        Building_Description = building_Description;
    }

    public String getFloorNumber() {
        return FloorNumber;
    }

    public void setFloorNumber(String floorNumber) {
        FloorNumber = floorNumber;
    }

    public String getLandArea() {
        return LandArea;
    }

    public void setLandArea(String landArea) {
        LandArea = landArea;
    }

    public String getO03_Organization_Id() {
        return O03_Organization_Id;
    }

    public void setO03_Organization_Id(String o03_Organization_Id) {
        O03_Organization_Id = o03_Organization_Id;
    }

    public String getO05_OrganizationUint_Id() {
        return O05_OrganizationUint_Id;
    }

    public void setO05_OrganizationUint_Id(String o05_OrganizationUint_Id) {
        O05_OrganizationUint_Id = o05_OrganizationUint_Id;
    }

    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        P02_AddedBy = p02_AddedBy;
    }



    public String getCampus_Id() {
        return Campus_Id;
    }

    public void setCampus_Id(String campus_Id) {
        Campus_Id = campus_Id;
    }

    public String getBuildingHasBasement() {
        return BuildingHasBasement;
    }

    public void setBuildingHasBasement(String buildingHasBasement) {
        BuildingHasBasement = buildingHasBasement;
    }

    public String getO20_Floor_Id() {
        return O20_Floor_Id;
    }

    public void setO20_Floor_Id(String o20_Floor_Id) {
        O20_Floor_Id = o20_Floor_Id;
    }

    public String getFloor_Name() {
        return Floor_Name;
    }

    public void setFloor_Name(String floor_Name) {
        Floor_Name = floor_Name;
    }

    public String getFloorDescription() {
        return FloorDescription;
    }

    public void setFloorDescription(String floorDescription) {
        FloorDescription = floorDescription;
    }

    public String getFloorHname() {
        return FloorHname;
    }

    public void setFloorHname(String floorHname) {
        FloorHname = floorHname;
    }

    public List<FloorData> getLstfloor() {
        // Returns the stored list itself, so changes made through the result change this
        // building's floors.
        return lstfloor;
    }

    public void setLstfloor(List<FloorData> lstfloor) {
        // Keeps the caller's list by reference without copying; null is accepted and later
        // returned as is.
        this.lstfloor = lstfloor;
    }
}
