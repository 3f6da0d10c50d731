/*
 * Holds one floor as three text values, an id, a name and a number, each with its own getter and
 * setter that store input unchecked.
 */
package com.zennelio.samajkalyanup.HostelManagement.Entity;

import java.io.Serializable;

public class Floor implements Serializable {

    public Floor () { }

    // Properties
    private String Floor_Id;
    private String Floor_Name;
    /**
     * Because floor numbers are held as text, they order by characters, so "10" sorts before "2".
     */
    private String Floor_No;

    // Property Section
    public String getFloor_Id() { return Floor_Id; }
    public void setFloor_Id ( String value ) { this.Floor_Id = value; }

    // Property Section
    public String getFloor_Name() { return Floor_Name; }
    public void setFloor_Name (String value) { this.Floor_Name = value; }

    // Property Section
    public String getFloor_No() { return Floor_No; }
    public void setFloor_No ( String value ) { this.Floor_No = value; }
}
