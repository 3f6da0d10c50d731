/*
 * Describes a single floor as five Strings in a serializable bean; Building's lstfloor holds these
 * by reference, so they are serialized together with the building.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;

public class FloorData implements Serializable {
    private String Floor_Id;
    private String Floor_Name;
    private String Floor_Hname;
    /**
     * Floor_No is text, so sorting floors by it orders them as strings: "10" comes before "2"
     * unless the caller parses it first.
     */
    private String Floor_No;
    private String Floor_Description;

    public String getFloor_Id() {
        return Floor_Id;
    }

    public void setFloor_Id(String floor_Id) {
        Floor_Id = floor_Id;
    }

    public String getFloor_Name() {
        return Floor_Name;
    }

    public void setFloor_Name(String floor_Name) {
        Floor_Name = floor_Name;
    }

    public String getFloor_Hname() {
        return Floor_Hname;
    }

    public void setFloor_Hname(String floor_Hname) {
        Floor_Hname = floor_Hname;
    }

    public String getFloor_No() {
        return Floor_No;
    }

    public void setFloor_No(String floor_No) {
        Floor_No = floor_No;
    }

    public String getFloor_Description() {
        return Floor_Description;
    }

    public void setFloor_Description(String floor_Description) {
        Floor_Description = floor_Description;
    }
}
