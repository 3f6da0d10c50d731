/*
 * Carries one building-component usage type as an id and a name in a mutable serializable bean
 * with no validation.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;

public class ComponentUsageType implements Serializable {
    /**
     * The id is text, so it matches by string equality rather than numeric value, and it stays
     * null until set.
     */
    private String BuildingComponentUsageType_Id;
    private String BuildingComponentUsageType_Name;

    public String getBuildingComponentUsageType_Id() {
        return BuildingComponentUsageType_Id;
    }

    public void setBuildingComponentUsageType_Id(String buildingComponentUsageType_Id) {
        BuildingComponentUsageType_Id = buildingComponentUsageType_Id;
    }

    public String getBuildingComponentUsageType_Name() {
        return BuildingComponentUsageType_Name;
    }

    public void setBuildingComponentUsageType_Name(String buildingComponentUsageType_Name) {
        BuildingComponentUsageType_Name = buildingComponentUsageType_Name;
    }
}
