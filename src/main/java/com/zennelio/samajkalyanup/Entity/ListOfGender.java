/*
 * Holds one gender option as an id and a name. Both are plain Strings with no validation, and
 * MasterDataStudent carries a list of them.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class ListOfGender implements Serializable {

    private String Gender_Id;

    public String getGender_Id() {
        return Gender_Id;
    }

    public void setGender_Id(String gender_Id) {
        Gender_Id = gender_Id;
    }

    public String getGender_Name() {
        return Gender_Name;
    }

    public void setGender_Name(String gender_Name) {
        Gender_Name = gender_Name;
    }

    private String Gender_Name;
}
