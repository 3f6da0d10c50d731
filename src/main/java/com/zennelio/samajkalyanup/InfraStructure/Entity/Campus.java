/*
 * Pairs a campus id with its name as a mutable serializable bean; both are Strings that stay null
 * until set, and setters store values unchanged.
 */
package com.zennelio.samajkalyanup.InfraStructure.Entity;

import java.io.Serializable;

public class Campus implements Serializable {
    private String Campus_Id;
    private String Campus_Name;

    public String getCampus_Id() {
        return Campus_Id;
    }

    public void setCampus_Id(String campus_Id) {
        Campus_Id = campus_Id;
    }

    public String getCampus_Name() {
        return Campus_Name;
    }

    public void setCampus_Name(String campus_Name) {
        Campus_Name = campus_Name;
    }
}
