/*
 * Holds one building component usage type as an id and a name. Both are Strings, null after the
 * no-argument constructor, and each setter replaces its value with whatever is passed, null
 * included.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class HostelComponentUsageType implements Serializable {

    public HostelComponentUsageType () { }

    // Properties
    private String BuildingComponentUsageType_Id;
    private String BuildingComponentUsageType_Name;

    // Property Section
    public String getBuildingComponentUsageType_Id () { return BuildingComponentUsageType_Id; }
    public void setBuildingComponentUsageType_Id ( String value ) { this.BuildingComponentUsageType_Id = value; }

    // Property Section
    public String getBuildingComponentUsageType_Name () { return BuildingComponentUsageType_Name; }
    public void setBuildingComponentUsageType_Name ( String value ) { this.BuildingComponentUsageType_Name = value; }
}
