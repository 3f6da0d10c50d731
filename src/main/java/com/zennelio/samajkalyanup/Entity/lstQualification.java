/*
 * Holds one qualification entry: an ID, two title fields and an active marker. Each is a nullable
 * string with plain accessors and no validation or conversion.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstQualification implements Serializable {

    private String Qualification_Id;

    public String getQualification_Id() {
        return Qualification_Id;
    }

    public void setQualification_Id(String Qualification_Id) {
        this.Qualification_Id = Qualification_Id;
    }

    private String Qualification_Title;

    public String getQualification_Title() {
        return Qualification_Title;
    }

    public void setQualification_Title(String Qualification_Title) {
        this.Qualification_Title = Qualification_Title;
    }

    /**
     * This is a second title field, independent of Qualification_Title. Setting one leaves the
     * other unchanged.
     */
    private String Qualification_HTitle;

    public String getQualification_HTitle() {
        return Qualification_HTitle;
    }

    public void setQualification_HTitle(String Qualification_HTitle) {
        this.Qualification_HTitle = Qualification_HTitle;
    }

    /**
     * The active marker is kept as text. A null value means it was never set, which is distinct
     * from any value meaning inactive.
     */
    private String Qualification_IsActive;

    public String getQualification_IsActive() {
        return Qualification_IsActive;
    }

    public void setQualification_IsActive(String Qualification_IsActive) {
        this.Qualification_IsActive = Qualification_IsActive;
    }
}
