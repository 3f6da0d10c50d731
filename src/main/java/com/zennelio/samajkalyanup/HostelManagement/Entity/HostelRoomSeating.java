/*
 * Holds one room seating type as an id and a name. Both are Strings left null by the no-argument
 * constructor and stored as given by their setters.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class HostelRoomSeating implements Serializable {

    public HostelRoomSeating () { }

    // Properties
    private String HostelRoomSeatingType_Id;
    private String HostelRoomSeatingType_Name;

    // Property Section
    public String getHostelRoomSeatingType_Id () { return HostelRoomSeatingType_Id; }
    public void setHostelRoomSeatingType_Id ( String value ) { this.HostelRoomSeatingType_Id = value; }

    // Property Section
    public String getHostelRoomSeatingType_Name () { return HostelRoomSeatingType_Name; }
    public void setHostelRoomSeatingType_Name ( String value ) { this.HostelRoomSeatingType_Name = value; }
}
