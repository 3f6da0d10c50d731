/*
 * Holds one town entry: an ID, a code, two name fields, a G04_District_Id link and a
 * current-status value. Plain accessors store and return each string unchanged.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstTown implements Serializable {

    private String Town_Id;

    public String getTown_Id() {
        return Town_Id;
    }

    public void setTown_Id(String Town_Id) {
        this.Town_Id = Town_Id;
    }

    /**
     * The code is stored apart from Town_Id, and neither field is derived from the other.
     */
    private String Town_Code;

    public String getTown_Code() {
        return Town_Code;
    }

    public void setTown_Code(String Town_Code) {
        this.Town_Code = Town_Code;
    }

    private String Town_Name;

    public String getTown_Name() {
        return Town_Name;
    }

    public void setTown_Name(String Town_Name) {
        this.Town_Name = Town_Name;
    }

    private String Town_HName;

    public String getTown_HName() {
        return Town_HName;
    }

    public void setTown_HName(String Town_HName) {
        this.Town_HName = Town_HName;
    }

    /**
     * The district link is a plain string. Nothing here checks that it matches an existing
     * district.
     */
    private String G04_District_Id;

    public String getG04_District_Id() {
        return G04_District_Id;
    }

    public void setG04_District_Id(String G04_District_Id) {
        this.G04_District_Id = G04_District_Id;
    }

    /**
     * The status is kept as free text. The setter accepts any value, including null.
     */
    private String Town_CurrentStatus;

    public String getTown_CurrentStatus() {
        return Town_CurrentStatus;
    }

    public void setTown_CurrentStatus(String Town_CurrentStatus) {
        this.Town_CurrentStatus = Town_CurrentStatus;
    }
}
