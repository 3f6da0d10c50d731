/*
 * Bundles the values of one room configuration: campus, building, floor and building component
 * ids, component type and usage type ids, a seat count and seating type, a facility id, a comment
 * and a description. It also holds two AddedBy values, an app version, a Mode and a Result_String.
 * All seventeen fields are Strings that start null. The getters and setters only copy references
 * in and out, so any field left unset reads back as null.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class HostelAssociateFacilitiesToRoom implements Serializable {

    public HostelAssociateFacilitiesToRoom () { }

    // Properties
    private String Result_String;
    private String Mode;
    private String HostelRoomConfiguration_FacilityId;
    /**
     * P02_AddedBy and O12_AddedBy are independent fields, so setting one leaves the other null.
     */
    private String P02_AddedBy;
    private String O12_AddedBy;
    private String App_Version;

    private String HostelRoomConfiguration_Comment;
    private String Description;
    private String O20_Floor_Id;
    private String O19_Building_Id;
    private String HostelRoomConfiguration_Id;
    private String O22_BuildingComponents_Id;
    /**
     * The seat count is text, so any arithmetic needs it parsed first. A value such as "" or "two"
     * is accepted here and only fails when parsed, for example with Integer.parseInt.
     */
    private String HostelRoomConfiguration_SeatCount;
    private String O23_Campus_Id;
    private String master_BuildingCompType_Id;
    private String master_BuildingUsageTypeId;
    /**
     * The seating type id and the seat count are set separately, so nothing checks that the count
     * fits the type.
     */
    private String HostelRoomConfiguration_RoomSeatingTypeId;


    // Property Section
    public String getO22_BuildingComponents_Id () { return O22_BuildingComponents_Id; }
    public void setO22_BuildingComponents_Id ( String value ) { this.O22_BuildingComponents_Id = value ; }

    // Property Section
    public String getP02_AddedBy () { return P02_AddedBy; }
    public void setP02_AddedBy ( String value ) { this.P02_AddedBy = value ; }

    // Property Section
    public String getO12_AddedBy () { return O12_AddedBy; }
    public void setO12_AddedBy ( String value ) { this.O12_AddedBy = value ; }

    // Property Section
    public String getApp_Version () { return App_Version; }
    public void setApp_Version ( String value ) { this.App_Version = value ; }

    // Property Section
    public String getResult_String () { return Result_String; }
    public void setResult_String ( String value ) { this.Result_String = value ; }

    // Property Section
    public String getMode () { return Mode; }
    public void setMode ( String value ) { this.Mode = value ; }

    // Property Section
    public String getHostelRoomConfiguration_Comment () { return HostelRoomConfiguration_Comment; }
    public void setHostelRoomConfiguration_Comment ( String value ) { this.HostelRoomConfiguration_Comment = value ; }

    // Property Section
    public String getHostelRoomConfiguration_FacilityId () { return HostelRoomConfiguration_FacilityId; }
    public void setHostelRoomConfiguration_FacilityId ( String value ) { this.HostelRoomConfiguration_FacilityId = value ; }

    // Property Section
    public String getHostelRoomConfiguration_SeatCount () { return HostelRoomConfiguration_SeatCount; }
    public void setHostelRoomConfiguration_SeatCount ( String value ) { this.HostelRoomConfiguration_SeatCount = value ; }

    // Property Section
    public String getHostelRoomConfiguration_RoomSeatingTypeId () { return HostelRoomConfiguration_RoomSeatingTypeId; }
    public void setHostelRoomConfiguration_RoomSeatingTypeId ( String value ) { this.HostelRoomConfiguration_RoomSeatingTypeId = value ; }

    // Property Section
    public String getHostelRoomConfiguration_Id () { return HostelRoomConfiguration_Id; }
    public void setHostelRoomConfiguration_Id ( String value ) { this.HostelRoomConfiguration_Id = value; }

    // Property Section
    public String getMaster_BuildingCompType_Id () { return master_BuildingCompType_Id; }
    /**
     * The parameter shares the field's name, so the this. prefix is what reaches the field.
     * Without it the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setMaster_BuildingCompType_Id ( String master_BuildingCompType_Id ) { this.master_BuildingCompType_Id = master_BuildingCompType_Id; }

    // Property Section
    public String getMaster_BuildingUsageTypeId() { return master_BuildingUsageTypeId; }
    /**
     * The same shadowing applies here: without this. the usage type id would never be stored.
     */
    public void setMaster_BuildingUsageTypeId ( String master_BuildingUsageTypeId ) { this.master_BuildingUsageTypeId = master_BuildingUsageTypeId; }

    // Property Section
    public String getO20_Floor_Id () { return O20_Floor_Id; }
    public void setO20_Floor_Id ( String value ) { this.O20_Floor_Id = value ; }

    // Property Section
    public String getO23_Campus_Id () { return O23_Campus_Id; }
    public void setO23_Campus_Id ( String value ) { this.O23_Campus_Id = value ; }

    // Property Section
    public String getO19_Building_Id () { return O19_Building_Id; }
    public void setO19_Building_Id ( String value ) { this.O19_Building_Id = value ; }

    // Property Section
    public String getDescription () { return Description; }
    public void setDescription ( String value ) { this.Description = value ; }
}
