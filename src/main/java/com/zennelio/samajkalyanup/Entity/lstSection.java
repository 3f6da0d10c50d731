/*
 * Holds one section entry: its ID, its name and a master section ID. The three strings are stored
 * and returned unchanged.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstSection implements Serializable {

    private String Section_ID;

    public String getSection_ID() {
        return Section_ID;
    }

    public void setSection_ID(String Section_ID) {
        this.Section_ID = Section_ID;
    }

    private String Section_Name;

    public String getSection_Name() {
        return Section_Name;
    }

    public void setSection_Name(String Section_Name) {
        this.Section_Name = Section_Name;
    }

    /**
     * This field starts with a lowercase m, unlike its neighbours, while its accessors are still
     * named getMaster_Section_Id and setMaster_Section_Id.
     */
    private String master_Section_Id;

    public String getMaster_Section_Id() {
        return master_Section_Id;
    }

    public void setMaster_Section_Id(String master_Section_Id) {
        this.master_Section_Id = master_Section_Id;
    }
}
