package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * The infrastructure master data the server sends: districts, campuses, buildings, building
 * component types and their usage types. Gson fills the fields by name.
 */
public class MasterDataInfrastructure implements Serializable {
    private List<District> lstDistrict;
    private List<Campus> lstCampus;
    private List<ManageBuilding> lstManageBuilding;
    private List<ComponentType> lstComponentType;
    private List<ComponentUsageType> lstComponentUsageType;

    public List<District> getLstDistrict() {
        return lstDistrict;
    }

    public List<Campus> getLstCampus() {
        return lstCampus;
    }

    public List<ManageBuilding> getLstManageBuilding() {
        return lstManageBuilding;
    }

    public List<ComponentType> getLstComponentType() {
        return lstComponentType;
    }

    public List<ComponentUsageType> getLstComponentUsageType() {
        return lstComponentUsageType;
    }
}
