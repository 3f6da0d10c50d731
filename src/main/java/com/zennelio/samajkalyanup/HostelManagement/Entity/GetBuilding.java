/*
 * Holds one building as an id and a name, both Strings that stay null until set and are stored
 * exactly as passed, empty or null included.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class GetBuilding implements Serializable {

    public GetBuilding () { }

    // Properties
    private String Building_Id;
    private String Building_Name;

    // Property Section
    public String getBuilding_Id () { return Building_Id; }
    public void setBuilding_Id ( String value ) { this.Building_Id = value; }

    // Property Section
    public String getBuilding_Name () { return Building_Name; }
    public void setBuilding_Name ( String value ) { this.Building_Name = value; }
}
