/*
 * Serializable holder pairing a language id with its name, both kept as plain strings; each setter
 * stores whatever it is given, null included, with no checks.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;

public class Languages implements Serializable {
    private String Language_Id;

    public String getLanguage_Name() {
        return Language_Name;
    }

    public void setLanguage_Name(String language_Name) {
        Language_Name = language_Name;
    }

    private String Language_Name;

    public String getLanguage_Id() {
        return Language_Id;
    }

    public void setLanguage_Id(String language_Id) {
        Language_Id = language_Id;
    }
}
