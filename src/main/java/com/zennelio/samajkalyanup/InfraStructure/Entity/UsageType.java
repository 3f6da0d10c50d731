/*
 * Holds one building usage type as an id and a name in a serializable bean; Building's UsageType
 * field stores only a String, not an instance of this class.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;

public class UsageType implements Serializable {

    private String BuildingUsageType_Id;
    private String BuildingUsageType_Name;


    public String getBuildingUsageType_Id() {
        return BuildingUsageType_Id;
    }

    public void setBuildingUsageType_Id(String buildingUsageType_Id) {
        BuildingUsageType_Id = buildingUsageType_Id;
    }

    public String getBuildingUsageType_Name() {
        return BuildingUsageType_Name;
    }

    public void setBuildingUsageType_Name(String buildingUsageType_Name) {
        BuildingUsageType_Name = buildingUsageType_Name;
    }
}
