/*
 * Holds one building component type as an id and a name, both kept as text and null until their
 * setters are called; the no-argument constructor sets nothing.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class BuildingComponentType implements Serializable {

    public BuildingComponentType () { }

    // Properties
    private String ComponentType_Id;
    private String ComponentType_Name;

    // Property Section
    public String getComponentType_Id () { return ComponentType_Id; }
    public void setComponentType_Id ( String value ) { this.ComponentType_Id = value; }

    // Property Section
    public String getComponentType_Name () { return ComponentType_Name; }
    public void setComponentType_Name ( String value ) { this.ComponentType_Name = value; }
}
