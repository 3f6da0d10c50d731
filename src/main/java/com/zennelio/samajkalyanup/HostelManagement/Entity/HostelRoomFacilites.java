/*
 * Carries one room facility record as Strings: an id, a name, an HName, a description, an org
 * unit, an AddedBy, an app version and a Result_String. Its id and name fields mirror those of
 * HostelFacility, yet the two classes share no type, so converting between them means copying each
 * value by hand.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class HostelRoomFacilites implements Serializable {

    public HostelRoomFacilites () { }

    // Properties
    private String HostelRoomFacility_Id;
    private String HostelRoomFacility_Name;
    private String HostelRoomFacility_Description;
    private String O05_OrgUnit;
    private String P02_AddedBy;
    private String App_Version;
    /**
     * HostelRoomFacility_HName is stored apart from HostelRoomFacility_Name, and setting one never
     * fills the other.
     */
    private String HostelRoomFacility_HName;

    /**
     * Nothing in the class writes Result_String; it holds only what a caller sets and is null
     * otherwise.
     */
    private String Result_String;

    // Property Section
    public String getResult_String () { return Result_String; }
    public void setResult_String ( String value ) { this.Result_String = value; }

    // Property Section
    public String getO05_OrgUnit () { return O05_OrgUnit; }
    /**
     * The field is named O05_OrgUnit here rather than O05_OrganizationUnit_Id as in
     * HostelAllocatedStudents and Room, so the accessor names differ between those classes.
     */
    public void setO05_OrgUnit ( String value ) { this.O05_OrgUnit = value; }

    // Property Section
    public String getP02_AddedBy () { return P02_AddedBy; }
    public void setP02_AddedBy ( String value ) { this.P02_AddedBy = value; }

    // Property Section
    public String getApp_Version () { return App_Version; }
    public void setApp_Version ( String value ) { this.App_Version = value; }

    // Property Section
    public String getHostelRoomFacility_Id () { return HostelRoomFacility_Id; }
    public void setHostelRoomFacility_Id ( String value ) { this.HostelRoomFacility_Id = value; }

    // Property Section
    public String getHostelRoomFacility_Name () { return HostelRoomFacility_Name; }
    public void setHostelRoomFacility_Name ( String value ) { this.HostelRoomFacility_Name = value; }

    // Property Section
    public String getHostelRoomFacility_HName () { return HostelRoomFacility_HName; }
    public void setHostelRoomFacility_HName ( String value ) { this.HostelRoomFacility_HName = value; }

    // Property Section
    public String getHostelRoomFacility_Description () { return HostelRoomFacility_Description; }
    public void setHostelRoomFacility_Description ( String value ) { this.HostelRoomFacility_Description = value; }

}
