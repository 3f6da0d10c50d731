/*
 * Holds one class entry, made up of its ID, its name and a LinkOrgUnitClass_Id. Each is a nullable
 * string read and written through plain accessors.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstClass implements Serializable {

    private String Class_ID;

    public String getClass_ID() {
        return Class_ID;
    }

    public void setClass_ID(String Class_ID) {
        this.Class_ID = Class_ID;
    }

    private String Class_Name;

    public String getClass_Name() {
        return Class_Name;
    }

    public void setClass_Name(String Class_Name) {
        this.Class_Name = Class_Name;
    }

    /**
     * Nothing here ties this value to Class_ID. Both must be set separately for a complete record.
     */
    private String LinkOrgUnitClass_Id;

    public String getLinkOrgUnitClass_Id() {
        return LinkOrgUnitClass_Id;
    }

    public void setLinkOrgUnitClass_Id(String LinkOrgUnitClass_Id) {
        this.LinkOrgUnitClass_Id = LinkOrgUnitClass_Id;
    }
}
