/*
 * Holds one occupation entry: a generic Id, two name fields and an active marker. Plain getters
 * and setters store the strings as given.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstOccupation implements Serializable {

    /**
     * Unlike the other fields, this key has no Occupation_ prefix, and its accessors are getId and
     * setId.
     */
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    private String Occupation_In_Hindi;

    public String getOccupation_In_Hindi() {
        return Occupation_In_Hindi;
    }

    public void setOccupation_In_Hindi(String Occupation_In_Hindi) {
        this.Occupation_In_Hindi = Occupation_In_Hindi;
    }

    private String Occupation_Name;

    public String getOccupation_Name() {
        return Occupation_Name;
    }

    public void setOccupation_Name(String Occupation_Name) {
        this.Occupation_Name = Occupation_Name;
    }

    /**
     * Active status is text, not boolean, so filtering inactive occupations needs a string
     * comparison in the caller.
     */
    private String Occupation_IsActive;

    public String getOccupation_IsActive() {
        return Occupation_IsActive;
    }

    public void setOccupation_IsActive(String Occupation_IsActive) {
        this.Occupation_IsActive = Occupation_IsActive;
    }
}
