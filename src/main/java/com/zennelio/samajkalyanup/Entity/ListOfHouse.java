/*
 * Holds one house entry as an id and a name. Both are Strings, null until set, and are listed
 * inside MasterDataStudent.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class ListOfHouse implements Serializable {

    private String House_Id;

    public String getHouse_Id() {
        return House_Id;
    }

    public void setHouse_Id(String house_Id) {
        House_Id = house_Id;
    }

    public String getHouse_Name() {
        return House_Name;
    }

    public void setHouse_Name(String house_Name) {
        House_Name = house_Name;
    }

    private String House_Name;
}
