/*
 * Holds one religion entry, made up of an ID, a name and a description. All three are strings
 * passed through plain accessors without any checks.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstReligion implements Serializable {

    private String Religion_Id;

    public String getReligion_Id() {
        return Religion_Id;
    }

    public void setReligion_Id(String Religion_Id) {
        this.Religion_Id = Religion_Id;
    }

    private String Religion_Name;

    public String getReligion_Name() {
        return Religion_Name;
    }

    public void setReligion_Name(String Religion_Name) {
        this.Religion_Name = Religion_Name;
    }

    /**
     * The description is separate from the name and may be null even when the name is set.
     */
    private String Religion_Description;

    public String getReligion_Description() {
        return Religion_Description;
    }

    public void setReligion_Description(String Religion_Description) {
        this.Religion_Description = Religion_Description;
    }
}
