/*
 * Groups six lists of lookup records into one object: building component types, buildings,
 * facilities, component usage types, campuses and seating types. Each list field is
 * package-private, starts null and is replaced wholesale by its setter. The getter hands back that
 * same list, so a caller that adds to it changes what the object holds.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import com.zennelio.samajkalyanup.InfraStructure.Entity.Campus;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs each stored list and every element in it to be
 * serializable; the element classes from this package implement Serializable.
 */
public class MasterDataHostel implements Serializable {

    public MasterDataHostel () { }

    /**
     * Each list stays null until set, so looping over one fetched before its setter ran throws a
     * NullPointerException rather than seeing an empty list.
     */
    List<BuildingComponentType> lstGetBuildingComponentType;
    List<GetBuilding> lstGetBuilding;
    List<HostelFacility> lstHostelFacilites;
    List<HostelComponentUsageType> lstHostelBuildingComponentUsageType;
    List<Campus> lstHostelCampus;
    List<HostelRoomSeating> lstHostelRoomSeating;

    // Property Section
    public List<BuildingComponentType> getLstGetBuildingComponentType () { return lstGetBuildingComponentType; }
    public void setLstGetBuildingComponentType ( List<BuildingComponentType> lstGetBuildingComponentType ) { this.lstGetBuildingComponentType = lstGetBuildingComponentType ; }

    // Property Section
    public List<GetBuilding> getLstGetBuilding () { return lstGetBuilding; }
    public void setLstGetBuilding ( List<GetBuilding> lstGetBuilding ) { this.lstGetBuilding = lstGetBuilding ; }

    // Property Section
    public List<HostelComponentUsageType> getLstHostelBuildingComponentUsageType () { return lstHostelBuildingComponentUsageType; }
    public void setLstHostelBuildingComponentUsageType ( List<HostelComponentUsageType> lstHostelBuildingComponentUsageType ) { this.lstHostelBuildingComponentUsageType = lstHostelBuildingComponentUsageType; }

    // Property Section
    public List<HostelFacility> getLstHostelFacilites () { return lstHostelFacilites; }
    public void setLstHostelFacilites ( List<HostelFacility> lstHostelFacilites ) { this.lstHostelFacilites = lstHostelFacilites; }

    // Property Section
    public List<Campus> getLstHostelCampus () { return lstHostelCampus; }
    public void setLstHostelCampus ( List<Campus> lstHostelCampus ) { this.lstHostelCampus = lstHostelCampus; }

    // Property Section
    public List<HostelRoomSeating> getLstHostelRoomSeating () { return lstHostelRoomSeating; }
    public void setLstHostelRoomSeating ( List<HostelRoomSeating> lstHostelRoomSeating ) { this.lstHostelRoomSeating = lstHostelRoomSeating; }
}
