/*
 * Carries one row that joins a room configuration id with a capacity, a seating type name, a build
 * component number and a facility name, plus an AddedBy, an app version and a Result_String, all
 * as Strings. The accessors copy values in and out without checks, so a field nobody set reads
 * back as null.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class RoomFacility implements Serializable {

    public RoomFacility () { }

    // Properties
    private String HostelRoomConfiguration_Id;
    private String ComponentCapacity;
    /**
     * The accessors here are getHosteRoomSeatingType_Name and setHosteRoomSeatingType_Name, which
     * differ from HostelRoomSeating's getHostelRoomSeatingType_Name, so copying between the two
     * classes must name each side explicitly.
     */
    private String HosteRoomSeatingType_Name;
    private String BuildComponent_Number;
    /**
     * Holds a single facility name as one String, so several facilities for one room take several
     * RoomFacility objects or one combined string.
     */
    private String HostelRoomFacility_Name;
    private String P02_AddedBy;
    private String App_Version;
    private String Result_String;

    // Property Section
    public String getApp_Version () { return App_Version; }
    public void setApp_Version ( String value ) { this.App_Version = value ; }

    // Property Section
    public String getP02_AddedBy () { return P02_AddedBy; }
    public void setP02_AddedBy ( String value ) { this.P02_AddedBy = value ; }

    // Property Section
    public String getHostelRoomConfiguration_Id () { return HostelRoomConfiguration_Id; }
    public void setHostelRoomConfiguration_Id ( String value ) { this.HostelRoomConfiguration_Id = value ; }

    // Property Section
    public String getResult_String () { return Result_String; }
    public void setResult_String ( String value ) { this.Result_String = value ; }

    // Property Section
    public String getBuildComponent_Number () { return BuildComponent_Number; }
    public void setBuildComponent_Number ( String value ) { this.BuildComponent_Number = value ; }

    // Property Section
    public String getComponentCapacity () { return ComponentCapacity; }
    public void setComponentCapacity ( String value ) { this.ComponentCapacity = value ; }

    // Property Section
    public String getHosteRoomSeatingType_Name () { return HosteRoomSeatingType_Name; }
    public void setHosteRoomSeatingType_Name ( String value ) { this.HosteRoomSeatingType_Name = value ; }

    // Property Section
    public String getHostelRoomFacility_Name () { return HostelRoomFacility_Name; }
    public void setHostelRoomFacility_Name ( String value ) { this.HostelRoomFacility_Name = value ; }
}
