/*
 * Holds only a building's id and name as Strings in a serializable bean, a narrower shape than
 * Building with no floor, component or result fields.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;

public class ManageBuilding  implements Serializable {
    private String Building_Id;
    private String Building_Name;

    public String getBuilding_Id() {
        return Building_Id;
    }

    public void setBuilding_Id(String building_Id) {
        Building_Id = building_Id;
    }

    public String getBuilding_Name() {
        return Building_Name;
    }

    public void setBuilding_Name(String building_Name) {
        Building_Name = building_Name;
    }
}
