/*
 * Describes one room as a building component with its campus, organization and unit ids, capacity,
 * number, floor, building, component type and usage type, plus display names for campus, building
 * and floor. All thirteen fields are public Strings. Callers can read or write them directly as
 * well as through the accessors, and both routes touch the same field.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class Room implements Serializable {

    public Room () { }

    // Properties
    public String O23_Campus_Id;
    /**
     * Names sit beside their ids: Campus_Name with O23_Campus_Id, Floor_Name with O20_Floor_Id and
     * Building_Name with O19_Building_Id. Each is set separately, so nothing keeps a name matching
     * its id.
     */
    public String Campus_Name;
    public String O05_OrganizationUnit_Id;
    public String BuildComponent_Id;
    public String O03_Organization_Id;
    /**
     * Capacity is text, so comparing it as strings puts "12" before "4"; ordering or sums need it
     * parsed first.
     */
    public String ComponentCapacity;
    public String BuildComponent_Number;
    public String O20_Floor_Id;
    public String Floor_Name;
    public String O19_Building_Id;
    public String Building_Name;
    public String master_BuildingCompType_Id;
    public String master_BuildingUsageTypeId;

    // Property Section
    public String getBuildComponent_Id () { return BuildComponent_Id; }
    public void setBuildComponent_Id ( String value ) { this.BuildComponent_Id = value; }

    // Property Section
    public String getMaster_BuildingCompType_Id () { return master_BuildingCompType_Id; }

    /**
     * The parameter hides the field of the same name, so the this. prefix is required for the
     * value to be stored.
     */
    public void setMaster_BuildingCompType_Id ( String master_BuildingCompType_Id ) { this.master_BuildingCompType_Id = master_BuildingCompType_Id; }

    // Property Section
    public String getMaster_BuildingUsageTypeId() { return master_BuildingUsageTypeId; }

    /**
     * The same shadowing applies to the usage type id.
     */
    public void setMaster_BuildingUsageTypeId ( String master_BuildingUsageTypeId ) { this.master_BuildingUsageTypeId = master_BuildingUsageTypeId; }

    // Property Section
    public String getO20_Floor_Id () { return O20_Floor_Id; }
    public void setO20_Floor_Id ( String value ) { this.O20_Floor_Id = value; }

    // Property Section
    public String getBuildComponent_Number () { return BuildComponent_Number; }
    public void setBuildComponent_Number ( String value ) { this.BuildComponent_Number = value; }

    // Property Section
    public String getComponentCapacity () { return ComponentCapacity; }
    public void setComponentCapacity ( String value ) { this.ComponentCapacity = value; }

    // Property Section
    public String getO03_Organization_Id () { return O03_Organization_Id; }
    public void setO03_Organization_Id ( String value ) { this.O03_Organization_Id = value; }

    // Property Section
    public String getO05_OrganizationUnit_Id () { return O05_OrganizationUnit_Id; }
    public void setO05_OrganizationUnit_Id ( String value ) { this.O05_OrganizationUnit_Id = value; }

    // Property Section
    public String getO23_Campus_Id () { return O23_Campus_Id; }
    public void setO23_Campus_Id ( String value ) { this.O23_Campus_Id = value; }

    // Property Section
    public String getO19_Building_Id () { return O19_Building_Id; }
    public void setO19_Building_Id ( String value ) { this.O19_Building_Id = value; }

    // Property Section
    public String getCampus_Name () { return Campus_Name; }
    public void setCampus_Name ( String value ) { this.Campus_Name = value; }

    // Property Section
    public String getBuilding_Name () { return Building_Name; }
    public void setBuilding_Name ( String value ) { this.Building_Name = value; }

    // Property Section
    public String getFloor_Name () { return Floor_Name; }
    public void setFloor_Name ( String value ) { this.Floor_Name = value; }
}
