/*
 * Carries one academic-year entry: an ID, its display text and a current-year marker. All three
 * are strings with plain accessors and no validation, so any of them may be null.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class lstAcademicYear implements Serializable {

    private String AcademicYear_ID;

    public String getAcademicYear_ID() {
        return AcademicYear_ID;
    }

    public void setAcademicYear_ID(String AcademicYear_ID) {
        this.AcademicYear_ID = AcademicYear_ID;
    }

    private String AcademicYear_Text;

    public String getAcademicYear_Text() {
        return AcademicYear_Text;
    }

    public void setAcademicYear_Text(String AcademicYear_Text) {
        this.AcademicYear_Text = AcademicYear_Text;
    }

    /**
     * The current-year marker is text rather than boolean, so callers must use a string comparison
     * to pick the current entry.
     */
    private String AcademicYear_IsCurrent;

    public String getAcademicYear_IsCurrent() {
        return AcademicYear_IsCurrent;
    }

    public void setAcademicYear_IsCurrent(String AcademicYear_IsCurrent) {
        this.AcademicYear_IsCurrent = AcademicYear_IsCurrent;
    }
}
