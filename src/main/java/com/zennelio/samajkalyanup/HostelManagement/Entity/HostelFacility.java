/*
 * Holds one hostel room facility as an id and a name. These field names match those in
 * HostelRoomFacilites, but this class lacks its description, org unit, AddedBy, app version and
 * result fields.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class HostelFacility implements Serializable {

    public HostelFacility () { }

    // Properties
    private String HostelRoomFacility_Id;
    private String HostelRoomFacility_Name;

    // Property Section
    public String getHostelRoomFacility_Id () { return HostelRoomFacility_Id; }
    public void setHostelRoomFacility_Id ( String value ) { this.HostelRoomFacility_Id = value; }

    // Property Section
    public String getHostelRoomFacility_Name () { return HostelRoomFacility_Name; }
    public void setHostelRoomFacility_Name ( String value ) { this.HostelRoomFacility_Name = value; }
}
